/*
 * Pairs a vehicle's vin string with its Type, as read by Gson from JSON.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class RealVehicleMini(
    @SerializedName("vin")
    var vin: String,
    @SerializedName("type")
    var type: Type
)
