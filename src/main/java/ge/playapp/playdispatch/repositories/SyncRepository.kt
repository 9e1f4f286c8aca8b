/*
 * Sends inspection data to the API service as suspending calls: an image upload, a content update,
 * a signature and an inspection record. Each method builds the service from the given Context and
 * awaits the Retrofit call, so it must run inside a coroutine. The caller receives the object the
 * server returns, or an exception.
 */
package ge.playapp.playdispatch.repositories

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.google.gson.Gson

import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.Signature
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.retrofit.RetrofitInstance

import java.io.ByteArrayOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.await

class SyncRepository {

    suspend fun suspendUploadImageBitmap(
        context: Context,
        image: Bitmap
    ): Upload {

        val stream = ByteArrayOutputStream()
        // Quality 100 gives the largest JPEG the encoder produces, and the whole file is held in
        // memory as a byte array.
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()

        val requestBody: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), byteArray)
        // The part is always named "file" with the filename "image.jpg", whatever the bitmap.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", "image.jpg", requestBody)

        return RetrofitInstance.getApiService(context).uploadImage(body).await()!!
    }

    suspend fun updateContentItem(context: Context, content: Content): Content {
        // Logs the full content as JSON at error level before every update.
        Log.e("CONTENT", Gson().toJson(content))
        // await throws for non-2xx replies, so server errors reach the caller as exceptions rather
        // than as a returned value.
        return RetrofitInstance.getApiService(context).updateContentItem(content).await()
    }

    suspend fun insertSignatureSuspend(context: Context, signature: Signature): Signature {
        return RetrofitInstance.getApiService(context).insertSignature(signature).await()
    }

    suspend fun insertInspection(context: Context, inspection: InspectionInfo): InspectionInfo {
        return RetrofitInstance.getApiService(context).insertInspectionInfo(inspection).await()
    }
}
