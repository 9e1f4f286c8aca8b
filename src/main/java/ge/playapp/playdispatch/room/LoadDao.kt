/*
 * Room access to the Loads cache: suspend upsert and delete, a LiveData of every row, and blocking
 * reads plus a blocking bulk delete that must be called off the main thread.
 */
package ge.playapp.playdispatch.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface LoadDao {

    @Upsert
    suspend fun upsertLoad(load: Load)

    @Delete
    suspend fun deleteLoad(load: Load)

    @Query("SELECT * FROM Loads")
    fun getLoadUpdateLiveData(): LiveData<List<Load>>

    /**
     * Drops the stored loads of this status that the server no longer lists under it.
     */
    @Query("DELETE FROM Loads WHERE status = :status AND loadId NOT IN (:idList)")
    fun deleteLoadsByIdAndStatus(idList: List<Int>, status: Int)

    @Query("SELECT * FROM Loads WHERE status = :status AND userId = :userId")
    fun getLoadByStatusAndUserId(status: Int, userId: Int): List<Load>

    /**
     * Only the first row found is returned; getLoadByLoadId gives the whole list when several rows
     * share a loadId.
     */
    @Query("SELECT * FROM Loads WHERE loadId = :loadId")
    suspend fun getSuspendLoadByLoadId(loadId: Int): Load

    @Query("SELECT * FROM Loads WHERE loadId = :loadId")
    fun getLoadByLoadId(loadId: Int): List<Load>
}
