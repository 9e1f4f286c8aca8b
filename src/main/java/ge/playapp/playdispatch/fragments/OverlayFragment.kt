/*
 * Shows a fixed grid of inspection overlay photo slots and runs capture of a new photo tagged with
 * a location caption. Tapping an empty slot reads the fused last location into the activity-scoped
 * InspectionViewModel. LiveData observers then turn that location into caption text and launch the
 * capture activity. A successful capture reloads the overlay pictures, which fill their slots in
 * the adapter. Tapping a filled slot opens its preview instead.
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.ImageCaptureLocaleActivity
import ge.playapp.playdispatch.activities.ImagePreviewActivity
import ge.playapp.playdispatch.adapters.OverlayAdapter
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.LastLocationResult
import ge.playapp.playdispatch.databinding.FragmentOverlayBinding
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.viewModels.InspectionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class OverlayFragment : Fragment() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var binding: FragmentOverlayBinding
    /**
     * Assigned in onViewCreated; the result callback of getResult reads it, so it is only usable
     * once the view exists.
     */
    lateinit var viewModel: InspectionViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_overlay,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so location, loading and picture state are shared with anything
        // else using the same activity's view model.
        viewModel = ViewModelProvider(requireActivity())[InspectionViewModel::class.java]
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        val imagesAdapter = OverlayAdapter(
            viewModel.picturesRepository,
            CoroutineScope(Dispatchers.IO),
        )
        // Seeds the list with one placeholder per overlay type so every slot shows before stored
        // pictures load.
        imagesAdapter.submitList(getEmptyOverlays())
        imagesAdapter.setOnActionListener(
            object : OverlayAdapter.OnActionListener {
                override fun onOpen(item: Picture) {
                    // A slot with empty data and name is unfilled and starts capture; anything
                    // else opens the preview.
                    if (item.data.isEmpty() && item.name.isEmpty()) {
                        // Both coarse and fine permission are required; if either is missing the
                        // tap does nothing.
                        if (
                            ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(
                                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The type id is remembered here because the capture intent, built
                            // later in another observer, needs it as ATTACHMENT_TYPE.
                            viewModel.setIsLoading(true)
                            viewModel.lastOverlayTypeId = item.typeId
                            // lastLocation can succeed with a null location when no recent fix
                            // exists, so success is checked for null as well as failure.
                            val task = fusedLocationClient.lastLocation
                            task.addOnSuccessListener {
                                if (it != null) {
                                    viewModel.overlayLastLocation = LastLocationResult(
                                        it.longitude,
                                        it.latitude, false, "",
                                    )
                                } else {
                                    viewModel.overlayLastLocation = LastLocationResult(
                                        0.0,
                                        0.0,
                                        true,
                                        "could not get location try again",
                                    )
                                }
                                // Loading is cleared on every outcome, null, fix or failure, so
                                // the spinner cannot stay on.
                                viewModel.setIsLoading(false)
                            }
                            task.addOnFailureListener {
                                viewModel.overlayLastLocation = LastLocationResult(
                                    0.0,
                                    0.0,
                                    true,
                                    "failed to get location",
                                )
                                viewModel.setIsLoading(false)
                            }
                        }
                    } else {
                        val intent = Intent(requireActivity(), ImagePreviewActivity::class.java)
                        intent.putExtra("PICTURE_ID", item.id)
                        startActivity(intent)
                    }
                }
                // Deleting is not offered from this grid.
                override fun onDelete(item: Picture, position: Int) = Unit
            },
        )
        binding.imagesRv.adapter = imagesAdapter
        // The load result arrives through overlayPicturesLiveData below rather than as a return
        // value.
        viewModel.getOverlayPictures()
        viewModel.overlayPicturesLiveData.observe(viewLifecycleOwner) { listResult ->
            listResult?.let { list ->
                for (item in list) {
                    // Each loaded picture replaces its slot; a null list leaves the placeholders
                    // as they are.
                    imagesAdapter.updateOverlayAtPosition(item)
                }
            }
        }

        // An error is shown as a toast and nothing else; a valid fix requests caption text and
        // then clears the stored location so the same fix is not handled twice.
        viewModel.overlayLastLocationLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result.isError) {
                    Toast.makeText(requireContext(), result.errorText, Toast.LENGTH_SHORT).show()
                } else {
                    // Latitude is passed first, then longitude.
                    viewModel.getOverlayLocation(result.latitude, result.longitude)
                    viewModel.overlayLastLocation = null
                }
            }
        }
        // Success supplies the caption from the API; Error falls back to the raw coordinates held
        // by the view model; any other result kind adds no LOCATION_TEXT.
        viewModel.overlayLocationLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                val intent = Intent(requireContext(), ImageCaptureLocaleActivity::class.java)
                intent.putExtra("VEHICLE_ID", viewModel.vehicleId)
                if (result is ApiResult.Success) {
                    intent.putExtra("LOCATION_TEXT", result.data)
                } else if (result is ApiResult.Error) {
                    intent.putExtra("LOCATION_TEXT", viewModel.overlayLastLocationLatLong)
                }
                intent.putExtra("ATTACHMENT_TYPE", viewModel.lastOverlayTypeId)
                intent.putExtra("VEHICLE_ID", viewModel.vehicleId)
                // Cleared before launching so a re-delivered value does not start a second capture
                // when the view is recreated.
                viewModel.setOverlayLocationToNull()
                getResult.launch(intent)
            }
        }
    }
    /**
     * Registered during fragment construction, as the Activity Result API requires registration
     * before the fragment is created.
     */
    private val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK triggers a reload; a cancelled capture leaves the grid unchanged.
            viewModel.getOverlayPictures()
        }
    }

    // Empty placeholder slots, one per overlay type.
    private fun getEmptyOverlays(): ArrayList<Picture> {
        val overlays = ArrayList<Picture>()
        // The order of these additions is the order the slots appear in the grid.
        overlays.add(Picture("", "", AttachmentType.FRONT_SIDE.value, 0))
        overlays.add(Picture("", "", AttachmentType.BACK_SIDE.value, 0))
        overlays.add(Picture("", "", AttachmentType.LEFT_SIDE.value, 0))
        overlays.add(Picture("", "", AttachmentType.RIGHT_SIDE.value, 0))
        overlays.add(Picture("", "", AttachmentType.BOTTOM.value, 0))
        overlays.add(Picture("", "", AttachmentType.KEY.value, 0))
        overlays.add(Picture("", "", AttachmentType.ODO.value, 0))
        return overlays
    }
}
