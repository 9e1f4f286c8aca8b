package ge.playapp.playdispatch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * The start: Robolectric is the Android host. Launches the activity that the manifest marks MAIN/LAUNCHER,
 * lets the main looper settle, prints the texts on screen and writes target/screenshot.png.
 * Run by start.sh; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppProcess.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = try {
            Class.forName(intent.component!!.className)
        } catch (e: ClassNotFoundException) {
            println("The launcher activity ${intent.component!!.className} is not built yet.")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(launcher as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val roots = listOf(activity.window.decorView) + windowRoots(activity)
        roots.forEach { printTexts(it) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        roots.drop(1).forEach { dialog ->  // centred over a dimmed screen, as Android shows a dialog
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    /** Dialog windows shown over the activity. */
    private fun windowRoots(activity: Activity): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.filter { it != activity.window.decorView }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
