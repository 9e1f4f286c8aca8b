/*
 * Shows the loads of one status in a swipe-to-refresh list. The list's LiveData comes from an
 * activity-scoped LoadsViewModel. The status arrives as a Parcelable argument set by newInstance
 * and is read in onCreate, so it must exist before onViewCreated picks the LiveData and attaches
 * the scroll listener. Each non-null emission clears the view model's loading flag and either
 * builds the adapter or refreshes it while keeping the scroll position. Reaching the last row asks
 * for more loads while fewer are shown than the status total.
 */
package ge.playapp.playdispatch.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.adapters.LoadsAdapter
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.LoadsWrapper
import ge.playapp.playdispatch.databinding.FragmentBlankBinding
import ge.playapp.playdispatch.viewModels.LoadsViewModel

class LoadsListFragment(private var onClickListener: OnClickListener) : Fragment() {
    private lateinit var binding: FragmentBlankBinding
    private lateinit var viewModel: LoadsViewModel
    private lateinit var safeContext: Context
    /**
     * Set only from arguments in onCreate; getObservable and the scroll listener read it, so a
     * fragment created without newInstance arguments has no status.
     */
    private lateinit var loadStatus : LoadStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        safeContext = requireContext()
        arguments?.let {
            // On API 33 and later a missing value falls back to NEW; on older versions the untyped
            // call is used and !! throws if the key is absent.
            loadStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(LOAD_STATUS_ARG, LoadStatus::class.java) ?: LoadStatus.NEW
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(LOAD_STATUS_ARG)!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blank, container, false);
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity gives every status fragment the same view model instance, each
        // reading its own LiveData from it.
        viewModel = ViewModelProvider(requireActivity())[LoadsViewModel::class.java]

        getObservable().observe(viewLifecycleOwner) { loadsWrapper ->
            if (loadsWrapper != null) {
                // Clearing the flag lets the scroll listener request another page.
                viewModel.stopIsLoading()

                // The refresh spinner is hidden at once rather than when new data arrives.
                binding.loadsRefresh.setOnRefreshListener {
                    viewModel.getLoads()
                    binding.loadsRefresh.isRefreshing = false
                }

                // The first emission builds the adapter; later emissions reuse it.
                if(binding.loadsRv.adapter==null) {
                    val loadsAdapter = LoadsAdapter(requireActivity())
                    loadsAdapter.setOnClickListener(object : LoadsAdapter.OnClickListener {
                        override fun onClick(position: Int, item: Content) {
                            // Taps on finished loads are ignored; others pass only the item id
                            // outward.
                            if (!item.isFinished) onClickListener.onClick(item.id)
                        }
                    })
                    loadsAdapter.setLoads(loadsWrapper.content)
                    binding.loadsRv.adapter = loadsAdapter
                    binding.loadsRv.layoutManager = LinearLayoutManager(requireActivity())
                } else {
                    val loadsAdapter = binding.loadsRv.adapter as LoadsAdapter
                    loadsAdapter.setLoads(loadsWrapper.content)
                    // Layout manager state is captured before the full rebind and restored after
                    // it, so replacing the list does not jump back to the top.
                    val positionState = binding.loadsRv.layoutManager?.onSaveInstanceState()
                    loadsAdapter.notifyDataSetChanged()
                    binding.loadsRv.layoutManager?.onRestoreInstanceState(positionState)
                }
            }
        }

        // When the last item becomes visible and more loads exist, request the next batch
        binding.loadsRv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Skips paging while a request is still marked as loading, avoiding duplicate
                // requests from repeated scroll events.
                if(!viewModel.isLoadingValue) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var loadCount = linearLayoutManager.itemCount
                    // With 20 rows, the check passes when position 19 is the last visible one.
                    if (loadCount - 1 == linearLayoutManager.findLastVisibleItemPosition()) {
                        if (loadCount < viewModel.getLoadSizeByStatus(loadStatus)) {
                            // With 20 rows the request is made with 10020.
                            loadCount += 10_000
                            viewModel.getLoadByStatus(loadStatus, loadCount)
                        }
                    }
                }
            }
        })
    }

    private fun getObservable() : MutableLiveData<LoadsWrapper?> {
        // Exhaustive over the four statuses, so each status maps to exactly one LiveData.
        return when (loadStatus) {
            LoadStatus.NEW -> viewModel.loadsLiveDataNew
            LoadStatus.PICKED_UP -> viewModel.loadsLiveDataPickedUp
            LoadStatus.DELIVERED -> viewModel.loadsLiveDataDelivered
            LoadStatus.ARCHIVED -> viewModel.loadsLiveDataArchived
        }
    }

    companion object {
        private const val LOAD_STATUS_ARG = "loadStatusArg"

        @JvmStatic
        fun newInstance(status: LoadStatus, listener: OnClickListener): LoadsListFragment {
            val fragment = LoadsListFragment(listener)
            val args = Bundle()
            args.putParcelable(LOAD_STATUS_ARG, status)
            fragment.arguments = args;
            return fragment
        }
    }

    interface OnClickListener{
        fun onClick(itemId: Int)
    }
}
