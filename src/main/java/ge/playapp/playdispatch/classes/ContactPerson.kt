package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * JSON key "id" fills contactPersonId, the only field declared nullable.
 */
data class ContactPerson(
    @SerializedName("id")
    var contactPersonId: Int?,
    @SerializedName("fullName")
    var fullName: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("email")
    var email: String
)
