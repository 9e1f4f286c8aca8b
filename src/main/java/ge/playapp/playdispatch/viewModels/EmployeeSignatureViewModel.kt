/*
 * Holds the state for the employee signature screen. Three LiveData fields start as the
 * repository's response objects, and each one is replaced by whatever its matching repository call
 * returns. Uploading a file, upserting the employee's signature and fetching the employee are
 * separate calls. upsertEmployee takes the filename from its caller. Both employee calls read the
 * user ID from a new SessionManager at call time.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.EmployeeSign
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.ApiRepository

import java.io.File

class EmployeeSignatureViewModel(application: Application) : AndroidViewModel(application) {
    //region Properties
    var apiRepository: ApiRepository = ApiRepository()
    /**
     * Starts false. Within this class only setIsLoadingToFalse writes it, through postValue, so it
     * can also be called off the main thread.
     */
    val isLoadingLiveData = MutableLiveData(false)

    var signatureFileLiveData: MutableLiveData<Upload?> = apiRepository.signatureFileResponse
        private set

    var employeeLiveData: MutableLiveData<Employee?> = apiRepository.employeeResponse
        private set

    var upsertEmployeeLiveData: MutableLiveData<EmployeeSign?> = apiRepository.upsertEmployeeSignResponse
        private set
    //endregion

    // region functions
    fun uploadSignatureFile(file: File) {
        // Replaces the property with the LiveData returned for this upload, so observers need the
        // new reference after the call.
        signatureFileLiveData = apiRepository.uploadSignature(getApplication<Application>().applicationContext, file)
    }

    fun upsertEmployee(filename: String) {
        val sessionManager = SessionManager(getApplication<Application>().applicationContext)
        val user = sessionManager.fetchUserID()
        // Pairs the current session's user ID with the given filename. A change of user between
        // calls is therefore picked up.
        val employeeSign = EmployeeSign(user, filename)
        upsertEmployeeLiveData = apiRepository.upsertEmployeeSignature(getApplication<Application>().applicationContext, employeeSign)
    }

    fun getEmployee() {
        val sessionManager = SessionManager(getApplication<Application>().applicationContext)
        val user = sessionManager.fetchUserID()
        employeeLiveData = apiRepository.getEmployee(getApplication<Application>().applicationContext, user)
    }

    fun setIsLoadingToFalse() {
        isLoadingLiveData.postValue(false)
    }
    // endregion
}
