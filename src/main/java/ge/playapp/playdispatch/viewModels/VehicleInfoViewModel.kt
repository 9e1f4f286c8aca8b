/*
 * Holds the state of one vehicle's inspection: an in-memory InspectionInfo whose key and remote
 * counts the screen adjusts, and a finish step that writes the inspection flags into the stored
 * load. finishInspection reads the load by loadId on the IO dispatcher and parses its JSON into
 * Content. It edits the inspection entry whose registrationVehicleId equals vehicleId,
 * re-serializes the content, clears inSync and upserts the load. Set loadId and vehicleId before
 * calling it; completion is signalled through finishInspectionLiveData.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleInfoViewModel(application: Application) : AndroidViewModel(application) {
    private val loadRepository: LoadsRepository
    init {
        val loadDao = PlayDispatchDatabase.getDatabase(application).loadDao()
        loadRepository = LoadsRepository(loadDao)
    }
    private var inspectionItemLiveData: MutableLiveData<InspectionInfo> = MutableLiveData<InspectionInfo>().apply { value = null }
    @JvmField var finishInspectionLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    var apiRepository = ApiRepository()

    var loadId: Int = 0

    var vehicleId: Int = 0

    fun getFinishInspectionLiveData(): MutableLiveData<Boolean>{
        return finishInspectionLiveData
    }

    fun finishInspection(isDrivable: Boolean, isGlasses: Boolean, isManuals: Boolean, keys: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Uses the first matching row, so an empty result throws here.
            val load = loadRepository.getLoadByLoadId(loadId)[0]
            val content = Gson().fromJson(load.jsonObject, Content::class.java)
            // NEW loads edit the pickup inspection and PICKED_UP loads the delivery one; any other
            // status saves nothing but still posts true below.
            if (load.status == LoadStatus.NEW.id) {
                // indexOfFirst gives -1 when no entry matches vehicleId, and get(-1) then throws.
                val index = content.pickupInfo.inspectionInfo?.indexOfFirst { it.registrationVehicleId  == vehicleId }
                val info = content.pickupInfo.inspectionInfo?.get(index!!)
                info!!.drivable = isDrivable
                info.glasses = isGlasses
                info.manuals = isManuals
                info.keys = keys
                content.pickupInfo.inspectionInfo?.set(index!!, info)
                load.jsonObject = Gson().toJson(content)
                // Cleared so the edited row is marked as not in sync.
                load.inSync = false
                loadRepository.upsertLoad(load)
            } else if (load.status == LoadStatus.PICKED_UP.id) {
                val index = content.deliveryInfo.inspectionInfo?.indexOfFirst { it.registrationVehicleId  == vehicleId }
                val info = content.deliveryInfo.inspectionInfo?.get(index!!)
                info!!.drivable = isDrivable
                info.glasses = isGlasses
                info.manuals = isManuals
                info.keys = keys
                content.deliveryInfo.inspectionInfo?.set(index!!, info)
                load.jsonObject = Gson().toJson(content)
                load.inSync = false
                loadRepository.upsertLoad(load)
            }
            finishInspectionLiveData.postValue(true)
            isLoading.postValue(false)
        }
    }

    val isInspectionInfoSet: Boolean get() {
        return inspectionItemLiveData.value != null
    }

    /**
     * The setter posts, so reading right after setting may still return the old value until the
     * main thread applies it.
     */
    var inspectionInfo: InspectionInfo? get() = inspectionItemLiveData.value
    set(inspectionInfo) {
        inspectionItemLiveData.postValue(inspectionInfo)
    }

    val inspectionInfoLiveData: MutableLiveData<InspectionInfo> get() {
        return inspectionItemLiveData
    }

    val numberOfKeys: Int get() {
        // Throws when no inspection info is set; check isInspectionInfoSet first.
        return inspectionItemLiveData.value?.keys!!
    }

    fun incrementKeys() {
        // Changes the held object in place without setting a new value, so observers are not
        // notified.
        inspectionItemLiveData.value?.keys = inspectionItemLiveData.value?.keys!! + 1
    }

    fun decrementKeys() {
        // Stops at zero: 3 becomes 2, while 0 stays 0.
        if (inspectionItemLiveData.value?.keys!! > 0) {
            inspectionItemLiveData.value?.keys = inspectionItemLiveData.value?.keys!! - 1
        }
    }

    fun getNumberOfRemotes(): Int {
        return inspectionItemLiveData.value?.remotes!!
    }

    fun incrementRemotes() {
        // Works like incrementKeys; it also throws when no inspection info is set.
        inspectionItemLiveData.value?.remotes = inspectionItemLiveData.value?.remotes!! + 1
    }

    fun decrementRemotes() {
        // Same floor at zero as decrementKeys.
        if (inspectionItemLiveData.value?.remotes!! > 0) {
            inspectionItemLiveData.value?.remotes = inspectionItemLiveData.value?.remotes!! - 1
        }
    }
}
