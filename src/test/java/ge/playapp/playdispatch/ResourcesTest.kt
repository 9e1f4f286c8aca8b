/*
 * Checks under Robolectric that R ids resolve to the expected resource type, entry name or value,
 * for the app's name, colour, theme and launcher icon and for an appcompat string.
 */
package ge.playapp.playdispatch

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun committedIdsResolveToTheirResources() {
        val res = context.resources
        assertEquals("string/app_name", "${res.getResourceTypeName(R.string.app_name)}/${res.getResourceEntryName(R.string.app_name)}")
        assertEquals("PlayDispatch", context.getString(R.string.app_name))
        // 0xFF000000 is a Long, and toInt turns it into -16777216, the int form of opaque black
        // that getColor returns.
        assertEquals(0xFF000000.toInt(), context.getColor(R.color.black))
        // R replaces the dots of a style name with underscores, while the entry name keeps the
        // dots.
        assertEquals("Theme.PlayDispatch.NoActionBar", res.getResourceEntryName(R.style.Theme_PlayDispatch_NoActionBar))
        assertEquals("mipmap", res.getResourceTypeName(R.mipmap.ic_launcher))
        // A library's generated R points into the same package of resources.
        assertEquals("abc_action_bar_home_description",
            res.getResourceEntryName(androidx.appcompat.R.string.abc_action_bar_home_description))
    }
}
