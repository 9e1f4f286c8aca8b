/*
 * Pairs a payment method's numeric id with its name, as Gson reads them.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String
)
