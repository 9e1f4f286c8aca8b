/*
 * Collects an employee sign-up form through a data-bound RegistrationViewModel, requests an
 * activation code for the entered email, and submits the registration. The activity observes three
 * LiveData streams: a loading flag that shows or hides a shared loading dialog, and two result
 * streams whose non-null values end the loading state and then either show a toast or return the
 * registered email to the caller. Both click handlers check input before calling the view model.
 * The activity finishes with RESULT_OK only after a registration result with non-null data.
 */
package ge.playapp.playdispatch.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.ContactPerson
import ge.playapp.playdispatch.classes.EmployeeRegistrationInfo
import ge.playapp.playdispatch.classes.Occupation
import ge.playapp.playdispatch.databinding.ActivityRegistrationBinding
import ge.playapp.playdispatch.dialogs.SingletonLoadingDialog
import ge.playapp.playdispatch.viewModels.RegistrationViewModel

class RegistrationActivity : AppCompatActivity() {

    private lateinit var viewModel: RegistrationViewModel
    private lateinit var binding: ActivityRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this activity, so the same view model survives configuration
        // changes and its LiveData may hand the last result to the new observers.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)
        // The layout's binding expressions use this view model, whose fields validateForm and the
        // click handlers read.
        binding.viewModel = viewModel

        viewModel.getIsLoadingLiveData().observe(this, Observer {
            if (it) {
                SingletonLoadingDialog.show(this)
            } else {
                SingletonLoadingDialog.dismiss()
            }
        })

        viewModel.activationCodeLiveData.observe(this, Observer {
            if (it != null) {
                // Loading is cleared once any result arrives, whether it succeeded or failed.
                viewModel.setIsLoadingToFalse()

                // Non-null data means success. Otherwise the result's message text is shown to the
                // user.
                if (it.data != null) {
                    Toast.makeText(this, getString(R.string.activation_success), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        })

        binding.sendActivationCode.setOnClickListener {
            // Only checks that the email is present, not its format. For example, "a" passes and
            // is sent as-is.
            val isEmailPresent = !viewModel.email.value.isNullOrEmpty()

            if (isEmailPresent) {
                viewModel.sendActivationCode(viewModel.email.value!!)
            } else {
                binding.email.error = getString(R.string.fill_email)
            }
        }

        viewModel.employeeRegistrationLiveData.observe(this, Observer {
            if (it != null) {
                viewModel.setIsLoadingToFalse()

                if (it.data != null) {
                    val returnIntent = Intent()
                    // The caller reads the address under the key "Email". It is null when the
                    // returned data has no person.
                    returnIntent.putExtra("Email", it.data.person?.email)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        })

        binding.signUp.setOnClickListener {
            val form = validateForm()

            if (form != null) {
                viewModel.registerEmployee(form)
            }
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so each invalid field gets its
     * own error at once. Returns null if any check fails.
     */
    fun validateForm(): EmployeeRegistrationInfo? {
        var isValid = true
        val fullName = viewModel.fullName.value
        val mobile = viewModel.mobile.value
        val  phone = viewModel.phone.value
        val  email = viewModel.email.value
        val  password = viewModel.password.value
        val  confirmPassword = viewModel.passwordConfirm.value
        val activationCode = viewModel.activationCode.value

        if (fullName.isNullOrEmpty()) {
            isValid = false
            binding.fullName.error = getString(R.string.full_name_validate)
        }

        if (mobile.isNullOrEmpty()) {
            isValid = false
            binding.mobile.error = getString(R.string.mobile_validate)
        }

        if (phone.isNullOrEmpty()) {
            isValid = false
            binding.phone.error = getString(R.string.phone_validate)
        }

        if (email.isNullOrEmpty()) {
            isValid = false
            binding.email.error = getString(R.string.email_validate)
        }

        if (password.isNullOrEmpty()) {
            isValid = false
            binding.password.error = getString(R.string.password_validate)
        }

        if (confirmPassword.isNullOrEmpty()) {
            isValid = false
            binding.passwordConfirm.error = getString(R.string.confirm_password_validate)
        }

        // Two nulls count as equal here. With password "abc" and an empty confirmation, this
        // message replaces the empty-confirmation error set just above.
        if (!password.equals(confirmPassword)) {
            isValid = false
            binding.passwordConfirm.error = getString(R.string.passwords_match_validate)
        }

        if (activationCode.isNullOrEmpty()) {
            isValid = false
            binding.activationCode.error = getString(R.string.activation_code_validate)
        }

        return if (isValid) {
            // The !! operators rely on the checks above having rejected null or empty values
            // whenever isValid is still true. Note that phone is passed before mobile.
            val contactPerson = ContactPerson(null, fullName!!, phone!!, mobile!!, email!!)
            val occupation = Occupation(1)
            EmployeeRegistrationInfo(null, contactPerson, occupation, password, activationCode)
        } else {
            null
        }
    }
}
