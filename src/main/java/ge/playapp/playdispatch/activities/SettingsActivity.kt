/*
 * Lets the signed-in employee request an activation code by email and then delete their own
 * employee account with that code. The activity binds SettingsViewModel to the layout and reacts
 * to four of its LiveData streams: the employee, a loading flag shown through
 * SingletonLoadingDialog, the activation-code result and the deletion result. Button clicks read
 * the current employee from the view model and call into it, and their outcomes come back only
 * through those observers. A successful deletion clears the stored session prefs and restarts the
 * app at LoginActivity in a fresh task.
 */
package ge.playapp.playdispatch.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.DeleteEmployeeInfo
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.databinding.ActivitySettingsBinding
import ge.playapp.playdispatch.dialogs.SingletonLoadingDialog
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.viewModels.SettingsViewModel

class SettingsActivity : AppCompatActivity() {
    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.viewModel = viewModel
        // A null employee triggers a fetch, and a non-null one ends the loading state, so the
        // loading dialog is dismissed once the employee arrives.
        viewModel.employeeLiveData.observe(this) { data ->
            if (data == null) {
                viewModel.getEmployee()
            } else {
                viewModel.setIsLoadingToFalse()
            }
        }
        viewModel.getIsLoadingLiveData().observe(this) { isLoading ->
            if (isLoading) SingletonLoadingDialog.show(this) else SingletonLoadingDialog.dismiss()
        }
        viewModel.activationCodeLiveData.observe(this) { result ->
            if (result != null) {
                viewModel.setIsLoadingToFalse()
                // A result whose data is null counts as a failure, and its message is shown as the
                // reason.
                if (result.data == null) {
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, getString(R.string.activation_success), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
        binding.sendActivationCode.setOnClickListener {
            // With no employee loaded yet, the click only requests the employee, so the user has
            // to tap again once it arrives.
            if (viewModel.employeeLiveData.value == null) {
                viewModel.getEmployee()
                return@setOnClickListener
            }

            // The non-null assertion relies on the null check just above.
            val employee: Employee = viewModel.employeeLiveData.value!!
            viewModel.sendActivationCode(employee.person.email)
        }
        binding.deleteEmployee.setOnClickListener {
            val employee: Employee? = viewModel.employeeLiveData.value
            val activationCode = viewModel.activationCode.value

            // The code check comes first, so an empty code is flagged even before the employee
            // loads. With a code entered but no employee loaded, the click does nothing.
            if (activationCode.isNullOrEmpty()) {
                binding.activationCode.error = getString(R.string.activation_code_validate)
            } else if (employee != null) {
                viewModel.deleteEmployee(
                    DeleteEmployeeInfo(
                        viewModel.employeeLiveData.value?.id,
                        activationCode,
                        employee.person.email
                    )
                )
            }
        }
        viewModel.deleteEmployeeLiveData.observe(this) { result ->
            if (result != null) {
                // A null or empty message is treated as success, and any other message is shown in
                // a dialog.
                if (result.message.isNullOrEmpty()) {
                    Toast.makeText(this, getString(R.string.delete_employee_success), Toast.LENGTH_LONG).show()

                    // The stored session is cleared before LoginActivity starts, so the login
                    // screen does not see the deleted account's prefs.
                    SessionManager(this).removePrefs()

                    val intent = Intent(this, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back
                    // cannot return to this screen after deletion.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this)

                    builder.setTitle("Info")
                    builder.setMessage(result.message)

                    // The empty listener means OK only closes the dialog.
                    builder.setNeutralButton("OK") { _, _ -> }

                    val dialog = builder.create()

                    dialog.show()
                }
            }
        }

    }
}
