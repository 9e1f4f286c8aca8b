/*
 * Login screen that applies a saved language before inflating its layout, then either resumes a
 * session from saved tokens or shows a language dialog on first run. Sign-in goes through
 * LoginViewModel: its loading flag sets the button label, and its login response either opens
 * LoadsActivity or shows the error in a toast. Registration is launched for a result, and an
 * "Email" extra it returns fills in the user name.
 */
package ge.playapp.playdispatch.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivityLoginBinding
import ge.playapp.playdispatch.dialogs.LanguageDialog
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.viewModels.LoginViewModel
import java.util.Locale

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)

        //Setting app language from session
        var myLocale: Locale = Locale.ENGLISH
        // The locale is applied only when a language was saved; a saved "ka" gives Locale("ka"),
        // while "en" or null keeps English.
        if (sessionManager.isLanguageLocaleSaved()) {
            if (sessionManager.fetchLanguageLocale() != null) {
                if (sessionManager.fetchLanguageLocale() != "en") {
                    myLocale = Locale(sessionManager.fetchLanguageLocale()!!)
                }
            }
            Locale.setDefault(myLocale)
            val config = Configuration()
            config.locale = myLocale
            // This runs before setContentView so that the inflated layout picks up strings for the
            // chosen locale.
            resources.updateConfiguration(config, resources.displayMetrics)
        }


        binding = DataBindingUtil.setContentView(this,R.layout.activity_login)

        // Privacy policy header is only shown for English
        if (myLocale != Locale.ENGLISH) {
            binding.privacyPolicyUp.visibility = View.GONE
        }

        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // On first run no token refresh is tried; the dialog is shown instead.
        if (sessionManager.isLanguageLocaleSaved()) {
            checkSavedToken()

        } else {
            val dialog = LanguageDialog.newInstance()
            dialog.show(supportFragmentManager, "Dialog")
        }

        binding.privacyPolicy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://dispatch-portal.example/privacy-policy")
            startActivity(intent)
        }

        viewModel.isLoading.observe(this) {
            if (it == true) {
                binding.signIn.text = getString(R.string.loading)
            } else {
                binding.signIn.text = getString(R.string.log_in)
            }
        }


        binding.signIn.setOnClickListener {
            viewModel.signIn()
        }

        binding.signUp.setOnClickListener {
            // Registration opens only when the flag is exactly false, so a null value that was
            // never set also blocks it.
            if (viewModel.isLoading.value == false) {
                val intent = Intent(this, RegistrationActivity::class.java)
                getRegistrationResult.launch(intent)
            }
        }


        viewModel.loginResponseLiveData.observe(this) { apiResponse ->
            if (apiResponse != null) {
                // Loading is reset before branching, so the button goes back to the log-in text on
                // both success and error.
                viewModel.setIsLoadingToFalse()
                if (apiResponse.error == null) {
                    startLoadsActivity()
                } else {
                    Toast.makeText(this, apiResponse.error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun checkSavedToken() {
        if (sessionManager.isTokensSaved()) {
            viewModel.refreshToken()
            // A non-empty error leaves the user on this screen with no message; an empty string
            // counts as success.
            viewModel.refreshTokenResponseLiveData.observe(this) { apiResponse ->
                if (apiResponse != null) {
                    viewModel.setIsLoadingToFalse()
                    if (apiResponse.error == null || apiResponse.error.isEmpty()) {
                        startLoadsActivity()
                    }
                }
            }
        }
    }

    private fun startLoadsActivity() {
        startActivity(Intent(this, LoadsActivity::class.java))
        // Finishing removes the login screen from the back stack, so Back does not return to it.
        finish()
    }

    /**
     * This is registered as a property initializer, which runs before the activity starts, as the
     * result API requires; results are ignored unless RESULT_OK.
     */
    private val getRegistrationResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val username = result.data?.getStringExtra("Email")
            username?.let {
                viewModel.setUserName(username)
            }
        }
    }


}
