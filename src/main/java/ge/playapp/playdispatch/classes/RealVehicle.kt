package ge.playapp.playdispatch.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The vehicle as inspected or as the server decodes its VIN. Every field may be unset, so an empty
 * one can be filled field by field. Parcelable, since it travels back in an intent extra.
 */
data class RealVehicle(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("vin")
    var vin: String? = null,
    @SerializedName("year")
    var year: String? = null,
    @SerializedName("make")
    var make: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("type")
    var type: Type? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("lotNumber")
    var lotNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        listOf(vin, year, make, model).forEach { parcel.writeString(it) }
        parcel.writeParcelable(type, flags)
        parcel.writeString(color)
        parcel.writeString(lotNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RealVehicle> {
        override fun createFromParcel(parcel: Parcel) = RealVehicle(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readParcelable(Type::class.java.classLoader),
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RealVehicle?> = arrayOfNulls(size)
    }
}
