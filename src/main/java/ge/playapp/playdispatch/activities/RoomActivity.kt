/*
 * Runs a screen bound to RoomViewModel that starts a loads request on creation and reports its
 * outcome with toasts. The loading flag from the view model shows or dismisses a shared loading
 * dialog. A second live data reports how many new loads arrived. The request is started again each
 * time the activity is created.
 */
package ge.playapp.playdispatch.activities

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.databinding.ActivityRoomBinding
import ge.playapp.playdispatch.dialogs.SingletonLoadingDialog
import ge.playapp.playdispatch.viewModels.RoomViewModel

class RoomActivity: AppCompatActivity() {

    private lateinit var binding: ActivityRoomBinding
    private lateinit var viewModel: RoomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_room)
        viewModel = ViewModelProvider(this).get(RoomViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.addContact.setOnClickListener {

        }

        viewModel.loadsLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    Toast.makeText(this, "SUCCESS", Toast.LENGTH_LONG).show()
                }
                is ApiResult.Error -> {
                    Toast.makeText(this, "FAILURE", Toast.LENGTH_LONG).show()
                }
                // A null value produces no toast.
                null -> {

                }
            }
        }

        viewModel.isLoading().observe(this) {
            // True shows the single shared dialog and false dismisses it.
            if (it) {
                SingletonLoadingDialog.show(this)
            } else {
                SingletonLoadingDialog.dismiss()
            }
        }

        // LiveData delivers the latest value to observers that are added later, so registering the
        // next observer after this call loses nothing.
        viewModel.getLoads()

        viewModel.loadsLiveDataNew.observe(this) {
            // No toast is shown for a null list. An empty list still shows "0 NEW ONES".
            if (it != null)
                Toast.makeText(this, "${it.size} NEW ONES", Toast.LENGTH_LONG).show()
        }

    }

}
