package ge.playapp.playdispatch

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import ge.playapp.playdispatch.room.PlayDispatchDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * What Android does when it starts the app's process and Robolectric does not (robolectric#8461):
 * it creates the content providers the manifest declares, here androidx.startup's
 * InitializationProvider, which initialises WorkManager. What an earlier test left in this sandbox's
 * statics (WorkManager, start-up state, the app's database, the view models' application) belongs to
 * that test's application, so its work is cancelled and they go first.
 * The device is online: a connected, validated network, as WorkManager's network constraint asks.
 */
object AppProcess {
    fun start() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        WorkManagerImpl.getInstance()?.cancelAllWork()?.result?.get()
        for ((type, field) in listOf(AppInitializer::class.java to "sInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            PlayDispatchDatabase::class.java to "INSTANCE", ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ge.playapp.playdispatch.androidx-startup")
    }
}
