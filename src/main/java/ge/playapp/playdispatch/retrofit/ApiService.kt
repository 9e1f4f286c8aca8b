/*
 * Declares the Retrofit calls behind the app's dispatch work: employee sign-up, signatures and
 * lookup, vehicle and VIN data, paged loads and comments, file upload and inspections. Each method
 * only builds a Call, and nothing is sent until the caller runs execute or enqueue. A Call<Void>
 * reports success by its status code alone.
 */
package ge.playapp.playdispatch.retrofit

import ge.playapp.playdispatch.classes.CommentWrapper
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.DeleteEmployeeInfo
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.EmployeeRegistrationInfo
import ge.playapp.playdispatch.classes.EmployeeSign
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.InspectionInfoMini
import ge.playapp.playdispatch.classes.LoadItem
import ge.playapp.playdispatch.classes.LoadsWrapper
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.classes.Signature
import ge.playapp.playdispatch.classes.Type
import ge.playapp.playdispatch.classes.Upload
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The dispatch server's API, relative to RetrofitInstance's base address. Calls go with the
 * session's access token; the loads are those of the driver it names. A body type marked nullable
 * is one whose callers handle a missing body.
 */
interface ApiService {

    /**
     * The email goes as a query parameter, not a body, and the answer carries nothing the caller
     * reads.
     */
    @POST("employee/activation-code")
    fun sendActivationCode(@Query("email") email: String): Call<Void>

    @POST("employee/registration")
    fun registerEmployee(@Body employee: EmployeeRegistrationInfo): Call<EmployeeRegistrationInfo>

    @HTTP(method = "DELETE", path = "employee", hasBody = true)
    fun deleteEmployee(@Body employeeInfo: DeleteEmployeeInfo): Call<Void>

    @POST("employee/signature")
    fun upsertEmployeeSignature(@Body employeeSign: EmployeeSign): Call<EmployeeSign>

    /**
     * userId fills the path, so getEmployee(5) requests employee/user/5.
     */
    @GET("employee/user/{userId}")
    fun getEmployee(@Path("userId") userId: Int): Call<Employee>

    /** The address text of the coordinates. */
    @GET("location")
    fun getLocation(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Call<String>

    @GET("vehicle/types")
    fun getVehicleTypes(): Call<ArrayList<Type>>

    /**
     * {vin} is replaced by the URL-encoded argument, so getVinCodeInfo("ABC") requests vin/ABC.
     */
    @GET("vin/{vin}")
    fun getVinCodeInfo(@Path("vin") vin: String): Call<RealVehicle?>

    @POST("signature")
    fun insertSignature(@Body signature: Signature): Call<Signature>

    /**
     * The query names keep their hyphens, so getLoads(2, 0, 20) requests
     * load?status-id=2&page=0&size=20.
     */
    @GET("load")
    fun getLoads(@Query("status-id") statusId: Int, @Query("page") page: Int, @Query("size") size: Int): Call<LoadsWrapper>

    @GET("load/{id}")
    fun getLoadItem(@Path("id") id: Int): Call<LoadItem>

    /**
     * This and the next method share the PUT load endpoint; only the body type, LoadItem or
     * Content, differs, along with the type the answer is read into.
     */
    @PUT("load")
    fun updateLoadItem(@Body item: LoadItem): Call<LoadItem?>

    @PUT("load")
    fun updateContentItem(@Body content: Content): Call<Content>

    @GET("comment")
    fun getComments(
        @Query("load-id") loadId: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<CommentWrapper?>

    /** Stores the file part; the answer names it for the file URLs. */
    @Multipart
    @POST("file")
    fun uploadImage(@Part file: MultipartBody.Part): Call<Upload?>

    @GET("inspection/{id}")
    fun getInspection(@Path("id") id: Int): Call<InspectionInfo?>

    /**
     * This and the next method post to the same inspection endpoint, one with the short
     * InspectionInfoMini body, the other with the full InspectionInfo.
     */
    @POST("inspection")
    fun insertInspection(@Body inspectionInfo: InspectionInfoMini): Call<InspectionInfo?>

    @POST("inspection")
    fun insertInspectionInfo(@Body inspectionInfo: InspectionInfo): Call<InspectionInfo>

    @PUT("inspection")
    fun updateInspection(@Body inspectionInfo: InspectionInfo): Call<InspectionInfo?>
}
