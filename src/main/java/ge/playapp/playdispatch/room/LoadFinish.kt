package ge.playapp.playdispatch.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import ge.playapp.playdispatch.classes.Signature

/**
 * localId left at 0 makes Room generate the row key on first upsert.
 */
@Entity(tableName = "LoadFinishes")
data class LoadFinish(
    var signature: Signature,
    var Base64Signature: String,
    var loadId: Int,
    var userId: Int,
    @PrimaryKey(autoGenerate = true) val localId: Int = 0
)
