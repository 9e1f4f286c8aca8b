/*
 * Captures one photo with CameraX, writes a location caption onto it, and hands it to the view
 * model to store, then closes with RESULT_OK. onCreate copies the intent extras into the view
 * model and sets up observers. onResume binds a back-camera preview and the single ImageCapture
 * use case to this activity's lifecycle, and onPause unbinds them. A tap on the take-photo button
 * sets the loading flag, captures into memory on the main executor, rotates and captions the frame
 * in stampLocation, and passes it to addPictureInLocale. The screen finishes only when
 * savedPicture emits a non-null value; a capture error clears the flag and shows a toast instead.
 */
package ge.playapp.playdispatch.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.common.util.concurrent.ListenableFuture
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.databinding.ActivityImageCaptureLocalBinding
import ge.playapp.playdispatch.dialogs.SingletonLoadingDialog
import ge.playapp.playdispatch.viewModels.ImageCaptureLocaleViewModel

/**
 * Takes one photo of a vehicle (extras VEHICLE_ID, ATTACHMENT_TYPE, LOCATION_TEXT), draws the location text
 * on it, stores it locally through the view model and returns RESULT_OK.
 */
class ImageCaptureLocaleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageCaptureLocalBinding
    private lateinit var viewModel: ImageCaptureLocaleViewModel
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Built once per activity instance and bound again on every onResume, so the same use case
     * serves each capture.
     */
    private val imageCapture = ImageCapture.Builder().build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_capture_local)
        viewModel = ViewModelProvider(this)[ImageCaptureLocaleViewModel::class.java]
        binding.lifecycleOwner = this

        // Missing extras fall back to 0 and an empty string; a type of 0 matches no AttachmentType
        // id, so fromInt yields ADDITIONAL.
        viewModel.vehicleId = intent.getIntExtra("VEHICLE_ID", 0)
        viewModel.attachmentType = AttachmentType.fromInt(intent.getIntExtra("ATTACHMENT_TYPE", 0))
        viewModel.locationText = intent.getStringExtra("LOCATION_TEXT") ?: ""

        // The loading dialog follows the flag both ways, so every path that ends a capture must
        // clear it, as onError and the savedPicture observer do.
        viewModel.isLoadingLiveData.observe(this) { loading ->
            if (loading) SingletonLoadingDialog.show(this) else SingletonLoadingDialog.dismiss()
        }
        // The picture is stored: the caller reloads its list on RESULT_OK.
        viewModel.savedPicture.observe(this) {
            // Only a non-null value ends the screen; a null value leaves it open.
            if (it != null) {
                viewModel.setIsLoadingToFalse()
                setResult(RESULT_OK)
                finish()
            }
        }
        binding.takePhoto.setOnClickListener { takePhoto() }
    }

    override fun onResume() {
        super.onResume()
        // The provider future is fetched again on each resume, and its listener runs on the main
        // thread once it completes; binding preview and imageCapture in one call ties both to this
        // activity's lifecycle.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            cameraProviderFuture.get()
                .bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the activity is in the background; onResume binds it again.
        cameraProviderFuture.get().unbindAll()
    }

    private fun takePhoto() {
        // Set before the capture starts, so the dialog covers the whole time until the picture is
        // saved or the capture fails.
        viewModel.isLoadingLiveData.value = true
        imageCapture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The frame is turned into a bitmap and stamped before close, because closing the
                // ImageProxy hands its buffer back to CameraX for later captures.
                val photo = stampLocation(image.toBitmap(), image.imageInfo.rotationDegrees)
                image.close()
                viewModel.addPictureInLocale(photo)
            }

            override fun onError(exception: ImageCaptureException) {
                viewModel.setIsLoadingToFalse()
                Toast.makeText(this@ImageCaptureLocaleActivity, exception.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** The photo turned upright, with the location text on a dark band along its bottom edge. */
    private fun stampLocation(frame: Bitmap, rotationDegrees: Int): Bitmap {
        // Rotating by rotationDegrees turns the sensor frame upright; for example, a 4000x3000
        // frame with rotation 90 becomes 3000x4000.
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        // createBitmap with the matrix gives a rotated bitmap, and copy(ARGB_8888, true) makes it
        // mutable, which Canvas needs in order to draw on it.
        val photo = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Text height scales with the photo: a photo 4000 pixels high gets text 200 pixels
            // high.
            textSize = photo.height / 20f
        }
        // Alpha 160 out of 255 darkens the band while the photo stays faintly visible behind the
        // text.
        val band = Paint().apply { color = Color.argb(160, 0, 0, 0) }
        val canvas = Canvas(photo)
        // The band is 1.5 text heights tall, measured from the bottom edge: with text size 200 on
        // a 4000-high photo it spans y 3700 to 4000 across the full width.
        canvas.drawRect(0f, photo.height - paint.textSize * 1.5f, photo.width.toFloat(), photo.height.toFloat(), band)
        // The text starts half a text height from the left, with its baseline half a text height
        // above the bottom, inside the band: x 100 and y 3900 in that example.
        canvas.drawText(viewModel.locationText, paint.textSize / 2, photo.height - paint.textSize / 2, paint)
        return photo
    }
}
