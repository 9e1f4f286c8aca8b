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
import org.robolectric.shadows.ShadowToast

/** Jobs J5, J6 and J21 to J24 against the stand-in server, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class LoadsScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val session = SessionManager(context)

    @Before
    fun signIn() {
        AppProcess.start()
        DispatchServer.ensureStarted()
        val live = AuthRepository().login(context, "driver", "driver-pass")
        await { live.value }
    }

    private fun <T> await(poll: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun loadsActivity() = Robolectric.buildActivity(LoadsActivity::class.java).setup().get()

    /** The load ids listed in the tab of this position, once that tab has some. */
    private fun listed(activity: LoadsActivity, position: Int): RecyclerView {
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(position, false)
        return await {
            val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("f$position")
            fragment?.view?.findViewById<RecyclerView>(R.id.loads_rv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }.also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
    }

    private fun loadIds(rv: RecyclerView) = (0 until rv.childCount).map {
        rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.load_id)!!.text.toString()
    }

    @Test
    fun loadsOfEachStatusAreListedAndATapOpensTheLoad() {
        val activity = loadsActivity()
        assertEquals(listOf("L-1001", "L-1002"), loadIds(listed(activity, 0)))
        assertEquals(listOf("L-1003"), loadIds(listed(activity, 1)))
        val delivered = listed(activity, 2)
        assertEquals(listOf("L-1004"), loadIds(delivered))

        delivered.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LoadDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(1004, opened.getIntExtra("itemId", 0))
        // the periodic sync is enqueued
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork(ge.playapp.playdispatch.workers.SyncWorker.SYNC_WORKER).get().isNotEmpty())
    }
}
