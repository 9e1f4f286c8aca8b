/*
 * Robolectric tests of the load details screen on loads stored with `LoadFixture`. They cover what
 * the screen shows and copies, the files and photos it opens, rebuilding the screen, the camera
 * request on a vehicle tap, refusing to finish while vehicles are uninspected, and finishing
 * through the customer's signature. `open` builds the screen for a load id and waits for vehicle
 * rows. The last test follows data end to end: the signature screen stores a finish row and marks
 * the load finished, the sync work tagged `SYNC_WORKER` must succeed, the server then holds the
 * signature and inspections, and the local load row is gone.
 */
package ge.playapp.playdispatch.activities

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.LoadFixture.await
import ge.playapp.playdispatch.activities.LoadFixture.context
import ge.playapp.playdispatch.activities.LoadFixture.db
import ge.playapp.playdispatch.adapters.VehiclesAdapter
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.views.SignatureView
import ge.playapp.playdispatch.workers.SyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Native graphics mode lets drawn pixels, such as signature ink, be read back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadDetailsTest {

    private fun open(loadId: Int): LoadDetailsActivity {
        val intent = Intent(context, LoadDetailsActivity::class.java).putExtra("itemId", loadId)
        val activity = Robolectric.buildActivity(LoadDetailsActivity::class.java, intent).setup().get()
        // Called only to wait until vehicle rows exist. Its result is discarded.
        vehicles(activity)
        return activity
    }

    /**
     * Waits until the vehicle list has child views, then returns the list.
     */
    private fun vehicles(activity: Activity) = await { activity.v<RecyclerView>(R.id.rv_vehicles).takeIf { it.childCount > 0 } }

    private fun <T> onIo(read: () -> T) = runBlocking(Dispatchers.IO) { read() }
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)!!
    /**
     * Converted to String so it can be compared with plain strings.
     */
    private fun text(activity: Activity, id: Int) = activity.v<android.widget.TextView>(id).text.toString()

    @Test
    fun detailsShowTheLoadAndOpenItsFilesPhotosAndCopies() {
        // The attachment name appears later in the uploads file link and as the pickup photo's
        // image name.
        LoadFixture.store("driver", 1001, 2, false, attachment = "rate-1001.pdf")
        val activity = open(1001)
        assertEquals("Auction Yard Newark", text(activity, R.id.pickup_name))
        // Postcode, city, comma and state appear joined with no spaces.
        assertEquals("07114Newark,NJ", text(activity, R.id.pickup_location))
        assertEquals("John Miller", text(activity, R.id.delivery_contact_name))
        val comments = activity.v<RecyclerView>(R.id.comments)
        assertEquals(1, comments.adapter!!.itemCount)

        activity.v<View>(R.id.pickup_info_copy).performClick()
        // The copy button opens a popup list, posted to the looper. Item 0 copies the address,
        // joined with spaces.
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(context).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0) // address
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("12 Dock St 07114 Newark NJ", clip.getItemAt(0).text)

        activity.v<View>(R.id.view_bol).performClick()
        val bol = shadowOf(activity).nextStartedActivity
        assertEquals("https://dispatch.example:9443/dispatch/report/open/bol/load/1001", bol.getStringExtra("PATH"))
        // The PDF screen loads exactly the "PATH" it was given into its WebView.
        val pdf = Robolectric.buildActivity(PdfPreviewWebActivity::class.java, bol).setup().get()
        assertEquals(bol.getStringExtra("PATH"), shadowOf(pdf.v<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)

        // The first upload opens the file-open link built from the attachment name.
        activity.v<RecyclerView>(R.id.uploads).getChildAt(0).performClick()
        assertEquals("https://dispatch.example:9443/dispatch/file/open/pdf?file-name=rate-1001.pdf",
            shadowOf(activity).nextStartedActivity.getStringExtra("PATH"))

        activity.v<RecyclerView>(R.id.pickup_uploaded_images)
            .getChildAt(0).findViewById<View>(R.id.image)!!.performClick()
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals(RemoteImagePreviewActivity::class.java.name, photo.component!!.className)
        // The remote preview gets only the bare file name as "imageURL".
        assertEquals("rate-1001.pdf", photo.getStringExtra("imageURL"))
        // Built only to show that it starts with this intent.
        Robolectric.buildActivity(RemoteImagePreviewActivity::class.java, photo).setup()
    }

    @Test
    fun aRebuiltDetailsScreenListsTheSameVehiclesWithTheirInspection() {
        LoadFixture.store("driver2", 1005, 1, true)
        val intent = Intent(context, LoadDetailsActivity::class.java).putExtra("itemId", 1005)
        val screen = Robolectric.buildActivity(LoadDetailsActivity::class.java, intent).setup()
        // For each visible row: its VIN text and its photos text.
        val shown = { rv: RecyclerView -> (0 until rv.childCount).map { i -> listOf(R.id.vehicle_vin, R.id.vehicle_photos)
            .map { rv.getChildAt(i).findViewById<android.widget.TextView>(it)!!.text.toString() } } }
        val before = shown(vehicles(screen.get()))
        // Recreating the screen must not lose or reorder rows.
        screen.get().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = vehicles(screen.get())
        assertEquals(before, shown(rv))
        assertEquals(listOf("WBAJA5C50KB000002"), before.map { it[0] })
        // An empty not-validated list shows the vehicle's inspection survives the rebuild.
        assertEquals(listOf<Any>(), (rv.adapter as VehiclesAdapter).getNotValidatedVehicles()) // inspected
    }

    @Test
    fun aVehicleTapAsksForTheCameraOnceAndWithNoInspectionListDoesNothing() {
        // `store` returns the stored load. Here it is changed and written back with no inspection
        // list.
        val load = LoadFixture.store("driver", 1002, 1, false)
        val row = onIo { db.loadDao().getLoadByLoadId(1002) }.single()
        runBlocking { db.loadDao().upsertLoad(row.copy(jsonObject = Gson().toJson(load.apply { pickupInfo.inspectionInfo = null }))) }
        val activity = open(1002)
        val tap = { activity.v<RecyclerView>(R.id.rv_vehicles).getChildAt(0).performClick() }
        // Without camera permission, a tap asks for CAMERA and nothing else.
        tap()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(activity).nextStartedActivityForResult // the system's permission screen
        // denied for good: the system gives no rationale, and the app does not ask again
        activity.onRequestPermissionsResult(LoadDetailsActivity.CAMERA_REQUEST_CODE, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The same request object means the app did not ask again after the denial.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)

        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        tap()
        // With permission granted but no inspection list, the tap starts nothing.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun finishingWithAVehicleNotInspectedListsIt() {
        LoadFixture.store("driver", 1001, 1, false)
        val activity = open(1001)
        // Both vehicles are uninspected, so finishing shows a dialog instead of moving on.
        activity.v<View>(R.id.finish_pickup).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        // Each uninspected vehicle is listed as make, model, year and VIN in parentheses, each
        // followed by a space.
        assertTrue(message, message.endsWith("(Honda Accord 2003 1HGCM82633A004352) (Tesla Model 3 2019 5YJ3E1EA7KF317000) "))
        // No screen may start while the dialog is up.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCustomersSignatureFinishesThePickupAndTheSyncSendsIt() {
        val load = LoadFixture.store("driver2", 1005, 1, true)
        val details = open(1005)
        details.v<View>(R.id.finish_pickup).performClick()
        // Finishing an inspected load starts the signature screen.
        val intent = shadowOf(details).nextStartedActivity
        val signing = Robolectric.buildActivity(SignatureActivity::class.java, intent).setup().get()
        assertEquals("Nino Beridze", text(signing, R.id.signature_owner_full_name))
        val pad = signing.v<SignatureView>(R.id.signature_view)
        // A slow stroke: every move carries its own point and no batched history.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        // Moves at x = 30, 50 and 70 draw a straight stroke along y = 20 from x = 10.
        for (x in 30..70 step 20) pad.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x.toFloat(), 20f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 70f, 20f, 0))
        val ink = Color.rgb(0, 122, 255)
        // Pixel (30, 20) lies on the stroke, so it must have the exact ink colour.
        assertEquals(ink, pad.image.getPixel(30, 20))
        signing.v<View>(R.id.save_signature).performClick()
        await { signing.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(signing).resultCode)
        // Saving stores exactly one finish row for the load, holding the signer's name and the
        // drawn bitmap.
        val finish = runBlocking { db.loadFinishDao().getLoadFinishesByLoadId(1005) }.single()
        assertEquals("Nino Beridze", finish.signature.fullName)
        assertEquals(ink, HelperFunctions.base64toBitmap(finish.Base64Signature).getPixel(30, 20))
        // The local load is marked finished before any sync runs.
        assertTrue(onIo { db.loadDao().getLoadByLoadId(1005) }.single().finished)

        // Returning OK to the details screen makes it finish.
        shadowOf(details).receiveResult(intent, Activity.RESULT_OK, null)
        assertTrue(details.isFinishing)
        // Exactly one work item carries the sync tag. It is awaited until finished and must have
        // succeeded.
        val work = { WorkManager.getInstance(context).getWorkInfosByTag(SyncWorker.SYNC_WORKER).get().single() }
        assertEquals(WorkInfo.State.SUCCEEDED, await { work().takeIf { it.state.isFinished } }.state)
        val server = LoadFixture.onServer(1005).pickupInfo
        assertEquals("Nino Beridze", server.signature!!.fullName)
        // The server's inspections follow the load's vehicles one to one, in the same order.
        assertEquals(load.vehicles.map { it.id }, server.inspectionInfo!!.map { it.registrationVehicleId })
        // After a successful sync, the finished load is removed from the local table.
        assertTrue(onIo { db.loadDao().getLoadByLoadId(1005) }.isEmpty())
    }
}
