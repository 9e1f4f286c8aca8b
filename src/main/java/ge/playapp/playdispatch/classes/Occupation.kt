package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * An employee's occupation by id (1: driver).
 */
data class Occupation(
    @SerializedName("id")
    var id: Int
)
