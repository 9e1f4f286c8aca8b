/*
 * Binds a list of comments to ItemCommentBinding rows, one row per comment in list order, showing
 * author, text and date.
 */
package ge.playapp.playdispatch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.playapp.playdispatch.classes.CommentContent
import ge.playapp.playdispatch.databinding.ItemCommentBinding

/**
 * The comments of a load: author, text and date of each.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    private var comments: List<CommentContent> = listOf()

    /**
     * Only replaces the list reference. The caller must tell the adapter that the data changed
     * before rows redraw.
     */
    fun setComments(comments: List<CommentContent>) {
        this.comments = comments
    }

    class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = comments.size

    /**
     * position indexes the current list, so it stays below getItemCount, which reads the same
     * list.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.binding.commentAuthor.text = comment.author
        holder.binding.commentContent.text = comment.content
        holder.binding.commentDate.text = comment.date
    }
}
