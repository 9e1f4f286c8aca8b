/*
 * Pairs a numeric id with Name and Description objects, mapped by Gson under keys equal to the
 * property names.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class InspectionType(

    @SerializedName("name")
    var name:                       Name,

    @SerializedName("description")
    var description:                Description,

    @SerializedName("id")
    var id:                         Int,
)
