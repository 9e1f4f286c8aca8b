/*
 * Holds a VIN lookup result for the UI: the LiveData starts as the repository's
 * vinCodeInfoResponse.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.repositories.ApiRepository

class BarCodeViewModel(application: Application) : AndroidViewModel(application) {

    var apiRepository: ApiRepository = ApiRepository()

    var vinCodeInfoLiveData: MutableLiveData<ApiResult<RealVehicle?>?> = apiRepository.vinCodeInfoResponse
        private set

    fun getVinCodeInfo(vin: String) {
        // The property now points to whatever LiveData the repository returns for this VIN, so
        // read vinCodeInfoLiveData again after each call.
        vinCodeInfoLiveData = apiRepository.getVinCodeInfo(getApplication<Application>().applicationContext, vin)
    }

}
