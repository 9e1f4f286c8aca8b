/*
 * Drives LoadsActivity and the screens its menu opens: signature, settings, web portal and room
 * caching. They run through Robolectric against DispatchServer, and each test starts signed in as
 * "driver" by the @Before step. listed switches the ViewPager2 to one tab and waits until that
 * tab's fragment has items. It then lays out the RecyclerView so loadIds can read its row views.
 * Checks are made on listed load numbers, started intents, view model LiveData, toasts and the
 * tokens SessionManager keeps.
 */
package ge.playapp.playdispatch.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import ge.playapp.playdispatch.AppProcess
import ge.playapp.playdispatch.DispatchServer
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.AuthRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import android.view.View
import com.google.android.material.tabs.TabLayout
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.views.SignatureView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The loads lists, the menu, signature, settings, web portal and room screens against the stand-in
 * server, started as the app starts them.
 */
@RunWith(RobolectricTestRunner::class)
class LoadsScreensTest {
    /**
     * A getter, so it always returns the current test's Application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A new SessionManager on each access, so every read sees what was stored last.
     */
    private val session get() = SessionManager(context)

    /**
     * The process and server start before the login, and the test body waits until the login has
     * emitted.
     */
    @Before
    fun signIn() {
        AppProcess.start()
        DispatchServer.ensureStarted()
        val live = AuthRepository().login(context, "driver", "driver-pass")
        await { live.value }
    }

    /**
     * 400 polls 25 ms apart give about ten seconds. The main looper is idled before each poll so
     * results posted from background threads are delivered.
     */
    private fun <T> await(poll: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its menu and pager
     * exist.
     */
    private fun loadsActivity() = Robolectric.buildActivity(LoadsActivity::class.java).setup().get()

    /** The load ids listed in the tab of this position, once that tab has some. */
    private fun listed(activity: LoadsActivity, position: Int): RecyclerView {
        // Passing false switches pages at once, without a smooth scroll the test would have to
        // wait out.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(position, false)
        // Once found, the list is measured and laid out in a 1000×4000 box. Without a layout pass
        // the RecyclerView has no child views for loadIds to read.
        return await {
            // The tag "f" plus the position is how ViewPager2's FragmentStateAdapter names its
            // fragments under default item ids.
            val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("f$position")
            // Yields null while the fragment, its view or any adapter items are missing, so await
            // keeps polling.
            fragment?.view?.findViewById<RecyclerView>(R.id.loads_rv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }.also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
    }

    /**
     * Reads only the row views currently laid out, so rows beyond the 4000 px height would not be
     * counted.
     */
    private fun loadIds(rv: RecyclerView) = (0 until rv.childCount).map {
        rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.load_id)!!.text.toString()
    }

    @Test
    fun loadsOfEachStatusAreListedAndATapOpensTheLoad() {
        LoadFixture.store("driver", 1003, 3, false) // a local copy under a status the server no longer gives it
        val activity = loadsActivity()
        assertEquals(listOf("L-1001", "L-1002"), loadIds(listed(activity, 0)))
        // L-1003 appears in the second tab, which matches the cached status 3 the fixture wrote.
        assertEquals(listOf("L-1003"), loadIds(listed(activity, 1)))
        val delivered = listed(activity, 2)
        assertEquals(listOf("L-1004"), loadIds(delivered))

        // Tapping the first delivered row must start LoadDetailsActivity with the load's number
        // under "itemId".
        delivered.getChildAt(0).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so a second call would not
        // see it again.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LoadDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(1004, opened.getIntExtra("itemId", 0))
        // the periodic sync is enqueued
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork(ge.playapp.playdispatch.workers.SyncWorker.SYNC_WORKER).get().isNotEmpty())
    }

    @Test
    fun pullToRefreshFetchesAgainAndOfflineTheLoadsComeFromTheDatabase() {
        val online = loadsActivity()
        val rv = listed(online, 0)
        // The provider is scoped to the activity, so this is the same view model the screen uses.
        val viewModel = androidx.lifecycle.ViewModelProvider(online)[ge.playapp.playdispatch.viewModels.LoadsViewModel::class.java]
        // Kept only as a reference, to detect below that a new list object was emitted.
        val before = viewModel.loadsLiveDataNew.value
        // The list's parent is the SwipeRefreshLayout. Its private mListener field is read by
        // reflection and called as a user pull would call it.
        val refresh = rv.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Identity comparison, so even a refresh that returns equal content counts once a new list
        // is emitted.
        await { viewModel.loadsLiveDataNew.value.takeIf { it !== before } }

        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with nothing set make the active network look unusable. The new screen must
        // then still list 1001 and 1002 without the server.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(listOf("L-1001", "L-1002"), loadIds(listed(loadsActivity(), 0)))
    }

