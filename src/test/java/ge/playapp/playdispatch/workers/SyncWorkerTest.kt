/*
 * Drives SyncWorker through WorkManager under Robolectric for load 1005, whose vehicle 506 holds
 * seven local pictures. The first test lets the periodic work send everything, then checks the
 * server's copy and that the local rows are gone. The second stores a signature that fails to send
 * and checks that the one-shot work leaves every local row in place.
 */
package ge.playapp.playdispatch.workers

import android.graphics.Bitmap
import ge.playapp.playdispatch.activities.LoadFixture
import ge.playapp.playdispatch.activities.LoadFixture.await
import ge.playapp.playdispatch.activities.LoadFixture.context
import ge.playapp.playdispatch.activities.LoadFixture.db
import ge.playapp.playdispatch.classes.Signature
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.room.LoadFinish
import ge.playapp.playdispatch.viewModels.SignatureViewModel
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The sync as WorkManager runs it, for a load that driver2 finished (pickup signed). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncWorkerTest {
    /**
     * Local row counts for load 1005, vehicle 506's pictures and load 1005's finish records, for
     * example [1, 7, 1] as stored and [0, 0, 0] after a full sync.
     */
    private fun local() = runBlocking(Dispatchers.IO) {
        listOf(db.loadDao().getLoadByLoadId(1005).size, db.pictureDao().getAllPicturesByVehicleId(506).size,
            db.loadFinishDao().getLoadFinishesByLoadId(1005).size)
    }

    @Test
    fun thePeriodicSyncSendsPhotosInspectionsAndTheSignatureThenDropsTheLocalCopies() {
        LoadFixture.store("driver2", 1005, 1, true)
        val signing = SignatureViewModel(context).apply { loadId = 1005; pickupInfoId = 10051 }
        signing.finishLoad("Nino Beridze", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))
        // the sync starts once both writes are done, as SignatureActivity ends only then
        await { signing.loadFinishLiveData.value?.takeIf { it } }
        SyncWorker.createPeriodicWork()
        // the finish record is the last of the three to go: once it is gone, none is left
        await { local().takeIf { it[2] == 0 } }
        assertEquals(listOf(0, 0, 0), local())
        val pickup = LoadFixture.onServer(1005).pickupInfo
        assertEquals("Nino Beridze", pickup.signature!!.fullName)
        assertTrue(pickup.signature!!.upload!!.path!!.isNotEmpty())
        val photos = pickup.inspectionInfo!!.single { it.registrationVehicleId == 506 }.attachments!!
        // Seven photos with type ids 3 to 9 in order, one per local picture.
        assertEquals((3..9).toList(), photos.map { it.typeId })
        // Fetches the first photo by its uploaded path with the app's own OkHttp client; a 200
        // shows the server keeps the file.
        val served = ge.playapp.playdispatch.retrofit.RetrofitInstance.okhttpApiClient(context).newCall(okhttp3.Request.Builder()
            .url("https://files.example:9443/dispatch/file?file-name=" + photos[0].upload!!.path).build()).execute()
        assertEquals(200, served.code)
    }

    @Test
    fun aSyncFailingHalfWayKeepsEverythingLocal() {
        LoadFixture.store("driver2", 1005, 1, true)
        val userId = SessionManager(context).fetchUserID()
        // A signature image that cannot be read: photos and inspection go out, the signature fails.
        runBlocking { db.loadFinishDao().upsertLoadFinish(LoadFinish(Signature(0, "Nino Beridze", Upload(""), 10051, null), "%%", 1005, userId)) }
        SyncWorker.createWorker()
        // Waits for the one-shot work to finish in any state, since only the data is checked.
        await { WorkManager.getInstance(context).getWorkInfosByTag(SyncWorker.SYNC_WORKER).get().single().takeIf { it.state.isFinished } }
        // Nothing is deleted, not even the photos that already reached the server.
        assertEquals(listOf(1, 7, 1), local())
        // Shows the sync ran and failed past the inspection step, so the kept rows do not just
        // mean a sync that never ran.
        assertTrue(LoadFixture.onServer(1005).pickupInfo.inspectionInfo!!.any { it.registrationVehicleId == 506 })
    }
}
