/*
 * Describes one pickup stop as Gson maps it from JSON, nesting an Address, a ContactPerson,
 * inspection records and a signature.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * Only inspectionInfo and signature are declared nullable, so readers must null-check them, and
 * the list is read from the JSON key inspectionInfos; pickupDate is a Long while deliveryDate is a
 * String.
 */
data class PickupInfo(

    @SerializedName("id")
    var id: Int,

    @SerializedName("businessName")
    var businessName: String,

    @SerializedName("address")
    var address: Address,

    @SerializedName("buyerNumber")
    var buyerNumber: String,

    @SerializedName("note")
    var note: String,

    @SerializedName("pickupDate")
    var pickupDate: Long,

    @SerializedName("deliveryDate")
    var deliveryDate: String,

    @SerializedName("contactPerson")
    var contactPerson: ContactPerson,

    @SerializedName("inspectionInfos")
    var inspectionInfo: ArrayList<InspectionInfo>?,

    @SerializedName("signature")
    var signature: Signature?
)
