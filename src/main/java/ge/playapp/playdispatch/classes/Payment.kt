/*
 * Carries one order's payment details as Gson reads them from JSON, with the payment method nested
 * as its own object.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * The money fields differ in type: price is a Float, driverPay an Int and brokerFee a String.
 */
data class Payment(
    @SerializedName("price")
    var price: Float,

    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethod,

    @SerializedName("driverPay")
    var driverPay: Int,

    @SerializedName("paymentNote")
    var paymentNote: String,

    @SerializedName("invoiceId")
    var invoiceId: String,
    @SerializedName("invoiceNote")
    var invoiceNote: String,
    @SerializedName("brokerFee")
    var brokerFee: String
)
