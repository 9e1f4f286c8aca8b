/*
 * Collects and checks the vehicle details for an inspection, using an InspectionViewModel shared
 * across the host activity. A VIN can be typed, filled in from a scanner or text-recognition
 * activity, or looked up through the VIN field's end icon, which fills the vehicle from the view
 * model's lookup result. Pressing next validates the form into a RealVehicle and asks the view
 * model to validate attachments. A true result opens VehicleInfoActivity with the inspection
 * serialized as JSON, and an OK result from that activity finishes the host activity with OK.
 */
package ge.playapp.playdispatch.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.activities.BarcodeScanner
import ge.playapp.playdispatch.activities.TextRecognition
import ge.playapp.playdispatch.activities.VehicleInfoActivity
import ge.playapp.playdispatch.adapters.VehicleTypeAdapter
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.Name
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.classes.Type
import ge.playapp.playdispatch.databinding.FragmentVehicleInfoBinding
import ge.playapp.playdispatch.viewModels.InspectionViewModel

class VehicleInfoFragment : Fragment() {

    private lateinit var binding: FragmentVehicleInfoBinding
    private lateinit var viewModel: InspectionViewModel
    private var context : Context? = null

    companion object {
        /**
         * Types are matched to a stored vehicle by id, not by position, when the spinner selection
         * is restored; the first entry is the fallback selection.
         */
        val VEHICLE_TYPES = arrayListOf(
            Type(1, Name("სედანი", "Sedan", "седан")),
            Type(2, Name("ჯიპი", "SUV", "внедорожник")),
            Type(3, Name("სხვა", "Other", "другой")))
    }

    override fun onAttach(context: Context) {
        this.context = context
        super.onAttach(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_info, container, false)
        return binding.root
    }

