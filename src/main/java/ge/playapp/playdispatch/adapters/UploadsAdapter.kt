/*
 * Lists the paths of uploaded files in ItemUploadBinding rows and reports the tapped path through
 * the onItemClick function given at construction.
 */
package ge.playapp.playdispatch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.databinding.ItemUploadBinding

/**
 * The files attached to a load, by name. A tap passes the file's path to onItemClick.
 */
class UploadsAdapter(private val onItemClick: (path: String) -> Unit) :
    RecyclerView.Adapter<UploadsAdapter.UploadViewHolder>() {

    private var uploads: List<Upload> = listOf()

    /**
     * Replaces the list reference only; the caller must trigger the redraw.
     */
    fun setUploads(uploads: List<Upload>) {
        this.uploads = uploads
    }

    class UploadViewHolder(val binding: ItemUploadBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UploadViewHolder(ItemUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = uploads.size

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int) {
        // A null path becomes an empty string, both for the row text and for the value the click
        // passes on, so onItemClick never receives null.
        val path = uploads[position].path ?: ""
        holder.binding.uploadContent.text = path
        holder.binding.root.setOnClickListener { onItemClick(path) }
    }
}
