/*
 * Builds a ready test state for the load screens. It signs a driver in against DispatchServer,
 * fetches one load over the app's own OkHttp client and changes its status on the local copy. When
 * asked, it adds inspection data and seven photos per vehicle, then caches the load in Room. store
 * starts the server and the app process itself and waits for the login before fetching. onServer
 * reads the server's current copy, so a test can compare it with what store cached.
 */
package ge.playapp.playdispatch.activities

import android.graphics.Bitmap
import android.os.Looper
import com.google.gson.Gson
import ge.playapp.playdispatch.AppProcess
import ge.playapp.playdispatch.DispatchServer
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.AuthRepository
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.room.Load
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in driver and one of his loads as the loads screen caches it; "inspected" adds what the
 * inspection screens store: each vehicle's data and its seven side photos.
 */
object LoadFixture {
    /**
     * A getter, so each access returns the Application Robolectric built for the running test,
     * never one held from an earlier test.
     */
    val context get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access through the current context, so it follows whatever instance
     * getDatabase returns at that moment.
     */
    val db get() = PlayDispatchDatabase.getDatabase(context)

    /**
     * Polls up to 2400 times, 25 ms apart, which is about a minute. It idles the main looper
     * before each poll so posted main-thread work and LiveData dispatch run. It returns the first
     * non-null result or fails the test.
     */
    fun <T> await(poll: () -> T?): T {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Signs in and caches the server's load with the given status; returns it as stored. */
    fun store(user: String, loadId: Int, status: Int, inspected: Boolean, attachment: String? = null): Content {
        // The server and the app process must be up before the login request is made.
        DispatchServer.ensureStarted()
        AppProcess.start()
        // The password is the user name plus "-pass", so "driver" signs in with "driver-pass".
        val login = AuthRepository().login(context, user, "$user-pass")
        // Waits only until the login LiveData emits; what it emitted is not checked here.
        await { login.value }
        // Goes through the same client RetrofitInstance builds for the app. The !! throws if the
        // response has no body.
        val json = RetrofitInstance.okhttpApiClient(context).newCall(Request.Builder()
            .url("https://dispatch.example:9443/dispatch/load/$loadId").build()).execute().body!!.string()
        val content = Gson().fromJson(json, Content::class.java)
        // Only the local copy gets this status; the server keeps its own, which onServer still
        // returns.
        content.status.id = status
        // One blank 4×4 bitmap, Base64-encoded, is reused for every stored picture.
        val photo = HelperFunctions.bitmapToBase64(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        // Replaces the pickup's inspection list with exactly one InspectionInfo per vehicle, in
        // vehicle order.
        content.pickupInfo.inspectionInfo = ArrayList(content.vehicles.map { v ->
            val real = if (inspected) RealVehicle(0, v.vin, v.year, v.make, v.model) else RealVehicle(0)
            // Type ids 3 through 9 inclusive give seven pictures per vehicle, each keyed to the
            // vehicle id. runBlocking is needed because upsertImage suspends.
            if (inspected) runBlocking { (3..9).forEach { db.pictureDao().upsertImage(Picture("", photo, it, v.id)) } }
            // With no attachment, listOfNotNull yields an empty list, not null. Otherwise the list
            // holds one Attachment of type 3 wrapping the given path.
            InspectionInfo(0, v.id, real, content.pickupInfo.id, null,
                ArrayList(listOfNotNull(attachment?.let { Attachment(1, Upload(it), 3, 0) })))
        })
        // The row holds the load id, the chosen status, the signed-in user's id from
        // SessionManager, the edited content as JSON, and true for the last flag.
        runBlocking { db.loadDao().upsertLoad(Load(loadId, status, SessionManager(context).fetchUserID(), Gson().toJson(content), true)) }
        // Returns the edited content, not the server's JSON.
        return content
    }

    /** The load as the server holds it now. */
    fun onServer(loadId: Int): Content = Gson().fromJson(RetrofitInstance.okhttpApiClient(context).newCall(
        Request.Builder().url("https://dispatch.example:9443/dispatch/load/$loadId").build()).execute().body!!.string(),
        Content::class.java)
}
