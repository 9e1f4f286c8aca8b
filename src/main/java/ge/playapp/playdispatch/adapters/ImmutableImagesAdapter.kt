/*
 * Shows read-only attachments as images, keyed by each attachment's upload path. A bind looks the
 * path up in the drawables map: a hit is shown at once, and a miss starts a Coil download from the
 * server by that path. On success the callback stores the result in the map and shows it. Tapping
 * an image passes its path to the onItemClick callback given at construction. Nothing in this
 * class removes entries from the map, so every loaded image is held as long as the adapter is.
 */
package ge.playapp.playdispatch.adapters

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.databinding.ItemImmutableImageBinding
import ge.playapp.playdispatch.retrofit.RetrofitInstance

class ImmutableImagesAdapter(private val onItemClick: (url: String) -> Unit) :
    ListAdapter<Attachment, ImmutableImagesAdapter.ImmutableImagesViewHolder>(DiffCallback) {

    /**
     * Loaded drawables by upload path, so a row finds its own image whatever its position in the
     * list. No entry means nothing is loaded for that path yet.
     */
    val drawables = hashMapOf<String?, Drawable>()

    companion object DiffCallback :
        DiffUtil.ItemCallback<Attachment>() {
        override fun areItemsTheSame(
            oldItem: Attachment,
            newItem: Attachment
        ): Boolean {
            return oldItem.id == newItem.id
        }

        // Contents match when the upload paths match, so an attachment whose path changes under
        // the same id is rebound and looks up its new path.
        override fun areContentsTheSame(
            oldItem: Attachment,
            newItem: Attachment
        ): Boolean {
            return oldItem.upload?.path == newItem.upload?.path
        }
    }

    inner class ImmutableImagesViewHolder(var binding: ItemImmutableImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The download started by the last bind; a rebind disposes it, so its late result can't
        // reach another row.
        private var loading: Disposable? = null

        fun bind(picture: Attachment, position: Int) {
            loading?.dispose()

            binding.image.setOnClickListener { onItemClick(picture.upload?.path!!) }

            // The map is checked on every bind, so once any row has loaded a path, all later rows
            // showing that path skip the download.
            if (drawables[picture.upload?.path] == null) {
                val uri =
                    Uri.parse("https://media.example:9443/files-api/file?file-name=" + picture.upload?.path)

                // A new loader is built for each download, using the API's OkHttp client with
                // hardware bitmaps turned off.
                val imageLoader = ImageLoader.Builder(binding.image.context)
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
                            // Stored under the attachment's path, so a later bind of it reuses it.
                            drawables[picture.upload?.path] = result
                            binding.image.setImageDrawable(result)
                        }

                        override fun onError(error: Drawable?) {
                        }
                    })
                    .build()
                loading = imageLoader.enqueue(request)
            } else {
                // The cached Drawable object is set directly, so rows showing the same path share
                // one instance.
                binding.image.setImageDrawable(drawables[picture.upload?.path])
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImmutableImagesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent view; RecyclerView attaches the root later.
        val binding =
            ItemImmutableImageBinding.inflate(layoutInflater)
        return ImmutableImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImmutableImagesViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

}
