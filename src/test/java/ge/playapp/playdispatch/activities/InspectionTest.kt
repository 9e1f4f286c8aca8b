/*
 * Robolectric tests of the inspection of vehicle 501 in load 1001, which `storeNewLoad` stores
 * before each test with camera permission granted. `inspect` opens the load's details, taps the
 * first vehicle row, builds the inspection screen from the intent that tap started for result,
 * selects a tab and waits for that tab's key view. Photos are written straight to the picture
 * table by `photo`. Outcomes are read back from the screen and from the database through `io`.
 * `details` and `toInspection` are set by `inspect` so the last test can return results up the
 * chain to the details screen.
 */
package ge.playapp.playdispatch.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.LoadFixture.await
import ge.playapp.playdispatch.activities.LoadFixture.context
import ge.playapp.playdispatch.activities.LoadFixture.db
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.Circle
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.views.CanvasView
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Damage marks, damage, side and additional photos, vehicle data and the checklist on vehicle 501 of
 * the driver's new load 1001, opened from the load's details screen; photos are put into the
 * database as the camera screens store them.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionTest {
    /**
     * The vehicle's VIN. The final test types it with a trailing space and expects it stored
     * without one.
     */
    private val vin = "1HGCM82633A004352"
    /**
     * Set only by `inspect`; reading it earlier, for example through `vehicles()`, throws.
     */
    private lateinit var details: LoadDetailsActivity
    private lateinit var toInspection: Intent

    /**
     * Both receivers share one short name and fail at once on a missing id.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById(id)!!
    /**
     * Runs the suspend block on the IO dispatcher and blocks the test until it returns.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    /**
     * `takeIf` turns false into null, so `await` keeps waiting until the condition holds.
     */
    private fun until(condition: () -> Boolean) = await { true.takeIf { condition() } }

    @Before
    fun storeNewLoad() {
        LoadFixture.store("driver", 1001, 1, false)
        // With the camera granted, a vehicle tap opens the inspection instead of asking for the
        // permission.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun photo(type: AttachmentType) = io {
        // Stores a blank 8×8 bitmap as base64 under the given attachment type for vehicle 501.
        db.pictureDao().upsertImage(Picture("", HelperFunctions.bitmapToBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), type.value, 501))
    }

    /**
     * Parses the stored load JSON as `Content` and takes its one inspection entry for vehicle 501.
     * `single` throws on none or several.
     */
    private fun inspection() = Gson().fromJson(io { db.loadDao().getLoadByLoadId(1001) }[0].jsonObject, Content::class.java)
        .pickupInfo.inspectionInfo!!.single { it.registrationVehicleId == 501 }

    /**
     * Forced measure and layout, so view holders exist when positions are looked up outside a real
     * draw pass.
     */
    private fun vehicles() = details.v<RecyclerView>(R.id.rv_vehicles).also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) }

    /** Opens the load's details, taps vehicle 501 and opens the inspection on the given tab. */
    private fun inspect(tab: Int): Activity {
        details = Robolectric.buildActivity(LoadDetailsActivity::class.java, Intent(context, LoadDetailsActivity::class.java).putExtra("itemId", 1001)).setup().get()
        // Waits until the first vehicle row is bound, then taps it.
        await { vehicles().findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Kept so the last test can answer the details screen's request.
        toInspection = shadowOf(details).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(InspectionActivity::class.java, toInspection).setup().get()
        activity.v<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // The view each tab must show before its test goes on: index 0 the canvas, 1 and 2 the
        // image list, 3 the Next button. For example, `inspect(3)` waits for `next`.
        await { activity.findViewById<View>(listOf(R.id.canvas_view, R.id.images_rv, R.id.images_rv, R.id.next)[tab]) }
        return activity
    }

    /**
     * Laid out on each call, so holders reflect the adapter's current data.
     */
    private fun list(activity: Activity): RecyclerView = activity.v<RecyclerView>(R.id.images_rv).also {
        it.measure(800, 1600); it.layout(0, 0, 800, 1600)
    }

    /**
     * Down and up are 50 ms apart. A long tap advances the looper past the long-press timeout
     * (plus 100 ms) between them.
     */
    private fun tap(view: View, x: Float, y: Float, long: Boolean = false) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling past the double-tap timeout lets single-tap handling, which waits out a possible
        // second tap, run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
    }

    @Test
    fun marksOfTheChosenKindArePlacedRemovedClearedAndSaved() {
        photo(AttachmentType.DAMAGE_MARKS) // the outline the loads screen stores with the load
        val activity = inspect(0)
        val canvas = activity.v<CanvasView>(R.id.canvas_view)
        // Reads the view's private `circles` list by reflection and maps each entry to its
        // `typeText`. The list is read afresh on every call.
        val marks = { (CanvasView::class.java.getDeclaredField("circles").apply { isAccessible = true }.get(canvas) as List<*>).map { (it as Circle).typeText } }
        // The kind button is pressed before each tap, so each mark takes the kind chosen last.
        activity.v<View>(R.id.ch).performClick()
        tap(canvas, 150f, 150f)
        activity.v<View>(R.id.s).performClick()
        tap(canvas, 150f, 400f)
        // Marks are kept in the order they were placed.
        assertEquals(listOf("CH", "S"), marks())
        // A long press on the first mark removes only that one.
        tap(canvas, 150f, 150f, long = true)
        assertEquals(listOf("S"), marks())
        // The stored mark before saving. Saving is complete once the stored data differs from it.
        val before = io { db.pictureDao().getDamageMarkByVehicleId(501) }.data
        activity.v<View>(R.id.save_damage_mark).performClick()
        until { io { db.pictureDao().getDamageMarkByVehicleId(501) }.data != before }
        activity.v<View>(R.id.clear_damage_mark).performClick()
        // Checked at once with no wait, so clearing takes effect during the click.
        assertEquals(listOf<String>(), marks())
    }

    @Test
    fun damagePhotosAreListedAndDeleted() {
        photo(AttachmentType.DAMAGE_PHOTO)
        val inspection = inspect(0)
        inspection.v<View>(R.id.open_images).performClick()
        // `open_images` starts the list screen as a plain activity, which is built here from that
        // intent.
        val activity = Robolectric.buildActivity(ImageListActivity::class.java, shadowOf(inspection).nextStartedActivity).setup().get()
        until { (list(activity).adapter?.itemCount ?: 0) == 1 }
        list(activity).findViewHolderForAdapterPosition(0)!!.itemView.v<View>(R.id.delete).performClick()
        // The empty-state view appears once the only photo is deleted.
        until { activity.v<View>(R.id.no_images_yet).visibility == View.VISIBLE }
        // The deletion reaches storage, not just the list.
        assertTrue(io { db.pictureDao().getAllPicturesByVehicleId(501) }.none { it.typeId == AttachmentType.DAMAGE_PHOTO.value })
    }

    @Test
    fun sidePhotosFillTheirSlotOpenLargeAndAreDeleted() {
        photo(AttachmentType.LEFT_SIDE)
        val activity = inspect(1)
        // Position 2 is the slot filled by the left-side photo. The lambda looks the holder up
        // again on each call because rows can be rebound.
        val slot = { list(activity).findViewHolderForAdapterPosition(2)!!.itemView }
        // A visible delete button means the slot has found its photo.
        until { slot().v<View>(R.id.delete).visibility == View.VISIBLE }
        slot().v<View>(R.id.image).performClick()
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The preview screen shows an image once loading finishes.
        await { preview.v<android.widget.ImageView>(R.id.preview).drawable }
        slot().v<View>(R.id.delete).performClick()
        // Deleting from the slot removes the overlay photo from storage.
        until { io { db.pictureDao().getOverlayPhotosByVehicleId(501) }.isEmpty() }
        // read as the app lays it out: measuring here would redraw the row on its own
        until { activity.v<RecyclerView>(R.id.images_rv).findViewHolderForAdapterPosition(2)?.itemView?.v<View>(R.id.delete)?.visibility == View.GONE }
    }

    @Test
    fun additionalPhotosAreListedOpenedAndDeleted() {
        photo(AttachmentType.ADDITIONAL)
        val activity = inspect(2)
        until { (list(activity).adapter?.itemCount ?: 0) == 1 }
        list(activity).findViewHolderForAdapterPosition(0)!!.itemView.v<View>(R.id.image).performClick()
        // Tapping an additional photo starts the full-size preview.
        assertEquals(ImagePreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        list(activity).findViewHolderForAdapterPosition(0)!!.itemView.v<View>(R.id.delete).performClick()
        until { activity.v<View>(R.id.no_images_yet).visibility == View.VISIBLE }
    }

    @Test
    fun vehicleDataIsCheckedFieldByFieldAndTheVinLookedUp() {
        val activity = inspect(3)
        val layout = { id: Int -> activity.v<TextInputLayout>(id) }
        // Pressing Next with empty fields puts an error on all four required layouts.
        activity.v<View>(R.id.next).performClick()
        listOf(R.id.vehicle_info_vin_layout, R.id.vehicle_info_year_layout, R.id.vehicle_info_make_layout, R.id.vehicle_info_model_layout)
            .forEach { assertNotNull(layout(it).error) }
        val vinField = layout(R.id.vehicle_info_vin_layout).editText!!
        // Sixteen characters, one short of a full VIN, triggers the vin_required error.
        vinField.setText("1HGCM82633A00435")
        assertEquals(context.getString(R.string.vin_required), layout(R.id.vehicle_info_vin_layout).error)
        // A full VIN that is not the vehicle's shows the mismatch note. The matching VIN on the
        // next line hides it again.
        vinField.setText("JTDKB20U993000000")
        assertEquals(View.VISIBLE, activity.v<View>(R.id.vin_match_text).visibility)
        vinField.setText(vin)
        assertEquals(View.GONE, activity.v<View>(R.id.vin_match_text).visibility)
        // The end icon starts a VIN lookup. Make and year are filled asynchronously, so the test
        // waits for the make.
        layout(R.id.vehicle_info_vin_layout).v<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        until { layout(R.id.vehicle_info_make_layout).editText!!.text.toString() == "Honda" }
        assertEquals("2003", layout(R.id.vehicle_info_year_layout).editText!!.text.toString())
    }

    @Test
    fun nextNeedsTheSevenSidePhotosThenTheChecklistFinishesTheInspectionAndDetailsShowIt() {
        val activity = inspect(3)
        val tabs = activity.v<TabLayout>(R.id.tabLayout)
        // Tab titles in order. Tab indices in `inspect` follow this order.
        assertEquals(listOf("Damages", "Sides", "Additional", "Vehicle"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        listOf(R.id.vehicle_info_vin to "$vin ", R.id.vehicle_info_year to "2003", R.id.vehicle_info_make to "Honda", R.id.vehicle_info_model to "Accord")
            .forEach { (id, text) -> activity.v<EditText>(id).setText(text) }
        (3..8).forEach { photo(AttachmentType.fromInt(it)) }
        // Six photos, types 3 to 8, are stored at this point, so Next is refused with the
        // attachments message.
        activity.v<View>(R.id.next).performClick()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(context.getString(R.string.attachments_validation), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Adding the odometer photo makes the seventh, and Next then starts the checklist for
        // result.
        photo(AttachmentType.ODO)
        activity.v<View>(R.id.next).performClick()
        val next = await { shadowOf(activity).nextStartedActivityForResult }
        // The VIN was typed with a trailing space but is stored trimmed.
        assertEquals(vin, inspection().realVehicle!!.vin)

        val checklist = Robolectric.buildActivity(VehicleInfoActivity::class.java, next.intent).setup().get()
        // The key counter starts at "0". Two presses of plus make it 2.
        until { checklist.v<TextView>(R.id.keys_number).text == "0" }
        repeat(2) { checklist.v<View>(R.id.keys_plus).performClick() }
        // Only the drivable switch is turned on; glasses and manuals stay false.
        checklist.v<View>(R.id.drivable_switch).performClick()
        checklist.v<View>(R.id.finish).performClick()
        until { checklist.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(checklist).resultCode)
        val stored = inspection()
        // The checklist writes keys, drivable, glasses and manuals into the stored inspection, in
        // that order here.
        assertEquals(listOf(2, true, false, false), listOf(stored.keys, stored.drivable, stored.glasses, stored.manuals))

        // An OK from the checklist makes the inspection screen finish with OK too.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(details).receiveResult(toInspection, Activity.RESULT_OK, null)
        // After the details screen gets OK, the first row is redrawn with the valid-vehicle
        // background.
        val shown = await { vehicles().findViewHolderForAdapterPosition(0)?.itemView?.v<View>(R.id.constraintLayout)?.background }
        assertEquals(R.drawable.valid_vehicle_item_drawable, shadowOf(shown).createdFromResId)
    }
}
