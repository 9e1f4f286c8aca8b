/*
 * Holds one page of comments parsed by Gson from a paged JSON response: the CommentContent items
 * in content, plus page counters and first/last/empty flags.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class CommentWrapper(
    @SerializedName("totalPages")
    var totalPages: Int?,
    @SerializedName("totalElements")
    var totalElements: Int?,
    @SerializedName("size")
    var size: Int?,
    @SerializedName("content")
    var content: java.util.ArrayList<CommentContent> = arrayListOf(),
    @SerializedName("number")
    var number: Int?,
    @SerializedName("numberOfElements")
    var numberOfElements: Int?,
    @SerializedName("first")
    var first: Boolean?,
    @SerializedName("last")
    var last: Boolean?,
    @SerializedName("empty")
    var empty: Boolean?
)
