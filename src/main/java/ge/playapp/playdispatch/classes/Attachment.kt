/*
 * Carries one inspection attachment and writes it to a parcel field by field. createFromParcel
 * must read in exactly the order writeToParcel writes: id, upload, typeId, inspectionInfoId.
 */
package ge.playapp.playdispatch.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One file of an inspection, of the kind typeId names (AttachmentType). Parcelable, since lists of
 * them travel back in an intent extra.
 */
data class Attachment(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("upload")
    var upload: Upload?,
    @SerializedName("typeId")
    var typeId: Int,
    @SerializedName("inspectionInfoId")
    var inspectionInfoId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag along with the value, so a null id survives the parcel and
        // reads back as null through readValue.
        parcel.writeValue(id)
        parcel.writeParcelable(upload, flags)
        parcel.writeInt(typeId)
        parcel.writeInt(inspectionInfoId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Attachment> {
        /**
         * The four reads mirror the four writes in order; a null upload written by writeParcelable
         * reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = Attachment(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readParcelable(Upload::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
