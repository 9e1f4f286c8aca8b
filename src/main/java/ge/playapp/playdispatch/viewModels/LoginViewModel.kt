/*
 * Holds the login form fields and runs sign-in and token refresh through AuthRepository, exposing
 * its response LiveData and a loading flag. Both actions set the flag to true. In this class only
 * setIsLoadingToFalse clears it, so signIn stays blocked until that is called.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ge.playapp.playdispatch.classes.LoginResponse
import ge.playapp.playdispatch.repositories.AuthRepository

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    val userName = MutableLiveData("")
    var password = MutableLiveData("")

    var authRepository : AuthRepository
    var loginResponseLiveData : MutableLiveData<LoginResponse> = MutableLiveData()
        private set
    var refreshTokenResponseLiveData : MutableLiveData<LoginResponse> = MutableLiveData()
        private set

    val isLoading = MutableLiveData(false)

    init {
        authRepository = AuthRepository()
        loginResponseLiveData = authRepository.loginResponse
        refreshTokenResponseLiveData = authRepository.refreshTokenResponse
    }

    fun setIsLoadingToFalse() {
        isLoading.postValue(false)
    }

    fun signIn() {
        // Any value other than false, including null, makes the call return without doing
        // anything.
        if (isLoading.value != false)
            return

        isLoading.postValue(true)

        // Null field values are sent as empty strings.
        loginResponseLiveData =
            authRepository.login(
                getApplication<Application>().applicationContext,
                userName.value ?: "",
                password.value ?: ""
            )
    }

    fun setUserName(name : String) {
        userName.postValue(name)
    }

    fun refreshToken() {
        isLoading.postValue(true)
        // Unlike signIn, this does not check the loading flag before starting.
        refreshTokenResponseLiveData = authRepository.refreshToken(
            getApplication<Application>().applicationContext
        )
    }
}
