/*
 * Backs a load details screen. It reads a stored load from the local Room database by id, parses
 * its JSON into Content, and exposes it together with a loading flag. It also pairs vehicles with
 * their inspections on the IO dispatcher, giving each an image count and a validation result.
 * Employee and comment LiveData begin as ApiRepository's own response objects. setLoadItemId must
 * run before getLoadItem, or getLoadItem does nothing.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import ge.playapp.playdispatch.classes.CommentWrapper
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.Vehicle
import ge.playapp.playdispatch.classes.VehicleWrapper
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.room.EmployeeRepository
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private var loadsRepository: LoadsRepository
    private val picturesRepository: PicturesRepository
    private val employeeRepository: EmployeeRepository
    var loadItemId: Int? = null
        private set
    var employeeLiveData: MutableLiveData<Employee?> = MutableLiveData()
        private set
    var commentsLiveData : MutableLiveData<CommentWrapper?> = MutableLiveData()
        private set
    var apiRepository: ApiRepository = ApiRepository()
    val isLoading = MutableLiveData(false)
    /**
     * Stays null until getVehicleWrapper posts its first list.
     */
    val vehicleWrapperLiveData = MutableLiveData<ArrayList<VehicleWrapper>?>(null)

    init {
        // These fields are the repository's LiveData objects, so values the repository posts reach
        // observers of these fields.
        employeeLiveData = apiRepository.employeeResponse
        commentsLiveData = apiRepository.commentResponse
        val database = PlayDispatchDatabase.getDatabase(application)
        val loadsDao = database.loadDao()
        loadsRepository = LoadsRepository(loadsDao)
        val picturesDao = database.pictureDao()
        picturesRepository = PicturesRepository(picturesDao)
        val employeeDao = database.employeeDao()
        employeeRepository = EmployeeRepository(employeeDao)
    }

    private var sessionManager : SessionManager =
        SessionManager(application.applicationContext)


    // Valid only with at least 7 overlay photos, a 17-character VIN and a year, make and model.
    private suspend fun validateInspection(inspectionInfo: InspectionInfo): Boolean {
        val overlayPhotos =
            picturesRepository.getOverlayPhotosByVehicleId(inspectionInfo.registrationVehicleId)

        if (overlayPhotos.size < 7)
            return false

        val realVehicle = inspectionInfo.realVehicle ?: return false

        val vin = realVehicle.vin
        // The length is checked after trimming, so a 17-character VIN with surrounding spaces
        // still passes.
        if (vin.isNullOrBlank() || vin.trim().length != 17)
            return false

        val year = realVehicle.year
        if (year.isNullOrBlank())
            return false

        val make = realVehicle.make
        if (make.isNullOrBlank())
            return false

        val model = realVehicle.model
        if (model.isNullOrBlank())
            return false

        return true
    }

    /**
     * Every vehicle first gets a wrapper with 0 images and validated false. Each inspection then
     * updates the first wrapper whose vehicle id equals its registrationVehicleId. Inspections
     * with no matching vehicle are skipped, and a later inspection for the same vehicle overwrites
     * an earlier one. The list is posted from the background thread, which is why postValue is
     * used.
     */
    fun getVehicleWrapper(vehicles: ArrayList<Vehicle>, inspections: ArrayList<InspectionInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ArrayList<VehicleWrapper>()
            for (vehicle in vehicles) {
                result.add(VehicleWrapper(vehicle, 0, false))
            }
            for (inspectionInfo in inspections) {
                val vehicleWrapper =
                    result.firstOrNull { it.vehicle.id == inspectionInfo.registrationVehicleId }
                if (vehicleWrapper != null) {
                    // validateInspection is a suspend function that queries stored overlay photos,
                    // so it has to run inside this coroutine.
                    vehicleWrapper.validated = validateInspection(inspectionInfo)
                    // Null attachments count as 0 images.
                    vehicleWrapper.numberOfImages = inspectionInfo.attachments?.size ?: 0
                }
            }
            vehicleWrapperLiveData.postValue(result)
        }
    }

    var loadItemLiveData = MutableLiveData<Content?>(null)
        private set

    fun setLoadItemId(id: Int) {
        loadItemId = id
    }

    fun getLoadItem() {
        if (loadItemId == null)
            return

        // The flag is set before the query starts and is cleared afterwards whether or not a row
        // was found.
        isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Only the first matching row is used, and its jsonObject string is parsed into
            // Content with Gson.
            val loads = loadsRepository.getLoadByLoadId(loadItemId!!)

            // If no row matches, loadItemLiveData keeps whatever value it held before.
            if (loads.isNotEmpty())
                loadItemLiveData.postValue(Gson().fromJson(loads[0].jsonObject, Content::class.java))

            isLoading.postValue(false)
        }
    }

    /**
     * Reads the current value, which stays null until a posted load has been delivered on the main
     * thread.
     */
    fun getLoadItemLiveDataInstance(): Content? {
        return loadItemLiveData.value
    }

    fun getEmployee() {
        viewModelScope.launch(Dispatchers.IO) {
            // Looks up the employee for the session's user id and posts whatever the repository
            // returns, including null.
            employeeLiveData.postValue(employeeRepository.getEmployeeByUserId(sessionManager.fetchUserID()))
        }
    }

    fun getComments(loadId : Int) {
        // This replaces the field with the LiveData returned by the repository, so it should be
        // read again after this call.
        commentsLiveData = apiRepository.getComments(getApplication<Application>().applicationContext, loadId)
    }

}
