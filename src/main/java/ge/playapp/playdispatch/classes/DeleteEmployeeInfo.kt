/*
 * Pairs a nullable employee id with a one-time code and an email, each under its own Gson key.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class DeleteEmployeeInfo(
    @SerializedName("employeeId") var employeeId: Int?,
    @SerializedName("oneTimeCode") var oneTimeCode: String,
    @SerializedName("email") var email: String
)
