/*
 * Stores an employee both as a Gson-parsed JSON object and as a Room row in the Employees table.
 */
package ge.playapp.playdispatch.classes

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room generates localId as the primary key, and the columns of person are embedded into the same
 * row.
 */
@Entity(tableName = "Employees")
data class Employee(
        @SerializedName("id")
        var id: Int,
        @SerializedName("signatureFile")
        var signatureFile: String?,
        var signatureBase64: String?,
        var userId: Int?,
        @SerializedName("person")
        @Embedded
        var person: ContactPerson,
        @PrimaryKey(autoGenerate = true)
        var localId: Int = 0
)
