/*
 * Holds the registration form's fields and the activation-code and employee-registration results
 * as LiveData, and passes each request to ApiRepository with the application context. Both
 * requests set the loading flag to true before calling the repository. Only setIsLoadingToFalse
 * clears the flag again, so the screen has to call it once a result arrives.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.EmployeeRegistrationInfo
import ge.playapp.playdispatch.repositories.ApiRepository

class RegistrationViewModel(application: Application) : AndroidViewModel(application) {
    var apiRepository = ApiRepository()

    val fullName = MutableLiveData<String?>(null)
    var mobile = MutableLiveData<String?>(null)
    val phone = MutableLiveData<String?>(null)
    var email = MutableLiveData<String?>(null)
    val password = MutableLiveData<String?>(null)
    var passwordConfirm = MutableLiveData<String?>(null)

    var activationCode = MutableLiveData<String?>(null)

    var activationCodeLiveData = MutableLiveData<ApiResult<Boolean>?>()
    var employeeRegistrationLiveData = MutableLiveData<ApiResult<EmployeeRegistrationInfo?>?>()

    /**
     * The result fields start out as the repository's own LiveData objects, so observers attached
     * right after construction watch what the repository posts to.
     */
    init {
        activationCodeLiveData = apiRepository.activationCodeResponse
        employeeRegistrationLiveData = apiRepository.employeeRegistration
    }

    fun sendActivationCode(email: String){
        isLoading.postValue(true)
        // The field is swapped for whatever LiveData this call returns, so afterwards it refers to
        // the latest request's result object.
        activationCodeLiveData = apiRepository.sendActivationCode(getApplication<Application>().applicationContext, email)
    }

    fun registerEmployee(employee: EmployeeRegistrationInfo){
        // postValue lets this run from any thread; the value reaches observers on the main thread.
        isLoading.postValue(true)
        employeeRegistrationLiveData = apiRepository.registerEmployee(getApplication<Application>().applicationContext, employee)
    }

    /**
     * Nothing in this class resets the flag when a result arrives; setIsLoadingToFalse is the only
     * way back to false.
     */
    private val isLoading = MutableLiveData(false)

    /**
     * Returns the mutable object itself, so callers can also set the flag directly.
     */
    fun getIsLoadingLiveData(): MutableLiveData<Boolean>{
        return isLoading
    }

    fun setIsLoadingToFalse(){
        isLoading.postValue(false)
    }

}
