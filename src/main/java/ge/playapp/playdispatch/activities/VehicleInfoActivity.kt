/*
 * Shows a vehicle inspection form for one load and vehicle and reports completion to the calling
 * screen. On first creation it copies the load id, vehicle id and JSON inspection record from the
 * launching intent into the view model, and closes at once if either id is missing. The view
 * model's inspection LiveData then fills the switches and key counter, with the plus and minus
 * buttons changing the count through the view model. The finish button passes the switch states
 * and displayed key count to the view model, and a true value on its finish LiveData closes the
 * screen with RESULT_OK.
 */
package ge.playapp.playdispatch.activities

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.databinding.ActivityVehicleInfoBinding
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.viewModels.VehicleInfoViewModel

class VehicleInfoActivity : AppCompatActivity() {
    private lateinit var viewModel: VehicleInfoViewModel
    private lateinit var binding: ActivityVehicleInfoBinding

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    /**
     * Makes the toolbar's up arrow act like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_info)
        viewModel = ViewModelProvider(this)[VehicleInfoViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        // Intent extras are read only while the view model reports no inspection info, so a view
        // model already holding it is not overwritten from the intent.
        if (!viewModel.isInspectionInfoSet) {
            // getIntExtra yields 0 when the extra is absent, which the checks below treat as
            // missing.
            viewModel.loadId = intent.getIntExtra(LOAD_ID, 0)

            viewModel.vehicleId = intent.getIntExtra(VEHICLE_ID, 0)

            viewModel.inspectionInfo =
                Gson().fromJson(intent.getStringExtra(INSPECTION_INFO), InspectionInfo::class.java)

            // Either id being 0 closes the screen; the vehicle id is checked only when the load id
            // is non-zero.
            if(viewModel.loadId == 0)
                finish()
            else
            {
                if(viewModel.vehicleId == 0)
                    finish()
            }
        }

        viewModel.inspectionInfoLiveData.observe(this) {
            if (it != null) {
                // Nulls are replaced with defaults (0 keys, all switches off) so the non-null
                // assertions below cannot throw.
                if (it.keys == null) {
                    it.keys = 0
                }
                if (it.drivable == null) {
                    it.drivable = false
                }
                if (it.glasses == null) {
                    it.glasses = false
                }
                if (it.manuals == null) {
                    it.manuals = false
                }
                binding.keysNumber.text = it.keys.toString()
                binding.drivableSwitch.isChecked = it.drivable!!
                binding.glassesSwitch.isChecked = it.glasses!!
                binding.manualsSwitch.isChecked = it.manuals!!
                // The label ends up showing the view model's key counter, not the record's keys
                // value set just above.
                binding.keysNumber.text = viewModel.numberOfKeys.toString()

                // These listeners are set inside the observer, so they stay unset until the first
                // non-null record arrives; each later emission replaces them.
                binding.keysPlus.setOnClickListener {
                    viewModel.incrementKeys()
                    binding.keysNumber.text = viewModel.numberOfKeys.toString()
                }

                binding.keysMinus.setOnClickListener {
                    viewModel.decrementKeys()
                    binding.keysNumber.text = viewModel.numberOfKeys.toString()
                }
            }

        }

        viewModel.finishInspectionLiveData.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.finish.setOnClickListener {
            viewModel.finishInspection(
                binding.drivableSwitch.isChecked,
                binding.glassesSwitch.isChecked,
                binding.manualsSwitch.isChecked,
                binding.keysNumber.text.toString().toInt()
            )
        }
    }

    companion object {
        const val LOAD_ID = "LOAD_ID"
        const val VEHICLE_ID = "VEHICLE_ID"
        const val INSPECTION_INFO = "INSPECTION_INFO"
    }
}
