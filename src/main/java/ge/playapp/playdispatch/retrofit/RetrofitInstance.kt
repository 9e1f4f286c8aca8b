package ge.playapp.playdispatch.retrofit

import android.content.Context
import androidx.core.content.ContextCompat
import ge.playapp.playdispatch.managers.SessionManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the services of the dispatch server. All clients share one connection pool; callbacks run
 * on the main thread, as LiveData's setValue in them requires.
 */
object RetrofitInstance {

    private const val BASE_URL = "https://dispatch.example:9443/dispatch/"

    private val baseClient by lazy { OkHttpClient() }

    /**
     * The client of the API calls and of image requests: each request carries the access token
     * stored at that moment, if any.
     */
    fun okhttpApiClient(context: Context): OkHttpClient {
        val sessionManager = SessionManager(context.applicationContext)
        return baseClient.newBuilder().addInterceptor { chain ->
            val token = sessionManager.fetchAuthToken()
            val request = chain.request().newBuilder()
            if (token != null) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
    }

    private fun retrofit(context: Context, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getApiService(context: Context): ApiService =
        retrofit(context, okhttpApiClient(context)).create(ApiService::class.java)

    fun getAuthService(context: Context): AuthService =
        retrofit(context, baseClient).create(AuthService::class.java)
}
