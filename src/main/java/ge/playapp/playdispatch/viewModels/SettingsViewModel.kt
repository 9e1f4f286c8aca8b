/*
 * Bridges a settings screen to ApiRepository: it requests an activation code for an email, fetches
 * the current user's employee record and deletes an employee, exposing each result as LiveData
 * taken from the repository. The isLoading flag is raised by sendActivationCode and is lowered
 * only when the caller calls setIsLoadingToFalse.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ge.playapp.playdispatch.classes.DeleteEmployeeInfo
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.ApiRepository

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    var apiRepository = ApiRepository()
    var activationCodeLiveData = apiRepository.activationCodeResponse
    var activationCode: MutableLiveData<String?> = MutableLiveData<String?>()
    var employeeLiveData = apiRepository.employeeResponse
    var deleteEmployeeLiveData = apiRepository.deleteEmployeeResponse

    private val isLoading : MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        activationCode.setValue(null)
    }

    fun getIsLoadingLiveData() : MutableLiveData<Boolean>{
        return isLoading
    }

    fun sendActivationCode(email: String){
        isLoading.postValue(true)
        // Replaces the field with the LiveData the repository returns; observers attached to the
        // earlier object stay there unless both are the same instance.
        activationCodeLiveData = apiRepository.sendActivationCode(getApplication<Application>().applicationContext,email)
    }

    fun setIsLoadingToFalse(){
        isLoading.postValue(false)
    }

    fun getEmployee(){
        val userManager = SessionManager(getApplication<Application>().applicationContext)
        // The user ID is read from SessionManager on every call.
        employeeLiveData = apiRepository.getEmployee(getApplication<Application>().applicationContext,userManager.fetchUserID())
    }

    fun deleteEmployee(employee: DeleteEmployeeInfo){
        deleteEmployeeLiveData = apiRepository.deleteEmployee(getApplication<Application>().applicationContext,employee)
    }
}
