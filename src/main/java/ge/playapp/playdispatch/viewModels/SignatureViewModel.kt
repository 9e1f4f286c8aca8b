/*
 * Works on the local Room database for a signing screen: getEmployeeSignature loads the current
 * user's employee row, and finishLoad stores a LoadFinish record and marks the load as finished.
 * The caller must set loadId, pickupInfoId and deliveryInfoId before calling finishLoad. Both jobs
 * run on the IO dispatcher, report through postValue and switch isLoading on at the start and off
 * at the end.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.Signature
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.helpers.HelperFunctions
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.room.EmployeeRepository
import ge.playapp.playdispatch.room.LoadFinish
import ge.playapp.playdispatch.room.LoadFinishRepository
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignatureViewModel (application: Application) : AndroidViewModel(application) {
    private val loadsRepository: LoadsRepository
    private val employeeRepository: EmployeeRepository
    private val loadFinishRepository: LoadFinishRepository
    var pickupInfoId : Int = 0
    var deliveryInfoId : Int = 0
    var loadId : Int = 0

    var name = ""

    var employeeSignatureLiveData: MutableLiveData<Employee?>
    var loadFinishLiveData : MutableLiveData<Boolean>

    /**
     * Starts as null, not false; it is set to true when either job starts and to false when that
     * job ends.
     */
    var isLoading : MutableLiveData<Boolean> = MutableLiveData(null)

    init{
        val playdispatchDb = PlayDispatchDatabase.getDatabase(application)
        loadsRepository = LoadsRepository(playdispatchDb.loadDao())
        employeeRepository = EmployeeRepository(playdispatchDb.employeeDao())
        loadFinishRepository = LoadFinishRepository(playdispatchDb.loadFinishDao())

        employeeSignatureLiveData = MutableLiveData()
        employeeSignatureLiveData.setValue(null)
        loadFinishLiveData = MutableLiveData(false)
    }

    fun getEmployeeSignature(){
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO){

            val userManager = SessionManager(getApplication<Application>().applicationContext)

            // The employee is looked up by the user ID stored in SessionManager, and whatever the
            // repository returns goes straight into employeeSignatureLiveData.
            val employee = employeeRepository.getEmployeeByUserId(userManager.fetchUserID())
            employeeSignatureLiveData.postValue(employee)

            isLoading.postValue(false)
        }
    }

    fun finishLoad(fullName : String, signature : Bitmap?){
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO){
            val userManager = SessionManager(getApplication<Application>().applicationContext)
            val upload = Upload("")
            // A zero ID means there is no stop of that kind: with pickupInfoId 5 and
            // deliveryInfoId 0, the Signature gets pickup 5 and a null delivery.
            val loadSignature = Signature(0,fullName,upload,if(pickupInfoId != 0) pickupInfoId else null,if(deliveryInfoId != 0) deliveryInfoId else null)
            // A missing bitmap is stored as an empty string instead of Base64 text.
            val signatureString: String = if(signature != null) HelperFunctions.bitmapToBase64(signature)
            else ""
            val loadFinish = LoadFinish(loadSignature,signatureString,loadId,userManager.fetchUserID())
            loadFinishRepository.upsertLoadFinish(loadFinish)

            // Only the first row returned for loadId is updated, so at least one row must exist.
            // The finished flag is set both on the entity and inside its stored JSON Content so
            // that the two copies agree.
            val loads = loadsRepository.getLoadByLoadId(loadId)
            loads[0].finished = true
            val content = Gson().fromJson(loads[0].jsonObject, Content::class.java)
            content.isFinished = true
            loads[0].jsonObject = Gson().toJson(content)
            loadsRepository.upsertLoad(loads[0])
            loadFinishLiveData.postValue(true)

            isLoading.postValue(false)
        }
    }
}
