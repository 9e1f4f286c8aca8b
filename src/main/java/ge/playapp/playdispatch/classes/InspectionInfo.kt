/*
 * Holds one vehicle inspection for Gson: the registration vehicle id, the real vehicle, optional
 * pickup or delivery ids, attachments and checklist answers. Each SerializedName equals its
 * property name, so renaming a Kotlin property keeps the JSON key unchanged.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * Only registrationVehicleId is non-null. id and realVehicle are nullable but have no default, so
 * Kotlin callers must pass them. Every other field defaults to null. keys and remotes are counts,
 * and the rest are yes/no flags.
 */
data class InspectionInfo(

    @SerializedName("id")
    var id:                                                 Int?,

    @SerializedName("registrationVehicleId")
    var registrationVehicleId :                             Int,

    @SerializedName("realVehicle")
    var realVehicle:                                        RealVehicle?,

    @SerializedName("pickupInfoId")
    var pickupInfoId:                                       Int? = null,

    @SerializedName("deliveryInfoId")
    var deliveryInfoId:                                     Int? = null,

    @SerializedName("attachments")
    var attachments:                                        ArrayList<Attachment>? = null,

    @SerializedName("drivable")
    var drivable:                                           Boolean? = null,

    @SerializedName("glasses")
    var glasses:                                            Boolean? = null,

    @SerializedName("keys")
    var keys:                                               Int? = null,

    @SerializedName("remotes")
    var remotes:                                            Int? = null,

    @SerializedName("cargoCover")
    var cargoCover:                                         Boolean? = null,

    @SerializedName("radio")
    var radio:                                              Boolean? = null,

    @SerializedName("manuals")
    var manuals:                                            Boolean? = null
)
