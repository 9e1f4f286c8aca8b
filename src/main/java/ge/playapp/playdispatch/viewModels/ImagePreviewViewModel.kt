/*
 * Loads one stored picture by pictureID from the Room-backed repository, decodes its base64 data
 * into a Bitmap and publishes it through pictureLiveData. isLoading brackets the lookup, so a view
 * can show progress.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import kotlinx.coroutines.launch

class ImagePreviewViewModel(application: Application) : AndroidViewModel(application) {
    val database = PlayDispatchDatabase.getDatabase(application)
    private val picturesRepository = PicturesRepository(database.pictureDao())
    var pictureLiveData: MutableLiveData<Bitmap?> = MutableLiveData(null)
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    var pictureID: Int? = null

    fun loadPicture() {
        // With no pictureID set, the call does nothing and isLoading is never touched.
        if (pictureID != null) {
            viewModelScope.launch {
                isLoading.postValue(true)
                val picture = picturesRepository.getPictureById(pictureID!!)
                // If no row matches, pictureLiveData keeps its previous value, but isLoading is
                // still reset to false.
                if (picture != null) {
                    pictureLiveData.postValue(HelperFunctions.base64toBitmap(picture.data))
                }
                isLoading.postValue(false)
            }
        }
    }
}