    @Test
    fun aSignatureFileThatCannotBeFetchedStillListsTheLoadsAndADestroyedListStopsObserving() {
        // Points user 29's signature at a file the server cannot serve. The finally block clears
        // it again because the server's state outlives this test.
        post("employee/signature", """{"userId": 29, "fileName": "missing.png"}""")
        try {
            val activity = loadsActivity()
            assertEquals(listOf("L-1001", "L-1002"), loadIds(listed(activity, 0)))
            val viewModel = androidx.lifecycle.ViewModelProvider(activity)[ge.playapp.playdispatch.viewModels.LoadsViewModel::class.java]
            val list = activity.supportFragmentManager.findFragmentByTag("f0")!!
            // commitNow runs the detach synchronously, so hasObservers can be checked on the next
            // line.
            activity.supportFragmentManager.beginTransaction().detach(list).commitNow()
            assertFalse(viewModel.loadsLiveDataNew.hasObservers())
        } finally {
            post("employee/signature", """{"userId": 29, "fileName": null}""")
        }
    }

    private fun menuOf(activity: LoadsActivity) = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu

    /**
     * Each tab must carry a custom view with a text_custom TextView, or the !! throws.
     */
    private fun tabTitles(activity: LoadsActivity) = activity.findViewById<TabLayout>(R.id.tabLayout)!!.let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.text_custom)!!.text.toString() }
    }

    @Test
    fun aRebuiltLoadsScreenKeepsItsTabsAndLoadsAndGeorgianFromTheMenuKeepsItUp() {
        // The controller is kept because get() on it returns the new instance after recreate.
        val screen = Robolectric.buildActivity(LoadsActivity::class.java).setup()
        listed(screen.get(), 0)
        // Idling lets the recreated activity finish creating before it is read back.
        screen.get().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val rebuilt = screen.get()
        assertEquals(listOf("New", "Picked up", "Delivered", "Archived"), tabTitles(rebuilt))
        val loads = listed(rebuilt, 0)
        assertEquals(listOf("L-1001", "L-1002"), loadIds(loads))
        loads.getChildAt(0).performClick()
        assertEquals(1001, shadowOf(rebuilt).nextStartedActivity.getIntExtra("itemId", 0))

        // The language item opens a DialogFragment tagged "Dialog"; tapping ka_flag selects
        // Georgian.
        menuOf(rebuilt).performIdentifierAction(R.id.menu_language, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = rebuilt.supportFragmentManager.findFragmentByTag("Dialog") as DialogFragment
        dialog.dialog!!.requireViewById<View>(R.id.ka_flag).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Read through the controller again, so the instance current after the language change is
        // the one checked.
        assertEquals("ახალი", tabTitles(screen.get())[0])
    }

    @Test
    fun menuOpensLanguageSettingsAndSignature() {
        val activity = loadsActivity()
        // Each pair is a menu item and the activity it must start. performIdentifierAction returns
        // true only when the item was handled.
        for ((item, screen) in listOf(R.id.menu_settings to SettingsActivity::class.java,
            R.id.menu_signature to EmployeeSignatureActivity::class.java)) {
            assertTrue(menuOf(activity).performIdentifierAction(item, 0))
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Language starts no activity; it only adds the dialog, which appears after the looper is
        // idled.
        menuOf(activity).performIdentifierAction(R.id.menu_language, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("Dialog"))
    }

    @Test
    fun logOutClearsTheSessionAndShowsSignIn() {
        val activity = loadsActivity()
        menuOf(activity).performIdentifierAction(R.id.menu_logout, 0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The sign-in screen must be started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(session.fetchAuthToken())
    }

    @Test
    fun drawnSignatureReachesTheServerAndIsShownNextTime() {
        val activity = Robolectric.buildActivity(EmployeeSignatureActivity::class.java).setup().get()
        val pad = activity.findViewById<SignatureView>(R.id.signature_view)!!
        // Waits until the pad has been laid out with a width before drawing on it.
        await { pad.takeIf { it.width > 0 } }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // The x coordinate comes from the action constant. DOWN (0) gives 10, MOVE (2) gives
            // 50 and UP (1) gives 30, all at y 20, so the stroke has real length.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 20 * action, 20f, 0))
        }
        activity.findViewById<android.view.View>(R.id.save_signature)!!.performClick()
        // The latest toast text is kept as the saved file name and compared with the employee's
        // signatureFile on the next open.
        val name = await { ShadowToast.getTextOfLatestToast() }

        val again = Robolectric.buildActivity(EmployeeSignatureActivity::class.java).setup().get()
        val viewModel = androidx.lifecycle.ViewModelProvider(again)[ge.playapp.playdispatch.viewModels.EmployeeSignatureViewModel::class.java]
        // A second screen gets its own view model, which must load the employee with that file
        // name.
        assertEquals(name, await { viewModel.employeeLiveData.value }.signatureFile)
        // Passes once the reopened pad holds a non-null image.
        await { again.findViewById<SignatureView>(R.id.signature_view)!!.image }
    }

    /**
     * Sends the JSON with the app's client and closes the response unread; its status is not
     * checked.
     */
    private fun post(path: String, json: String) = RetrofitInstance.okhttpApiClient(context).newCall(
        Request.Builder().url("https://dispatch.example:9443/dispatch/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

    @Test
    fun settingsSendsTheCodeAndDeletesTheAccountWithIt() {
        // nanoTime keeps the email unique, so the server never sees this registration twice.
        val email = "settings-${System.nanoTime()}@example.com"
        // Requests a code for the email, then registers with the code DispatchServer reports for
        // it.
        post("employee/activation-code?email=$email", "")
        post("employee/registration", """{"person": {"fullName": "New Driver", "phone": "1", "mobile": "1",
            "email": "$email"}, "password": "pw", "activationCode": "${DispatchServer.activationCode(email)}"}""")
        AuthRepository().login(context, email, "pw").let { live -> await { live.value } }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[ge.playapp.playdispatch.viewModels.SettingsViewModel::class.java]
        await { viewModel.employeeLiveData.value }
        // The code held before the button is pressed. The check below proves the button made the
        // server issue a different one.
        val sent = DispatchServer.activationCode(email)
        activity.findViewById<android.view.View>(R.id.send_activation_code)!!.performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(R.string.activation_success) } }
        val code = DispatchServer.activationCode(email)!!
        assertTrue(code != sent)

        // The deletion must be confirmed with the newly sent code.
        activity.findViewById<android.widget.EditText>(R.id.activation_code)!!.setText(code)
        activity.findViewById<android.view.View>(R.id.delete_employee)!!.performClick()
        // Awaited, because the deletion answer arrives after the click returns.
        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertNull(session.fetchAuthToken())
    }

    @Test
    fun webViewOpensThePortalWithTheSessionToken() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        // The shadow records the last URL loaded into the WebView, which must end with token= and
        // the stored access token.
        val url = shadowOf(activity.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl
        assertTrue(url.endsWith("token=${session.fetchAuthToken()}"))
    }

    @Test
    fun roomScreenCachesTheDriversLoads() {
        // Signing in as driver2 replaces the session @Before created for "driver".
        AuthRepository().login(context, "driver2", "driver2-pass").let { live -> await { live.value } }
        val activity = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it.endsWith("NEW ONES") } }
        // the last status posted: every status is cached
        await { androidx.lifecycle.ViewModelProvider(activity)[ge.playapp.playdispatch.viewModels.RoomViewModel::class.java].loadsLiveDataArchived.value }
        // Run on another thread through supplyAsync because Room refuses this blocking query on
        // the main thread, which is the test thread.
        val cached = java.util.concurrent.CompletableFuture.supplyAsync {
            PlayDispatchDatabase.getDatabase(context).loadDao().getLoadByLoadId(1005)
        }.get()
        // driver2's one load, under whichever status the server now gives it, is cached as his
        assertEquals(listOf(30), cached.map { it.userId })
    }
}
