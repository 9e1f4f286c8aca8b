/*
 * Mutable record of one load as Gson maps it from JSON, nesting pickup, delivery, vehicles,
 * uploads, payment, customer and company data.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name, so renaming a property in Kotlin leaves the
 * JSON key unchanged.
 */
data class LoadItem(
    @SerializedName("id")
    var id: Int,

    @SerializedName("loadId")
    var loadId: String,

    @SerializedName("internalLoadId")
    var internalLoadId: String,

    @SerializedName("status")
    var status: Status,

    @SerializedName("inspectionType")
    var inspectionType: InspectionType,

    @SerializedName("driverInstruction")
    var driverInstruction: String,

    @SerializedName("pickupInfo")
    var pickupInfo: PickupInfo,

    @SerializedName("deliveryInfo")
    var deliveryInfo: DeliveryInfo,

    @SerializedName("vehicles")
    var vehicles: ArrayList<Vehicle>,

    @SerializedName("uploads")
    var uploads: ArrayList<Upload>,

    @SerializedName("payment")
    var payment: Payment,

    @SerializedName("customer")
    var customer: Customer,

    @SerializedName("company")
    var company: Company,
)
