/*
 * Holds one name in three languages and writes the three strings to a parcel in the order Ka, En,
 * Ru, which createFromParcel reads back in the same order.
 */
package ge.playapp.playdispatch.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A name in the three languages of the app, like Description.
 */
data class Name(
    @SerializedName("nameKa")
    var nameKa: String,
    @SerializedName("nameEn")
    var nameEn: String,
    @SerializedName("nameRu")
    var nameRu: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameKa)
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Name> {
        /**
         * Each string is asserted non-null with !!, matching the non-null properties. A parcel
         * written by writeToParcel always holds all three.
         */
        override fun createFromParcel(parcel: Parcel) =
            Name(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)
    }
}
