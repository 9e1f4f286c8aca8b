/*
 * Keeps four observable lists of loads for the current user, one for each load status. Each list
 * is filled by fetching a page from the server, reconciling it with the Room database, and then
 * reading the rows for that status back out of the database. getLoads refreshes the employee
 * record when online and then fills all four lists in turn on the IO dispatcher, while the public
 * getLoadByStatus refreshes one list with a chosen page size. The private getLoadByStatus does the
 * sync: it drops stale local copies, seeds inspection data and pictures for new and picked-up
 * loads, stores each load as JSON, and falls back to database-only results when offline. isLoading
 * is posted true before a refresh and false after it, and the repositories it uses are built in
 * init from the shared database.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import coil.ImageLoader
import coil.request.ImageRequest

import com.google.gson.Gson

import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.LoadsWrapper
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.extensions.isNetworkAvailable
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import ge.playapp.playdispatch.room.EmployeeRepository
import ge.playapp.playdispatch.room.Load
import ge.playapp.playdispatch.room.LoadFinishRepository
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Properties and init run in declaration order, so the repositories are assigned only at the end;
 * no property initializer above may read them, which holds because loadUpdateLiveData reads its
 * repository through a getter.
 */
class LoadsViewModel(application: Application) : AndroidViewModel(application) {
    var apiRepository = ApiRepository()
    /**
     * Each list starts as null, so getLoadSizeByStatus reports 0 for it until a first refresh
     * posts a wrapper.
     */
    var loadsLiveDataNew: MutableLiveData<LoadsWrapper?> = MutableLiveData(null)
        private set
    var loadsLiveDataPickedUp: MutableLiveData<LoadsWrapper?> = MutableLiveData(null)
        private set
    var loadsLiveDataDelivered: MutableLiveData<LoadsWrapper?> = MutableLiveData(null)
        private set
    var loadsLiveDataArchived: MutableLiveData<LoadsWrapper?> = MutableLiveData(null)
        private set
    private var employeeLiveData: MutableLiveData<Employee?> = MutableLiveData(null)
    /**
     * Asks the repository on every read instead of keeping the LiveData in a field.
     */
    val loadUpdateLiveData: LiveData<List<Load>>
        get() = loadsRepository.getLoadUpdateLiveData()
    private var sessionManager = SessionManager(getApplication<Application>().applicationContext)
    /**
     * Written only with postValue, so a change is applied later on the main thread. One flag is
     * shared by every refresh, so the first refresh to finish clears it even while another is
     * still running.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val loadsRepository: LoadsRepository
    private val loadFinishRepository: LoadFinishRepository
    private val picturesRepository: PicturesRepository
    private val employeeRepository: EmployeeRepository
    /**
     * Treats a null flag as not loading.
     */
    val isLoadingValue: Boolean
        get() = isLoading.value ?: false


    /**
     * Posts instead of setting the value, so it can be called from any thread.
     */
    fun stopIsLoading() {
        isLoading.postValue(false)
    }


    /**
     * Returns the totalElements of the last posted wrapper rather than the length of its list.
     * After a successful server fetch this is the server's total, otherwise it is the local row
     * count. Because results are posted, a call made right after a refresh starts still sees the
     * earlier value.
     */
    fun getLoadSizeByStatus(loadStatus: LoadStatus): Int {
        return when (loadStatus) {
            LoadStatus.NEW -> {
                loadsLiveDataNew.value?.totalElements ?: 0
            }

            LoadStatus.PICKED_UP -> {
                loadsLiveDataPickedUp.value?.totalElements ?: 0
            }

            LoadStatus.DELIVERED -> {
                loadsLiveDataDelivered.value?.totalElements ?: 0
            }

            LoadStatus.ARCHIVED -> {
                loadsLiveDataArchived.value?.totalElements ?: 0
            }
        }
    }

