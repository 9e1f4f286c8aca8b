/*
 * Gson-mapped company record holding an id, a display name and a tin.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("tin")
    var tin: String
)
