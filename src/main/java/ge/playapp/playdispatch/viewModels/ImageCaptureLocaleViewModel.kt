/*
 * Stores captured bitmaps in the local Room pictures table. The caller sets attachmentType and
 * vehicleId first, because addPictureInLocale copies their values into each Picture when it runs.
 * The image is Base64-encoded on the IO dispatcher and upserted, then posted to savedPicture so
 * observers learn it was stored.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageCaptureLocaleViewModel(application: Application) : AndroidViewModel(application) {
    //region Properties
    private val localRepository: PicturesRepository
    val isLoadingLiveData = MutableLiveData(false)
    val savedPicture = MutableLiveData<Picture?>(null)
    /**
     * Starts as whatever fromInt maps 0 to. Any picture saved before this is set gets that type.
     */
    var attachmentType: AttachmentType = AttachmentType.fromInt(0)
    var locationText: String = ""
    var vehicleId: Int = 0
    //endregion

    init {
        val localDatabase = PlayDispatchDatabase.getDatabase(application)
        localRepository = PicturesRepository(localDatabase.pictureDao())
    }

    // region functions
    fun addPictureInLocale(image: Bitmap) {
        // Encoding and the database write run on IO. The job is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {

            val base64Image = HelperFunctions.bitmapToBase64(image)

            val picture = Picture(
                name = "",
                data = base64Image,
                typeId =  attachmentType.value,
                vehicleId = vehicleId
            )
            localRepository.upsertPicture(picture)
            // postValue is needed because this coroutine is off the main thread. Observers receive
            // the picture only after the upsert has returned.
            savedPicture.postValue(picture)
        }
    }

    fun setIsLoadingToFalse() {
        isLoadingLiveData.postValue(false)
    }
    // endregion
}
