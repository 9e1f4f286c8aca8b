package ge.playapp.playdispatch.retrofit;

import java.util.ArrayList;

import ge.playapp.playdispatch.classes.CommentWrapper;
import ge.playapp.playdispatch.classes.Content;
import ge.playapp.playdispatch.classes.DeleteEmployeeInfo;
import ge.playapp.playdispatch.classes.Employee;
import ge.playapp.playdispatch.classes.EmployeeRegistrationInfo;
import ge.playapp.playdispatch.classes.EmployeeSign;
import ge.playapp.playdispatch.classes.InspectionInfo;
import ge.playapp.playdispatch.classes.InspectionInfoMini;
import ge.playapp.playdispatch.classes.LoadItem;
import ge.playapp.playdispatch.classes.LoadsWrapper;
import ge.playapp.playdispatch.classes.RealVehicle;
import ge.playapp.playdispatch.classes.Signature;
import ge.playapp.playdispatch.classes.Type;
import ge.playapp.playdispatch.classes.Upload;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The dispatch server's API, relative to RetrofitInstance's base address. Calls go with the
 * session's access token; the loads are those of the driver it names. Declared in Java so that its
 * bodies may be awaited as non-null and handled by callbacks as nullable alike.
 */
public interface ApiService {

    @POST("employee/activation-code")
    Call<Void> sendActivationCode(@Query("email") String email);

    @POST("employee/registration")
    Call<EmployeeRegistrationInfo> registerEmployee(@Body EmployeeRegistrationInfo employee);

    @HTTP(method = "DELETE", path = "employee", hasBody = true)
    Call<Void> deleteEmployee(@Body DeleteEmployeeInfo employeeInfo);

    @POST("employee/signature")
    Call<EmployeeSign> upsertEmployeeSignature(@Body EmployeeSign employeeSign);

    @GET("employee/user/{userId}")
    Call<Employee> getEmployee(@Path("userId") int userId);

    /** The address text of the coordinates. */
    @GET("location")
    Call<String> getLocation(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("vehicle/types")
    Call<ArrayList<Type>> getVehicleTypes();

    @GET("vin/{vin}")
    Call<RealVehicle> getVinCodeInfo(@Path("vin") String vin);

    @POST("signature")
    Call<Signature> insertSignature(@Body Signature signature);

    @GET("load")
    Call<LoadsWrapper> getLoads(@Query("status-id") int statusId, @Query("page") int page, @Query("size") int size);

    @GET("load/{id}")
    Call<LoadItem> getLoadItem(@Path("id") int id);

    @PUT("load")
    Call<LoadItem> updateLoadItem(@Body LoadItem item);

    @PUT("load")
    Call<Content> updateContentItem(@Body Content content);

    @GET("comment")
    Call<CommentWrapper> getComments(@Query("load-id") int loadId, @Query("type") int type,
                                     @Query("page") int page, @Query("size") int size);

    /** Stores the file part; the answer names it for the file URLs. */
    @Multipart
    @POST("file")
    Call<Upload> uploadImage(@Part MultipartBody.Part file);

    @GET("inspection/{id}")
    Call<InspectionInfo> getInspection(@Path("id") int id);

    @POST("inspection")
    Call<InspectionInfo> insertInspection(@Body InspectionInfoMini inspectionInfo);

    @POST("inspection")
    Call<InspectionInfo> insertInspectionInfo(@Body InspectionInfo inspectionInfo);

    @PUT("inspection")
    Call<InspectionInfo> updateInspection(@Body InspectionInfo inspectionInfo);
}
