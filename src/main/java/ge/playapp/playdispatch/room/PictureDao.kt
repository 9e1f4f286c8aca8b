/*
 * Room access to the Pictures table, where suspend methods read or write once and LiveData methods
 * return queries that Room re-runs when the table changes. Most lookups filter by vehicleId plus
 * one or more attachment type ids. Their defaults come from AttachmentType, so callers can pass
 * only the vehicle.
 */
package ge.playapp.playdispatch.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

import ge.playapp.playdispatch.classes.AttachmentType

@Dao
interface PictureDao {
    /**
     * Inserts a new row when id is 0, since autoGenerate treats 0 as unset, or when no row has
     * that id; otherwise it replaces the row with that id.
     */
    @Upsert
    suspend fun upsertImage(picture: Picture)

    /**
     * Matches the row by its primary key id only; the other fields play no part in finding it.
     */
    @Delete
    suspend fun deleteImage(picture: Picture)

    /**
     * Room expands the list into the IN clause; an empty list deletes nothing.
     */
    @Query("DELETE FROM Pictures WHERE vehicleId IN (:vehicleIds)")
    suspend fun deleteImagesByVehicleIds(vehicleIds: List<Int>)

    @Query("Select * from Pictures")
    fun getAllPictures(): LiveData<List<Picture>>

    @Query("Select * from Pictures where vehicleId = :vehicleId and typeId = :typeId")
    fun getAllPicturesByTypeId(vehicleId: Int, typeId: Int): LiveData<List<Picture>>

    @Query("Select * from Pictures where id = :id")
    suspend fun getPictureById(id: Int): Picture

    /**
     * Runs the same query as getAllPicturesByTypeId but returns a single Picture, so Room keeps
     * only the first matching row; the LiveData value is null when nothing matches.
     */
    @Query("Select * from Pictures where vehicleId = :vehicleId and typeId = :typeId")
    fun getDamageMarkLiveDataByVehicleId(vehicleId: Int, typeId: Int = AttachmentType.DAMAGE_MARKS.value): LiveData<Picture>

    /**
     * The default list covers seven fixed vehicle views (front, back, left, right, bottom, key,
     * odo) and leaves out the additional, damage-mark and damage-photo types.
     */
    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId and typeId IN (:typeIds)")
    fun getOverlayPhotosLiveDataByVehicleId(vehicleId: Int, typeIds: List<Int> = listOf(AttachmentType.FRONT_SIDE.value, AttachmentType.BACK_SIDE.value, AttachmentType.LEFT_SIDE.value, AttachmentType.RIGHT_SIDE.value, AttachmentType.BOTTOM.value, AttachmentType.KEY.value, AttachmentType.ODO.value)): LiveData<List<Picture>>

    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId and typeId IN (:typeIds)")
    suspend fun getOverlayPhotosByVehicleId(vehicleId: Int, typeIds: List<Int> = listOf(AttachmentType.FRONT_SIDE.value, AttachmentType.BACK_SIDE.value, AttachmentType.LEFT_SIDE.value, AttachmentType.RIGHT_SIDE.value, AttachmentType.BOTTOM.value, AttachmentType.KEY.value, AttachmentType.ODO.value)): List<Picture>

    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId and typeId = :typeId")
    fun getAdditionalPhotosLiveDataByVehicleId(vehicleId: Int, typeId: Int = AttachmentType.ADDITIONAL.value): LiveData<List<Picture>>

    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId and typeId = :typeId")
    suspend fun getDamageMarkByVehicleId(vehicleId: Int, typeId: Int = AttachmentType.DAMAGE_MARKS.value): Picture

    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId and typeId = :typeId")
    fun getDamagePhotosLiveDataByVehicleId(vehicleId: Int, typeId: Int = AttachmentType.DAMAGE_PHOTO.value): LiveData<List<Picture>>

    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId")
    suspend fun getAllPicturesByVehicleId(vehicleId: Int): List<Picture>

    @Query("SELECT * FROM Pictures WHERE vehicleId = :vehicleId AND id > 0")
    suspend fun getAllUploadedPicturesByVehicleID(vehicleId: Int): List<Picture>
}
