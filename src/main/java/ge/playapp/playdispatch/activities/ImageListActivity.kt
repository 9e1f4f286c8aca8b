/*
 * Shows the stored pictures for one vehicle and starts a new damage-photo capture that is tagged
 * with a location. Tapping add reads the device's last known location into the view model's
 * lastLocationLiveData. Its observer asks the view model to turn the coordinates into a location,
 * and the result on locationLiveData launches ImageCaptureLocaleActivity. A successful capture
 * reloads the pictures, which refreshes the list. Pressing back returns the view model's imageList
 * as this activity's result.
 */
package ge.playapp.playdispatch.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.adapters.ImagesAdapter
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.LastLocationResult
import ge.playapp.playdispatch.databinding.ActivityImageListBinding
import ge.playapp.playdispatch.dialogs.SingletonLoadingDialog
import ge.playapp.playdispatch.extensions.hasLocationPermission
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.viewModels.ImageListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ImageListActivity : AppCompatActivity() {

    // Reloads the stored pictures after a capture finished successfully
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // viewModel is lateinit, but this callback only runs after onCreate has assigned
                // it.
                viewModel.getLocalePictures()
            }
        }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }
    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the back dispatcher, so the callback registered in onCreate
        // also returns the attachments for this path.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Intent extra key for the vehicle id; it is read in onCreate and passed on to the capture
         * screen.
         */
        const val VEHICLE_ID = "VEHICLE_ID"
    }

    lateinit var viewModel: ImageListViewModel
    private lateinit var binding: ActivityImageListBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this@ImageListActivity,
            R.layout.activity_image_list
        )
        viewModel = ViewModelProvider(this)[ImageListViewModel::class.java]
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.root)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        // The intent is read only while the view model still holds 0, so a view model kept across
        // recreation keeps its id. If the extra is missing, the id stays 0.
        if (viewModel.vehicleId == 0) {
            viewModel.vehicleId = intent.getIntExtra(VEHICLE_ID, 0)
        }

        viewModel.isLoadingLiveData.observe(this){loading->
            if(loading){
                SingletonLoadingDialog.show(this@ImageListActivity)
            }else{
                SingletonLoadingDialog.dismiss()
            }
        }

        // An error result only shows its text. A success starts resolving the coordinates and then
        // clears the value to null, so a later re-delivery does not resolve it again.
        viewModel.lastLocationLiveData.observe(this){ lastLocation->
            lastLocation?.let {
                if(it.isError){
                    Toast.makeText(this,it.errorText,Toast.LENGTH_SHORT).show()
                }else{
                    viewModel.getLocation(it.latitude,it.longitude)
                    viewModel.setLastLocation(null)
                }

            }
        }

        // The pictures load before observing, and LiveData hands the latest list to the observer
        // when it attaches.
        viewModel.getLocalePictures()
        viewModel.picturesLiveData.observe(this@ImageListActivity){
            it?.let { pictures ->
                if(pictures.isNotEmpty()){
                    binding.noImagesYet.visibility = View.GONE
                    binding.imagesRv.visibility = View.VISIBLE
                    // A new adapter is built and attached on every emission instead of updating
                    // the current one. It gets the repository and an IO scope for its own work.
                    val adapter = ImagesAdapter(viewModel.pictureRepository, CoroutineScope(Dispatchers.IO))
                    adapter.submitList(pictures)
                    adapter.setOnActionListener(object : ImagesAdapter.OnActionListener{
                        override fun onDelete(item: Picture, position: Int) {
                            viewModel.deletePicture(item)
                        }

                        override fun onOpen(item: Picture) {
                            val intent = Intent(this@ImageListActivity, ImagePreviewActivity::class.java)
                            intent.putExtra("PICTURE_ID",item.id)
                            startActivity(intent)
                        }

                    })
                    binding.imagesRv.adapter = adapter
                }else{
                    binding.noImagesYet.visibility = View.VISIBLE
                    binding.imagesRv.visibility = View.GONE
                }
            }
        }
        // A Success passes the resolved text as LOCATION_TEXT, and an Error falls back to the view
        // model's lastLocationLatLong. Any other result type adds no LOCATION_TEXT extra.
        viewModel.locationLiveData.observe(this){
            it?.let { locationResult->
                val intent = Intent(this@ImageListActivity, ImageCaptureLocaleActivity::class.java)
                intent.putExtra("ATTACHMENT_TYPE", AttachmentType.DAMAGE_PHOTO.value)
                intent.putExtra(VEHICLE_ID,viewModel.vehicleId)
                if(locationResult is ApiResult.Success){
                    intent.putExtra("LOCATION_TEXT",locationResult.data)
                }else if (locationResult is ApiResult.Error){
                    intent.putExtra("LOCATION_TEXT",viewModel.lastLocationLatLong)
                }
                // The value is cleared before launching, so a re-delivered value cannot start a
                // second capture.
                viewModel.setLocationLiveDataToNull()
                getResult.launch(intent)
            }

        }

        binding.addImage.setOnClickListener{
            // The loading dialog stays up until the lastLocation task reports. Every listener
            // branch clears it, and a null location, meaning no known fix, is reported as an
            // error.
            if(hasLocationPermission()){
                viewModel.setIsLoading(true)
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        viewModel.setLastLocation(LastLocationResult(location.longitude,location.latitude,false,""))
                        viewModel.setIsLoading(false)
                    }else{
                        viewModel.setLastLocation(LastLocationResult(0.0,0.0,true,"could not get location try again"))
                    }
                    viewModel.setIsLoading(false)
                }.addOnFailureListener {
                    viewModel.setLastLocation(LastLocationResult(0.0,0.0,true,"failed to get location"))
                    viewModel.setIsLoading(false)
                }
            }else{
                // Without permission this only shows an informational dialog; no permission
                // request is made here.
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.permission))
                builder.setMessage(getString(R.string.location_permission))
                builder.setNeutralButton("OK"){
                        _, _ ->

                }

                val dialog = builder.create()
                dialog.show()
            }
        }

        // This enabled callback replaces the default back behaviour. It always finishes with
        // RESULT_OK and puts the view model's imageList under "NewAttachments".
        onBackPressedDispatcher.addCallback(this@ImageListActivity,object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putParcelableArrayListExtra("NewAttachments",viewModel.imageList)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        })
    }

}
