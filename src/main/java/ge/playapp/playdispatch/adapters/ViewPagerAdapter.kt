/*
 * Supplies the four pages of a ViewPager2 and creates a new fragment for each position: damage
 * marks, overlays, additional images and vehicle info, in that order.
 */
package ge.playapp.playdispatch.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import ge.playapp.playdispatch.fragments.AdditionalImageFragment
import ge.playapp.playdispatch.fragments.DamageMarkFragment
import ge.playapp.playdispatch.fragments.OverlayFragment
import ge.playapp.playdispatch.fragments.VehicleInfoFragment

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // Must match the branches in createFragment, where positions 0 to 3 each map to one
        // fragment.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {

            0 -> {
                DamageMarkFragment()
            }

            1 -> {
                OverlayFragment()
            }

            2 -> {
                AdditionalImageFragment()
            }

            3 -> {
                VehicleInfoFragment()
            }

            else -> {
                // Any position outside 0..3 falls back to the damage-mark page instead of
                // throwing.
                DamageMarkFragment()
            }
        }
    }

}
