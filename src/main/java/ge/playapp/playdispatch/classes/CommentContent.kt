package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * One comment on a load: who wrote it, the text and when.
 */
data class CommentContent(
    @SerializedName("author")
    var author: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("date")
    var date: String
)
