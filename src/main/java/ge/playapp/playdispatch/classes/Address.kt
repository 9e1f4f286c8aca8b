package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * A pickup, delivery or customer address.
 */
data class Address(
    @SerializedName("streetAddress")
    var streetAddress: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("zip")
    var zip: String
)
