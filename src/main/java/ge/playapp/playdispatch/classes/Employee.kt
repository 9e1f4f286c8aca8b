package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

/**
 * Unannotated signatureBase64, userId and localId map by property name; localId defaults to 0.
 */
data class Employee(
        @SerializedName("id")
        var id: Int,
        @SerializedName("signatureFile")
        var signatureFile: String?,
        var signatureBase64: String?,
        var userId: Int?,
        @SerializedName("person")
        var person: ContactPerson,
        var localId: Int = 0
)
