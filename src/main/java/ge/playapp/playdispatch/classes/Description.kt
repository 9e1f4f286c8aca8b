/*
 * Carries one text in three language variants, each mapped by Gson to its own JSON key.
 */
package ge.playapp.playdispatch.classes

import com.google.gson.annotations.SerializedName

data class Description(
        @SerializedName("descriptionKa")
        var descriptionKa: String,
        @SerializedName("descriptionEn")
        var descriptionEn: String,
        @SerializedName("descriptionRu")
        var descriptionRu: String
)
