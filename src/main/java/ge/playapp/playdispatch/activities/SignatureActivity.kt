/*
 * Collects a drawn signature and the signer's full name and passes them to SignatureViewModel to
 * finish a load. When the view model reports success, the activity closes with RESULT_OK. The
 * caller supplies pickup, delivery and load ids and a name as intent extras, keyed by the
 * companion constants. These values are copied into the view model so they survive recreation.
 * Save checks the name field before anything is sent, and Clear only resets the drawing.
 */
package ge.playapp.playdispatch.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.databinding.ActivitySignatureBinding
import ge.playapp.playdispatch.viewModels.SignatureViewModel

class SignatureActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignatureBinding
    private lateinit var viewModel: SignatureViewModel

    /**
     * These are the extra keys callers must use. A missing int extra reads as 0, and a missing
     * name reads as an empty string.
     */
    companion object {
        const val PICKUP_INFO_ID = "PICKUP_INFO_ID"
        const val DELIVERY_INFO_ID = "DELIVERY_INFO_ID"
        const val LOAD_ID = "LOAD_ID"
        const val NAME = "NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signature)
        viewModel = ViewModelProvider(this).get(SignatureViewModel::class.java)
        // The lifecycle owner lets layout expressions that observe the view model's LiveData
        // update automatically.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Read the intent extras only once, so a recreated activity keeps the view model's state
        if (viewModel.loadId == 0 && viewModel.pickupInfoId == 0 && viewModel.deliveryInfoId == 0) {
            // If the caller passes 0 for all three ids, the guard above stays true, and the extras
            // are re-read on every recreation, overwriting the name kept in the view model.
            viewModel.pickupInfoId = intent.getIntExtra(PICKUP_INFO_ID, 0)
            viewModel.deliveryInfoId = intent.getIntExtra(DELIVERY_INFO_ID, 0)
            viewModel.loadId = intent.getIntExtra(LOAD_ID, 0)
            viewModel.name = intent.getStringExtra(NAME) ?: ""
        }

        binding.clearSignature.setOnClickListener {
            binding.signatureView.reset()
        }
        binding.saveSignature.setOnClickListener {
            // isNullOrBlank also rejects names made only of whitespace, such as "  ".
            if (binding.signatureOwnerFullName.text.isNullOrBlank()) {
                binding.signatureOwnerFullName.error = "Please enter your full name"
            } else {
                // The signature image is taken from the view at click time, and the outcome
                // arrives only through loadFinishLiveData.
                viewModel.finishLoad(
                    binding.signatureOwnerFullName.text.toString(),
                    binding.signatureView.image
                )
            }
        }
        viewModel.loadFinishLiveData.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
