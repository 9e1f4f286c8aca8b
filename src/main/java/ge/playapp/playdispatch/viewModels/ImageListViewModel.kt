/*
 * Holds state for a screen listing a vehicle's damage photos. Pictures come from the Room database
 * through PicturesRepository, filtered by vehicleId and the damage-photo attachment type. Location
 * lookups go through ApiRepository. deletePicture reloads the list after each deletion, and the
 * loading and last-location values use postValue, so they can be set from background threads.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.LastLocationResult
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val pictureRepository: PicturesRepository
    /**
     * Must be assigned before getLocalePictures, which filters pictures by it.
     */
    var vehicleId: Int = 0
    var apiRepository = ApiRepository()

    var picturesLiveData: LiveData<List<Picture>> = MutableLiveData(listOf())
    var imageList: ArrayList<Attachment> = arrayListOf()
    var lastLocationLiveData: MutableLiveData<LastLocationResult?> = MutableLiveData(null)
    /**
     * Starts as the repository's getLocationResponse and is replaced by each getLocation call, so
     * locationLiveData always returns the latest one.
     */
    var locationResult = apiRepository.getLocationResponse

    private var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        val database = PlayDispatchDatabase.getDatabase(application)
        pictureRepository = PicturesRepository(database.pictureDao())
    }

    fun getPictureRepository(): PicturesRepository {
        return pictureRepository
    }

    fun getLocalePictures() {
        viewModelScope.launch {
            // Swaps in a new LiveData object instead of posting a value, so observers must attach
            // to picturesLiveData after this assignment runs.
            picturesLiveData = pictureRepository.getAllPicturesByTypeId(
                vehicleId,
                AttachmentType.DAMAGE_PHOTO.value
            )
        }
    }

    val lastLocationLatLong: String get() {
        // Null-safe reads interpolate as the text null, for example latitude 41.7 and longitude
        // 44.8 give "41.7 44.8", and no location gives "null null".
        return "${lastLocationLiveData.value?.latitude} ${lastLocationLiveData.value?.longitude}"
    }

    fun getLocation(latitude: Double, longitude: Double) {
        locationResult =
            apiRepository.getLocation(this.getApplication<Application>().applicationContext, latitude, longitude)
    }

    val locationLiveData: MutableLiveData<ApiResult<String>?> get() {
        return locationResult
    }

    fun setLocationLiveDataToNull() {
        // This is setValue, so it must be called on the main thread, unlike the postValue setters
        // in this class.
        locationResult.value = null
    }

    fun deletePicture(picture: Picture) {
        viewModelScope.launch(Dispatchers.IO) {
            pictureRepository.deletePicture(picture)
            // The reload starts only after the delete returns, so the refreshed list no longer
            // holds the removed picture.
            getLocalePictures()
        }
    }

    fun setLastLocation(value: LastLocationResult?) {
        lastLocationLiveData.postValue(value)
    }

    fun addImageToImageList(attachment: Attachment) {
        imageList.add(attachment)
    }

    fun setIsLoading(value: Boolean) {
        isLoading.postValue(value)
    }

    val isLoadingLiveData: MutableLiveData<Boolean> get() {
        return isLoading
    }
}
