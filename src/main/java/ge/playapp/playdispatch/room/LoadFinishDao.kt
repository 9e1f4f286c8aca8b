package ge.playapp.playdispatch.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

/**
 * Upsert matches on localId, so a LoadFinish still holding localId 0 is always inserted as a new
 * row, never merged with an existing one.
 */
@Dao
interface LoadFinishDao {

    // Insert or update a LoadFinish
    @Upsert
    suspend fun upsertLoadFinish(loadFinish: LoadFinish)

    // Delete a LoadFinish
    @Delete
    suspend fun deleteLoadFinish(loadFinish: LoadFinish)

    // Get all LoadFinishes for a specific user ID
    @Query("SELECT * FROM LoadFinishes WHERE userId = :userId")
    suspend fun getLoadFinishesByUserId(userId: Int): List<LoadFinish>

    // Get all LoadFinishes associated with a specific Load ID
    @Query("SELECT * FROM LoadFinishes WHERE loadId = :loadId")
    suspend fun getLoadFinishesByLoadId(loadId: Int): List<LoadFinish>
}
