package ge.playapp.playdispatch.retrofit

import ge.playapp.playdispatch.classes.LoginResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's token endpoint: a password grant signs in, a refresh_token grant renews the tokens.
 */
interface AuthService {

    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @Field("grant_type") grantType: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String
    ): Call<LoginResponse>

    /** A null token leaves the field out, and the server refuses the grant. */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String?,
        @Field("grant_type") grantType: String
    ): Call<LoginResponse>
}
