package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * The customer's signature at pickup or at delivery: exactly one of pickupInfoId and
 * deliveryInfoId is set. upload is the stored image of it.
 */
data class Signature(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("upload")
    var upload: Upload?,
    @SerializedName("pickupInfoId")
    var pickupInfoId: Int?,
    @SerializedName("deliveryInfoId")
    var deliveryInfoId: Int?
)
