/*
 * Makes a vehicle type Parcelable: writeToParcel writes the id and then the Name, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together. A
 * null Name read back fails at the !!.
 */
package ge.playapp.playdispatch.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A vehicle type (sedan, SUV, ...) with its name in each language.
 */
data class Type(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: Name
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(name, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel) =
            Type(parcel.readInt(), parcel.readParcelable(Name::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }
}
