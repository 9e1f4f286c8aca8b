/*
 * Holds one delivery mapped by Gson from JSON, with each property bound to the key named in its
 * SerializedName annotation.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * The JSON key inspectionInfos fills inspectionInfo, and only that list and signature are
 * nullable, so a delivery may lack either.
 */
data class DeliveryInfo(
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
        var pickupDate: String,
        @SerializedName("deliveryDate")
        var deliveryDate: Long,
        @SerializedName("contactPerson")
        var contactPerson: ContactPerson,
        @SerializedName("inspectionInfos")
        var inspectionInfo: ArrayList<InspectionInfo>?,
        @SerializedName("signature")
        var signature: Signature?
)
