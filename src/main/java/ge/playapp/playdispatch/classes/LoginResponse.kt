package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * The token endpoint's answer. error is null on success; a failed sign-in carries the message to
 * show there, with empty tokens and user id 0.
 */
data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("error_description")
    val error: String? = null
)
