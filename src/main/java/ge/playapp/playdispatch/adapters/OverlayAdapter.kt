/*
 * Shows picture slots, each as an image with a delete button. Each bind picks one of three sources
 * for a slot. A picture with neither name nor data gets a placeholder drawable for its attachment
 * type. A picture with data is drawn from that base64 string. A picture with only a name is
 * downloaded by that name, then encoded to base64 and upserted through PicturesRepository, so
 * later binds skip the network. Pictures are mutable: updateOverlayAtPosition, deletion and
 * download change them in place, and notifyItemChanged redraws the row. Repository work runs in
 * the supplied coroutine scope, and image taps go to the listener set by setOnActionListener.
 */
package ge.playapp.playdispatch.adapters

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import coil.util.CoilUtils

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.databinding.ItemOverlayBinding
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverlayAdapter(
    val databaseRepository: PicturesRepository,
    val coroutineScope: CoroutineScope,
) :
    ListAdapter<Picture, OverlayAdapter.OverlayViewHolder>(DiffCallback) {

    //defining onActionListener instance
    private var onActionListener: OnActionListener? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    // overlay slots start at type id 3
    fun updateOverlayAtPosition(picture: Picture) {
        // The slot index is counted from FRONT_SIDE. A picture whose typeId equals
        // FRONT_SIDE.value lands at index 0, and the next type id lands at index 1.
        val index = picture.typeId.minus(AttachmentType.FRONT_SIDE.value)
        // The existing list item is changed in place rather than through submitList, so DiffUtil
        // sees no change; notifyItemChanged is what makes the row redraw.
        getItem(index).id = picture.id
        getItem(index).name = picture.name
        getItem(index).data = picture.data
        getItem(index).vehicleId = picture.vehicleId
        notifyItemChanged(index)
    }


    /**
     * One holder is reused across positions, which is why the pending download is tracked per
     * holder.
     */
    inner class OverlayViewHolder(var binding: ItemOverlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The download started by the last bind; a rebind disposes it, so its late result can't
        // reach another slot.
        private var loading: Disposable? = null

        //set callbacks and data for each item in the list
        fun bind(picture: Picture, position: Int) {
            loading?.dispose()

            //set on action listeners
            binding.delete.setOnClickListener {
                // After deletePicture returns, the picture's fields are reset to empty values and
                // the row is redrawn on the main thread, so the bind treats the slot as empty and
                // shows its placeholder.
                coroutineScope.launch {
                    databaseRepository.deletePicture(picture)
                    picture.data = ""
                    picture.name = ""
                    picture.id = 0
                    picture.vehicleId = 0
                    withContext(Dispatchers.Main) { notifyItemChanged(position) }
                }
            }

            binding.image.setOnClickListener {
                onActionListener?.onOpen(picture)
            }

            // Both fields empty marks the slot as unfilled. Delete is hidden because there is
            // nothing to remove.
            if (picture.name.isEmpty() && picture.data.isEmpty()) {
                binding.delete.visibility = View.GONE

                // Every type without its own branch, including unmatched ids, gets the bottom
                // drawable.
                val drawable = when (AttachmentType.fromInt(picture.typeId) ) {
                    AttachmentType.KEY -> ContextCompat.getDrawable(
                        binding.image.context,
                        R.drawable.key
                    )
                    AttachmentType.ODO -> ContextCompat.getDrawable(
                        binding.image.context,
                        R.drawable.odometer
                    )
                    AttachmentType.FRONT_SIDE ->
                        ContextCompat.getDrawable(binding.image.context, R.drawable.front)

                    AttachmentType.BACK_SIDE ->
                        ContextCompat.getDrawable(binding.image.context, R.drawable.back)

                    AttachmentType.LEFT_SIDE -> ContextCompat.getDrawable(
                        binding.image.context,
                        R.drawable.left
                    )
                    AttachmentType.RIGHT_SIDE -> ContextCompat.getDrawable(
                        binding.image.context,
                        R.drawable.right
                    )
                    else -> ContextCompat.getDrawable(binding.image.context, R.drawable.bottom)
                }
                binding.image.let {
                    // This cancels a load attached to the view itself; the holder's own download
                    // was disposed at the start of bind.
                    CoilUtils.dispose(it)
                }
                binding.image.setImageDrawable(drawable)


            } else {
                // Stored base64 data takes priority over the name, so no network request is made
                // once a picture has been cached.
                if (picture.data.isNotEmpty()) {// showing base64
                    binding.delete.visibility = View.VISIBLE
                    binding.image.setImageBitmap(HelperFunctions.base64toBitmap(picture.data))
                } else {// loading image from server and storing it as base64
                    binding.delete.visibility = View.VISIBLE

                    // The picture name is appended unencoded as the file-name query value.
                    val uri = Uri.parse("https://files.example:9443/dispatch/file?file-name=" + picture.name)
                    // A new ImageLoader is built on every bind and uses the app's OkHttp client,
                    // so the download goes through that client's configuration. Hardware bitmaps
                    // are off because toBitmap must read the pixels for base64 encoding.
                    val imageLoader = ImageLoader.Builder(binding.image.context)
                        .okHttpClient {
                            RetrofitInstance.okhttpApiClient(binding.image.context)
                        }
                        .allowHardware(false) // Disable hardware bitmaps
                        .build()

                    // The scheme is forced to https on the parsed URI before it is handed to the
                    // request.
                    val request = ImageRequest.Builder(binding.image.context)
                        .data(
                            uri.buildUpon()
                                .scheme("https")
                                .build()
                        )
                        .apply {
                            crossfade(true)
                            // The second call sets the crossfade duration to 500 milliseconds.
                            crossfade(500)
                            placeholder(R.drawable.loading_animation)
                            error(R.drawable.ic_broken_image)
                            // With a custom target, the drawable is set by onSuccess rather than
                            // by Coil directly.
                            target(
                                target = object : Target {
                                    override fun onStart(placeholder: Drawable?) {

                                    }

                                    // The download is encoded to base64 and upserted in the
                                    // background, so the next bind of this picture takes the
                                    // base64 branch. The image is shown right away without waiting
                                    // for the save.
                                    override fun onSuccess(result: Drawable) {
                                        coroutineScope.launch {
                                            picture.data =
                                                HelperFunctions.bitmapToBase64(result.toBitmap())
                                            databaseRepository.upsertPicture(picture)
                                        }
                                        binding.image.setImageDrawable(result)
                                    }

                                    override fun onError(error: Drawable?) {

                                    }
                                }
                            )
                        }
                        .build()

                    // The Disposable is kept so the next bind of this holder can cancel this
                    // request.
                    loading = imageLoader.enqueue(request)


                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without the parent, so the item root's layout params come from the
        // RecyclerView's defaults.
        val itemBinding = ItemOverlayBinding.inflate(inflater)
        return OverlayViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OverlayViewHolder, position: Int) {
        // The position is passed along because the delete handler redraws that row after clearing
        // the picture.
        holder.bind(getItem(position), position)
    }

    interface OnActionListener {
        fun onDelete(item: Picture, position: Int)
        fun onOpen(item: Picture)

    }

    /**
     * Items are matched by id alone. Contents count as equal when data and name match, so a change
     * only to vehicleId is not treated as a content change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Picture>() {
        override fun areItemsTheSame(oldItem: Picture, newItem: Picture): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Picture, newItem: Picture): Boolean {
            return oldItem.data == newItem.data && oldItem.name == newItem.name
        }
    }


}
