/*
 * Pairs a user id with a signature file name for Gson mapping.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class EmployeeSign(
        @SerializedName("userId")
        var userId: Int,
        @SerializedName("fileName")
        var fileName: String
)
