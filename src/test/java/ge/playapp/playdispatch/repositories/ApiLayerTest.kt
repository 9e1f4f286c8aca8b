/*
 * Calls AuthRepository and ApiRepository directly, with no screens, against DispatchServer through
 * the client RetrofitInstance builds. Sign-in, token refresh, paged load queries, inspection
 * attachment updates and file upload are each checked. The checks use their LiveData results, what
 * SessionManager stored, and once a raw request on the same OkHttp client. Suspend calls run on
 * another thread while await idles the main looper, so results posted to the main thread still
 * arrive.
 */
package ge.playapp.playdispatch.repositories

import android.os.Looper
import ge.playapp.playdispatch.DispatchServer
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.LoadsWrapper
import ge.playapp.playdispatch.classes.LoginResponse
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repositories against the stand-in server, over TLS to the host names the app fixes. */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val session = SessionManager(context)
    /**
     * A getter, so the message is read from the current application's resources.
     */
    private val refused get() = context.getString(R.string.username_or_password_is_incorrect)

    /**
     * Only the server is started here; AppProcess is not.
     */
    @Before
    fun start() = DispatchServer.ensureStarted()

    /**
     * About ten seconds: 400 polls 25 ms apart, each after idling the main looper.
     */
    private fun <T> await(poll: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the dispatch stand-in")
    }

    private fun signIn(password: String = "driver-pass"): LoginResponse {
        val live = AuthRepository().login(context, "driver", password)
        return await { live.value }
    }

    /**
     * getLoads suspends, so it runs under runBlocking on a pool thread. await polls isDone instead
     * of blocking in get(), so the main looper keeps being idled.
     */
    private fun loads(status: Int, page: Int, size: Int): LoadsWrapper {
        val repository = ApiRepository()
        val future = CompletableFuture.supplyAsync {
            runBlocking { repository.getLoads(context, status, page, size) }
        }
        return await { if (future.isDone) future.get() else null }
    }

    @Test
    fun signInWithRightAndWrongPassword() {
        val ok = signIn()
        assertNull(ok.error)
        assertEquals(29, session.fetchUserID())
        assertEquals(ok.accessToken, session.fetchAuthToken())

        val wrong = signIn("wrong")
        assertEquals(refused, wrong.error)
        // A refused sign-in carries the message and a userId of 0.
        assertEquals(0, wrong.userId)

        val failed = AuthRepository().login(context, "driver", "driver-pass")
        // Cancels every call on the shared dispatcher right after the login begins. The failure
        // must give sign_in_failed, not the wrong-password message.
        RetrofitInstance.okhttpApiClient(context).dispatcher.cancelAll() // the request fails on its way
        assertEquals(context.getString(R.string.sign_in_failed), await { failed.value }.error)
    }

    @Test
    fun anInspectionEditCreatesAMissingAttachmentListAndARefusedUpdateKeepsTheHeldInspection() {
        signIn()
        val repository = ApiRepository()
        // Seeds the held inspection with id 0 and no attachment list at all.
        repository.getInspectionInfoResponse.value = InspectionInfo(0, 501, RealVehicle(0), 10011, null, null)
        repository.upsertDamageMarkAttachment(context, Attachment(null, Upload("marks.png"), AttachmentType.DAMAGE_MARKS.value, 0))
        // The held value changes to the server's copy, recognised by a non-zero id.
        val sent = await { repository.getInspectionInfoResponse.value?.takeIf { it.id != 0 } }
        // The list was created and holds only the one damage-marks upload.
        assertEquals(listOf("marks.png"), sent.attachments!!.map { it.upload!!.path })

        // The refresh token is kept; only the access token is replaced.
        session.saveAuthToken("expired", session.fetchRefreshToken()!!) // the server refuses the update
        repository.upsertDamageMarkAttachment(context, Attachment(null, Upload("marks2.png"), AttachmentType.DAMAGE_MARKS.value, 0))
        val calls = RetrofitInstance.okhttpApiClient(context).dispatcher
        // Waits until the dispatcher has no running or queued calls. Then the looper is idled once
        // more so anything the failed call posted has run before the check.
        await { true.takeIf { calls.runningCallsCount() + calls.queuedCallsCount() == 0 } }
        shadowOf(Looper.getMainLooper()).idle()
        // After the refused update, the held inspection is still the one the first update
        // returned.
        assertEquals(sent.id, repository.getInspectionInfoResponse.value?.id)
    }

    @Test
    fun refreshRenewsTokensAndARefusedOneClearsTheSession() {
        val first = signIn()
        val renewed = AuthRepository().refreshToken(context).let { live -> await { live.value } }
        assertNull(renewed.error)
        // A successful refresh stores the new refresh token.
        assertEquals(renewed.refreshToken, session.fetchRefreshToken())

        session.saveAuthToken(renewed.accessToken, first.refreshToken) // spent by the refresh
        val again = AuthRepository().refreshToken(context).let { live -> await { live.value } }
        // The already-spent refresh token is refused, with the same message as a wrong password,
        // and the saved tokens are cleared.
        assertEquals(refused, again.error)
        assertFalse(session.isTokensSaved())
    }

    @Test
    fun loadsOfOneStatusForTheSignedInDriverInPages() {
        signIn()
        val all = loads(LoadStatus.NEW.id, 0, 100)
        assertTrue(all.content.isNotEmpty() && all.content.all { it.status.id == LoadStatus.NEW.id })
        assertFalse(all.content.any { it.id == 1005 }) // another driver's
        // totalElements equals the page's size, so with a page size of 100 every NEW load of this
        // driver is on page 0.
        assertEquals(all.content.size, all.totalElements)

        // With pages of one, page 1 holds the second element. For a full list of [A, B, C] it must
        // return [B], which is what drop(1).take(1) gives.
        val second = loads(LoadStatus.NEW.id, 1, 1)
        assertEquals(all.content.drop(1).take(1).map { it.id }, second.content.map { it.id })
        assertEquals(all.totalElements, second.totalElements)
    }

    @Test
    fun uploadedFileIsServedBackByName() {
        signIn()
        // Five known bytes written to the cache directory, to compare byte for byte after the
        // round trip.
        val file = File(context.cacheDir, "signature.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // The upload answers with the path under which the server keeps the file.
        val upload = ApiRepository().uploadSignature(context, file).let { live -> await { live.value } }

        val url = "https://files.example:9443/dispatch/file?file-name=${upload.path}"
        // use closes the response once the body has been read.
        val served = RetrofitInstance.okhttpApiClient(context).newCall(Request.Builder().url(url).build())
            .execute().use { it.body!!.bytes() }
        assertArrayEquals(file.readBytes(), served)
    }
}
