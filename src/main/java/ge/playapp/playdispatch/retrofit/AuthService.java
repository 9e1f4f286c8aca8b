package ge.playapp.playdispatch.retrofit;

import ge.playapp.playdispatch.classes.LoginResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's token endpoint: a password grant signs in, a refresh_token grant renews the tokens.
 */
public interface AuthService {

    @FormUrlEncoded
    @POST("oauth/token")
    Call<LoginResponse> login(@Field("grant_type") String grantType, @Field("username") String userName,
                              @Field("password") String password, @Field("client_id") String clientId);

    /** A null token leaves the field out, and the server refuses the grant. */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<LoginResponse> refreshToken(@Field("refresh_token") String refreshToken,
                                     @Field("grant_type") String grantType);
}
