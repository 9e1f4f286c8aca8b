/*
 * Lets the user scan a barcode with the back camera or type a code, then looks the code up through
 * BarCodeViewModel and returns the outcome to the calling activity. Each resume binds a preview
 * and an image analysis use case. Every analysed frame goes to ML Kit's barcode scanner, and the
 * first non-blank value found is written into the edit text. The validate button sends the edit
 * text's current contents to getVinCodeInfo, and its LiveData result decides how the screen
 * finishes. A Success returns the vehicle, while an Error asks for confirmation before returning
 * the error's message.
 */
package ge.playapp.playdispatch.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Size
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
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
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.databinding.ActivityBarcodeScannerBinding
import ge.playapp.playdispatch.viewModels.BarCodeViewModel
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarcodeScanner : AppCompatActivity() {

    private lateinit var binding: ActivityBarcodeScannerBinding
    /**
     * Assigned in bindCameraUseCases on each resume and read again in onPause; onResume always
     * runs before onPause, so it is initialised by then.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var viewModel: BarCodeViewModel
    // One analysis thread for the screen's life, shut down in onDestroy.
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    companion object {
        // Log tag for camera binding failures and barcode scanner failures.
        val TAG:String = "BarcodeScanner"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_barcode_scanner)
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[BarCodeViewModel::class.java]
        binding.lifecycleOwner = this
        // Null values are ignored, and any ApiResult other than Success or Error falls through
        // with no action.
        viewModel.vinCodeInfoLiveData.observe(this) {
            if(it != null){
                // Success and Error

                if(it is ApiResult.Success){
                    val result = Intent()
                    // The caller reads the looked-up vehicle from the extra stored under the
                    // RealVehicle key.
                    result.putExtra("RealVehicle", it.data)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                } else if(it is ApiResult.Error) {
                    // ask for confirmation and return scanned value back
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(this.getString(R.string.confirmation))
                    builder.setMessage(this.getString(R.string.no_data_found_confirmation))
                    builder.setPositiveButton("Yes") { _, _ ->
                        val result = Intent()
                        // This key differs from the one on the success path, so the caller can
                        // tell which outcome came back; the value is the Error's message.
                        result.putExtra("RealVehicleVinCode", it.message)
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }
                    // Declining only closes the dialog; the activity stays open and scanning keeps
                    // filling the edit text.
                    builder.setNegativeButton("No") {_, _ ->

                    }
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }

            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Camera use cases are rebound each time the screen comes back, which pairs with the
        // unbindAll in onPause.
        bindCameraUseCases()
    }

    @OptIn(ExperimentalGetImage::class)
    private fun bindCameraUseCases() {
        val ctx = this
        cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)

        // The listeners are set again on every resume, and each call replaces the previous
        // listener, so a button never holds more than one.
        binding.barcodeClear.setOnClickListener {
            binding.editText.setText("")
        }

        binding.barcodeValid.setOnClickListener {
            // Validation sends whatever is in the edit text, whether it was scanned or typed,
            // including an empty string.
            viewModel.getVinCodeInfo(binding.editText.text.toString())
        }

        // Runs on the main thread once the provider is ready, because bindToLifecycle must be
        // called from the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // Shared by preview and analysis, this asks for 1366x768 or else the closest smaller
            // size. It prefers 16:9 and favours frame rate over a larger resolution.
            val resolutionSelector =
                ResolutionSelector.Builder().setAllowedResolutionMode(
                    ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION
                ).setAspectRatioStrategy(
                    AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
                ).setResolutionStrategy(
                    ResolutionStrategy(Size(1366, 768), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER)
                ).build()

            val previewUseCase:Preview = Preview.Builder()
                .setResolutionSelector(resolutionSelector)
                .build().also {
                    it.setSurfaceProvider(binding.cameraView.surfaceProvider)
                }

            // Limiting the scanner to these nine formats narrows what ML Kit looks for in each
            // frame.
            val barcodeScannerOptions =
                BarcodeScannerOptions.Builder().setBarcodeFormats(
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_CODE_93,
                    Barcode.FORMAT_EAN_8,
                    Barcode.FORMAT_EAN_13,
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_UPC_A,
                    Barcode.FORMAT_UPC_E,
                    Barcode.FORMAT_PDF417
                ).build()

            val barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)
            val textRecognizerOptions = TextRecognizerOptions.Builder().build()
            val textRecognizer = TextRecognition.getClient(textRecognizerOptions)

            // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so a
            // slow scan never builds a queue. The next frame arrives only after the current proxy
            // is closed.
            val dataAnalysisUseCase = ImageAnalysis.Builder()
                .setResolutionSelector(resolutionSelector)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                .also {
                    // The analysis thread only hands each frame to a coroutine on the IO
                    // dispatcher, and the scan itself completes asynchronously.
                    it.setAnalyzer(analysisExecutor) { imageProxy ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            processImageProxy(barcodeScanner, imageProxy)
                        }
                    }
                }

            val cameraSelector: CameraSelector =
                CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Binding to this activity's lifecycle also stops the camera when the activity is
                // destroyed.
                cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, dataAnalysisUseCase)
            } catch (illegalStateException: IllegalStateException) {
                // Bind failures are only logged, so the screen stays open without a preview and
                // manual entry still works.
                Log.e(TAG, illegalStateException.message ?: "")
            } catch (illegalArgumentException: IllegalArgumentException) {
                Log.e(TAG, illegalArgumentException.message ?: "")
            }
        }, ContextCompat.getMainExecutor(ctx))
    }

    @OptIn(ExperimentalGetImage::class)
    private fun processImageProxyTextRecognizer(
        textRecognizer: TextRecognizer,
        imageProxy: ImageProxy){
        imageProxy.image?.let { im ->
            val inputImage = InputImage.fromMediaImage(im, imageProxy.imageInfo.rotationDegrees)

            textRecognizer.process(inputImage)
                .addOnSuccessListener { result ->
                    val regex = Regex("[a-zA-Z0-9]{10,20}")
                    if(result?.text?.isNotBlank() == true && regex.matches(result.text)){
                        binding.editText.setText(result.text)
                    }
                }
                .addOnFailureListener {
                }.addOnCompleteListener {
                    imageProxy.image?.close()
                    imageProxy.close()
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is paused; bindCameraUseCases binds it again on the
        // next resume.
        cameraProviderFuture.get().unbindAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the single analysis thread once the screen is gone.
        analysisExecutor.shutdown()
    }

    @OptIn(ExperimentalGetImage::class)
    private fun processImageProxy(
        barcodeScanner: com.google.mlkit.vision.barcode.BarcodeScanner,
        imageProxy: ImageProxy){
        imageProxy.image?.let { im ->
            val inputImage = InputImage.fromMediaImage(im, imageProxy.imageInfo.rotationDegrees)

            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    barcodes.getOrNull(0)?.rawValue?.let {
                        if(it.isNotBlank()){
                            // Success listeners added without an executor run on the main thread,
                            // so the view can be updated here; each new scan overwrites the field.
                            binding.editText.setText(it)
                        }
                    }
                }
                .addOnFailureListener {
                    Log.e(TAG, it.message ?: "")
                }.addOnCompleteListener {
                    // Closing the proxy on completion, whether the scan succeeded or failed,
                    // releases the buffer and lets the analyzer receive the next frame.
                    imageProxy.image?.close()
                    imageProxy.close()
                }
        }
    }


}
