/*
 * Signs in and refreshes tokens against the auth service, stores the tokens through SessionManager
 * and publishes the outcome through LiveData. Each call enqueues an asynchronous Retrofit request
 * and returns at once with this repository's single LiveData for that flow, which the callback
 * fills later. Repeated calls reuse and overwrite the same LiveData object. Failures never leave
 * it empty: they post a placeholder response with empty strings, 0 and a localized message.
 */
package ge.playapp.playdispatch.repositories

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.LoginResponse
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.retrofit.RetrofitInstance

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthRepository {

    /**
     * Starts as null so observers can tell "no answer yet" apart from an answer.
     */
    var loginResponse = MutableLiveData<LoginResponse>().apply {
        value = null
    }

    var refreshTokenResponse = MutableLiveData<LoginResponse>().apply {
        value = null
    }

    fun login(
        context: Context,
        userName: String,
        password: String
    ): MutableLiveData<LoginResponse> {

        val sessionManager = SessionManager(context)

        // The fixed strings "password" and "dispatcher" are sent with the credentials on every
        // sign-in.
        RetrofitInstance.getAuthService(context)
            .login("password", userName, password, "dispatcher")
            .enqueue(object : Callback<LoginResponse> {
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    Log.e("TEST", "onFailure was called")
                    // A failed request is reported as a failed sign-in, so the screen gets an answer.
                    loginResponse.value = LoginResponse("", "", "", 0, context.getString(R.string.sign_in_failed))
                }

                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {

                    // Retrofit gives a null body for non-2xx replies, so a rejected sign-in such
                    // as a 401 lands in the else branch.
                    val loginResponseRes = response.body()

                    if (loginResponseRes != null) {
                        // Tokens and user id are stored before observers are notified, so anything
                        // reacting to the LiveData can already read them from SessionManager.
                        sessionManager.saveAuthInfo(
                            loginResponseRes.accessToken,
                            loginResponseRes.refreshToken,
                            loginResponseRes.userId
                        )

                        loginResponse.value = loginResponseRes
                    } else {
                        loginResponse.value = LoginResponse("", "", "", 0, context.getString(R.string.username_or_password_is_incorrect))
                    }
                }

            })

        return loginResponse
    }

    /*
   * Return Value must be checked if null
   */
    fun refreshToken(context: Context): MutableLiveData<LoginResponse> {

        val sessionManager = SessionManager(context)

        // The stored refresh token is null if none was saved, and it is passed on as-is together
        // with the "refresh_token" string.
        RetrofitInstance.getAuthService(context)
            .refreshToken(sessionManager.fetchRefreshToken(), "refresh_token")
            .enqueue(object : Callback<LoginResponse> {
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    // A network failure leaves the stored tokens in place; only a refused reply
                    // clears them.
                    refreshTokenResponse.value = LoginResponse("", "", "", 0, context.getString(R.string.username_or_password_is_incorrect))
                }

                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {

                    val loginResponseRes = response.body()

                    if (loginResponseRes != null) {
                        sessionManager.saveAuthToken(
                            loginResponseRes.accessToken,
                            loginResponseRes.refreshToken
                        )

                        refreshTokenResponse.value = loginResponseRes
                    } else {
                        // A refused refresh clears the session but keeps the language, so
                        // isTokensSaved returns false afterwards.
                        sessionManager.removePrefs()

                        refreshTokenResponse.value = LoginResponse("", "", "", 0, context.getString(R.string.username_or_password_is_incorrect))
                    }
                }

            })

        return refreshTokenResponse
    }
}
