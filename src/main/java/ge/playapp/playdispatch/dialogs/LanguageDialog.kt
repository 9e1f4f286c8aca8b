package ge.playapp.playdispatch.dialogs

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.managers.SessionManager
import java.util.Locale

/**
 * Lets the user choose English (us_flag) or Georgian (ka_flag). The choice is saved through
 * SessionManager and applied as LoginActivity applies it, then the activity is recreated in it.
 */
class LanguageDialog : DialogFragment() {

    companion object {
        fun newInstance() = LanguageDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_language, container, false)
        view.findViewById<View>(R.id.us_flag)!!.setOnClickListener { choose("en") }
        view.findViewById<View>(R.id.ka_flag)!!.setOnClickListener { choose("ka") }
        return view
    }

    private fun choose(language: String) {
        val activity = requireActivity()
        SessionManager(activity).saveLanguageLocale(language)
        val locale = if (language == "en") Locale.ENGLISH else Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        dismiss()
        activity.recreate()
    }
}
