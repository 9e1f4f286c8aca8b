/*
 * Supplies the four pages of a ViewPager2, each one a LoadsListFragment for a single load status,
 * in the order new, picked up, delivered, archived. The click listener given at construction is
 * passed to every page's fragment through newInstance.
 */
package ge.playapp.playdispatch.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.fragments.LoadsListFragment

class LoadsViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    listener: LoadsListFragment.OnClickListener,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var loadItemClickListener: LoadsListFragment.OnClickListener = listener

    override fun getItemCount(): Int {
        // Fixed at four, one page per status branch in createFragment, so changing the count needs
        // a matching branch there.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> LoadsListFragment.newInstance(status = LoadStatus.NEW,
                                               listener = loadItemClickListener)
            1 -> LoadsListFragment.newInstance(status = LoadStatus.PICKED_UP,
                                               listener = loadItemClickListener)
            2 -> LoadsListFragment.newInstance(status = LoadStatus.DELIVERED,
                                               listener = loadItemClickListener)
            3 -> LoadsListFragment.newInstance(status = LoadStatus.ARCHIVED,
                                               listener = loadItemClickListener)
            else -> {
                // Positions above 3 fall back to the NEW list, and with a count of four the pager
                // does not request them.
                LoadsListFragment.newInstance(status = LoadStatus.NEW, listener = loadItemClickListener)
            }
        }
    }
}
