/*
 * Forwards picture reads and writes to PictureDao and leaves out type ids where the DAO's defaults
 * select damage marks, additional photos or overlay views. The UI can observe the LiveData
 * getters, while the suspend ones must be called from a coroutine.
 */
package ge.playapp.playdispatch.room

import androidx.lifecycle.LiveData

class PicturesRepository(private val pictureDao: PictureDao) {
    /**
     * Built once when the repository is created, so every observer shares this one LiveData over
     * the whole table.
     */
    val getAllPictures = pictureDao.getAllPictures()

    fun getAllPicturesByTypeId(vehicleId: Int, typeId: Int): LiveData<List<Picture>> {
        return pictureDao.getAllPicturesByTypeId(vehicleId, typeId)
    }

    suspend fun getPictureById(id: Int): Picture {
        return pictureDao.getPictureById(id)
    }

    /**
     * Relies on the DAO's default typeId, so only the vehicle's damage-mark row is returned.
     */
    fun getDamageMarkLiveDataByVehicleId(vehicleId: Int): LiveData<Picture> {
        return pictureDao.getDamageMarkLiveDataByVehicleId(vehicleId)
    }

    fun getAdditionalPhotosLiveDataByVehicleId(vehicleId: Int): LiveData<List<Picture>> {
        return pictureDao.getAdditionalPhotosLiveDataByVehicleId(vehicleId)
    }

    fun getOverlayPicturesLiveDataByVehicleId(vehicleId: Int): LiveData<List<Picture>> {
        return pictureDao.getOverlayPhotosLiveDataByVehicleId(vehicleId)
    }

    suspend fun getOverlayPhotosByVehicleId(vehicleId: Int): List<Picture> {
        return pictureDao.getOverlayPhotosByVehicleId(vehicleId)
    }

    suspend fun getAllUploadedPicturesByVehicleID(vehicleId: Int): List<Picture> {
        return pictureDao.getAllUploadedPicturesByVehicleID(vehicleId)
    }

    suspend fun getDamageMarkByVehicleId(vehicleId: Int): Picture {
        return pictureDao.getDamageMarkByVehicleId(vehicleId)
    }

    suspend fun getAllPicturesByVehicleId(vehicleId: Int): List<Picture> {
        return pictureDao.getAllPicturesByVehicleId(vehicleId)
    }

    suspend fun upsertPicture(picture: Picture) {
        pictureDao.upsertImage(picture)
    }

    suspend fun deletePicture(picture: Picture) {
        pictureDao.deleteImage(picture)
    }

    /**
     * Removes the pictures of every listed vehicle in a single DELETE statement.
     */
    suspend fun deleteImagesByVehicleIds(vehicleIds: List<Int>) {
        pictureDao.deleteImagesByVehicleIds(vehicleIds)
    }
}
