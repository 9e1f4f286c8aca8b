/*
 * Contact person kept by Room in the Contacts table and mapped to JSON by Gson.
 */
package ge.playapp.playdispatch.classes

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Contacts")
data class ContactPerson(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    var contactPersonId: Int?,
    @SerializedName("fullName")
    var fullName: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("email")
    var email: String
)
