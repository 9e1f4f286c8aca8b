package ge.playapp.playdispatch.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A load cached for offline use: loadId is the server's id, jsonObject the load's Content as JSON.
 * id left at 0 makes Room generate the row key on upsert.
 */
@Entity(tableName = "Loads")
data class Load(
    var loadId: Int,
    var status: Int,
    var userId: Int,
    var jsonObject: String,
    var inSync: Boolean,
    var isPicturesUploaded: Boolean = false,
    var finished: Boolean = false,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
