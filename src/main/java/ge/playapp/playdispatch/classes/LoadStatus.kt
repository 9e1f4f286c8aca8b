/*
 * Load lifecycle status that travels through a Parcel as its numeric id and is rebuilt from that
 * id.
 */
package ge.playapp.playdispatch.classes

import android.os.Parcel
import android.os.Parcelable

enum class LoadStatus(val id: Int) : Parcelable {
    NEW(1), PICKED_UP(2), DELIVERED(3), ARCHIVED(4);

    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the id, which is the value createFromParcel reads back.
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoadStatus> {
        override fun createFromParcel(parcel: Parcel): LoadStatus {
            // The parcel holds the status id, not the ordinal
            return fromInt(parcel.readInt())
        }

        override fun newArray(size: Int): Array<LoadStatus?> {
            return arrayOfNulls(size)
        }

        /**
         * Maps a numeric id back to its status; any unknown id, such as 0 or 7, falls back to NEW
         * rather than failing.
         */
        fun fromInt(value: Int): LoadStatus{
            return when (value){
                1 -> NEW
                2 -> PICKED_UP
                3 -> DELIVERED
                4 -> ARCHIVED
                else -> NEW
            }
        }
    }
}
