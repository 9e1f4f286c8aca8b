/*
 * Wraps the dispatch server's HTTP API behind Retrofit. Each method gets the service from
 * RetrofitInstance with a Context and sends one request. It then either suspends for the reply or
 * enqueues it and returns a MutableLiveData field that the callback fills later. The fields live
 * on the repository instance and are reused, so every call of a method returns the same LiveData
 * and a newer reply overwrites an older one. getInspectionInfoResponse is shared state:
 * getInspectionInfo loads an inspection into it, and the vehicle and attachment methods change
 * that object in place, most of them then sending it back with updateInspection and taking the
 * server's reply as the new value. The upload methods turn a Bitmap or File into a multipart part
 * and wrap the returned Upload in an Attachment or keep it as is.
 */
package ge.playapp.playdispatch.repositories

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.classes.ApiResult
import ge.playapp.playdispatch.classes.Attachment
import ge.playapp.playdispatch.classes.AttachmentType
import ge.playapp.playdispatch.classes.CommentWrapper
import ge.playapp.playdispatch.classes.Content
import ge.playapp.playdispatch.classes.DeleteEmployeeInfo
import ge.playapp.playdispatch.classes.Employee
import ge.playapp.playdispatch.classes.EmployeeRegistrationInfo
import ge.playapp.playdispatch.classes.EmployeeSign
import ge.playapp.playdispatch.classes.InspectionInfo
import ge.playapp.playdispatch.classes.InspectionInfoMini
import ge.playapp.playdispatch.classes.LoadItem
import ge.playapp.playdispatch.classes.LoadsWrapper
import ge.playapp.playdispatch.classes.RealVehicle
import ge.playapp.playdispatch.classes.Signature
import ge.playapp.playdispatch.classes.Type
import ge.playapp.playdispatch.classes.Upload
import ge.playapp.playdispatch.retrofit.RetrofitInstance
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.await

/**
 * Each instance has its own set of LiveData fields, so results are only shared between callers
 * that use the same instance.
 */
class ApiRepository {
    /**
     * Every field starts at null and is the object its matching method returns. A null value means
     * either that no reply has arrived yet or, for the plain nullable fields, that the reply had
     * no body.
     */
    var activationCodeResponse = MutableLiveData<ApiResult<Boolean>?>().apply { value = null }
    var employeeRegistration = MutableLiveData<ApiResult<EmployeeRegistrationInfo?>?>().apply { value = null }
    var deleteEmployeeResponse = MutableLiveData<ApiResult<Boolean>?>().apply { value = null }
    /**
     * getLoadItem, updateLoadItem and suspendUpdateLoadItem all share this field, so an observer
     * of one also receives the replies of the other two.
     */
    var loadItemResponse = MutableLiveData<LoadItem?>().apply { value = null }
    var insertInspectionInfoResponse = MutableLiveData<InspectionInfo?>().apply { value = null }
    /**
     * uploadImageBitmap and uploadImage share this field, so an observer cannot tell which of the
     * two produced the latest Attachment.
     */
    var uploadFileResponse =
        MutableLiveData<Attachment?>().apply { value = null }
    var getLocationResponse = MutableLiveData<ApiResult<String>?>().apply { value = null }
    var getOverlayLocationResponse = MutableLiveData<ApiResult<String>?>().apply { value = null }
    /**
     * Holds the inspection being edited. getInspectionInfo fills it, and the vehicle, damage-mark,
     * overlay and additional-attachment methods read and change its object in place.
     */
    var getInspectionInfoResponse =
        MutableLiveData<InspectionInfo?>().apply { value = null }
    /**
     * Kept apart from getInspectionInfoResponse, so replies to updateInspectionInfo do not replace
     * the inspection that the attachment methods edit.
     */
    var updateInspectionInfoResponse =
        MutableLiveData<InspectionInfo?>().apply { value = null }
    /**
     * The VIN endpoint feeds two fields, so lookups from text recognition and typed lookups reach
     * separate observers.
     */
    var vinCodeInfoResponse = MutableLiveData<ApiResult<RealVehicle?>?>().apply { value = null }
    var textRecognitionVinCodeResponse =
        MutableLiveData<ApiResult<RealVehicle?>?>().apply { value = null }
    var overlayImageResponse =
        MutableLiveData<Attachment?>().apply { value = null }
    var vehicleTypesResponse = MutableLiveData<ArrayList<Type>?>().apply { value = null }
    var damageMarkResponse =
        MutableLiveData<Attachment?>().apply { value = null }

