/*
 * Holds the state for inspecting one vehicle of a load: the inspection record, pictures stored in
 * Room, last known locations, VIN lookups and vehicle types, all exposed as LiveData. Most network
 * methods pass the application context to ApiRepository and replace a private LiveData field with
 * the one the call returns, so an observer attached before the call stays on the old object.
 * vehicleId and loadId must be set before the picture, damage mark and validation methods, which
 * query by them. validateOverlay checks the stored overlay pictures, writes the given vehicle into
 * the load's JSON content in Room and marks the load unsynced.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.LastLocationResult
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.classes.Type
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspectionViewModel(application: Application) : AndroidViewModel(application) {
    private val apiRepository = ApiRepository()
    private val database = PlayDispatchDatabase.getDatabase(application)
    val picturesRepository = PicturesRepository(database.pictureDao())
    private val loadRepository = LoadsRepository(database.loadDao())
    private var inspectionItemLiveData: MutableLiveData<InspectionInfo?> = MutableLiveData<InspectionInfo?>(null)
    var additionalPhotosLiveData: LiveData<List<Picture>> = MutableLiveData<List<Picture>>(listOf())
    var overlayPicturesLiveData: LiveData<List<Picture>> = MutableLiveData<List<Picture>>(listOf())
    /**
     * Starts as the repository's shared response LiveData, then updateInspectionInfo replaces it
     * with the result of each update call.
     */
    private var updateInspectionItemLiveData: MutableLiveData<InspectionInfo?> = apiRepository.updateInspectionInfoResponse
    var overlayValidationLiveData: MutableLiveData<Boolean?> = MutableLiveData(null)
    private var vehicleTypesLiveData: MutableLiveData<ArrayList<Type>?> = apiRepository.vehicleTypesResponse
    @JvmField var lastLocationLiveData: MutableLiveData<LastLocationResult?> = MutableLiveData(null)
    @JvmField var overlayLastLocationLiveData: MutableLiveData<LastLocationResult?> = MutableLiveData(null)
    /**
     * setAdditionalAttachments replaces the whole list, while addAdditionalAttachments appends to
     * it.
     */
    private var additionalAttachments : ArrayList<Attachment> = arrayListOf()
    private var locationResult: MutableLiveData<ApiResult<String>?> = apiRepository.getLocationResponse
    private var overlayLocationResult: MutableLiveData<ApiResult<String>?> = apiRepository.getOverlayLocationResponse
    @JvmField var vinCodeInfoLiveData: MutableLiveData<ApiResult<RealVehicle?>?> = apiRepository.vinCodeInfoResponse
    private var isLoading: MutableLiveData<Boolean> =  MutableLiveData(false)
    var lastOverlayTypeId: Int = 0
    /**
     * loadId picks the Room load that validateOverlay rewrites, and vehicleId keys every picture
     * query and the inspection entry lookup.
     */
    var loadId: Int = 0
    var vehicleId: Int = 0
    var loadVehicleVinCodes: ArrayList<String> = arrayListOf()
    /**
     * Set by setDamageMarkInstance and written by updateDamageMark; while it is null,
     * updateDamageMark saves nothing.
     */
    private var damageMarkInstance: Picture? = null

    fun setDamageMarkInstance(picture: Picture){
        damageMarkInstance = picture
    }

    /**
     * Calls the repository on every read with the current vehicleId, so reading it before
     * vehicleId is set queries with 0.
     */
    val damageMarkLiveData: LiveData<Picture> get() {
        return picturesRepository.getDamageMarkLiveDataByVehicleId(vehicleId)
    }

    fun getAdditionalPictures(){
        viewModelScope.launch {
            // The field is swapped inside a coroutine, so a read right after calling this may
            // still return the previous LiveData.
            additionalPhotosLiveData = picturesRepository.getAdditionalPhotosLiveDataByVehicleId(vehicleId)
        }
    }

    fun getOverlayPictures(){
        viewModelScope.launch {
            overlayPicturesLiveData = picturesRepository.getOverlayPicturesLiveDataByVehicleId(vehicleId)
        }
    }

    fun deleteAdditionalPicture(picture: Picture){
        viewModelScope.launch (Dispatchers.IO){
            picturesRepository.deletePicture(picture)
            // Runs only after the delete has finished, so the refreshed list no longer holds the
            // removed picture.
            getAdditionalPictures()
        }
    }

    /**
     * Posts false when fewer than seven overlay pictures exist and leaves the load untouched. With
     * seven or more, it stores realVehicle in the matching inspection entry and posts true. For
     * example, six pictures give false and seven give true.
     */
    fun validateOverlay(realVehicle: RealVehicle){
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val overlayPictures = getOverlayPicturesByVehicleId()
            Log.e("TEST", "123")
            // At least 7 overlay pictures are required before the vehicle is stored in the load
            if(overlayPictures.size < 7){
                overlayValidationLiveData.postValue(false)
                isLoading.postValue(false)
            }
            else{
                // Takes the first row for loadId; an empty result throws here.
                val load = loadRepository.getLoadByLoadId(loadId)[0]
                val content: Content = Gson().fromJson(load.jsonObject, Content::class.java)
                if(load.status == LoadStatus.NEW.id){
                    // A NEW load still has to be picked up, so the pickup side is edited. If no
                    // entry has this vehicleId, indexOfFirst gives -1 and the get below throws.
                    var inspectionInfoIndex = content.pickupInfo.inspectionInfo?.indexOfFirst { it.registrationVehicleId == vehicleId}
                    var inspectionInfo = content.pickupInfo.inspectionInfo?.get(inspectionInfoIndex!!)
                    // Carries over the id of the vehicle already stored in the entry, or 0 when
                    // there is none, so the replacement keeps that identity.
                    realVehicle.id =  inspectionInfo?.realVehicle?.id ?: 0

                    inspectionInfo?.realVehicle = realVehicle
                    content.pickupInfo.inspectionInfo?.set(inspectionInfoIndex!!, inspectionInfo!!)
                    load.jsonObject = Gson().toJson(content)
                    // Flags the load as changed locally so it differs from what the server holds.
                    load.inSync = false
                    loadRepository.upsertLoad(load)
                }
                else if(load.status == LoadStatus.PICKED_UP.id){
                    var inspectionInfoIndex = content.deliveryInfo.inspectionInfo?.indexOfFirst { it.registrationVehicleId == vehicleId}
                    var inspectionInfo = content.deliveryInfo.inspectionInfo?.get(inspectionInfoIndex!!)
                    realVehicle.id =  inspectionInfo?.realVehicle?.id ?: 0
                    inspectionInfo?.realVehicle = realVehicle
                    content.deliveryInfo.inspectionInfo?.set(inspectionInfoIndex!!, inspectionInfo!!)
                    load.jsonObject = Gson().toJson(content)
                    load.inSync = false
                    loadRepository.upsertLoad(load)
                }
                isLoading.postValue(false)
                overlayValidationLiveData.postValue(true)
            }
        }
    }
    fun setIsLoading(value: Boolean){
        isLoading.postValue(value)
    }

    val isLoadingLiveData: MutableLiveData<Boolean> get() {
        return isLoading
    }

    fun getVinCodeInfoLiveData(): MutableLiveData<ApiResult<RealVehicle?>?>{
        return vinCodeInfoLiveData
    }

    fun isInspectionInfoSet(): Boolean {
        // Reads the current value, which lags behind a setInspectionInfo call because postValue
        // delivers later on the main thread.
        return inspectionItemLiveData.value != null
    }

    fun setInspectionInfo(inspectionInfo: InspectionInfo){
        inspectionItemLiveData.postValue(inspectionInfo)
    }

    fun getVinCodeInfo(vin: String){
        isLoading.postValue(true)
        // Reassigns the public field, so observers must re-read it after this call. This class
        // sets the loading flag to true here but never clears it.
        vinCodeInfoLiveData = apiRepository.getVinCodeInfo(getApplication<Application>().applicationContext!!, vin)
    }

    val inspectionInfoLiveDataValue: InspectionInfo? get() {
        return inspectionInfoLiveData.value
    }

    suspend fun getOverlayPicturesByVehicleId(): List<Picture>{
        return picturesRepository.getOverlayPhotosByVehicleId(vehicleId)
    }

    fun setLastLocation(value: LastLocationResult){
        lastLocationLiveData.postValue(value)
    }

    fun getLastLocationLiveData(): MutableLiveData<LastLocationResult?>{
        return lastLocationLiveData
    }

    /**
     * The setter posts, so a get right after a set can still return the old location.
     */
    var overlayLastLocation: LastLocationResult? get() = overlayLastLocationLiveData.value
    set(value){
        overlayLastLocationLiveData.postValue(value)
    }

    fun getOverlayLastLocationLiveData(): MutableLiveData<LastLocationResult?>{
        return overlayLastLocationLiveData
    }

    fun getLocation(latitude: Double, longitude: Double){
        locationResult = apiRepository.getLocation(getApplication<Application>().applicationContext!!, latitude, longitude)
    }
    
    fun getOverlayLocation(latitude: Double, longitude: Double){
        overlayLocationResult = apiRepository.getOverlayLocation(getApplication<Application>().applicationContext!!, latitude, longitude)
    }

    fun setAdditionalAttachments(attachments: ArrayList<Attachment>){
        additionalAttachments = attachments
    }

    fun getVehicleTypes(){
        vehicleTypesLiveData = apiRepository.getVehicleTypes(getApplication<Application>().applicationContext)
    }

    fun getVehicleTypesLiveData(): MutableLiveData<ArrayList<Type>?>{
        return vehicleTypesLiveData
    }

    fun addAdditionalAttachments(attachment: Attachment){
        additionalAttachments.add(attachment)
    }

    fun insertAdditionalAttachments(attachment: Attachment){
        inspectionItemLiveData = apiRepository.insertAdditionalAttachment(getApplication<Application>().applicationContext, attachment)
    }

    val inspectionInfoLiveData: MutableLiveData<InspectionInfo?> get() {
        return inspectionItemLiveData
    }

    fun getUpdatedInspectionInfoLiveData(): MutableLiveData<InspectionInfo?>{
        return updateInspectionItemLiveData
    }

    val locationLiveData: MutableLiveData<ApiResult<String>?> get() {
        return locationResult
    }

    val overlayLocationLiveData: MutableLiveData<ApiResult<String>?> get() {
        return overlayLocationResult
    }

    fun setOverlayLocationToNull(){
        // Uses setValue, which LiveData only allows on the main thread.
        overlayLocationResult.value = null
    }

    /**
     * Latitude comes first. For example, 41.7 and 44.8 give "41.7 44.8". With no
     * location set, the result is "null null".
     */
    val lastLocationLatLong: String get() {
        // The string is built directly from the LiveData value, and a missing location gives the
        // word null in each place.
        return lastLocationLiveData.value?.latitude.toString() + " " + lastLocationLiveData.value?.longitude.toString()
    }

    val overlayLastLocationLatLong: String get() {
        // Uses the same "latitude longitude" format as lastLocationLatLong, but for the overlay
        // location.
        return overlayLastLocationLiveData.value?.latitude.toString() + " " + overlayLastLocationLiveData.value?.longitude.toString()
    }

    fun setInspectionInfoRealVehicle(realVehicle: RealVehicle?){
        // Changes the held object in place, then posts that same instance so observers are
        // notified. If nothing is loaded, the assignment is skipped and null is posted.
        inspectionItemLiveData.value?.realVehicle = realVehicle
        inspectionItemLiveData.postValue(inspectionItemLiveData.value)

    }

    fun setDamageMarkAttachments(attachments: ArrayList<Attachment>){
        inspectionItemLiveData = apiRepository.setDamageMarkAttachments(getApplication<Application>().applicationContext, attachments)
    }

    fun upsertOverlayAttachment(attachment: Attachment){
        inspectionItemLiveData = apiRepository.upsertOverlayAttachment(getApplication<Application>().applicationContext, attachment)
    }

    fun upsertDamageMarkAttachment(attachment: Attachment){
        inspectionItemLiveData = apiRepository.upsertDamageMarkAttachment(getApplication<Application>().applicationContext, attachment)
    }
    fun getInspectionInfo(id: Int){
        inspectionItemLiveData = apiRepository.getInspectionInfo(getApplication<Application>().applicationContext, id)
    }

    fun updateInspectionInfo(){
        // Sends the currently held inspection; the non-null assertion throws if no inspection has
        // been loaded or set.
        updateInspectionItemLiveData = apiRepository.updateInspectionInfo(getApplication<Application>().applicationContext, inspectionItemLiveData.value!!)
    }

    fun updateDamageMark(data: Bitmap){
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the bitmap as Base64 text in the picture and blanks its name before the
            // upsert.
            damageMarkInstance?.data = HelperFunctions.bitmapToBase64(data)
            damageMarkInstance?.name = ""
            // Both assignments above are skipped when no instance was set, and in that case
            // nothing is written.
            if(damageMarkInstance != null){
                picturesRepository.upsertPicture(picture = damageMarkInstance!!)
            }
        }
    }
}
