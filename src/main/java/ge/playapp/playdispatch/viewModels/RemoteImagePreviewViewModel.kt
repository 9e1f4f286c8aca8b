/*
 * Keeps a drawable and its URL in a ViewModel, so both outlive configuration changes.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel

class RemoteImagePreviewViewModel(application: Application) : AndroidViewModel(application) {

    var imageDrawable: Drawable? = null
    var imageURL: String? = null
}
