/*
 * Pass-through layer over LoadDao for loads: every method forwards its arguments unchanged and
 * returns the DAO's result.
 */
package ge.playapp.playdispatch.room

import androidx.lifecycle.LiveData

class LoadsRepository (private val loadDao: LoadDao){
    suspend fun upsertLoad(load: Load) {
        loadDao.upsertLoad(load)
    }

    fun getLoadUpdateLiveData(): LiveData<List<Load>> {
        return loadDao.getLoadUpdateLiveData()
    }

    /**
     * This method, getLoadByStatusAndUserId and getLoadByLoadId are not suspend, so the DAO work
     * runs on whichever thread calls them.
     */
    fun deleteLoadsByIdAndStatus(idList: List<Int>, status: Int) {
        loadDao.deleteLoadsByIdAndStatus(idList, status)
    }

   fun getLoadByStatusAndUserId(status: Int, userId: Int): List<Load>{
        return loadDao.getLoadByStatusAndUserId(status, userId)
    }

    suspend fun getSuspendLoadByLoadId(loadId: Int): Load {
        return loadDao.getSuspendLoadByLoadId(loadId)
    }

    suspend fun deleteLoad(load: Load) {
        loadDao.deleteLoad(load)
    }

    fun getLoadByLoadId(loadId: Int): List<Load> {
        return loadDao.getLoadByLoadId(loadId)
    }
}
