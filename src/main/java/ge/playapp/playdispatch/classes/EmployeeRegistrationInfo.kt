/*
 * Carries employee registration data for Gson; every field is nullable, so any subset of them may
 * be present.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class EmployeeRegistrationInfo(
        @SerializedName("id")
        var id: Int?,
        @SerializedName("person")
        var person: ContactPerson?,
        @SerializedName("occupation")
        var occupation: Occupation?,
        @SerializedName("password")
        var password: String?,
        @SerializedName("activationCode")
        var activationCode: String?
)
