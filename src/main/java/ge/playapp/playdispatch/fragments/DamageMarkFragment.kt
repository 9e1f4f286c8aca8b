/*
 * Shows a vehicle damage-mark image on a drawing canvas where the user places typed markers, and
 * keeps it in step with the activity-scoped InspectionViewModel. When damageMarkLiveData emits a
 * picture, its image is decoded from stored Base64 data or, if that data is empty, downloaded
 * through the app's OkHttp client. The save button turns the canvas into a bitmap and hands it
 * back to the view model. Other buttons pick the marker type, clear the canvas back to the car
 * outline, or open the image list for the vehicle.
 */
package ge.playapp.playdispatch.fragments

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import coil.ImageLoader
import coil.request.ImageRequest

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.ImageListActivity
import ge.playapp.playdispatch.classes.Circle
import ge.playapp.playdispatch.databinding.FragmentDamageMarkBinding
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.viewModels.InspectionViewModel

class DamageMarkFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentDamageMarkBinding

    private lateinit var viewModel: InspectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_damage_mark, container, false)
        return binding.root
    }

    /**
     * Picks the image source from picture.data: an empty string means nothing is stored locally,
     * so the image is fetched by name from the server.
     */
    private fun loadDamageMark(picture: Picture) {
        // Without local data the image is downloaded from the server
        if (picture.data.isEmpty()) {
            val url = "https://fileserver.example:9443/dispatch/file?file-name=${picture.name}"
            val imageLoader = ImageLoader.Builder(binding.canvasView.context)
                .okHttpClient {
                    RetrofitInstance.okhttpApiClient(binding.canvasView.context)
                }
                .allowHardware(false)
                .build()
            val uri = Uri.parse(url).buildUpon()
                .scheme("https")
                .build()
            val request = ImageRequest.Builder(binding.canvasView.context)
                .data(uri)
                .target(binding.canvasView)
                .crossfade(true)
                .crossfade(500)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_broken_image)
                .target(
                    onStart = { placeholder ->
                    },
                    onSuccess = { result ->
                        viewModel.updateDamageMark(result.toBitmap())
                        binding.canvasView.setImageDrawable(result)
                    },
                    onError = { error ->
                    }
                )
                .build()
            imageLoader.enqueue(request)
        } else {
            // Stored data is decoded locally and shown at once, with no network call.
            val bitmap = HelperFunctions.base64toBitmap(picture.data)
            binding.canvasView.setImageBitmap(bitmap)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity() gives every fragment of this activity the same
        // InspectionViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[InspectionViewModel::class.java]

        viewModel.inspectionInfoLiveData.observe(viewLifecycleOwner) {
            // Nothing to do on change
        }

        viewModel.damageMarkLiveData.observe(viewLifecycleOwner) { picture ->
            if (picture != null) {
                // The picture is registered with the view model before drawing starts, and null
                // emissions are ignored.
                viewModel.setDamageMarkInstance(picture)
                loadDamageMark(picture)
            }
        }

        binding.openImages.setOnClickListener {
            val intent = Intent(requireActivity(), ImageListActivity::class.java)
            intent.putExtra("VEHICLE_ID", viewModel.vehicleId)
            startActivity(intent)
        }

        binding.saveDamageMark.setOnClickListener {
            // Copies what the canvas currently shows, at its current size. The view must already
            // be laid out, because createBitmap rejects a width or height of zero.
            val bitmap = Bitmap.createBitmap(
                binding.canvasView.width,
                binding.canvasView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.canvasView.draw(canvas)

            viewModel.updateDamageMark(bitmap)
        }

        binding.clearDamageMark.setOnClickListener {
            // After the marks are cleared, the car outline is restored to match the orientation,
            // horizontal in landscape and vertical otherwise.
            binding.canvasView.clear()
            if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val drawable = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.damage_view_car_hor
                )
                binding.canvasView.setDrawableBackground(drawable)
            } else {
                val drawable = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.damage_view_car_vert
                )
                binding.canvasView.setDrawableBackground(drawable)
            }
        }

        binding.canvasView.apply {
            isDrawingCacheEnabled = true
            // BR is the starting marker type, the same one the br button selects.
            currentType = Circle.CircleType.BR
        }

        binding.br.setOnClickListener {
            // Every type button first resets all four backgrounds, so only the tapped one stays
            // highlighted.
            clearButtonBackground()
            binding.br.setBackgroundResource(R.drawable.selected_button_background)
            binding.canvasView.currentType = Circle.CircleType.BR
        }

        binding.ch.setOnClickListener {
            clearButtonBackground()
            binding.ch.setBackgroundResource(R.drawable.selected_button_background)
            binding.canvasView.currentType = Circle.CircleType.CH
        }

        binding.ms.setOnClickListener {
            clearButtonBackground()
            binding.ms.setBackgroundResource(R.drawable.selected_button_background)
            binding.canvasView.currentType = Circle.CircleType.MS
        }

        binding.s.setOnClickListener {
            clearButtonBackground()
            binding.s.setBackgroundResource(R.drawable.selected_button_background)
            binding.canvasView.currentType = Circle.CircleType.S
        }
    }

    /**
     * Puts all four marker-type buttons back to the unselected background.
     */
    fun clearButtonBackground() {
        binding.ch.setBackgroundResource(R.drawable.button_background)
        binding.ms.setBackgroundResource(R.drawable.button_background)
        binding.br.setBackgroundResource(R.drawable.button_background)
        binding.s.setBackgroundResource(R.drawable.button_background)
    }
}
