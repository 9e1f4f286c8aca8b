/*
 * A slimmer inspection record for Gson, with the registration vehicle id, a RealVehicleMini and
 * nullable pickup or delivery ids, but no checklist answers or attachments.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class InspectionInfoMini(

    @SerializedName("registrationVehicleId")
    var registrationVehicleId :                             Int,

    @SerializedName("realVehicle")
    var realVehicle:                                        RealVehicleMini,

    @SerializedName("pickupInfoId")
    var pickupInfoId:                                       Int?,

    @SerializedName("deliveryInfoId")
    var deliveryInfoId:                                     Int?
)
