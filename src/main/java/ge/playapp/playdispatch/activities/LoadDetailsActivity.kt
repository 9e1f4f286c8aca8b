/*
 * Shows one load with its pickup and delivery stops, vehicles, comments, uploads, inspection
 * photos and signatures, and lets the driver finish the pickup or the delivery. onCreate wires
 * click listeners, sets the load id on LoadDetailsViewModel once, and observes three LiveData
 * streams: the load, the vehicle wrappers and the employee. Each load emission rebuilds the
 * adapters, sets which sections are visible from the status, asks the view model for vehicle
 * wrappers for the current stage, and then for the employee, whose signature fills the driver
 * signature views. The inspection and signature screens report back through activity result
 * launchers, and onResume fetches the load again.
 */
package ge.playapp.playdispatch.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.adapters.CommentsAdapter
import ge.playapp.playdispatch.adapters.ImmutableImagesAdapter
import ge.playapp.playdispatch.adapters.UploadsAdapter
import ge.playapp.playdispatch.adapters.VehiclesAdapter
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.VehicleWrapper
import ge.playapp.playdispatch.databinding.ActivityLoadDetailsBinding
import ge.playapp.playdispatch.handlers.DropdownMenuHandler
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.viewModels.LoadDetailsViewModel
import ge.playapp.playdispatch.workers.SyncWorker

/**
 * viewModel and binding are lateinit and set in onCreate, so every listener, observer and result
 * callback below relies on onCreate having run first.
 */
