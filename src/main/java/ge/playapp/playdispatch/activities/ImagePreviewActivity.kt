/*
 * Displays one stored picture at full size under a toolbar with an up arrow and the shared
 * dropdown menu. onCreate puts the id from PICTURE_ID into ImagePreviewViewModel and asks it to
 * load the picture. The view observes pictureLiveData and shows each non-null bitmap.
 */
package ge.playapp.playdispatch.activities

import android.os.Bundle
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivityImagePreviewBinding
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.viewModels.ImagePreviewViewModel

/**
 * Shows one locally stored picture large: the one whose row id the extra PICTURE_ID names.
 */
class ImagePreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagePreviewBinding
    private lateinit var viewModel: ImagePreviewViewModel

    override fun onSupportNavigateUp(): Boolean {
        // Up in the toolbar behaves like the back button, so it closes this screen the same way.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        viewModel = ViewModelProvider(this)[ImagePreviewViewModel::class.java]
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        // A null value leaves whatever image is already shown in place.
        viewModel.pictureLiveData.observe(this) { bitmap ->
            if (bitmap != null) {
                binding.preview.setImageBitmap(bitmap)
            }
        }
        // pictureID stays set in the view model across a recreation, so the picture is loaded only
        // the first time. A later onCreate just observes the bitmap already loaded. A missing
        // extra gives id 0.
        if (viewModel.pictureID == null) {
            viewModel.pictureID = intent.getIntExtra("PICTURE_ID", 0)
            viewModel.loadPicture()
        }
    }
}
