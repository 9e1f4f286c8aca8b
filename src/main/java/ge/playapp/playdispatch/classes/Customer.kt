/*
 * Groups a shipper name, contact person and address with a saveAsNewContact value, which is kept
 * as a String rather than a Boolean.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("shipperName") var shipperName: String,
    @SerializedName("contactPerson") var contactPerson: ContactPerson,
    @SerializedName("address") var address: Address,
    @SerializedName("saveAsNewContact") var saveAsNewContact: String
)
