/*
 * Looks up vehicle details for a VIN read by text recognition through ApiRepository, and exposes
 * the result as LiveData that only this class can reassign.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.repositories.ApiRepository

class TextRecognitionViewModel(application: Application) : AndroidViewModel(application) {
    var apiRepository: ApiRepository = ApiRepository()
    var vinCodeInfoLiveData: MutableLiveData<ApiResult<RealVehicle?>?>
        private set
    init {
        vinCodeInfoLiveData = apiRepository.textRecognitionVinCodeResponse
    }
    fun getVinCodeInfo(vin:String){
        // Each lookup swaps in the LiveData the repository returns; observers on the previous
        // object keep it unless both are the same instance.
        vinCodeInfoLiveData = apiRepository.getTextRecognitionVinCodeInfo(getApplication<Application>().applicationContext,vin)
    }
}
