package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * One page of loads. Only the list is required; a page built from the local cache sets the list and
 * totalElements and leaves the rest null.
 */
data class LoadsWrapper(
    @SerializedName("content")
    var content: ArrayList<Content>,
    @SerializedName("pageable")
    var pageable: Pageable? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null,
    @SerializedName("totalElements")
    var totalElements: Int? = null,
    @SerializedName("last")
    var last: Boolean? = null,
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("number")
    var number: Int? = null,
    @SerializedName("sort")
    var sort: Sort? = null,
    @SerializedName("numberOfElements")
    var numberOfElements: Int? = null,
    @SerializedName("first")
    var first: Boolean? = null,
    @SerializedName("empty")
    var empty: Boolean? = null
)
