/*
 * Room table Pictures: one image per row, tagged with a vehicle id and an attachment type id.
 */
package ge.playapp.playdispatch.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Pictures")
data class Picture(
    var name: String,
    var data: String,
    var typeId: Int,
    var vehicleId: Int,
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
)
