package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * A vehicle of a load as the dispatcher registered it; RealVehicle is what the inspection finds.
 */
data class Vehicle(
    @SerializedName("id")
    var id: Int,
    @SerializedName("vin")
    var vin: String,
    @SerializedName("year")
    var year: String,
    @SerializedName("make")
    var make: String,
    @SerializedName("model")
    var model: String
)
