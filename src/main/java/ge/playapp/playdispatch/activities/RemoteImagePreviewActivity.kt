/*
 * Shows one remote image full screen, with a toolbar that has up navigation and a dropdown menu.
 * onCreate binds the layout, gets the view model and takes the image name from the intent only
 * when the view model has none yet. It then calls loadImage. loadImage either downloads the image
 * with Coil through the app's OkHttp client, or reuses the drawable already held by the view
 * model.
 */
package ge.playapp.playdispatch.activities

import android.net.Uri
import android.os.Bundle
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import coil.ImageLoader
import coil.request.ImageRequest

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivityRemoteImagePreviewBinding
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.viewModels.RemoteImagePreviewViewModel

class RemoteImagePreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRemoteImagePreviewBinding
    private lateinit var viewModel: RemoteImagePreviewViewModel

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through the back dispatcher, so registered back callbacks run
        // before the superclass result is returned.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_image_preview)
        viewModel = ViewModelProvider(this)[RemoteImagePreviewViewModel::class.java]
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.root)

        // After a configuration change the retained view model already holds the name, so the
        // intent extra is read only on first creation.
        if (viewModel.imageURL == null) {
            viewModel.imageURL = intent.getStringExtra("imageURL")
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Menu item clicks go to DropdownMenuHandler, with this activity passed to it.
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        loadImage()
    }

    fun loadImage() {
        // The drawable is cached in the view model so it survives configuration changes
        if (viewModel.imageDrawable == null) {

            // The stored name is appended to the query string as given, without encoding.
            val imageUri = Uri.parse("https://app.example:9443/dispatch/file?file-name=" + viewModel.imageURL)

            // A new loader is built on every download, and its OkHttp client is supplied lazily
            // from RetrofitInstance.
            val imageLoader = ImageLoader.Builder(binding.preview.context)
                .okHttpClient {
                    RetrofitInstance.okhttpApiClient(binding.preview.context)
                }
                .allowHardware(false)
                .build()

            val request = ImageRequest.Builder(binding.preview.context)
                .data(imageUri.buildUpon().scheme("https").build())
                .target(binding.preview)
                .apply {
                    crossfade(true)
                    // This second call sets the crossfade duration to 500 milliseconds.
                    crossfade(500)
                    placeholder(R.drawable.loading_animation)
                    error(R.drawable.ic_broken_image)
                    // This target replaces binding.preview set above. It shows the placeholder and
                    // the error drawable; on success the result is placed on the view and stored in
                    // the view model, and the else branch reuses it.
                    target(
                        onStart = { placeholder -> binding.preview.setImageDrawable(placeholder) },
                        onError = { error -> binding.preview.setImageDrawable(error) },
                        onSuccess = { result ->
                            binding.preview.setImageDrawable(result)
                            viewModel.imageDrawable = result
                        }
                    )
                }
                .build()

            // The request runs asynchronously, so the placeholder shows until the success or error
            // callback fires.
            imageLoader.enqueue(request)

        } else {
            binding.preview.setImageDrawable(viewModel.imageDrawable)
        }
    }

}
