/*
 * Offers two paths for a captured bitmap. addPictureInLocale stores it Base64-encoded in the local
 * pictures database. uploadFile hands it to the API repository and exposes the repository's result
 * through uploadedFileLiveData. isLoadingLiveData turns true when an upload starts. Nothing here
 * resets it when the upload finishes, so a caller has to invoke setIsLoadingToFalse.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageCaptureViewModel(application: Application) : AndroidViewModel(application) {
    //region Properties
    var apiRepository: ApiRepository = ApiRepository()
    private val localRepository: PicturesRepository

    val isLoadingLiveData = MutableLiveData(false)
    var locationText: String? = null

    /**
     * Swapped for a new LiveData on each uploadFile call. Observers of the previous instance do
     * not see later results.
     */
    var uploadedFileLiveData: MutableLiveData<Attachment?> = apiRepository.uploadFileResponse
        private set

    var attachmentType: AttachmentType? = null
    //endregion

    init {
        val localDatabase = PlayDispatchDatabase.getDatabase(application)
        localRepository = PicturesRepository(localDatabase.pictureDao())
    }

    // region functions
    fun addPictureInLocale(image: Bitmap, inspectionId: Int, typeId: Int) {
        // Unlike the locale view model, nothing is posted after the upsert, so callers get no
        // completion signal.
        viewModelScope.launch(Dispatchers.IO) {
            val base64Image = HelperFunctions.bitmapToBase64(image)

            // The arguments are positional: a fixed name, the encoded data, typeId, and then
            // inspectionId. The fourth slot is the parameter the locale view model passes as
            // vehicleId.
            val picture = Picture(
                "random",
                base64Image,
                typeId,
                inspectionId
            )

            localRepository.upsertPicture(picture)
        }
    }

    fun setIsLoadingToFalse() {
        isLoadingLiveData.postValue(false)
    }

    fun uploadFile(image: Bitmap) {
        // Set before the request starts, so a loading indicator shows at once.
        isLoadingLiveData.postValue(true)
        uploadedFileLiveData = apiRepository.uploadImageBitmap(getApplication<Application>().applicationContext, image)
    }
    // endregion
}