    /**
     * Both the barcode and text-recognition buttons launch through this one launcher, registered
     * at construction as the Activity Result API requires. A result may carry either a whole
     * RealVehicle or only a VIN string, and the whole vehicle wins when both are present.
     */
    private val getBarCodeScannerResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val realVehicle = result.data?.getParcelableExtra<RealVehicle>("RealVehicle")
            val realVehicleVinCode = result.data?.getStringExtra("RealVehicleVinCode")
            if(realVehicle != null){
                viewModel.setInspectionInfoRealVehicle(realVehicle)
                // Reassigning the view model makes the binding re-read the newly set vehicle.
                binding.viewModel = viewModel
            }else if (realVehicleVinCode != null){
                if(realVehicleVinCode.isNotBlank()){
                    // Setting the text triggers the VIN TextWatcher below, so length and match
                    // checks run on the scanned value too.
                    binding.vehicleInfoVin.setText(realVehicleVinCode)
                }
            }
        }
    }

    /**
     * Only an OK result ends this flow; any other result leaves the user on this form to edit and
     * retry.
     */
    private val getVehicleInfoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the inspection data, vehicle id and load id are shared with
        // whatever else uses this activity's view model.
        viewModel = ViewModelProvider(requireActivity())[InspectionViewModel::class.java]
        binding.viewModel = viewModel

        //vehicle types
        val arrayAdapter = VehicleTypeAdapter(requireContext(), VEHICLE_TYPES)
        binding.vehicleInfoType.adapter = arrayAdapter
        // Example: a stored type id of 2 selects index 1; a null or unknown id keeps index 0.
        val realVehicleTypeId = viewModel.inspectionInfoLiveDataValue?.realVehicle?.type?.id
        var selectedIndex = 0
        for((i, vehicleType) in VEHICLE_TYPES.withIndex()){
            if(realVehicleTypeId != null){
                if(vehicleType.id == realVehicleTypeId){
                    selectedIndex = i
                }
            }
        }
        binding.vehicleInfoType.setSelection(selectedIndex)

        binding.textRecognition.setOnClickListener {
            val intent = Intent(requireContext(), TextRecognition::class.java)
            getBarCodeScannerResult.launch(intent)
        }

        binding.scanBarCode.setOnClickListener {
            val intent = Intent(requireContext(), BarcodeScanner::class.java)
            getBarCodeScannerResult.launch(intent)
        }

        // Loading is cleared for every emission, including null, before the result is inspected;
        // only Success and Error values lead to further action.
        viewModel.vinCodeInfoLiveData.observe(viewLifecycleOwner){
            viewModel.setIsLoading(false)
            if(it != null){
                if(it is ApiResult.Success){
                    // A successful lookup replaces the inspection's vehicle with the returned
                    // data, and the rebinding refreshes the form.
                    viewModel.setInspectionInfoRealVehicle(it.data)
                    binding.viewModel = viewModel
                }else if(it is ApiResult.Error){
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(requireContext())
                    builder.setTitle(getString(R.string.information))
                    builder.setMessage(getString(R.string.no_data_found))
                    builder.setNeutralButton("OK") { _, _ -> }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }

        binding.vehicleInfoVinLayout.setEndIconOnClickListener {
            // The lookup reads the VIN from the view model's inspection info rather than from the
            // text field. Example: a 16-character VIN only sets the error and no request is made.
            val vin = viewModel.inspectionInfoLiveDataValue?.realVehicle?.vin
            if(!vin.isNullOrBlank()){
                if(vin.length == 17) {
                    viewModel.getVinCodeInfo(vin)
                }else{
                    binding.vehicleInfoVinLayout.error = getString(R.string.vin_required)
                }
            }else{
                binding.vehicleInfoVinLayout.error = getString(R.string.vin_required)
            }
        }

        viewModel.inspectionInfoLiveData.observe(viewLifecycleOwner){

        }

        // Here true means the attachments passed and the next screen opens. False shows a dialog.
        // Either then resets the value to null so a later re-observation does not act again.
        viewModel.overlayValidationLiveData.observe(viewLifecycleOwner){
            if(it != null) {
                if (it) {
                    val intent = Intent(requireActivity(), VehicleInfoActivity::class.java)
                    // The receiving activity gets the vehicle id, the full inspection as JSON and
                    // the load id.
                    intent.putExtra("VEHICLE_ID", viewModel.vehicleId)
                    val gson = Gson()
                    val jsonVehicleInfo: String = gson.toJson(viewModel.inspectionInfoLiveDataValue)
                    intent.putExtra("INSPECTION_INFO", jsonVehicleInfo)
                    intent.putExtra("LOAD_ID", viewModel.loadId)
                    getVehicleInfoResult.launch(intent)
                    // Cleared after launching so returning to this screen does not open the next
                    // activity again.
                    viewModel.overlayValidationLiveData.value = null
                } else {
                    val builder = AlertDialog.Builder(requireContext())
                    val message = getString(R.string.attachments_validation)
                    builder.setTitle(getString(R.string.validation))
                    builder.setMessage(message)
                    builder.setNeutralButton("OK") { _, _ -> }
                    val dialog = builder.create()
                    dialog.show()
                    // Cleared after showing the dialog so it does not reappear when the observer
                    // re-attaches.
                    viewModel.overlayValidationLiveData.value = null
                }
            }
        }

        binding.next.setOnClickListener {
            val realVehicle = validateVehicleInfo()
            if(realVehicle != null){
                // Validation of the overlay is requested only when every required field passed;
                // otherwise the field errors set by validateVehicleInfo stay visible.
                viewModel.validateOverlay(realVehicle)
            }
        }

        binding.vehicleInfoVin.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text changes nothing, so an earlier error or match notice remains. A length
            // other than 17 shows the required error. At exactly 17, the untrimmed text is
            // compared against the load's VIN codes; a mismatch shows a notice but clears the
            // error, so it does not block submission.
            override fun afterTextChanged(sText: Editable?) {
                if(sText != null) {
                    if (sText.isNotEmpty()) {
                        if (sText.length != 17) {
                            binding.vehicleInfoVinLayout.error = getString(R.string.vin_required)
                            binding.vinMatchText.visibility = View.GONE
                        } else {
                            val vinMatch = viewModel.loadVehicleVinCodes.any { it == sText.toString() }
                            if (vinMatch) {
                                binding.vinMatchText.visibility = View.GONE
                                binding.vehicleInfoVinLayout.error = null
                            } else {
                                binding.vinMatchText.text = getString(R.string.vin_match)
                                binding.vinMatchText.visibility = View.VISIBLE
                                binding.vehicleInfoVinLayout.error = null
                            }
                        }
                    }
                }
            }
        })
    }

    //functions
    private fun validateVehicleInfo(): RealVehicle?{
        // Builds a RealVehicle from the form and returns it, or null if any required field fails.
        // Every check runs even after a failure, so all invalid fields show their errors at once.
        // Example: a blank year with a 16-character VIN sets both errors and returns null.
        var isCorrect = true
        val realVehicle = RealVehicle()
        when{
            // Length is measured after trimming, and the trimmed VIN is stored.
            binding.vehicleInfoVin.text != null && binding.vehicleInfoVin.text!!.isNotBlank() && binding.vehicleInfoVin.text!!.trim().length == 17 -> {
                // The trimmed value is stored, so surrounding spaces never reach the inspection.
                realVehicle.vin = binding.vehicleInfoVin.text.toString().trim()
            }
            else -> {
                isCorrect = false
                binding.vehicleInfoVinLayout.error = getString(R.string.vin_required)
            }
        }
        when{
            // Year, make and model only need to be non-blank; their text is stored untrimmed and
            // their error is cleared on success.
            binding.vehicleInfoYear.text != null && binding.vehicleInfoYear.text!!.isNotBlank() -> {
                realVehicle.year = binding.vehicleInfoYear.text.toString()
                binding.vehicleInfoYearLayout.error = null
            }
            else -> {
                isCorrect = false
                binding.vehicleInfoYearLayout.error = getString(R.string.year_required)
            }
        }
        when{
            binding.vehicleInfoMake.text != null && binding.vehicleInfoMake.text!!.isNotBlank() -> {
                realVehicle.make = binding.vehicleInfoMake.text.toString()
                binding.vehicleInfoMakeLayout.error = null
            }
            else -> {
                isCorrect = false
                binding.vehicleInfoMakeLayout.error = getString(R.string.maker_required)
            }
        }
        when{
            binding.vehicleInfoModel.text != null && binding.vehicleInfoModel.text!!.isNotBlank() -> {
                realVehicle.model = binding.vehicleInfoModel.text.toString()
                binding.vehicleInfoModelLayout.error = null
            }
            else -> {
                isCorrect = false
                binding.vehicleInfoModelLayout.error = getString(R.string.model_required)
            }
        }
        // The spinner always holds Type items from VEHICLE_TYPES and a selection is set in
        // onViewCreated, so this cast reads the chosen type.
        realVehicle.type = (binding.vehicleInfoType.selectedItem as Type)
        // Color and lot number are optional and are stored without any check.
        realVehicle.color = binding.vehicleInfoColor.text.toString()
        realVehicle.lotNumber = binding.vehicleInfoLotNumber.text.toString()

        // Returning null is the signal the next button uses to skip overlay validation.
        return if(isCorrect){
            realVehicle
        }else{
            null
        }
    }
}
