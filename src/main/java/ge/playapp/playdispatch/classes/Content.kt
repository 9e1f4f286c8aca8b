/*
 * Holds one load record as Gson maps it from JSON, with nested types for status, inspection type,
 * pickup, delivery, vehicles, uploads, payment, customer, company and comments.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * Only uploads and comments are nullable, so JSON may leave them out or null; isFinished has no
 * SerializedName, so Gson maps it by its own field name.
 */
data class Content(
    @SerializedName("id") var id: Int,
    @SerializedName("loadId") var loadId: String,
    @SerializedName("internalLoadId") var internalLoadId: String,
    @SerializedName("status") var status: Status,
    @SerializedName("inspectionType") var inspectionType: InspectionType,
    @SerializedName("driverInstruction") var driverInstruction: String,
    @SerializedName("pickupInfo") var pickupInfo: PickupInfo,
    @SerializedName("deliveryInfo") var deliveryInfo: DeliveryInfo,
    @SerializedName("vehicles") var vehicles: ArrayList<Vehicle>,
    @SerializedName("uploads") var uploads: ArrayList<Upload>?,
    @SerializedName("payment") var payment: Payment,
    @SerializedName("customer") var customer: Customer,
    @SerializedName("company") var company: Company,
    @SerializedName("comments") var comments: ArrayList<CommentContent>?,
    var isFinished: Boolean

)
