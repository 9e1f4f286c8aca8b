/*
 * Thin suspend wrapper that passes each LoadFinish upsert, delete and lookup straight to
 * LoadFinishDao, adding no caching or threading of its own.
 */
package ge.playapp.playdispatch.room

class LoadFinishRepository(private val loadFinishDao: LoadFinishDao) {

    suspend fun upsertLoadFinish(loadFinish: LoadFinish) {
        loadFinishDao.upsertLoadFinish(loadFinish)
    }

    suspend fun deleteLoadFinish(loadFinish: LoadFinish) {
        loadFinishDao.deleteLoadFinish(loadFinish)
    }

    suspend fun getLoadFinishesByUserId(id: Int) = loadFinishDao.getLoadFinishesByUserId(id)

    suspend fun getLoadFinishesByLoadId(id: Int) = loadFinishDao.getLoadFinishesByLoadId(id)

}
