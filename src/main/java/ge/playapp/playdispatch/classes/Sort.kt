package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * How a page is sorted.
 */
data class Sort(
    @SerializedName("sorted") var sorted: Boolean,
    @SerializedName("unsorted") var unsorted: Boolean,
    @SerializedName("empty") var empty: Boolean
)