    /**
     * The size is passed to the server as the page size for page 0, so it limits how many server
     * loads are synced. The posted list is still read from the database.
     */
    fun getLoadByStatus(loadStatus: LoadStatus, size: Int) {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            when (loadStatus) {
                LoadStatus.NEW -> {
                    loadsLiveDataNew.postValue(
                        getLoadByStatus(
                            LoadStatus.NEW.id,
                            sessionManager.fetchUserID(),
                            size
                        )
                    )
                }

                LoadStatus.PICKED_UP -> {
                    loadsLiveDataPickedUp.postValue(
                        getLoadByStatus(
                            LoadStatus.PICKED_UP.id,
                            sessionManager.fetchUserID(),
                            size
                        )
                    )
                }

                LoadStatus.DELIVERED -> {
                    loadsLiveDataDelivered.postValue(
                        getLoadByStatus(
                            LoadStatus.DELIVERED.id,
                            sessionManager.fetchUserID(),
                            size
                        )
                    )
                }

                LoadStatus.ARCHIVED -> {
                    loadsLiveDataArchived.postValue(
                        getLoadByStatus(
                            LoadStatus.ARCHIVED.id,
                            sessionManager.fetchUserID(),
                            size
                        )
                    )
                }

            }

            // Reached only if the sync returns. It catches its own errors, but the database reads
            // after its try block are not guarded.
            isLoading.postValue(false)
        }
    }

    /**
     * Handles the four statuses one after another in a single coroutine, each with the default
     * page size, so each list is posted as soon as its status is done.
     */
    fun getLoads() {
        isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // The employee is refreshed only when a network is available, and before any loads are
            // fetched.
            if(this@LoadsViewModel.isNetworkAvailable()) {
                manageEmployee()
            }
            // The let blocks only group the calls. The order NEW, PICKED_UP, DELIVERED, ARCHIVED
            // is the order in which the lists are posted.
            this.let {
                loadsLiveDataNew.postValue(
                    getLoadByStatus(
                        LoadStatus.NEW.id,
                        sessionManager.fetchUserID()
                    )
                )
            }

            this.let {
                loadsLiveDataPickedUp.postValue(
                    getLoadByStatus(
                        LoadStatus.PICKED_UP.id,
                        sessionManager.fetchUserID()
                    )
                )
            }

            this.let {
                loadsLiveDataDelivered.postValue(
                    getLoadByStatus(
                        LoadStatus.DELIVERED.id,
                        sessionManager.fetchUserID()
                    )
                )
            }
            this.let {
                loadsLiveDataArchived.postValue(
                    getLoadByStatus(
                        LoadStatus.ARCHIVED.id,
                        sessionManager.fetchUserID()
                    )
                )
            }

            isLoading.postValue(false)
        }
    }

    /**
     * Fetches the employee from the server, adds the signature image as base64 when there is one,
     * and stores the result over any existing local row.
     */
    private suspend fun manageEmployee() {
        val employee: Employee? = try {
            apiRepository.getEmployeeSuspend(
                getApplication<Application>().applicationContext,
                sessionManager.fetchUserID()
            )
        } catch (e: Exception) {
            // Any failure, network or parsing, ends the method without touching the database.
            null
        }
        if (employee == null) return

        if (!employee.signatureFile.isNullOrEmpty()) {
            // A new loader is built on each call around the API OkHttp client, so the image is
            // downloaded the same way as other API calls. Hardware bitmaps are turned off because
            // their pixels cannot be read back, and toBitmap and the base64 encoding need readable
            // pixels.
            val loader = ImageLoader.Builder(getApplication<Application>().applicationContext)
                .okHttpClient {
                    RetrofitInstance.okhttpApiClient(
                        getApplication<Application>().applicationContext
                    )
                }
                .allowHardware(false)
                .build()
            // The stored signature file name is put into the query string as it is.
            val req = ImageRequest.Builder(getApplication<Application>().applicationContext)
                .data("https://files.example:9443/play-dispatch/file?file-name=${employee.signatureFile}")
                .build()
            // Suspends until the image request finishes or fails.
            val result = loader.execute(req)
            // A failed download gives no drawable; the employee is then stored without it.
            result.drawable?.toBitmap()?.let { bitmap ->
                employee.signatureBase64 = HelperFunctions.bitmapToBase64(bitmap)
            }
        }
        // Looks up the row by server id and copies its localId, so the upsert replaces that row
        // instead of adding a second one for the same employee.
        val dbEmployee = employeeRepository.getEmployeeById(employee.id)
        if (dbEmployee != null)
            employee.localId = dbEmployee.localId
        employeeRepository.upsertEmployee(
            employee
        )
    }

    /**
     * Syncs one status page from the server into the database and returns the database rows for
     * that status and user. The server's paging numbers are used when the fetch succeeded, and
     * local counts are used otherwise.
     */
    private suspend fun getLoadByStatus(
        status: Int,
        userId: Int,
        size: Int = 10000
    ): LoadsWrapper {
        var loads: LoadsWrapper? = null
        try {
            // When offline, loads stays null and only the database branch below runs.
            if (isNetworkAvailable()) {
                loads = apiRepository.getLoads(
                    getApplication<Application>().applicationContext,
                    status,
                    0,
                    size
                )



                loads.content.forEach { content ->
                    // statuses 6 and 7 are stored as status 3
                    if (content.status.id == 6 || content.status.id == 7)
                        // The rewrite happens before any comparison and before serializing, so the
                        // stored row and its JSON both carry the rewritten id.
                        content.status.id = LoadStatus.DELIVERED.id

                    // Returns a list because one load id can have several local rows under
                    // different statuses.
                    val loadDb = loadsRepository.getLoadByLoadId(content.id)
                    // drop local copies whose status no longer matches
                    loadDb.forEach { loadOld ->
                        if (status != loadOld.status) {
                            // For example, fetching PICKED_UP when a NEW row exists for the load:
                            // the NEW row's finishes are deleted first, then the row itself, so no
                            // finish is left for a deleted load.
                            loadFinishRepository.getLoadFinishesByLoadId(loadOld.loadId)
                                .forEach { loadFinishOld ->
                                    loadFinishRepository.deleteLoadFinish(loadFinishOld)
                                }
                            loadsRepository.deleteLoad(loadOld)
                        }
                    }
                    // Only loads not yet stored locally under the requested status (none, or only
                    // copies dropped above) are seeded and written. A load already stored under
                    // that status is left as it is, so the server copy does not overwrite local
                    // edits.
                    if (loadDb.none { loadOld -> loadOld.status == status }) {

                        // Only NEW loads get pickup inspections and only PICKED_UP loads get
                        // delivery inspections seeded. Loads with any other status are stored with
                        // the server JSON unchanged.
                        if (content.status.id == LoadStatus.NEW.id) {
                            // Without a list, the add at the end of the vehicle loop would have
                            // nothing to add to.
                            if (content.pickupInfo.inspectionInfo == null)
                                content.pickupInfo.inspectionInfo = ArrayList()
                            content.vehicles.forEach { vehicle ->

                                var pickupInspection: InspectionInfo? =
                                    content.pickupInfo.inspectionInfo?.firstOrNull { inspection -> inspection.registrationVehicleId == vehicle.id }
                                if (pickupInspection == null) {
                                    // For a vehicle with no server inspection, a blank one is
                                    // built with id 0, an empty RealVehicle, the pickup id set and
                                    // the delivery id null.
                                    pickupInspection = InspectionInfo(
                                        0,
                                        vehicle.id,
                                        RealVehicle(0),
                                        content.pickupInfo.id,
                                        null,
                                        ArrayList()
                                    )
                                }
                                // Server inspections can lack these fields. Filling them lets the
                                // code below use !! and keeps nulls out of the stored JSON.
                                if (pickupInspection.realVehicle == null)
                                    pickupInspection.realVehicle = RealVehicle(0)
                                if (pickupInspection.attachments == null)
                                    pickupInspection.attachments = ArrayList()
                                // When there is no damage-marks attachment, the car outline
                                // drawable is stored for the vehicle as a base64 Picture with an
                                // empty path, which gives a blank template.
                                val damageView: Attachment? =
                                    pickupInspection.attachments!!.firstOrNull { attachment -> attachment.typeId == AttachmentType.DAMAGE_MARKS.value }

                                if (damageView == null) {
                                    val carOutline = AppCompatResources.getDrawable(
                                        getApplication<Application>().applicationContext,
                                        R.drawable.damage_view_car_vert
                                    )
                                    val bitmap = carOutline?.toBitmap()
                                    picturesRepository.upsertPicture(
                                        Picture(
                                            "",
                                            HelperFunctions.bitmapToBase64(bitmap!!),
                                            AttachmentType.DAMAGE_MARKS.value,
                                            vehicle.id
                                        )
                                    )
                                }

                                // Each attachment that has an upload path is recorded as a Picture
                                // with that path and no base64 data. Attachments without a path
                                // are skipped.
                                pickupInspection.attachments!!.forEach { attachment ->

                                    if (attachment.upload?.path == null)
                                        return@forEach

                                    picturesRepository.upsertPicture(
                                        Picture(
                                            attachment.upload!!.path!!,
                                            "",
                                            attachment.typeId,
                                            vehicle.id
                                        )
                                    )
                                }
                                // The index is -1 only when the inspection was built above, so it
                                // is appended. Otherwise the same object, now filled in, is
                                // written back in place.
                                val index =
                                    content.pickupInfo.inspectionInfo!!.indexOfFirst { inspection -> inspection.registrationVehicleId == vehicle.id }
                                if (index == -1) {
                                    content.pickupInfo.inspectionInfo!!.add(pickupInspection)
                                } else {
                                    content.pickupInfo.inspectionInfo!![index] = pickupInspection
                                }
                            }


                        } else if (content.status.id == LoadStatus.PICKED_UP.id) {


                            // Mirrors the pickup branch for delivery. New inspections here have
                            // the pickup id null and the delivery id set.
                            if (content.deliveryInfo.inspectionInfo == null)
                                content.deliveryInfo.inspectionInfo = ArrayList()

                            content.vehicles.forEach { vehicle ->
                                var deliveryInspection: InspectionInfo? =
                                    content.deliveryInfo.inspectionInfo?.firstOrNull { inspection -> inspection.registrationVehicleId == vehicle.id }
                                if (deliveryInspection == null) {
                                    deliveryInspection = InspectionInfo(
                                        0,
                                        vehicle.id,
                                        RealVehicle(0),
                                        null,
                                        content.deliveryInfo.id,
                                        ArrayList()
                                    )
                                }
                                if (deliveryInspection.realVehicle == null)
                                    deliveryInspection.realVehicle = RealVehicle(0)
                                if (deliveryInspection.attachments == null)
                                    deliveryInspection.attachments = ArrayList()
                                val damageView: Attachment? =
                                    deliveryInspection.attachments!!.firstOrNull { attachment -> attachment.typeId == AttachmentType.DAMAGE_MARKS.value }

                                if (damageView == null) {
                                    val carOutline = AppCompatResources.getDrawable(
                                        getApplication<Application>().applicationContext,
                                        R.drawable.damage_view_car_vert
                                    )
                                    val bitmap = carOutline?.toBitmap()
                                    picturesRepository.upsertPicture(
                                        Picture(
                                            "",
                                            HelperFunctions.bitmapToBase64(bitmap!!),
                                            AttachmentType.DAMAGE_MARKS.value,
                                            vehicle.id
                                        )
                                    )
                                }

                                deliveryInspection.attachments!!.forEach { attachment ->

                                    if (attachment.upload?.path == null)
                                        return@forEach

                                    picturesRepository.upsertPicture(
                                        Picture(
                                            attachment.upload!!.path!!,
                                            "",
                                            attachment.typeId,
                                            vehicle.id
                                        )
                                    )
                                }
                                val index =
                                    content.deliveryInfo.inspectionInfo!!.indexOfFirst { inspection -> inspection.registrationVehicleId == vehicle.id }
                                if (index == -1) {
                                    content.deliveryInfo.inspectionInfo!!.add(deliveryInspection)
                                } else {
                                    content.deliveryInfo.inspectionInfo!![index] = deliveryInspection
                                }
                            }
                        }


                        // The row is keyed by the load's own status id, which may have been
                        // rewritten, and stores the whole content as JSON, including any
                        // inspections seeded above.
                        loadsRepository.upsertLoad(
                            load = Load(
                                content.id,
                                content.status.id,
                                userId,
                                Gson().toJson(content),
                                true,
                                false
                            )
                        )
                    }
                }
                // Runs once per page with every id the server returned and the requested status,
                // even when the page is empty.
                loadsRepository.deleteLoadsByIdAndStatus(loads.content.map { content ->
                    content.id
                }, status)
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed. If the failure came after the fetch, loads is
            // non-null, so the partly synced rows are returned with the server's totals.
            Log.e("TEST", e.toString())
        }

        // no server result: the total comes from the local database
        if (loads == null) {
            // For example, three stored rows for this status and user give a wrapper of three
            // contents with totalElements 3 and default size and number.
            val loadsDb: List<Load> = loadsRepository.getLoadByStatusAndUserId(
                status,
                userId
            )
            val contentList: ArrayList<Content> = ArrayList()
            loadsDb.forEach { load ->
                contentList.add(Gson().fromJson(load.jsonObject, Content::class.java))
            }
            return LoadsWrapper(contentList, totalElements = loadsDb.size)
        }

        // Even after a successful fetch, the list is rebuilt from the database rather than from
        // the server contents, so loads already stored under this status keep their local JSON.
        // Only the totals and page numbers come from the server.
        val loadsDb: List<Load> = loadsRepository.getLoadByStatusAndUserId(
            status,
            userId
        )
        val contentList: ArrayList<Content> = ArrayList()
        loadsDb.forEach { load ->
            contentList.add(Gson().fromJson(load.jsonObject, Content::class.java))
        }
        return LoadsWrapper(
            contentList, totalElements = loads.totalElements,
            size = loads.size, number = loads.number
        )
    }

    /**
     * One database instance supplies all four DAOs, so every repository works on the same Room
     * database.
     */
    init {
        val localDatabase: PlayDispatchDatabase =
            PlayDispatchDatabase.getDatabase(application)

        localDatabase.let { database ->
            val loadDao = database.loadDao()
            loadsRepository = LoadsRepository(loadDao)
            val loadFinishDao = database.loadFinishDao()
            loadFinishRepository = LoadFinishRepository(loadFinishDao)
            val pictureDao = database.pictureDao()
            picturesRepository = PicturesRepository(pictureDao)
            val employeeDao = database.employeeDao()
            employeeRepository = EmployeeRepository(employeeDao)
        }
    }
}
