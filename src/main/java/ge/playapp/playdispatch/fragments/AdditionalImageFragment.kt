/*
 * Lets the user view and add extra inspection photos. Taps go through a chain of LiveData hops on
 * the activity-scoped InspectionViewModel. The add button reads the device's last known location
 * and posts it to lastLocationLiveData. Its observer passes the coordinates to getLocation, and
 * the result on locationLiveData launches ImageCaptureLocaleActivity. When that activity returns
 * RESULT_OK, the fragment calls getAdditionalPictures again, and additionalPhotosLiveData refills
 * the list. One isLoading flag drives a shared loading dialog during the location lookup.
 */
package ge.playapp.playdispatch.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.ImageCaptureLocaleActivity
import ge.playapp.playdispatch.activities.ImagePreviewActivity
import ge.playapp.playdispatch.adapters.ImagesAdapter
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.LastLocationResult
import ge.playapp.playdispatch.databinding.FragmentAdditionalImageBinding
import ge.playapp.playdispatch.dialogs.SingletonLoadingDialog
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.viewModels.InspectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AdditionalImageFragment : Fragment() {

    private lateinit var binding: FragmentAdditionalImageBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    lateinit var viewModel: InspectionViewModel

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started. Only RESULT_OK reloads the pictures, so a cancelled capture leaves the
     * list unchanged.
     */
    private val getResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getAdditionalPictures()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_additional_image,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to the host activity rather than this fragment, so it outlives
        // this view and is the same instance for anything in that activity asking for it.
        viewModel = ViewModelProvider(requireActivity()).get(InspectionViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // The flag is set true just before the location request and false in both its success and
        // failure listeners, so the dialog closes on either outcome.
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                SingletonLoadingDialog.show(requireContext())
            } else {
                SingletonLoadingDialog.dismiss()
            }
        }

        // Either branch still launches the capture screen. On Error, the raw lastLocationLatLong
        // stands in for the location text.
        viewModel.locationLiveData.observe(viewLifecycleOwner) {
            // Null emissions are skipped. Any non-null result launches the capture screen tagged
            // with the ADDITIONAL attachment type and the current vehicleId.
            it?.let {
                val intent = Intent(requireContext(), ImageCaptureLocaleActivity::class.java)
                intent.putExtra("ATTACHMENT_TYPE", AttachmentType.ADDITIONAL.value)
                intent.putExtra("VEHICLE_ID", viewModel.vehicleId)
                if (it is ApiResult.Success) {
                    intent.putExtra("LOCATION_TEXT", it.data)
                } else if (it is ApiResult.Error) {
                    intent.putExtra("LOCATION_TEXT", viewModel.lastLocationLatLong)
                }
                getResult.launch(intent)
            }
        }

        viewModel.lastLocationLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // An error result only shows its errorText and ends the chain here, so getLocation
                // is not called and no capture screen opens.
                if (it.isError) {
                    Toast.makeText(requireContext(), it.errorText, Toast.LENGTH_SHORT).show()
                    return@let
                }

                viewModel.getLocation(it.latitude, it.longitude)
            }
        }

        // Loading before the observer is attached is fine, because LiveData hands the latest value
        // to an observer when it starts observing.
        viewModel.getAdditionalPictures()

        viewModel.additionalPhotosLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // An empty list swaps the RecyclerView for the no-images placeholder. A null list
                // changes neither view.
                if (it.isNotEmpty()) {
                    binding.noImagesYet.visibility = View.GONE
                    binding.imagesRv.visibility = View.VISIBLE

                    // A fresh adapter is built for every emitted list and given the repository and
                    // an IO-dispatcher scope.
                    val adapter = ImagesAdapter(viewModel.picturesRepository, CoroutineScope(Dispatchers.IO))
                    adapter.submitList(it)
                    adapter.setOnActionListener(object : ImagesAdapter.OnActionListener {
                        override fun onDelete(picture: Picture, position: Int) {
                            // Deletion is delegated to the ViewModel. The position argument is not
                            // used.
                            viewModel.deleteAdditionalPicture(picture)
                        }

                        override fun onOpen(picture: Picture) {
                            val intent = Intent(requireActivity(), ImagePreviewActivity::class.java)
                            intent.putExtra("PICTURE_ID", picture.id)
                            startActivity(intent)
                        }
                    })
                    binding.imagesRv.adapter = adapter
                } else {
                    binding.noImagesYet.visibility = View.VISIBLE
                    binding.imagesRv.visibility = View.GONE
                }
            }
        }

        binding.addImage.setOnClickListener {
            // Both coarse and fine location must already be granted. If not, only an explanatory
            // dialog is shown, and no permission request is made from here.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                viewModel.setIsLoading(true)
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location: android.location.Location? ->
                        if (location != null) {
                            viewModel.setLastLocation(LastLocationResult(location.longitude, location.latitude, false, ""))
                        } else {
                            // A null last location becomes an error result. Its isError flag, not
                            // the 0.0 coordinates, is what stops the chain in the lastLocation
                            // observer.
                            viewModel.setLastLocation(LastLocationResult(0.0, 0.0, true, "could not get location try again"))
                        }
                        viewModel.setIsLoading(false)
                    }.addOnFailureListener {
                        // A failed task is reported the same way as a null location but with
                        // different text, and it also clears the loading flag.
                        viewModel.setLastLocation(LastLocationResult(0.0, 0.0, true, "failed to get location"))
                        viewModel.setIsLoading(false)
                    }
            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.permission))
                builder.setMessage(getString(R.string.location_permission))
                // The OK button has an empty handler, so pressing it only dismisses the dialog.
                builder.setNeutralButton("OK") { _, _ -> }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }
}