    /**
     * Each of these fields is filled from a reply body. A non-2xx status therefore sets null
     * rather than an error value.
     */
    var signatureFileResponse = MutableLiveData<Upload?>().apply { value = null }
    var signatureResponse = MutableLiveData<Signature?>().apply { value = null }
    var employeeResponse = MutableLiveData<Employee?>().apply { value = null }
    var commentResponse = MutableLiveData<CommentWrapper?>().apply { value = null }
    var upsertEmployeeSignResponse = MutableLiveData<EmployeeSign?>().apply { value = null }


    /**
     * Any HTTP reply, whatever its status, sets Success(true); only a transport failure such as a
     * lost connection sets Error. Retrofit delivers these callbacks on the Android main thread,
     * which the value setter requires.
     */
    fun sendActivationCode(context: Context, email: String): MutableLiveData<ApiResult<Boolean>?> {
        RetrofitInstance.getApiService(context).sendActivationCode(email).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                activationCodeResponse.value = ApiResult.Success(true)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                activationCodeResponse.value = ApiResult.Error("Error while sending activation code")
            }
        })
        return activationCodeResponse
    }

    fun registerEmployee(
        context: Context,
        employee: EmployeeRegistrationInfo
    ): MutableLiveData<ApiResult<EmployeeRegistrationInfo?>?> {
        // The reply status is mapped into ApiResult, so observers see a message instead of a raw
        // status code.
        RetrofitInstance.getApiService(context).registerEmployee(employee).enqueue(object : Callback<EmployeeRegistrationInfo> {
            override fun onResponse(
                call: Call<EmployeeRegistrationInfo>,
                response: Response<EmployeeRegistrationInfo>
            ) {
                Log.e("Register", response.toString())
                // Example: status 201 gives Success with the parsed body, which may still be null;
                // 409 gives the localized activation_fail text; 400 or 500 give the fixed English
                // message.
                if (response.code() in 200..299) {
                    employeeRegistration.value = ApiResult.Success(response.body())
                } else if (response.code() == 409) {
                    employeeRegistration.value =
                        ApiResult.Error(context.getString(R.string.activation_fail))
                } else {
                    employeeRegistration.value =
                        ApiResult.Error("Something went wrong while registering user")
                }
            }

            override fun onFailure(call: Call<EmployeeRegistrationInfo>, t: Throwable) {
                employeeRegistration.value =
                    ApiResult.Error("Something went wrong while registering user")
            }
        })
        return employeeRegistration
    }


    fun deleteEmployee(
        context: Context,
        employeeInfo: DeleteEmployeeInfo
    ): MutableLiveData<ApiResult<Boolean>?> {
        RetrofitInstance.getApiService(context).deleteEmployee(employeeInfo).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Same status mapping as registerEmployee. Any 2xx gives Success(true), 409 gives
                // the activation_fail string, and any other code gives the fixed delete message.
                if (response.code() in 200..299) {
                    deleteEmployeeResponse.value = ApiResult.Success(true)
                } else if (response.code() == 409) {
                    deleteEmployeeResponse.value =
                        ApiResult.Error(context.getString(R.string.activation_fail))
                } else {
                    deleteEmployeeResponse.value =
                        ApiResult.Error("Something went wrong while deleting user")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                deleteEmployeeResponse.value = ApiResult.Error("Something went wrong while deleting user")
            }
        })
        return deleteEmployeeResponse
    }


    fun upsertEmployeeSignature(
        context: Context,
        employeeSign: EmployeeSign
    ): MutableLiveData<EmployeeSign?> {
        RetrofitInstance.getApiService(context).upsertEmployeeSignature(employeeSign).enqueue(object : Callback<EmployeeSign> {
            override fun onResponse(call: Call<EmployeeSign>, response: Response<EmployeeSign>) {
                // On a non-2xx status Retrofit gives a null body, so observers receive null rather
                // than an error. A transport failure leaves the previous value in place.
                upsertEmployeeSignResponse.value = response.body()
            }

            override fun onFailure(call: Call<EmployeeSign>, t: Throwable) {
                Log.e("test", "123")
            }
        })
        return upsertEmployeeSignResponse
    }

    /**
     * Returns a string for the coordinates, wrapped in ApiResult.
     */
    fun getLocation(
        context: Context,
        latitude: Double,
        longitude: Double
    ): MutableLiveData<ApiResult<String>?> {
        RetrofitInstance.getApiService(context).getLocation(latitude, longitude)
            .enqueue(object : Callback<String> {

                override fun onResponse(call: Call<String>, response: Response<String>) {

                    // A null body (non-2xx status or no content) and an empty string both become
                    // Error, so Success always carries a non-empty string.
                    if (response.body().isNullOrEmpty()) {
                        // Uses postValue, unlike most callbacks here. postValue may be called from
                        // any thread and delivers the value later on the main thread, so several
                        // quick replies can collapse into only the last one reaching observers.
                        getLocationResponse.postValue(ApiResult.Error("Couldn't get location"))
                    } else {
                        getLocationResponse.postValue(ApiResult.Success(response.body()!!))
                    }

                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    getLocationResponse.postValue(ApiResult.Error("Couldn't get location"))

                }
            })
        return getLocationResponse
    }

    fun getOverlayLocation(
        context: Context,
        latitude: Double,
        longitude: Double
    ): MutableLiveData<ApiResult<String>?> {
        // Calls the same getLocation endpoint as getLocation but writes to its own LiveData. A
        // screen observing overlay locations is therefore not triggered by the other lookup, and
        // the other way round.
        RetrofitInstance.getApiService(context).getLocation(latitude, longitude)
            .enqueue(object : Callback<String> {

                override fun onResponse(call: Call<String>, response: Response<String>) {

                    if (response.body().isNullOrEmpty()) {
                        getOverlayLocationResponse.postValue(ApiResult.Error("Couldn't get location"))
                    } else {
                        getOverlayLocationResponse.postValue(ApiResult.Success(response.body()!!))
                    }

                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    getOverlayLocationResponse.postValue(ApiResult.Error("Couldn't get location"))

                }
            })
        return getOverlayLocationResponse
    }

    fun getVehicleTypes(context: Context): MutableLiveData<ArrayList<Type>?> {
        RetrofitInstance.getApiService(context).getVehicleTypes().enqueue(object : Callback<ArrayList<Type>> {
            override fun onResponse(
                call: Call<ArrayList<Type>>,
                response: Response<ArrayList<Type>>
            ) {
                // A non-2xx status sets null. A failure is only logged, leaving the previous list
                // for observers.
                vehicleTypesResponse.value = response.body()
            }

            override fun onFailure(call: Call<ArrayList<Type>>, t: Throwable) {
                Log.e("test", "123")
            }
        })
        return vehicleTypesResponse
    }

    fun insertSignature(context: Context, signature: Signature): MutableLiveData<Signature?> {
        RetrofitInstance.getApiService(context).insertSignature(signature).enqueue(object : Callback<Signature> {
            override fun onResponse(call: Call<Signature>, response: Response<Signature>) {
                // Same rule as getVehicleTypes: any reply replaces the value with its body, null
                // on an error status.
                signatureResponse.value = response.body()
            }

            override fun onFailure(call: Call<Signature>, t: Throwable) {
                Log.e("test", "123")
            }
        })
        return signatureResponse
    }

    /**
     * The suspend variants use Retrofit's await, which returns the body. It throws HttpException
     * on a non-2xx status and rethrows network errors, so callers must catch exceptions instead of
     * watching for an Error value.
     */
    suspend fun getLoads(
        context: Context,
        statusId: Int,
        page: Int,
        size: Int
    ): LoadsWrapper =
        RetrofitInstance.getApiService(context).getLoads(statusId, page, size).await()

    suspend fun updateContentItem(context: Context, content: Content): Content =
        RetrofitInstance.getApiService(context).updateContentItem(content).await()

    /**
     * Sends the same request as insertSignature but returns the body directly and leaves
     * signatureResponse untouched.
     */
    suspend fun insertSignatureSuspend(context: Context, signature: Signature): Signature =
        RetrofitInstance.getApiService(context).insertSignature(signature).await()


    /**
     * Returns the body directly; employeeResponse is not updated.
     */
    suspend fun getEmployeeSuspend(context: Context, userId: Int): Employee =
        RetrofitInstance.getApiService(context).getEmployee(userId).await()

    suspend fun suspendUploadImageBitmap(context: Context, image: Bitmap): Upload {
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody = bytes.toRequestBody(mediaType)
        val filePart = MultipartBody.Part.createFormData("file", "image.jpg", requestBody)
        // uploadImage yields a nullable Upload, so a success reply without a body throws
        // NullPointerException at the !! instead of returning.
        return RetrofitInstance.getApiService(context).uploadImage(filePart).await()!!
    }


    /**
     * Any reply replaces loadItemResponse with its body, which is null on a non-2xx status. A
     * failure is only logged.
     */
    fun updateLoadItem(context: Context, item: LoadItem): MutableLiveData<LoadItem?> {

        RetrofitInstance.getApiService(context).updateLoadItem(item)
            .enqueue(object : Callback<LoadItem?> {
                override fun onResponse(call: Call<LoadItem?>, response: Response<LoadItem?>) {

                    loadItemResponse.value = response.body()
                }

                override fun onFailure(call: Call<LoadItem?>, t: Throwable) {
                    Log.e("LoadsActivity", t.toString())
                }
            })
        return loadItemResponse
    }

    /**
     * This is not a suspend function: it enqueues the same request as updateLoadItem, fills the
     * same loadItemResponse and returns at once.
     */
    fun suspendUpdateLoadItem(context: Context, item: LoadItem): MutableLiveData<LoadItem?> {

        RetrofitInstance.getApiService(context).updateLoadItem(item)
            .enqueue(object : Callback<LoadItem?> {
                override fun onResponse(call: Call<LoadItem?>, response: Response<LoadItem?>) {

                    loadItemResponse.value = response.body()
                }

                override fun onFailure(call: Call<LoadItem?>, t: Throwable) {
                    Log.e("LoadsActivity", t.toString())
                }
            })
        return loadItemResponse
    }

    fun getEmployee(context: Context, userId: Int): MutableLiveData<Employee?> {

        RetrofitInstance.getApiService(context).getEmployee(userId)
            .enqueue(object : Callback<Employee> {
                override fun onResponse(call: Call<Employee>, response: Response<Employee>) {

                    // The body replaces employeeResponse, which is null on an error status; a
                    // failure keeps the previous employee.
                    employeeResponse.value = response.body()
                }

                override fun onFailure(call: Call<Employee>, t: Throwable) {
                    Log.e("LoadsActivity", t.toString())
                }
            })
        return employeeResponse
    }

    fun getComments(context: Context, loadId: Int): MutableLiveData<CommentWrapper?> {

        // The arguments 1, 0 and 10000 are fixed, so only loadId changes between calls.
        RetrofitInstance.getApiService(context).getComments(loadId, 1, 0, 10000)
            .enqueue(object : Callback<CommentWrapper?> {
                override fun onResponse(call: Call<CommentWrapper?>, response: Response<CommentWrapper?>) {
                    // A reply that is not 2xx, or has no body, leaves commentResponse unchanged,
                    // while a transport failure posts null. An observer therefore sees null only
                    // after a failed connection.
                    if (response.code() in 200..299 && response.body() != null){
                        commentResponse.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<CommentWrapper?>, t: Throwable) {
                    commentResponse.postValue(null)
                }
            })
        return commentResponse
    }

    fun getLoadItem(context: Context, itemId: Int): MutableLiveData<LoadItem?> {

        RetrofitInstance.getApiService(context).getLoadItem(itemId)
            .enqueue(object : Callback<LoadItem> {
                override fun onResponse(call: Call<LoadItem>, response: Response<LoadItem>) {

                    // Because the fetch shares loadItemResponse with the update methods, a fetch
                    // and an update in flight together leave whichever reply arrived last.
                    loadItemResponse.value = response.body()
                }

                override fun onFailure(call: Call<LoadItem>, t: Throwable) {
                    Log.e("LoadsActivity", t.toString())
                }
            })
        return loadItemResponse
    }

    fun getTextRecognitionVinCodeInfo(
        context: Context,
        vin: String
    ): MutableLiveData<ApiResult<RealVehicle?>?> {
        RetrofitInstance.getApiService(context).getVinCodeInfo(vin).enqueue(object :
            Callback<RealVehicle?> {
            override fun onResponse(call: Call<RealVehicle?>, response: Response<RealVehicle?>) {
                // Only status 200 counts as Success; 201, 204, every other code and any failure
                // give Error. The Error carries the VIN that was queried, not a descriptive text.
                if (response.code() == 200) {
                    // The !! requires a 200 reply to carry a body; a 200 with an empty body throws
                    // NullPointerException in this callback.
                    textRecognitionVinCodeResponse.value = ApiResult.Success(response.body()!!)
                } else {
                    textRecognitionVinCodeResponse.value = ApiResult.Error(vin)
                }
            }

            override fun onFailure(call: Call<RealVehicle?>, t: Throwable) {
                textRecognitionVinCodeResponse.value = ApiResult.Error(vin)
            }
        })
        return textRecognitionVinCodeResponse
    }

    /**
     * Same request and status rule as getTextRecognitionVinCodeInfo, but the results go to
     * vinCodeInfoResponse.
     */
    fun getVinCodeInfo(context: Context, vin: String): MutableLiveData<ApiResult<RealVehicle?>?> {
        RetrofitInstance.getApiService(context).getVinCodeInfo(vin).enqueue(object :
            Callback<RealVehicle?> {
            override fun onResponse(call: Call<RealVehicle?>, response: Response<RealVehicle?>) {
                if (response.code() == 200) {
                    vinCodeInfoResponse.value = ApiResult.Success(response.body()!!)
                } else {
                    vinCodeInfoResponse.value = ApiResult.Error(vin)
                }
            }

            override fun onFailure(call: Call<RealVehicle?>, t: Throwable) {
                vinCodeInfoResponse.value = ApiResult.Error(vin)
            }
        })
        return vinCodeInfoResponse
    }


    /**
     * Changes the held inspection object in place and sends nothing to the server. With no
     * inspection loaded, the assignment is skipped and null is posted.
     */
    fun setInspectionInfoRealVehicle(realVehicle: RealVehicle): MutableLiveData<InspectionInfo?> {
        getInspectionInfoResponse.value?.realVehicle = realVehicle
        // Posting the same instance still notifies observers, because LiveData dispatches on every
        // set, not only when the reference changes.
        getInspectionInfoResponse.postValue(getInspectionInfoResponse.value)
        return getInspectionInfoResponse
    }

    fun addDamageMarkAttachments(attachments: ArrayList<Attachment>): MutableLiveData<InspectionInfo?> {
        // This only changes the local list and sends nothing to the server. A null attachments
        // list is created first.
        if (getInspectionInfoResponse.value?.attachments == null) getInspectionInfoResponse.value?.attachments = arrayListOf()
        getInspectionInfoResponse.value?.attachments?.let {
            it.addAll(attachments)
        }
        // Re-posts the changed object so observers redraw. The server first sees the new
        // attachments when a later method sends the whole inspection with updateInspection.
        getInspectionInfoResponse.postValue(getInspectionInfoResponse.value)
        return getInspectionInfoResponse
    }

    fun upsertDamageMarkAttachment(
        context: Context,
        attachment: Attachment
    ): MutableLiveData<InspectionInfo?> {
        // Only the upload of an attachment with the same typeId is replaced; the rest of that
        // entry is kept. The assignment makes let return Unit, so run adds the attachment only
        // when no match exists. A null attachments list is created first.
        if (getInspectionInfoResponse.value?.attachments == null) getInspectionInfoResponse.value?.attachments = arrayListOf()
        // Example: the held list has an entry with typeId 5; passing an attachment with typeId 5
        // swaps in its upload, while an attachment with typeId 6 is appended instead.
        getInspectionInfoResponse.value?.attachments?.find { it.typeId == attachment.typeId }?.let {
            it.upload = attachment.upload
        } ?: run {
            getInspectionInfoResponse.value?.attachments?.add(attachment)
        }
        // Sends the whole inspection, including the edited list. The !! needs an inspection to be
        // loaded, for example by getInspectionInfo; otherwise it throws NullPointerException
        // before any request is made.
        RetrofitInstance.getApiService(context)
            .updateInspection(getInspectionInfoResponse.value!!).enqueue(object :
                Callback<InspectionInfo?> {
                override fun onResponse(
                    call: Call<InspectionInfo?>,
                    response: Response<InspectionInfo?>
                ) {
                    // An answer with a body replaces the held inspection; an error status with no
                    // body keeps it, so the next edit still has it.
                    response.body()?.let { getInspectionInfoResponse.value = it }
                }

                override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                    Log.e("LoadsActivity", t.toString())
                }
            })
        return getInspectionInfoResponse
    }

    /**
     * Appends one attachment and sends the whole inspection. Observers are notified only when the
     * server reply sets the value, although the held object already holds the new entry.
     */
    fun insertAdditionalAttachment(
        context: Context,
        attachment: Attachment
    ): MutableLiveData<InspectionInfo?> {
        // The empty let returns Unit, which is not null, so run executes only when the list, or
        // the whole inspection, is null. This ensures add below has a list when an inspection
        // exists.
        getInspectionInfoResponse.value?.attachments?.let {

        } ?: run {
            getInspectionInfoResponse.value?.attachments = arrayListOf()
        }
        // Appends without checking for duplicates, so inserting the same attachment twice gives
        // two entries in the request.
        getInspectionInfoResponse.value?.attachments?.add(attachment)
        RetrofitInstance.getApiService(context)
            .updateInspection(getInspectionInfoResponse.value!!).enqueue(object :
                Callback<InspectionInfo?> {
                override fun onResponse(
                    call: Call<InspectionInfo?>,
                    response: Response<InspectionInfo?>
                ) {
                    response.body()?.let { getInspectionInfoResponse.value = it }
                }

                override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                    Log.e("LoadsActivity", t.toString())
                }
            })
        return getInspectionInfoResponse
    }

    /**
     * Removes by attachment id rather than by typeId, and sends the inspection in every case.
     */
    fun deleteAdditionalAttachment(context: Context, id: Int): MutableLiveData<InspectionInfo?> {
        getInspectionInfoResponse.value?.attachments?.let {

        } ?: run {
            getInspectionInfoResponse.value?.attachments = arrayListOf()
        }
        // removeIf drops every entry with that id. When none matches, the unchanged inspection is
        // still sent and its reply still replaces the held value.
        getInspectionInfoResponse.value?.attachments?.removeIf { it.id == id }
        RetrofitInstance.getApiService(context)
            .updateInspection(getInspectionInfoResponse.value!!).enqueue(object :
                Callback<InspectionInfo?> {
                override fun onResponse(
                    call: Call<InspectionInfo?>,
                    response: Response<InspectionInfo?>
                ) {
                    response.body()?.let { getInspectionInfoResponse.value = it }
                }

                override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                    Log.e("LoadsActivity", t.toString())
                }
            })
        return getInspectionInfoResponse
    }

    fun upsertOverlayAttachment(
        context: Context,
        attachment: Attachment
    ): MutableLiveData<InspectionInfo?> {
        // Same typeId match as for damage marks: an existing entry keeps its id and only gets the
        // new upload. Otherwise the attachment is appended, to a list created first if null.
        if (getInspectionInfoResponse.value?.attachments == null) getInspectionInfoResponse.value?.attachments = arrayListOf()
        getInspectionInfoResponse.value?.attachments?.find { it.typeId == attachment.typeId }?.let {
            it.upload = attachment.upload
        } ?: run {
            getInspectionInfoResponse.value?.attachments?.add(attachment)
        }
        RetrofitInstance.getApiService(context)
            .updateInspection(getInspectionInfoResponse.value!!).enqueue(object :
                Callback<InspectionInfo?> {
                override fun onResponse(
                    call: Call<InspectionInfo?>,
                    response: Response<InspectionInfo?>
                ) {
                    response.body()?.let { getInspectionInfoResponse.value = it }
                }

                override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                    Log.e("LoadsActivity", t.toString())
                }
            })
        return getInspectionInfoResponse
    }

    fun deleteOverlayAttachment(context: Context, type: Int): MutableLiveData<InspectionInfo?> {
        // Only the first entry with the given typeId is removed, and only then is the update sent.
        // With no match, or no inspection loaded, nothing is sent and the LiveData is returned
        // unchanged.
        getInspectionInfoResponse.value?.attachments?.find { it.typeId == type }?.let {
            getInspectionInfoResponse.value?.attachments?.remove(it)
            RetrofitInstance.getApiService(context)
                .updateInspection(getInspectionInfoResponse.value!!).enqueue(object :
                    Callback<InspectionInfo?> {
                    override fun onResponse(
                        call: Call<InspectionInfo?>,
                        response: Response<InspectionInfo?>
                    ) {
                        response.body()?.let { getInspectionInfoResponse.value = it }
                    }

                    override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                        Log.e("LoadsActivity", t.toString())
                    }
                })
        }
        return getInspectionInfoResponse
    }

    /**
     * Unlike addDamageMarkAttachments, this replaces the existing damage photos instead of
     * appending, and it sends the result to the server.
     */
    fun setDamageMarkAttachments(
        context: Context,
        attachments: ArrayList<Attachment>
    ): MutableLiveData<InspectionInfo?> {
        getInspectionInfoResponse.value?.attachments?.let {
        } ?: run {
            getInspectionInfoResponse.value?.attachments = arrayListOf()
        }
        // Example: a list holding an entry of another type plus damage photos A and B, given
        // attachments [C], becomes [other entry, C]. Damage photos are replaced as a set and
        // entries of other types stay.
        getInspectionInfoResponse.value?.attachments?.removeIf {
            AttachmentType.fromInt(it.typeId) == AttachmentType.DAMAGE_PHOTO
        }
        getInspectionInfoResponse.value?.attachments?.addAll(attachments)
        RetrofitInstance.getApiService(context)
            .updateInspection(getInspectionInfoResponse.value!!).enqueue(object :
                Callback<InspectionInfo?> {
                override fun onResponse(
                    call: Call<InspectionInfo?>,
                    response: Response<InspectionInfo?>
                ) {
                    response.body()?.let { getInspectionInfoResponse.value = it }
                }

                override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                    Log.e("LoadsActivity", t.toString())
                }
            })
        return getInspectionInfoResponse
    }

    fun getInspectionInfo(context: Context, id: Int): MutableLiveData<InspectionInfo?> {
        RetrofitInstance.getApiService(context).getInspection(id).enqueue(object :
            Callback<InspectionInfo?> {
            override fun onResponse(
                call: Call<InspectionInfo?>,
                response: Response<InspectionInfo?>
            ) {
                // The reply body replaces the held inspection, and a non-2xx status sets it to
                // null. The attachment methods need a non-null value here before they can send
                // anything.
                getInspectionInfoResponse.value = response.body()
            }

            override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                Log.e("LoadsActivity", t.toString())
            }
        })
        return getInspectionInfoResponse
    }

    fun updateInspectionInfo(
        context: Context,
        inspectionInfo: InspectionInfo
    ): MutableLiveData<InspectionInfo?> {
        // Writes only to updateInspectionInfoResponse; getInspectionInfoResponse is not refreshed
        // by this reply.
        RetrofitInstance.getApiService(context).updateInspection(inspectionInfo).enqueue(object :
            Callback<InspectionInfo?> {
            override fun onResponse(
                call: Call<InspectionInfo?>,
                response: Response<InspectionInfo?>
            ) {
                updateInspectionInfoResponse.value = response.body()
            }

            override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                Log.e("LoadsActivity", t.toString())
            }
        })
        return updateInspectionInfoResponse
    }

    fun insertInspectionInfo(
        context: Context,
        inspectionInfo: InspectionInfoMini
    ): MutableLiveData<InspectionInfo?> {
        // Sends an InspectionInfoMini but reads a full InspectionInfo back into
        // insertInspectionInfoResponse. The inspection held for editing is not replaced.
        RetrofitInstance.getApiService(context).insertInspection(inspectionInfo).enqueue(object :
            Callback<InspectionInfo?> {
            override fun onResponse(
                call: Call<InspectionInfo?>,
                response: Response<InspectionInfo?>
            ) {
                Log.e("EEE", response.body().toString())
                Log.e("EEE", inspectionInfo.toString())
                insertInspectionInfoResponse.value = response.body()
            }

            override fun onFailure(call: Call<InspectionInfo?>, t: Throwable) {

                Log.e("LoadsActivity", t.toString())
            }
        })
        return insertInspectionInfoResponse
    }

    /**
     * Uses the same JPEG quality-100 encoding as the bitmap uploads, returning the bytes without
     * any network call.
     */
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }


    fun uploadImageBitmap(context: Context, image: Bitmap): MutableLiveData<Attachment?> {

        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()

        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody = bytes.toRequestBody(mediaType)
        val filePart = MultipartBody.Part.createFormData("file", "image.jpg", requestBody)


        RetrofitInstance.getApiService(context).uploadImage(filePart).enqueue(object :
            Callback<Upload?> {
            override fun onResponse(call: Call<Upload?>, response: Response<Upload?>) {
                // Wraps the Upload in an Attachment whose third argument, the slot the other
                // upload methods fill with a type, is fixed at 1 here. A reply without a body
                // still produces an Attachment, with a null upload, rather than an error.
                uploadFileResponse.value = Attachment(0, response.body(), 1, 0)
            }

            override fun onFailure(call: Call<Upload?>, t: Throwable) {

                Log.e("LoadsActivity", t.toString())
            }
        })


        return uploadFileResponse
    }

    fun uploadImage(context: Context, file: File): MutableLiveData<Attachment?> {
        // asRequestBody without a media type sends the file with no content type, and the part
        // keeps the file's own name.
        val requestBody: RequestBody = file.asRequestBody()
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        RetrofitInstance.getApiService(context).uploadImage(filePart).enqueue(object :
            Callback<Upload?> {
            override fun onResponse(call: Call<Upload?>, response: Response<Upload?>) {
                uploadFileResponse.value = Attachment(0, response.body(), 1, 0)
            }

            override fun onFailure(call: Call<Upload?>, t: Throwable) {
                Log.e("LoadsActivity", t.toString())
            }
        })
        return uploadFileResponse
    }

    /**
     * Tags the result with the caller's type, so the Attachment can be matched by typeId if it is
     * later passed to upsertOverlayAttachment or deleteOverlayAttachment.
     */
    fun uploadOverlayImage(context: Context, file: File, type: Int): MutableLiveData<Attachment?> {
        val requestBody: RequestBody = file.asRequestBody()
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        RetrofitInstance.getApiService(context).uploadImage(filePart).enqueue(object :
            Callback<Upload?> {
            override fun onResponse(call: Call<Upload?>, response: Response<Upload?>) {
                overlayImageResponse.value = Attachment(0, response.body(), type, 0)
            }

            override fun onFailure(call: Call<Upload?>, t: Throwable) {
                Log.e("LoadsActivity", t.toString())
            }
        })
        return overlayImageResponse
    }


    /**
     * Unlike the other file uploads, this keeps the raw Upload instead of wrapping it in an
     * Attachment.
     */
    fun uploadSignature(context: Context, file: File): MutableLiveData<Upload?> {
        val requestBody: RequestBody = file.asRequestBody()
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        RetrofitInstance.getApiService(context).uploadImage(filePart)
            .enqueue(object : Callback<Upload?> {
                override fun onResponse(call: Call<Upload?>, response: Response<Upload?>) {
                    signatureFileResponse.value = response.body()
                }

                // The failure callback is empty, so a failed upload leaves signatureFileResponse
                // at its previous value and logs nothing.
                override fun onFailure(call: Call<Upload?>, t: Throwable) {
                }
            })
        return signatureFileResponse
    }

    fun uploadDamageMarkImage(
        context: Context,
        file: File
    ): MutableLiveData<Attachment?> {
        val requestBody: RequestBody = file.asRequestBody()
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        RetrofitInstance.getApiService(context).uploadImage(filePart).enqueue(object :
            Callback<Upload?> {
            override fun onResponse(call: Call<Upload?>, response: Response<Upload?>) {
                // Tags the upload with the DAMAGE_MARKS type. If passed to
                // upsertDamageMarkAttachment, it therefore replaces the upload of an existing
                // entry of that type instead of adding a second entry.
                damageMarkResponse.value = Attachment(0, response.body(), AttachmentType.DAMAGE_MARKS.value, 0)
            }

            override fun onFailure(call: Call<Upload?>, t: Throwable) {
                Log.e("LoadsActivity", t.toString())
            }
        })
        return damageMarkResponse
    }
}
