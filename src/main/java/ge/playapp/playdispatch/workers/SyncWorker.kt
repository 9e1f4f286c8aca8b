/*
 * Pushes locally stored load completions for the signed-in user to the server in the background.
 * For each stored load finish, it uploads the vehicle pictures that have no server name yet. It
 * then posts an inspection for the load's current stage (pickup when the status is new, delivery
 * when it is picked up) and writes the updated content JSON back into the stored load. It re-reads
 * the load, and once every vehicle has an inspection entry for that stage it uploads and posts the
 * signature, then deletes the load's local pictures, load and finish. The session manager's worker
 * flag is raised at the start and cleared before each return, and the companion enqueues periodic
 * or one-time runs under one unique name.
 */
package ge.playapp.playdispatch.workers

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.SyncRepository
import ge.playapp.playdispatch.room.LoadFinishRepository
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import java.util.concurrent.TimeUnit

/**
 * Extends CoroutineWorker, so doWork runs as a suspend function and can call the suspending
 * repository methods directly.
 */
class SyncWorker(var context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {


    override suspend fun doWork(): Result {
        val db = PlayDispatchDatabase.getDatabase(context)
        val picturesRepository = PicturesRepository(db.pictureDao())
        val loadsRepository = LoadsRepository(db.loadDao())
        val loadFinishRepository = LoadFinishRepository(db.loadFinishDao())
        val syncRepository = SyncRepository()
        val sessionManager = SessionManager(context)

        // Marks a run as in progress; it is reset to false before every return below.
        sessionManager.setWorkerState(true)

        // Only finishes whose user id matches the session user are processed.
        val loadFinishes =
            loadFinishRepository.getLoadFinishesByUserId(sessionManager.fetchUserID())

        loadFinishes.forEach { loadFinish ->

            var load = loadsRepository.getSuspendLoadByLoadId(loadFinish.loadId)

            // A load already marked as having its pictures uploaded skips straight to the
            // signature step below.
            if (load != null && !load.isPicturesUploaded) {
                // The parsed content is changed in place and serialized back into the load after
                // each successful inspection insert.
                val content = Gson().fromJson(load.jsonObject, Content::class.java)
                content.vehicles.forEach { vehicle ->
                    val pictures =
                        picturesRepository.getAllPicturesByVehicleId(vehicle.id)
                    pictures.forEach { picture ->
                        if (picture.name.isEmpty()) {
                            var uploadObject: Upload? = null
                            // A failed decode or upload leaves uploadObject null, so the picture
                            // keeps its empty name and is tried again on a later run.
                            try {
                                val bitmap = HelperFunctions.base64toBitmap(picture.data)
                                uploadObject =
                                    syncRepository.suspendUploadImageBitmap(
                                        context,
                                        bitmap
                                    )
                            } catch (_: Exception) {
                            }

                            if (uploadObject?.path != null) {
                                picture.name = uploadObject.path!!
                                picturesRepository.upsertPicture(picture)
                            }
                        }
                    }
                    // The inspection step runs only if at least one picture of this vehicle has
                    // been uploaded.
                    val savedImages =
                        picturesRepository.getAllUploadedPicturesByVehicleID(vehicle.id)

                    if (savedImages.isNotEmpty()) {
                        // A new load gets a pickup inspection, and a picked-up load gets a
                        // delivery inspection.
                        if (content.status.id == LoadStatus.NEW.id)
                        {
                            val inspection = content.pickupInfo.inspectionInfo?.find { it.registrationVehicleId == vehicle.id }
                            // A null or zero id marks an inspection not yet accepted by the
                            // server. After a successful insert, the returned inspection replaces
                            // this entry.
                            if (inspection?.id == null || inspection.id == 0) {
                                inspection?.attachments = arrayListOf()
                                // Attachments are rebuilt from every stored picture of the
                                // vehicle, using each picture's name as the upload path.
                                val imgs = picturesRepository.getAllPicturesByVehicleId(
                                    vehicle.id
                                )

                                imgs.forEach { img ->
                                    inspection?.attachments!!.add(
                                        Attachment(null, Upload(img.name), img.typeId, 0)
                                    )
                                }

                                inspection?.id = null
                                // Any failure leaves the stored load unchanged, so the insert is
                                // repeated on the next run.
                                try {
                                    val insertedInspection = syncRepository.insertInspection(context, inspection!!)
                                    val index = content.pickupInfo.inspectionInfo?.indexOfFirst { it.registrationVehicleId == vehicle.id }
                                    // Replaces the local entry at the vehicle's position with the
                                    // server's copy before the load is saved.
                                    content.pickupInfo.inspectionInfo?.set(index!!, insertedInspection)
                                    load.jsonObject = Gson().toJson(content)
                                    loadsRepository.upsertLoad(load)
                                } catch (_: Exception) {
                                }
                            }
                        }
                        else if (content.status.id == LoadStatus.PICKED_UP.id)
                        {
                            // The delivery inspection is sent only while some delivery entry still
                            // has id 0.
                            val unsentInspection = content.deliveryInfo.inspectionInfo?.find {
                                it.id == 0
                            }

                            if (unsentInspection != null) {
                                val inspection = content.deliveryInfo.inspectionInfo?.find { it.registrationVehicleId == vehicle.id }
                                if (inspection?.id == null || inspection.id == 0) {
                                    inspection?.attachments = arrayListOf()
                                    val imgs = picturesRepository.getAllPicturesByVehicleId(
                                        vehicle.id
                                    )

                                    imgs.forEach { img ->
                                        inspection?.attachments!!.add(
                                            Attachment(null, Upload(img.name), img.typeId, 0)
                                        )
                                    }

                                    try {
                                        // The real vehicle's id is cleared before the inspection
                                        // is sent.
                                        inspection?.realVehicle?.id = null
                                        val insertedInspection =
                                            syncRepository.insertInspection(
                                                context,
                                                inspection!!
                                            )
                                        val index =
                                            content.deliveryInfo.inspectionInfo?.indexOfFirst { it.registrationVehicleId == vehicle.id }
                                        content.deliveryInfo.inspectionInfo?.set(
                                            index!!,
                                            insertedInspection
                                        )
                                        load.jsonObject = Gson().toJson(content)
                                        loadsRepository.upsertLoad(load)
                                    } catch (_: Exception) {

                                        // On failure, the inspection that was being sent is logged
                                        // as JSON under the tag INSP.
                                        Log.e("INSP", Gson().toJson(inspection).toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Re-reads the load so the completeness check sees the content saved by the inspection
            // step above.
            load = loadsRepository.getSuspendLoadByLoadId(loadFinish.loadId)

            if (load != null) {
                val content = Gson().fromJson(load.jsonObject, Content::class.java)

                var isFull = false

                // The check counts entries, not their ids. For example, a new load with 3 vehicles
                // and 3 pickup entries is full, while 2 entries or a null list is not.
                if (content.status.id == LoadStatus.NEW.id && content.pickupInfo.inspectionInfo?.size == content.vehicles.size)
                    isFull = true
                else if (content.status.id == LoadStatus.PICKED_UP.id && content.deliveryInfo.inspectionInfo?.size == content.vehicles.size)
                    isFull = true


                if (isFull) {
                    try {
                        // The upload is cleared on each attempt and set again only from a fresh
                        // upload in this run.
                        loadFinish.signature.upload = null
                        // With an empty Base64 string, the signature is posted without an uploaded
                        // image.
                        if (loadFinish.Base64Signature != "") {
                            val bitmap = HelperFunctions.base64toBitmap(loadFinish.Base64Signature)
                            val uploadObject =
                                syncRepository.suspendUploadImageBitmap(context, bitmap)

                            if (uploadObject != null) {
                                loadFinish.signature.upload = uploadObject
                            } else {
                                // A failed signature upload ends the whole run and leaves the
                                // remaining finishes for a later run.
                                sessionManager.setWorkerState(false)
                                return Result.success()
                            }
                        }

                        val insertedSignature =
                            syncRepository.insertSignatureSuspend(context, loadFinish.signature)
                        // A null result keeps all local data, so this finish is retried later, and
                        // the loop moves on to the next finish.
                        if (insertedSignature != null) {
                            val vehicleIds = content.vehicles.map { it.id }
                            picturesRepository.deleteImagesByVehicleIds(vehicleIds)
                            loadsRepository.deleteLoad(load)
                            loadFinishRepository.deleteLoadFinish(loadFinish)

                            // Ends the run once a load finish has been synced
                            sessionManager.setWorkerState(false)
                            return Result.success()
                        }
                    } catch (_: Exception) {

                    }
                }
            }

        }

        // Reached when no finish was fully synced during this run.
        sessionManager.setWorkerState(false)

        return Result.success()
    }

    companion object {

        /**
         * Serves as both the unique work name and the tag for the periodic and one-time requests.
         */
        const val SYNC_WORKER = "SYNC_WORKER"

        /**
         * Schedules a run every 15 minutes, the shortest period WorkManager allows, whenever a
         * network connection is available.
         */
        fun createPeriodicWork() {

            val periodicSyncRequest =
                PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(SYNC_WORKER)
                    .build()

            // UPDATE keeps an already enqueued periodic request under this name but applies the
            // new request's settings to it.
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                SYNC_WORKER,
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicSyncRequest
            )
        }

        /**
         * Asks for an immediate run that starts once the device is connected.
         */
        fun createWorker() {
            val syncRequest =
                OneTimeWorkRequestBuilder<SyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(SYNC_WORKER)
                    .build()

            // REPLACE cancels any unfinished work under the same unique name and enqueues this
            // request in its place.
            WorkManager.getInstance().enqueueUniqueWork(
                SYNC_WORKER,
                ExistingWorkPolicy.REPLACE,
                syncRequest
            )
        }

    }
}
