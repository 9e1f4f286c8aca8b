/*
 * Scans the back camera feed for a 17-character alphanumeric code and looks it up through
 * TextRecognitionViewModel. While the screen is resumed, bindCameraUseCases binds a preview and an
 * analysis use case; each analysed frame is cropped to a centre strip, read by ML Kit, and any
 * line matching the pattern is shown in recognizedText. Pressing barcodeValid sends that text to
 * the view model, whose vinCodeInfoLiveData result ends the activity with an extra. On an error
 * result, a dialog lets the user return the error message instead. onPause unbinds the camera, and
 * onResume binds it again.
 */
package ge.playapp.playdispatch.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Size
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.databinding.ActivityTextRecognitionBinding
import ge.playapp.playdispatch.viewModels.TextRecognitionViewModel
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextRecognition : AppCompatActivity() {

    private lateinit var viewModel: TextRecognitionViewModel

    private lateinit var binding: ActivityTextRecognitionBinding
    /**
     * Reassigned on every onResume; onPause reads the latest future to unbind the use cases.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    // One analysis thread for the screen's life, shut down in onDestroy.
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_text_recognition
            )
        viewModel = ViewModelProvider(this)[TextRecognitionViewModel::class.java]
        binding.lifecycleOwner = this

        // Null emissions are skipped, and result types other than Success and Error do nothing.
        viewModel.vinCodeInfoLiveData.observe(this) {
            it?.let { apiResult ->
                if (apiResult is ApiResult.Success) {
                    val intent = Intent()
                    // The caller receives the fetched data under "RealVehicle" with RESULT_OK.
                    intent.putExtra("RealVehicle", apiResult.data)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (apiResult is ApiResult.Error) {
                    // On an error the screen stays open until the user chooses; "No" only
                    // dismisses the dialog so scanning can go on.
                    val dialogBuilder = AlertDialog.Builder(this)
                    dialogBuilder.setTitle(getString(R.string.confirmation))
                    dialogBuilder.setMessage(getString(R.string.no_data_found_confirmation))
                    dialogBuilder.setPositiveButton("Yes") { _, _ ->
                        val intent = Intent()
                        // "Yes" returns the error's message string, under a different key from a
                        // success.
                        intent.putExtra("RealVehicleVinCode", apiResult.message)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    dialogBuilder.setNegativeButton("No") { _, _ ->

                    }
                    val dialog = dialogBuilder.create()
                    dialog.show()

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bindCameraUseCases()
    }

    override fun onPause() {
        super.onPause()
        // get() returns at once here, because onResume has already started the future, and
        // unbindAll stops the preview and analysis while paused.
        cameraProviderFuture.get().unbindAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    private fun bindCameraUseCases() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener is reinstalled on each resume, so only one is ever attached; blank text
        // never triggers a lookup.
        binding.barcodeValid.setOnClickListener {
            if (binding.recognizedText.text?.isNotBlank() == true) {
                viewModel.getVinCodeInfo(binding.recognizedText.text.toString())
            }
        }
        // Binding runs on the main executor once the provider is ready, because bindToLifecycle
        // must be called on the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Preview and analysis share one selector, so both aim for 1366x768 at 16:9 and fall
            // back to the closest lower size.
            val resolutionSelector = ResolutionSelector.Builder()
                .setAllowedResolutionMode(ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION)
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1366, 768),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER
                    )
                )
                .build()

            val preview = Preview.Builder()
                .setResolutionSelector(resolutionSelector)
                .build()
            preview.setSurfaceProvider(binding.preview.surfaceProvider)

            val textRecognizerOptions = TextRecognizerOptions.Builder().build()
            val textRecognizer = com.google.mlkit.vision.text.TextRecognition.getClient(textRecognizerOptions)

            // With KEEP_ONLY_LATEST, frames that arrive while a proxy is still open are dropped
            // except the newest, so recognition never queues up a backlog.
            val analysis = ImageAnalysis.Builder()
                .setResolutionSelector(resolutionSelector)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    it.setAnalyzer(analysisExecutor) { imageProxy ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            processImageProxyTextRecognizer(
                                textRecognizer,
                                imageProxy
                            )
                        }
                    }
                }

            val cameraSelector =
                CameraSelector.DEFAULT_BACK_CAMERA

            // If binding throws, the screen keeps running without a camera, and no error is shown.
            try {
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    analysis
                )
            } catch (illegalStateException: IllegalStateException) {
            } catch (illegalArgumentException: IllegalArgumentException) {
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Does nothing for a proxy that has no underlying image; otherwise the proxy is held open
     * until the ML Kit task completes.
     */
    private fun processImageProxyTextRecognizer(
        textRecognizer: TextRecognizer,
        imageProxy: ImageProxy
    ) {

        imageProxy.image?.let { image ->
            var rotatedBitmap =
                imageProxy.toBitmap()

            val height = rotatedBitmap.height
            val width = rotatedBitmap.width

            val matrix = Matrix()
            // The rotation is applied inside createBitmap, so the strip comes out in display
            // orientation.
            matrix.postRotate(imageProxy.imageInfo.rotationDegrees.toFloat())

            // Crop a narrow vertical strip in the middle of the frame
            rotatedBitmap = Bitmap.createBitmap(
                rotatedBitmap,
                (width / 16) * 7,
                height / 9,
                (width / 16) * 2,
                (height / 9) * 7,
                matrix,
                false
            )

            // The strip is upright already, so no further rotation is asked for.
            val inputImage =
                InputImage.fromBitmap(rotatedBitmap, 0)

            // Play Services Task listeners run on the main thread, so the UI can be updated
            // directly from them.
            textRecognizer.process(inputImage)
                .addOnSuccessListener { visionText ->

                    val vinCodeRegex = Regex("[a-zA-Z0-9]{17}")

                    for (block in visionText.textBlocks) {
                        for (line in block.lines) {
                            // The whole line must be exactly 17 letters or digits; if several
                            // lines match, the last one read wins.
                            if (vinCodeRegex.matches(line.text)) {
                                binding.recognizedText.setText(line.text)
                            }
                        }
                    }
                }
                .addOnFailureListener { _ ->
                }
                .addOnCompleteListener {
                    // Closing in the complete listener runs on both success and failure, which
                    // frees the analyzer to deliver the next frame.
                    image.close()
                    imageProxy.close()
                }
        }
    }
}
