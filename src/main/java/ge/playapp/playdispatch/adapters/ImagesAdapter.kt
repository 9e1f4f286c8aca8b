/*
 * Shows stored pictures in a RecyclerView, with each row either decoding the picture's base64 data
 * or, when that data is empty, downloading the file by the picture's name with Coil. A downloaded
 * image is written back into the picture and upserted through the repository on the given
 * coroutine scope, so the next bind of that picture decodes it locally. Delete and open taps go to
 * the listener set through setOnActionListener; until one is set, taps do nothing. Each view
 * holder keeps its pending download and cancels it when it is rebound.
 */
package ge.playapp.playdispatch.adapters

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ItemImageBinding
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImagesAdapter(val databaseRepository: PicturesRepository,
                    val coroutineScope: CoroutineScope) :
    ListAdapter<Picture, ImagesAdapter.ImagesViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnActionListener is called, and the safe calls in bind then make taps do
     * nothing.
     */
    private var onActionListener: OnActionListener? = null

    companion object DiffCallback : DiffUtil.ItemCallback<Picture>() {
        override fun areItemsTheSame(oldItem: Picture, newItem: Picture): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Compares ids only, as areItemsTheSame does, so a picture whose data changes under the
         * same id counts as unchanged and is not rebound by a list diff.
         */
        override fun areContentsTheSame(oldItem: Picture, newItem: Picture): Boolean {
            return oldItem.id == newItem.id
        }
    }

    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    inner class ImagesViewHolder(var binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The download started by the last bind; a rebind disposes it, so its late result can't
        // reach another row.
        private var loading: Disposable? = null

        fun bind(picture: Picture, position: Int) {
            loading?.dispose()

            // The position captured at this bind is passed along with the item, not looked up
            // again at tap time.
            binding.delete.setOnClickListener { this@ImagesAdapter.onActionListener?.onDelete(picture, position) }
            binding.image.setOnClickListener { this@ImagesAdapter.onActionListener?.onOpen(picture) }

            // Empty data means the picture has no local copy yet, so it is fetched from the server
            // by its name; any other data is taken as base64 and decoded.
            if (picture.data?.isEmpty() == true) {
                val uri = Uri.parse("https://media.example:9443/files-api/file?file-name=" + picture.name)

                // A new loader is built on each bind that downloads, using the API's OkHttp client
                // and software bitmaps, so the result can be turned into a Bitmap with toBitmap
                // and encoded on success.
                val imageLoader =  ImageLoader.Builder(binding.image.context)
                    .okHttpClient { RetrofitInstance.okhttpApiClient(binding.image.context) }
                    .allowHardware(false)
                    .build()

                // The scheme is set to https whatever the parsed URI had.
                val request = ImageRequest.Builder(binding.image.context)
                    .data(
                        uri.buildUpon()
                            .scheme("https")
                            .build()
                    )
                    .target(binding.image)
                    .crossfade(true)
                    .crossfade(500)
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.ic_broken_image)
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) {
                        }

                        override fun onSuccess(result: Drawable) {
                            // Store the downloaded image locally so it is not fetched again
                            coroutineScope.launch {
                                // Mutates the bound picture in place before the upsert, so this
                                // same object now has non-empty data and its later binds take the
                                // decode branch.
                                picture.data = HelperFunctions.bitmapToBase64(result.toBitmap())
                                databaseRepository.upsertPicture(picture)
                            }
                            // The image is set here by hand because this target object is the last
                            // one given to the builder.
                            binding.image.setImageDrawable(result)
                        }

                        override fun onError(error: Drawable?) {
                        }
                    })
                    .build()
                loading = imageLoader.enqueue(request)

            } else {
                // Decoding runs during bind on the main thread, once per bind of a row.
                binding.image.setImageBitmap(HelperFunctions.base64toBitmap(picture.data!!))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImagesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent view, so the root is not attached here; RecyclerView attaches
        // it.
        val binding =
            ItemImageBinding.inflate(layoutInflater)
        return ImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * onDelete receives the position captured at bind, while onOpen receives only the picture.
     */
    interface OnActionListener {
        fun onDelete(
            item: Picture,
            position: Int,
        )

        fun onOpen(item: Picture)
    }
}
