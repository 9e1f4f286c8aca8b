/*
 * Routes toolbar menu clicks for the activity it is built with. Language opens a dialog, settings
 * and signature start their screens, and logout drops the stored session before returning to
 * sign-in.
 */
package ge.playapp.playdispatch.handlers

import android.content.Intent
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.EmployeeSignatureActivity
import ge.playapp.playdispatch.activities.LoginActivity
import ge.playapp.playdispatch.activities.SettingsActivity
import ge.playapp.playdispatch.dialogs.LanguageDialog
import ge.playapp.playdispatch.managers.SessionManager

/**
 * The toolbar's menu (menu/menu.xml) on every screen that shows it.
 */
class DropdownMenuHandler(private val activity: AppCompatActivity) : Toolbar.OnMenuItemClickListener {

    /**
     * Returns true for the four handled ids, so the click counts as consumed; any other id returns
     * false and is left to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_language ->
                LanguageDialog.newInstance().show(activity.supportFragmentManager, "Dialog")
            R.id.menu_settings ->
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            R.id.menu_signature ->
                activity.startActivity(Intent(activity, EmployeeSignatureActivity::class.java))
            R.id.menu_logout -> {
                // The session is cleared, the chosen language kept, and sign-in starts a new task.
                SessionManager(activity).removePrefs()
                val intent = Intent(activity, LoginActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with NEW_TASK; the pair
                // finishes every activity in the task, so Back from LoginActivity cannot reach a
                // signed-in screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            else -> return false
        }
        return true
    }
}
