package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * A load's status by id, the ids of LoadStatus.
 */
data class Status(
    @SerializedName("id")
    var id: Int
)