class LoadDetailsActivity : AppCompatActivity() {
    private lateinit var viewModel : LoadDetailsViewModel
    /**
     * A signature returned with RESULT_OK ends this screen: RESULT_OK is passed on to the caller,
     * SyncWorker.createWorker() is called, and the activity finishes. A cancelled signature leaves
     * the screen open and unchanged.
     */
    private val getSignatureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            SyncWorker.createWorker()
            finish()
        }
    }
    /**
     * After an inspection saved with RESULT_OK, the load is fetched again so that the vehicle
     * validation and inspection photos reflect the new data.
     */
    val getInspectionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == RESULT_OK) {
            viewModel.getLoadItem()
        }
    }


    private lateinit var binding: ActivityLoadDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data binding inflates the layout, and the binding object gives typed access to every
        // view used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_load_details)
        viewModel = ViewModelProvider(this)[LoadDetailsViewModel::class.java]


        // The lifecycle owner lets LiveData expressions in the layout update on their own while
        // the activity is started.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Toolbar menu items, inflated in onCreateOptionsMenu, are handled by DropdownMenuHandler.
        binding.toolbar.root.setOnMenuItemClickListener(DropdownMenuHandler(this))


        // Finishing the pickup requires that every vehicle passes the VehiclesAdapter validation;
        // only then does the signature screen open, otherwise a dialog lists the vehicles that
        // failed.
        binding.finishPickup.setOnClickListener {
            val adapter = binding.rvVehicles.adapter as VehiclesAdapter
            val notValidatedVehicles = adapter.getNotValidatedVehicles()
            if (notValidatedVehicles.isEmpty()) {
                val intent = Intent(this, SignatureActivity::class.java).apply {
                    // The pickup stop id, the contact's name and the load id go to
                    // SignatureActivity; the null-safe chain passes null when the load has not
                    // arrived yet.
                    putExtra("PICKUP_INFO_ID", viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.id)
                    putExtra("NAME",viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.contactPerson?.fullName)
                    putExtra("LOAD_ID",viewModel.loadItemId)
                }
                getSignatureResult.launch(intent)
            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                // Each failed vehicle adds "(make model year vin) ", so a single 2019 Toyota Camry
                // with VIN ABC gives "(Toyota Camry 2019 ABC) ", appended to the
                // vehicle_validation text.
                var message = ""
                notValidatedVehicles.forEach{
                    message += "(" + it.vehicle.make + " " +
                            it.vehicle.model + " " +
                            it.vehicle.year + " " +
                            it.vehicle.vin + ") "

                }
                builder.setTitle(getString(R.string.validation))
                builder.setMessage(getString(R.string.vehicle_validation) + message)
                // The neutral button has no action of its own; pressing it only closes the dialog.
                builder.setNeutralButton("OK") { dialog, id ->

                }

                val dialog: AlertDialog = builder.create()
                dialog.show()

            }

        }
        // The copy icon opens a popup from copy_menu; each choice places one field of the pickup
        // stop on the clipboard as plain text.
        binding.pickupInfoCopy.setOnClickListener {
            val popup = PopupMenu(this, it)
            popup.menuInflater.inflate(R.menu.copy_menu, popup.menu)
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.copy_address -> {
                        // The address is joined with single spaces in the order street, zip, city,
                        // state.
                        val clip: ClipData = ClipData.newPlainText("Address",
                            viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.address?.streetAddress + " " +
                                    viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.address?.zip + " " +
                                    viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.address?.city + " " +
                                    viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.address?.state
                        )
                        clipboard.setPrimaryClip(clip)
                    }
                    R.id.copy_name -> {
                        val clip: ClipData = ClipData.newPlainText("Name",
                            viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.businessName)
                        clipboard.setPrimaryClip(clip)
                    }
                    R.id.copy_contact -> {
                        val clip: ClipData = ClipData.newPlainText("Contact",
                            viewModel.getLoadItemLiveDataInstance()?.pickupInfo?.contactPerson?.fullName)
                        clipboard.setPrimaryClip(clip)
                    }
                }
                // Returning true marks every menu click as handled, including ids that match no
                // branch.
                true
            }
            popup.show()
        }
        // Same popup as the pickup one, but every value is read from deliveryInfo instead of
        // pickupInfo.
        binding.deliveryInfoCopy.setOnClickListener {
            val popup = PopupMenu(this, it)
            popup.menuInflater.inflate(R.menu.copy_menu, popup.menu)
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.copy_address -> {
                        val clip: ClipData = ClipData.newPlainText("Address",
                            viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.address?.streetAddress + " " +
                                    viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.address?.zip + " " +
                                    viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.address?.city + " " +
                                    viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.address?.state
                        )
                        clipboard.setPrimaryClip(clip)
                    }
                    R.id.copy_name -> {
                        val clip: ClipData = ClipData.newPlainText("Name",
                            viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.businessName)
                        clipboard.setPrimaryClip(clip)
                    }
                    R.id.copy_contact -> {
                        val clip: ClipData = ClipData.newPlainText("Contact",
                            viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.contactPerson?.fullName)
                        clipboard.setPrimaryClip(clip)
                    }
                }
                true
            }
            popup.show()
        }

        // Matches the pickup flow, except that the stop id is sent under DELIVERY_INFO_ID, which
        // lets SignatureActivity tell the two stages apart.
        binding.finishDelivery.setOnClickListener {
            val adapter = binding.rvVehicles.adapter as VehiclesAdapter
            val notValidatedVehicles = adapter.getNotValidatedVehicles()
            if (notValidatedVehicles.isEmpty()) {
                val intent = Intent(this, SignatureActivity::class.java).apply {
                    putExtra("DELIVERY_INFO_ID", viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.id)
                    putExtra("NAME",viewModel.getLoadItemLiveDataInstance()?.deliveryInfo?.contactPerson?.fullName)
                    putExtra("LOAD_ID",viewModel.loadItemId)
                }
                getSignatureResult.launch(intent)
            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                var message = ""
                notValidatedVehicles.forEach{
                    message += "(" + it.vehicle.make + " " +
                            it.vehicle.model + " " +
                            it.vehicle.year + " " +
                            it.vehicle.vin + ") "

                }
                builder.setTitle(getString(R.string.validation))
                builder.setMessage(getString(R.string.vehicle_validation) + message)
                builder.setNeutralButton("OK") { dialog, id ->

                }

                val dialog: AlertDialog = builder.create()
                dialog.show()

            }

        }

        // The id is set only while the view model has none, so a view model kept across a
        // configuration change keeps its load; a missing extra gives the id 0.
        if (viewModel.loadItemId == null) {
            viewModel.setLoadItemId(intent.getIntExtra("itemId", 0))
        }
        // A value that arrives before the load observer below has assigned the VehiclesAdapter (a
        // kept view model delivers at once) is skipped; that observer computes the vehicles again.
        viewModel.vehicleWrapperLiveData.observe(this) {
            if (it != null && binding.rvVehicles.adapter is VehiclesAdapter) {
                (binding.rvVehicles.adapter as VehiclesAdapter).setVehicles(it)
                (binding.rvVehicles.adapter as VehiclesAdapter).notifyDataSetChanged()
            }
        }
        // Runs for every load emission; adapters are created again each time, so nothing from an
        // earlier emission stays in the lists.
        viewModel.loadItemLiveData.observe(this) {
            if (it != null) {
                // The bill of lading opens as a PDF preview built from the load id on the server's
                // report path.
                binding.viewBol.setOnClickListener { _ ->
                    val intent = Intent(this, PdfPreviewWebActivity::class.java).apply {
                        putExtra("PATH", "https://dispatch.example:9443/dispatch/report/open/bol/load/${it.id}")
                    }
                    startActivity(intent)
                }

                // The comments list is hidden when the load has no comments or a null list.
                if (it.comments.isNullOrEmpty()) {
                    binding.comments.visibility = View.GONE
                } else {
                    binding.comments.visibility = View.VISIBLE
                    val adapter = CommentsAdapter()
                    adapter.setComments(it.comments!!.toList())
                    binding.comments.apply {
                        this.adapter = adapter
                        this.layoutManager = LinearLayoutManager(this@LoadDetailsActivity)
                    }
                }

                // The comparisons treat a higher status id as a later stage, so pickup photos show
                // from PICKED_UP onward. A null inspection list or a null attachments list throws
                // inside the try block, and the catch hides the row.
                if (it.status.id >= LoadStatus.PICKED_UP.id) {
                    try {
                        binding.pickupUploadedImages.visibility = View.VISIBLE
                        val adapter = ImmutableImagesAdapter { imageURL: String ->
                            val intent = Intent(this, RemoteImagePreviewActivity::class.java).apply {
                                putExtra("imageURL", imageURL)
                            }
                            startActivity(intent)
                        }
                        // Each inspection's attachments are flattened into one list, so two
                        // inspections with 3 and 2 photos give 5 thumbnails in inspection order.
                        adapter.submitList(it.pickupInfo.inspectionInfo!!.map { it.attachments?.toList() }
                            .flatMap { attachments -> attachments!! })
                        binding.pickupUploadedImages.apply {
                            this.adapter = adapter
                            this.layoutManager = LinearLayoutManager(
                                this@LoadDetailsActivity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        }
                    } catch (e: Exception) {
                        binding.pickupUploadedImages.visibility = View.GONE
                    }
                } else {
                    binding.pickupUploadedImages.visibility = View.GONE
                }
                // Delivery photos also need a non-null delivery inspection list; a null
                // attachments list is still handled by the catch block.
                if (it.status.id >= LoadStatus.DELIVERED.id && it.deliveryInfo.inspectionInfo != null) {
                    try {
                        binding.deliveryUploadedImages.visibility = View.VISIBLE
                        val adapter = ImmutableImagesAdapter { imageURL: String ->
                            val intent = Intent(this, RemoteImagePreviewActivity::class.java).apply {
                                putExtra("imageURL", imageURL)
                            }
                            startActivity(intent)
                        }
                        adapter.submitList(it.deliveryInfo.inspectionInfo!!.map { it.attachments?.toList() }
                            .flatMap { attachments -> attachments!! })
                        binding.deliveryUploadedImages.apply {
                            this.adapter = adapter
                            this.layoutManager = LinearLayoutManager(
                                this@LoadDetailsActivity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        }
                    } catch (e: Exception) {
                        binding.deliveryUploadedImages.visibility = View.GONE
                    }
                } else {
                    binding.deliveryUploadedImages.visibility = View.GONE
                }
                // Tapping an upload opens its file as a PDF preview, addressed by the file path in
                // the query string.
                if (it.uploads.isNullOrEmpty()) {
                    binding.uploads.visibility = View.GONE
                } else {
                    binding.uploads.visibility = View.VISIBLE
                    val adapter = UploadsAdapter { filePath ->
                        val intent = Intent(this, PdfPreviewWebActivity::class.java).apply {
                            putExtra("PATH", "https://dispatch.example:9443/dispatch/file/open/pdf?file-name=$filePath")
                        }
                        startActivity(intent)
                    }
                    adapter.setUploads(it.uploads!!.toList())
                    binding.uploads.apply {
                        this.adapter = adapter
                        this.layoutManager = LinearLayoutManager(this@LoadDetailsActivity)

                    }
                }
                // The vehicles adapter is attached only after the click listener, the wrapper
                // request and the status are set, so the wrapper observer can skip values that
                // arrive earlier.
                val adapter = VehiclesAdapter()
                adapter.setOnClickListener(object : VehiclesAdapter.OnClickListener {
                    override fun onClick(item: VehicleWrapper) {
                        // Without camera permission a tap does not open the inspection;
                        // managePermission either explains the need or requests the permission.
                        if (hasCameraPermission()) {
                            // The tapped vehicle opens the pickup inspection while the load is NEW
                            // and the delivery inspection while it is PICKED_UP. In any other
                            // status, or with no inspection (or no list) matching the vehicle id, the
                            // tap does nothing.
                            val inspectionInfo = if (it.status.id == LoadStatus.NEW.id) {
                                it.pickupInfo.inspectionInfo?.find { inspection -> inspection.registrationVehicleId == item.vehicle.id }
                            } else if (it.status.id == LoadStatus.PICKED_UP.id) {
                                it.deliveryInfo.inspectionInfo?.find { inspection -> inspection.registrationVehicleId == item.vehicle.id }
                            } else {
                                null
                            }
                            if (inspectionInfo != null) {
                                val intent = Intent(
                                    this@LoadDetailsActivity,
                                    InspectionActivity::class.java
                                ).apply {
                                    // The inspection crosses to InspectionActivity as Gson JSON,
                                    // along with every VIN on the load, the load id and the
                                    // vehicle id.
                                    putExtra("INSPECTION_INFO", Gson().toJson(inspectionInfo))
                                    putStringArrayListExtra(
                                        "LOAD_VEHICLE_VIN_CODES",
                                        ArrayList(it.vehicles.map { it.vin })
                                    )
                                    putExtra("LOAD_ID", it.id)
                                    putExtra("VEHICLE_ID", item.vehicle.id)
                                }
                                getInspectionResult.launch(intent)
                            }
                        } else {
                            managePermission()
                        }
                    }
                })

                // Vehicle wrappers are built against pickup inspections while the load is NEW and
                // against delivery inspections in every other status; a null list becomes an empty
                // one.
                if (it.status.id == LoadStatus.NEW.id) {
                    viewModel.getVehicleWrapper(it.vehicles, it.pickupInfo.inspectionInfo ?: ArrayList())
                } else {
                    viewModel.getVehicleWrapper(it.vehicles, it.deliveryInfo.inspectionInfo ?: ArrayList())
                }
                // The adapter gets the status id, which it receives before it is attached to the
                // list.
                adapter.setStatus(it.status.id)
                binding.rvVehicles.apply {
                    this.adapter = adapter
                    this.layoutManager = LinearLayoutManager(this@LoadDetailsActivity)
                }

                // The client's pickup signature exists only after the pickup is done, so it is
                // loaded from the server only when the status is past NEW and a file path is
                // present.
                if (it.status.id > LoadStatus.NEW.id) {
                    if (it.pickupInfo.signature?.upload?.path != null) {
                        setSignatureLoadableByView(
                            it.pickupInfo.signature?.upload?.path!!,
                            binding.pickupClientSignature
                        )
                    }
                }

                // Likewise, the client's delivery signature is loaded only when the status is past
                // PICKED_UP.
                if (it.status.id > LoadStatus.PICKED_UP.id) {
                    if (it.deliveryInfo.signature?.upload?.path != null) {
                        setSignatureLoadableByView(
                            it.deliveryInfo.signature?.upload?.path!!,
                            binding.deliveryClientSignature
                        )
                    }
                }

                // Both signature blocks start hidden, and the checks below show them again, so for
                // PICKED_UP only the pickup signatures and the finish-delivery button show, while
                // for NEW only the finish-pickup button shows.
                binding.pickupSignatures.visibility = View.GONE
                binding.deliverySignatures.visibility = View.GONE

                if (it.status.id == LoadStatus.NEW.id) {
                    binding.finishPickup.visibility = View.VISIBLE
                } else {
                    binding.finishPickup.visibility = View.GONE
                }
                if (it.status.id == LoadStatus.PICKED_UP.id) {
                    binding.finishDelivery.visibility = View.VISIBLE
                } else {
                    binding.finishDelivery.visibility = View.GONE
                }
                if (it.status.id > LoadStatus.PICKED_UP.id) {
                    binding.deliverySignatures.visibility = View.VISIBLE
                }
                if (it.status.id > LoadStatus.NEW.id) {
                    binding.pickupSignatures.visibility = View.VISIBLE
                }

                // The employee is requested after every load, which refreshes the driver signature
                // views through the observer below.
                viewModel.getEmployee()
            }
        }
        // The same driver signature fills both the pickup and the delivery views.
        viewModel.employeeLiveData.observe(this) {
            if (it != null) {
                // A base64 signature is decoded locally and wins; the server file is loaded only
                // when no base64 value exists.
                if (it.signatureBase64 != null) {
                    val bitmap = HelperFunctions.base64toBitmap(it.signatureBase64!!)
                    binding.pickupDriverSignature.setImageBitmap(bitmap)
                    binding.deliveryDriverSignature.setImageBitmap(bitmap)
                } else if (it.signatureFile != null) {
                    setSignatureLoadableByView(it.signatureFile!!, binding.pickupDriverSignature)
                    setSignatureLoadableByView(it.signatureFile!!, binding.deliveryDriverSignature)
                }
            }
        }

        viewModel.getLoadItem()

    }
    /**
     * Loads a server-stored signature image into the given view, using the file path as the
     * file-name query value.
     */
    private fun setSignatureLoadableByView(filePath: String, view: AppCompatImageView) {
        val podImageURL = "https://dispatch.example:9443/dispatch/file?file-name=$filePath"

        // A new Coil ImageLoader is built on each call around the OkHttp client from
        // RetrofitInstance, so image requests use that client's setup.
        val imageLoader = ImageLoader.Builder(view.context)
            .okHttpClient { RetrofitInstance.okhttpApiClient(view.context) }
            .build()
        // The URI scheme is set to https, whatever the parsed string held.
        val request = ImageRequest.Builder(view.context)
            .data(Uri.parse(podImageURL).buildUpon().scheme("https").build())
            .target(view)
            .apply {
                // crossfade(500) enables the fade and sets it to 500 ms; the loading animation
                // shows meanwhile and the broken-image drawable shows if the request fails.
                crossfade(true)
                crossfade(500)
                placeholder(R.drawable.loading_animation)
                error(R.drawable.ic_broken_image)

            }.build()

        // enqueue loads the image off the main thread and sets it on the target view when it is
        // ready.
        imageLoader.enqueue(request)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)

        return true
    }

    /**
     * The load is fetched again each time the activity returns to the foreground, for example
     * after a preview screen closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getLoadItem()
    }

    /**
     * The toolbar's up arrow acts like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Reports whether the CAMERA runtime permission is granted right now.
     */
    fun hasCameraPermission() =
        ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
    }
    companion object {
        /**
         * Request code that links requestPermission to the check in onRequestPermissionsResult.
         */
        val CAMERA_REQUEST_CODE = 1001
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // A denied request shows the rationale when the system asks for it. A permanent denial
            // (no rationale) is not requested again, or the request would repeat at once.
            if (!hasCameraPermission() && ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                managePermission()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * When the system asks for a rationale, only the explanation dialog is shown, and the
     * permission is requested on a later tap; otherwise the system request is made at once.
     */
    fun managePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.permission))
            builder.setMessage(getString(R.string.camera_permission))
            // The OK button has no action of its own and only closes the dialog; no request
            // follows from it.
            builder.setNeutralButton("OK") { dialog, id ->

            }

            val dialog: AlertDialog = builder.create()
            dialog.show()

        } else requestPermission()
    }


}
