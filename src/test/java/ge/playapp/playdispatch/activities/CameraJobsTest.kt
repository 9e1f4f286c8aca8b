/*
 * Robolectric tests that drive the barcode scanner, the text reader and the photo-capture screens
 * from PNG images the test draws into a temporary directory. Before each test the server and app
 * process are started, the directory path is set as the "camera.frames" system property, and the
 * driver signs in. Scanning tests run through `lookUp`, which waits for the decoded VIN in a
 * field, presses validate, confirms any dialog and returns the OK result intent. Photo tests run
 * through `photoWithAddress` and `takePhoto`: they grant location, simulate a fix, take the
 * capture intent the host screen started for result, run the capture screen on it and hand its
 * result back. `until` pumps the main looper between polls, and `started` holds the one controller
 * that `stop` tears down.
 */
package ge.playapp.playdispatch.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import ge.playapp.playdispatch.AppProcess
import ge.playapp.playdispatch.DispatchServer
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.fragments.AdditionalImageFragment
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.repositories.AuthRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The camera jobs on frames the tests make, through the camera and ML Kit stand-ins and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Created once per test instance and deleted in `stop`, so each test starts with an empty
     * directory. Every frame is written to the same file name, so a later frame replaces an
     * earlier one.
     */
    private val frames = Files.createTempDirectory("frames").toFile()

    @Before
    fun signIn() {
        // The server is started before the sign-in below, which waits on it.
        DispatchServer.ensureStarted()
        AppProcess.start()
        // Set before any screen in the test is started.
        System.setProperty("camera.frames", frames.path)
        val login = AuthRepository().login(context, "driver", "driver-pass")
        // The login value stays null until the sign-in completes, so the test blocks here and
        // every test starts signed in.
        until { login.value != null }
    }

    /**
     * The controller from the most recent `start`. The capture screen built in `takePhoto` is not
     * stored here, so it pauses itself.
     */
    private var started: ActivityController<*>? = null

    /** Pausing unbinds the camera, whose frames would otherwise reach the next test. */
    @After
    fun stop() {
        // Tests that never call `start` leave this null, and then nothing is torn down.
        started?.pause()?.stop()?.destroy()
        frames.deleteRecursively()
    }

    /**
     * `setup()` takes the screen through create, start, post-create, resume and visible. The
     * controller is kept so `stop` can unwind it.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { started = it }.setup().get()

    /**
     * `!!` makes a missing id fail at the lookup instead of later.
     */
    private fun <V : android.view.View> Activity.view(id: Int): V = findViewById<V>(id)!!

    /**
     * Polls up to 400 times and sleeps 25 ms after each failed check, about 10 s in all, then
     * fails. The looper is idled before each check so posted callbacks have run and their effects
     * are visible.
     */
    private fun until(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Every frame is an RGB canvas filled white with a black pen, and `draw` paints over it before
     * the PNG is written.
     */
    private fun frame(width: Int, height: Int, draw: (java.awt.Graphics2D) -> Unit) {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, width, height); color = java.awt.Color.BLACK; draw(this) }
        ImageIO.write(image, "png", File(frames, "frame.png"))
    }

    private fun barcodeFrame(text: String) {
        // Width and height 0 ask the writer for its smallest output. Row 0 holds one column per
        // module.
        val bars = Code128Writer().encode(text, BarcodeFormat.CODE_128, 0, 0)
        // Each set column becomes a bar 3 px wide and 120 px tall, starting 40 px in. For example,
        // column 5 is filled at x = 40 + 15 = 55. The canvas is 80 px wider than the scaled code,
        // which leaves white space on both sides.
        frame(bars.width * 3 + 80, 160) { g -> (0 until bars.width).filter { bars[it, 0] }.forEach { g.fillRect(40 + it * 3, 20, 3, 120) } }
    }

    /** Text where TextRecognition reads: the middle strip of the frame, 2/16 of its width. */
    private fun textFrame(text: String) = frame(3200, 300) { g ->
        g.font = Font(Font.MONOSPACED, Font.BOLD, 30)
        // The string is centred on x = 1600 of the 3200-px width, with its baseline at 160 of 300.
        // It stays inside the 400-px middle strip only while it is narrower than 400 px.
        g.drawString(text, 1600 - g.fontMetrics.stringWidth(text) / 2, 160)
    }

    /**
     * `field` is the view the screen fills with what it read: edit_text for the scanner,
     * recognized_text for the text reader.
     */
    private fun lookUp(activity: Activity, field: Int, vin: String): Intent {
        until { activity.view<android.widget.EditText>(field).text.toString() == vin }
        activity.view<android.view.View>(R.id.barcode_valid).performClick()
        // After validation, the screen either finishes at once or shows a dialog, so the wait
        // accepts either outcome.
        until { activity.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        if (!activity.isFinishing) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            until { activity.isFinishing }
        }
        // Both paths must end with RESULT_OK. `lookUp` returns the result intent for the caller to
        // inspect.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun barcodeOfAKnownVinReturnsTheVehicle() {
        // The frame is written before the scanner starts, so the camera sees the barcode from the
        // first frame.
        barcodeFrame("1HGCM82633A004352")
        val scanner = start(BarcodeScanner::class.java)
        val result = lookUp(scanner, R.id.edit_text, "1HGCM82633A004352")
        // A VIN the server knows comes back as a parcelable `RealVehicle` with its make filled in.
        val vehicle = result.getParcelableExtra<RealVehicle>("RealVehicle")!!
        assertEquals("Honda", vehicle.make)
    }

    @Test
    fun barcodeOfAnUnknownVinReturnsItAfterConfirmation() {
        barcodeFrame("ZZZ00000000000000")
        val scanner = start(BarcodeScanner::class.java)
        val result = lookUp(scanner, R.id.edit_text, "ZZZ00000000000000")
        // An unknown VIN comes back only as a string under "RealVehicleVinCode", with no vehicle.
        assertEquals("ZZZ00000000000000", result.getStringExtra("RealVehicleVinCode"))
    }

    @Test
    fun printedVinIsReadAndLookedUp() {
        textFrame("5YJ3E1EA7KF317000")
        val reader = start(TextRecognition::class.java)
        val result = lookUp(reader, R.id.recognized_text, "5YJ3E1EA7KF317000")
        assertEquals("Tesla", result.getParcelableExtra<RealVehicle>("RealVehicle")!!.make)
    }

    /** Takes the photo that a screen asked for with this intent, as the capture screen does; returns its result. */
    private fun takePhoto(intent: Intent): Intent {
        // The host must have started the capture screen, or the intent is rejected before any
        // frame is drawn.
        assertEquals(ImageCaptureLocaleActivity::class.java.name, intent.component!!.className)
        // A uniform 320×240 fill of R 0x30, G 0x60, B 0xC0, so any pixel the stamp leaves alone
        // has a known colour.
        frame(320, 240) { g -> g.color = java.awt.Color(0x3060C0); g.fillRect(0, 0, 320, 240) }
        val controller = Robolectric.buildActivity(ImageCaptureLocaleActivity::class.java, intent).setup()
        val camera = controller.get()
        // The preview's first child is cast to ImageView. A drawable on it shows that a frame has
        // reached the screen, and only then is the shutter pressed.
        val preview = camera.view<PreviewView>(R.id.previewView).getChildAt(0) as ImageView
        until { preview.drawable != null }
        camera.view<android.view.View>(R.id.take_photo).performClick()
        until { camera.isFinishing }
        // Pausing unbinds the camera. This controller is not tracked by `started`, so `stop` would
        // not do it.
        controller.pause()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // Returns the intent it was given, not the capture screen's result. Callers pass it to
        // `receiveResult` to answer the pending request.
        return intent
    }

    @Test
    fun photoIsStampedWithTheLocationAndStored() {
        takePhoto(Intent(context, ImageCaptureLocaleActivity::class.java)
            .putExtra("VEHICLE_ID", 501).putExtra("ATTACHMENT_TYPE", AttachmentType.FRONT_SIDE.value)
            .putExtra("LOCATION_TEXT", "12 Dock St, Newark"))
        // `single()` fails unless exactly one picture is stored for vehicle 501.
        val stored = runBlocking { PlayDispatchDatabase.getDatabase(context).pictureDao().getAllPicturesByVehicleId(501) }.single()
        assertEquals(AttachmentType.FRONT_SIDE.value, stored.typeId)
        val photo = HelperFunctions.base64toBitmap(stored.data)
        // A pixel near the top-left corner keeps the drawn colour exactly, so the photo is stored
        // without being recoloured there.
        assertEquals(Color.rgb(0x30, 0x60, 0xC0), photo.getPixel(5, 5))
        // 235 is 5 px above the bottom of the 240-px frame, where the stamp must change the pixel.
        assertNotEquals(photo.getPixel(5, 5), photo.getPixel(5, 235)) // the location band
    }

    /** With a location set, [add] asks the server for the address and opens the camera with it; the photo is listed. */
    private fun photoWithAddress(host: Activity, add: () -> Unit, listed: () -> Int) {
        // Both location permissions are granted before `add`, so the host can read the simulated
        // fix at 40.72, -74.17.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.72; longitude = -74.17; time = 1 })
        add()
        // Peeking does not consume the intent. The next line takes it.
        until { shadowOf(host).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(host).nextStartedActivityForResult
        // Digits, signs and dots alone cannot pass, so raw coordinates would fail this check.
        assertTrue(asked.intent.getStringExtra("LOCATION_TEXT")!!.any { it.isLetter() }) // an address, not coordinates
        // The empty result data is enough. The host is expected to find the photo in storage,
        // which `listed` checks.
        shadowOf(host).receiveResult(takePhoto(asked.intent), Activity.RESULT_OK, Intent())
        until { listed() == 1 }
    }

    @Test
    fun damagePhotoAddedWithLocationOrRefusedWithoutPermission() {
        val list = start(ImageListActivity::class.java, Intent(context, ImageListActivity::class.java).putExtra("VEHICLE_ID", 501))
        // The first tap comes before any location permission is granted, so it must be refused.
        list.view<android.view.View>(R.id.add_image).performClick()
        // The refusal dialog is posted, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.location_permission), refusal.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Dismissed so it is not mistaken for a later dialog.
        refusal.dismiss()
        // Same button again; `photoWithAddress` grants location first, so this tap reaches the
        // camera.
        photoWithAddress(list, { list.view<android.view.View>(R.id.add_image).performClick() }) {
            list.view<RecyclerView>(R.id.images_rv).adapter?.itemCount ?: 0 }
    }

    private fun inspection(tab: Int): InspectionActivity {
        // The inspection is passed as a JSON string of `InspectionInfo` for vehicle 502, alongside
        // the vehicle and load ids.
        val intent = Intent(context, InspectionActivity::class.java).putExtra("VEHICLE_ID", 502).putExtra("LOAD_ID", 1001)
            .putExtra("INSPECTION_INFO", Gson().toJson(InspectionInfo(0, 502, RealVehicle(0), 10011, null, ArrayList())))
        return start(InspectionActivity::class.java, intent).also {
            // Tab 1 shows the side slots and tab 2 the additional photos. Idling lets the chosen
            // page create its views before callers look them up.
            it.view<ViewPager2>(R.id.viewPager).currentItem = tab
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun sidePhotoTakenIntoItsSlot() {
        val screen = inspection(1)
        // The lookup searches the pager's descendants, so it finds the slot list on the page just
        // shown.
        val slots = screen.view<ViewPager2>(R.id.viewPager).findViewById<RecyclerView>(R.id.images_rv)!!
        photoWithAddress(screen, { slots.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.image)!!.performClick() }) {
            // Completion is judged from the overlay photos stored for vehicle 502, not from the
            // slot's view.
            runBlocking { PlayDispatchDatabase.getDatabase(context).pictureDao().getOverlayPhotosByVehicleId(502) }.size }
    }

    @Test
    fun additionalPhotoAddedAndListed() {
        val screen = inspection(2)
        // `first` throws if no `AdditionalImageFragment` is attached, and `requireView` throws if
        // its view has not been created yet.
        val page = screen.supportFragmentManager.fragments.first { it is AdditionalImageFragment }.requireView()
        photoWithAddress(screen, { page.findViewById<android.view.View>(R.id.add_image)!!.performClick() }) {
            page.findViewById<RecyclerView>(R.id.images_rv)!!.adapter?.itemCount ?: 0 }
    }
}
