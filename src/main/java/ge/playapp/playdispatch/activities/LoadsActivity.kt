/*
 * Lists the driver's loads on four status pages and opens LoadDetailsActivity for a tapped load,
 * passing its id as the extra itemId. The same onLoadClick listener reaches pages created fresh,
 * through LoadsViewPagerAdapter, and pages Android restores, through a FragmentFactory installed
 * before super.onCreate. LoadsViewModel is bound to the layout and asked for loads on every
 * onResume. Creating the activity also schedules the periodic SyncWorker.
 */
package ge.playapp.playdispatch.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.adapters.LoadsViewPagerAdapter
import ge.playapp.playdispatch.databinding.ActivityLoadsBinding
import ge.playapp.playdispatch.databinding.TabItemBinding
import ge.playapp.playdispatch.fragments.LoadsListFragment
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.viewModels.LoadsViewModel
import ge.playapp.playdispatch.workers.SyncWorker

/**
 * The driver's loads after sign-in: one tab per status, a tap opens the load's details.
 */
class LoadsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoadsBinding
    private lateinit var viewModel: LoadsViewModel

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    /**
     * A single listener serves all pages. As a property it already exists before onCreate installs
     * the factory that uses it.
     */
    private val onLoadClick = object : LoadsListFragment.OnClickListener {
        override fun onClick(itemId: Int) {
            val intent = Intent(this@LoadsActivity, LoadDetailsActivity::class.java)
            intent.putExtra("itemId", itemId)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When Android rebuilds the screen it restores the pages' fragments; they get the same listener.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == LoadsListFragment::class.java.name) LoadsListFragment(onLoadClick)
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loads)
        viewModel = ViewModelProvider(this)[LoadsViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))

        // The adapter gets the same listener as the factory, so new and restored pages behave
        // alike.
        binding.viewPager.adapter = LoadsViewPagerAdapter(supportFragmentManager, lifecycle, onLoadClick)
        val titles = intArrayOf(R.string.new_status, R.string.picked_up, R.string.delivered, R.string.archived)
        // Each tab gets a custom view inflated from TabItemBinding, titled by position: 0 new, 1
        // picked up, 2 delivered, 3 archived.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = TabItemBinding.inflate(layoutInflater)
            tabBinding.textCustom.text = getString(titles[position])
            tab.customView = tabBinding.root
        }.attach()

        // Runs on every creation of the activity, so also after a recreation such as a rotation.
        SyncWorker.createPeriodicWork()
    }

    override fun onResume() {
        super.onResume()
        // Also on every return from a load's details, so a finished load shows as finished.
        viewModel.getLoads()
    }
}
