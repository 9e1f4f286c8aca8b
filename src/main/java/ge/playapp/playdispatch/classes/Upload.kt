package ge.playapp.playdispatch.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A file in the server's store, named by path; the file URLs take it as file-name.
 */
data class Upload(
    @SerializedName("path")
    val path: String?
) : FileUploadResponse, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Upload> {
        override fun createFromParcel(parcel: Parcel) = Upload(parcel.readString())
        override fun newArray(size: Int): Array<Upload?> = arrayOfNulls(size)
    }
}
