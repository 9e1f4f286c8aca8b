/*
 * Hosts a four-page inspection of one vehicle, with tab titles taken from a fixed array in page
 * order. onCreate fills InspectionViewModel from the extras LOAD_ID, VEHICLE_ID,
 * LOAD_VEHICLE_VIN_CODES and INSPECTION_INFO. It then attaches the pager adapter and a
 * TabLayoutMediator that names each tab. Up and back both leave the screen through the back
 * dispatcher.
 */
package ge.playapp.playdispatch.activities

import android.os.Bundle
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.adapters.ViewPagerAdapter
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.databinding.ActivityInspectionBinding
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.viewModels.InspectionViewModel

/**
 * Inspects one vehicle of a load on four tabs (damage marks, side photos, additional photos,
 * vehicle data). The fragments share this activity's InspectionViewModel; RESULT_OK goes back
 * once VehicleInfoActivity has finished the inspection.
 */
class InspectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInspectionBinding
    private lateinit var viewModel: InspectionViewModel

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like the back button, so both leave this screen by the same path.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection)
        viewModel = ViewModelProvider(this)[InspectionViewModel::class.java]
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        // The view model outlives a recreation, so the extras are read only the first time.
        if (!viewModel.isInspectionInfoSet()) {
            viewModel.loadId = intent.getIntExtra("LOAD_ID", 0)
            viewModel.vehicleId = intent.getIntExtra("VEHICLE_ID", 0)
            // A missing VIN list becomes an empty list, so the view model never holds null here.
            viewModel.loadVehicleVinCodes = intent.getStringArrayListExtra("LOAD_VEHICLE_VIN_CODES") ?: arrayListOf()
            // INSPECTION_INFO carries the info as JSON. Gson returns null for a missing extra, and
            // then the live data keeps its current value.
            Gson().fromJson(intent.getStringExtra("INSPECTION_INFO"), InspectionInfo::class.java)?.let {
                viewModel.inspectionInfoLiveData.value = it
            }
        }

        // ViewPagerAdapter gets this activity's fragment manager and lifecycle, so its pages are
        // fragments of this activity and can reach its view model.
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        // Titles are indexed by pager position, so their order must match the adapter's pages. A
        // fifth page would make titles[position] throw.
        val titles = intArrayOf(R.string.vehicle_damage, R.string.sides, R.string.additional, R.string.vehicle_info)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
