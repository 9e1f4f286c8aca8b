/*
 * Supplies loads and pictures to screens. Pictures come from the Room database through
 * PicturesRepository. getLoads fetches the loads for four statuses on the IO dispatcher, one after
 * another, and posts each LoadsWrapper to its own LiveData. For each status, getLoadByStatus asks
 * the server first and writes every returned item into the local loads table as JSON. It falls
 * back to the cached rows when there is no server result.
 */
package ge.playapp.playdispatch.viewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.LoadStatus
import ge.playapp.playdispatch.classes.LoadsWrapper
import ge.playapp.playdispatch.extensions.isNetworkAvailable
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.ApiRepository
import ge.playapp.playdispatch.room.Load
import ge.playapp.playdispatch.room.LoadsRepository
import ge.playapp.playdispatch.room.Picture
import ge.playapp.playdispatch.room.PicturesRepository
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomViewModel(application: Application) : AndroidViewModel(application) {

    var apiRepository = ApiRepository()

    private val picturesRepository: PicturesRepository
    private val loadsRepository: LoadsRepository

    val loadsLiveData = MutableLiveData<ApiResult<List<Content>>?>(null)
    private val isLoading = MutableLiveData(false)
    val loadsLiveDataNew = MutableLiveData<LoadsWrapper?>(null)
    val loadsLiveDataPickedUp = MutableLiveData<LoadsWrapper?>(null)
    val loadsLiveDataDelivered = MutableLiveData<LoadsWrapper?>(null)
    val loadsLiveDataArchived = MutableLiveData<LoadsWrapper?>(null)

    /**
     * Assigned once in init from the repository, so observers get the same object for the
     * ViewModel's whole life.
     */
    val getAllImages: LiveData<List<Picture>>

    init {
        // The database is opened with the Application, not an Activity, so it does not hold on to
        // any screen.
        val database = PlayDispatchDatabase.getDatabase(application)
        val pictureDao = database.pictureDao()
        picturesRepository = PicturesRepository(pictureDao)
        val loadsDao = database.loadDao()
        loadsRepository = LoadsRepository(loadsDao)
        getAllImages = picturesRepository.getAllPictures
    }

    /**
     * Returns the mutable object itself; callers can change the flag.
     */
    fun isLoading(): MutableLiveData<Boolean>{
        return isLoading
    }

    fun upsertPicture(picture: Picture){
        // Runs off the main thread; viewModelScope cancels the write if the ViewModel is cleared
        // first.
        viewModelScope.launch(Dispatchers.IO) {
            picturesRepository.upsertPicture(picture)
        }
    }

    fun getLoads(){
        viewModelScope.launch(Dispatchers.IO) {
            // The statuses load one after another in a single coroutine, and each posts as soon as
            // it finishes. Every call uses the signed-in user's id.
            val userId = SessionManager(getApplication<Application>().applicationContext).fetchUserID()
            // postValue is required here because this runs on an IO thread, where setValue would
            // throw.
            loadsLiveDataNew.postValue(getLoadByStatus(LoadStatus.NEW.id, userId))
            loadsLiveDataPickedUp.postValue(getLoadByStatus(LoadStatus.PICKED_UP.id, userId))
            loadsLiveDataDelivered.postValue(getLoadByStatus(LoadStatus.DELIVERED.id, userId))
            loadsLiveDataArchived.postValue(getLoadByStatus(LoadStatus.ARCHIVED.id, userId))
        }
    }

    /**
     * Returns the server's wrapper when one arrives, and otherwise builds one from the local rows
     * for this status and user.
     */
    private suspend fun getLoadByStatus(status: Int, userId: Int): LoadsWrapper {
        var loadsWrapper: LoadsWrapper? = null

        // The result is null when the network check fails or the request throws, and both cases
        // lead to the local fallback.
        val result: LoadsWrapper? = if(isNetworkAvailable()) {
            try {
                apiRepository.getLoads(getApplication<Application>().applicationContext, status, 0, 4)
            } catch (e: Exception){
                null
            }
        } else {
            null
        }

        if(result != null){
            loadsWrapper = result

            // An exception stops caching the remaining items but leaves the returned server
            // wrapper unchanged.
            try {
                result.content.forEach { item ->
                    var localItems = loadsRepository.getLoadByLoadId(item.id)
                    if(localItems.isNotEmpty()) {
                        // Rows not in sync hold local changes and are left as they are. Reusing
                        // localItems[0].id makes the upsert replace that row rather than add a new
                        // one.
                        if (localItems[0].inSync) {
                            // Example: a server item with id 7 whose local row has id 3 and is in
                            // sync rewrites row 3 with fresh JSON. If row 3 is not in sync, it is
                            // skipped.
                            val load = Load(
                                item.id,
                                item.status.id,
                                userId,
                                Gson().toJson(item),
                                true,
                                false,
                                false,
                                localItems[0].id
                            )
                            loadsRepository.upsertLoad(load)
                        }
                    } else {
                        // Items with no local row get a new one; the trailing constructor
                        // arguments are omitted, so their defaults apply.
                        val load = Load(
                            item.id,
                            item.status.id,
                            userId,
                            Gson().toJson(item),
                            true
                        )
                        loadsRepository.upsertLoad(load)
                    }
                }
            } catch (ex: Exception){
                // caching failures are ignored; the server result is still returned
            }
        }

        // This branch is reached only when no server result came back, for example when offline.
        if(loadsWrapper == null){
            val localResult = loadsRepository.getLoadByStatusAndUserId(status, userId)
            Log.e("LOADS", localResult.size.toString())
            // Each cached row's stored JSON is decoded back into a Content object.
            val resultList = ArrayList(localResult.map {
                Gson().fromJson(it.jsonObject, Content::class.java)
            })
            // Only the list and the fourth argument, the number of cached rows, are filled; every
            // other field is null.
            return LoadsWrapper(
                resultList, null, null, localResult.size, null, null,
                null, null, null, null, null)
        }

        // The server's wrapper is returned as received, whether or not caching succeeded.
        return loadsWrapper
    }
}
