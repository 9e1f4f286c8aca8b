/*
 * Shows an employee's stored signature and lets them draw, upload and save a new one. onCreate
 * binds the layout to the view model and registers three observers. Employee data loads the saved
 * signature image into the drawing view. An upload result upserts the employee with the returned
 * path. The upsert result shows its file name in a toast. The save button renders the view to a
 * JPEG before uploading, and getEmployee starts loading only after all observers exist.
 */
package ge.playapp.playdispatch.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivityEmployeeSignatureBinding
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.viewModels.EmployeeSignatureViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class EmployeeSignatureActivity : AppCompatActivity() {
    lateinit var binding: ActivityEmployeeSignatureBinding
    private lateinit var viewModel: EmployeeSignatureViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_signature)
        viewModel = ViewModelProvider(this).get(EmployeeSignatureViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.employeeLiveData.observe(this){
            // Nothing loads when the employee or its signatureFile is null.
            it?.signatureFile?.let {
                val url = "https://app.example:9443/service/file?file-name=${it}"
                val imageLoader = ImageLoader.Builder(binding.signatureView.context)
                    .okHttpClient {
                        // Coil fetches through the client from RetrofitInstance.okhttpApiClient
                        // instead of its own default client.
                        RetrofitInstance.okhttpApiClient(binding.signatureView.context)
                    }
                    .allowHardware(false)
                    .build()
                // The parsed URL has its scheme forced to https before Coil requests it.
                val request = ImageRequest.Builder(binding.signatureView.context)
                    .data(Uri.parse(url).buildUpon().scheme("https").build())
                    .target(binding.signatureView)
                    .apply {
                        crossfade(true)
                        crossfade(500)
                        placeholder(R.drawable.loading_animation)
                        error(R.drawable.ic_broken_image)
                    }
                    .target(object: Target {
                        // This second target replaces the signatureView target set above, so the
                        // placeholder and error drawables reach these empty callbacks and are
                        // never shown.
                        override fun onStart(placeholder: Drawable?) {

                        }

                        override fun onSuccess(result: Drawable) {
                            binding.signatureView.setImageDrawable(result)
                        }

                        override fun onError(error: Drawable?) {

                        }

                    })
                    .build()
                imageLoader.enqueue(request)
            }
        }

        binding.clearSignature.setOnClickListener {
            binding.signatureView.reset()
        }

        // Renders the signature view into a JPEG in the cache dir and uploads it
        binding.saveSignature.setOnClickListener {
            // The bitmap matches the view's current size, so the capture is exactly what is on
            // screen.
            val bitmap = Bitmap.createBitmap(binding.signatureView.width, binding.signatureView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.signatureView.draw(canvas)
            // Names have one-second resolution, so two saves within the same second overwrite one
            // file.
            val currentDate = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.US).format(System.currentTimeMillis())

            val file = File(cacheDir, "$currentDate.jpeg")
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            // The result comes back through signatureFileLiveData, observed below.
            viewModel.uploadSignatureFile(file)
        }

        viewModel.signatureFileLiveData.observe(this){
            it?.path?.let {
                // The employee is updated with the uploaded file's path, not the local cache file,
                // and a null path skips the update.
                viewModel.upsertEmployee(it)
            }
        }

        viewModel.upsertEmployeeLiveData.observe(this){
            it?.let { employeeSign ->
                Toast.makeText(this, employeeSign.fileName, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.getEmployee()
    }
}
