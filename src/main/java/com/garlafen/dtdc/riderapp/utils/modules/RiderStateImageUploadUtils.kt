/*
 * Moves locally captured rider images to remote storage in two phases. First, four passes go over
 * each event's HU details, pod images, actual weights and QC checklists. For each non-empty image
 * value without "http", a pass fetches a storage URL from the server, queues the local path and
 * signed URL as a row in the upload table, puts the unsigned URL into the event field, and writes
 * that field back to the event table. Then uploadImageToS3 drains the upload table, so it must run
 * after the passes to pick up their rows. An exception from getImageUrl ends the whole run.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDataItem
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.UploadDocumentsData
import com.garlafen.dtdc.riderapp.network.NetworkErrorHandler
import com.garlafen.dtdc.riderapp.network.NetworkHandler
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.convertRiderStateEvents
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.AppFlowCheckListOutput
import io.garlafen.appflow.models.QcCheckListRequest
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

object RiderStateImageUploadUtils {

    const val DEFAULT_IMAGE_UPLOAD_RETRY_ATTEMPTS = 10

    /**
     * The four passes and the final upload run one after another in the caller's coroutine and
     * share one events list, so an event removed by one pass is not seen by the passes after it.
     */
    suspend fun uploadImages(
            events: ArrayList<RiderStateEvent>?,
            networkInterface: NetworkService,
            appDatabase: AppDatabase,
    ) {
        checkForHuDetails(events, networkInterface, appDatabase)
        podImageCheck(events, networkInterface, appDatabase)
        checkForActualWeights(events, networkInterface, appDatabase)
        checkForQCImages(events, networkInterface, appDatabase)
        uploadImageToS3(appDatabase, networkInterface)
    }


    /**
     * Queues actual-weight images under the ("poc", "pickup") image type, labelling each upload
     * row with the entry's reference number.
     */
    private suspend fun checkForActualWeights(
            events: ArrayList<RiderStateEvent>?,
            networkInterface: NetworkService,
            appDatabase: AppDatabase
    ) {
        events?.forEach { event ->
            event.actualWeights?.let {
                // Leaving this block stops the image loop of the event; its weights are still saved below
                run uploadLoop@{
                    it.forEach { model ->
                        if (!(model.image.isNullOrEmpty())) {
                            // A value already holding "http" counts as uploaded and is left alone,
                            // so rerunning over the same events does not queue an image twice.
                            if (model.image?.contains("http") != true) {
                                FirebaseEventHandler.logImageUploadEvent("upload_url", model.image)


                                val data = getImageUrl(
                                    networkInterface,
                                    DominoImagetypeModel("poc", "pickup")
                                )
                                data.data?.let { documentData ->
                                    saveImageDbWithUrl(
                                        model.image!!,
                                        documentData.signedUrl!!,
                                        model.referenceNumber,
                                        appDatabase
                                    )
                                    // The signed URL stays only in the upload row for the later
                                    // transfer, while the entry keeps the unsigned URL that is
                                    // saved with the list below.
                                    model.image = documentData.unsignedUrl
                                } ?: run {
                                    // Without storage data the event is written back as it stands
                                    // and dropped from the shared list, so later passes in
                                    // uploadImages skip it.
                                    val eventItem = convertRiderStateEvents(listOf(event))[0]
                                    appDatabase.riderStateEventDAO().updateRiderEvent(eventItem)
                                    events.remove(event)
                                    return@uploadLoop
                                }
                            }
                        }
                    }
                }

                // This runs even after an early exit, so entries changed before the exit keep
                // their new URLs in the database.
                appDatabase.riderStateEventDAO().updateActualWeightImage(it, event.transactionId)
            }
        }
    }

    private suspend fun checkForQCImages(
        events: ArrayList<RiderStateEvent>?,
        networkInterface: NetworkService,
        appDatabase: AppDatabase
    ) {
        val gson = Gson()
        events?.forEach { event ->
            event.checkListData?.let {
                // Each stored JsonObject is printed with Gson and decoded with kotlinx
                // serialization, which gives the recursive pass typed objects whose image URLs it
                // can change.
                val checkListData: List<QcCheckListRequest> = it.map { data ->
                    JsonHelper.json.decodeFromString(QcCheckListRequest.serializer(), gson.toJson(data))
                }
                checkListData.forEach { checkList ->
                    uploadImageForAppFlowCheckListOutput(checkList.qc, networkInterface, events, event, appDatabase)
                }
                // The URL changes live only in the decoded copies, so they are encoded again and
                // reparsed into Gson JsonObjects; without this round trip the event would keep its
                // local paths.
                val updatedCheckListData = gson.fromJson(JsonHelper.json.encodeToString(ListSerializer(QcCheckListRequest.serializer()), checkListData), Array<JsonObject>::class.java).toList()
                event.checkListData = updatedCheckListData
                appDatabase.riderStateEventDAO().updateCheckListDataImage(updatedCheckListData, event.transactionId)
            }
        }
    }

    /**
     * Walks the checklist output tree depth first. A node with a non-empty childOutput is only
     * descended into and its own output is not checked, so images are taken only from leaf nodes.
     */
    private suspend fun uploadImageForAppFlowCheckListOutput(
        checklistDataElement: List<AppFlowCheckListOutput>,
        networkInterface: NetworkService,
        events: ArrayList<RiderStateEvent>?,
        event: RiderStateEvent,
        appDatabase: AppDatabase
    ) {
        checklistDataElement.forEach { look ->
            val childOutput = look.childOutput
            if (!childOutput.isNullOrEmpty()) {
                uploadImageForAppFlowCheckListOutput(childOutput, networkInterface, events, event, appDatabase)
            } else {
                look.output?.let {
                    it.image_capture_details?.forEach { imgDetail ->
                        val url = imgDetail.url
                        if (url != null && !url.contains("http")) {
                            FirebaseEventHandler.logImageUploadEvent("upload_url", url)
                            // The image type pairs "quality_check" with the event's own type,
                            // unlike the fixed types of the other passes.
                            val data = getImageUrl(
                                networkInterface,
                                DominoImagetypeModel("quality_check", event.type)
                            )
                            data.data?.let { documentData ->
                                saveImageDbWithUrl(
                                    url,
                                    documentData.signedUrl!!,
                                    url,
                                    appDatabase
                                )
                                imgDetail.url = documentData.unsignedUrl
                            } ?: run {
                                val eventItem = convertRiderStateEvents(listOf(event))[0]
                                appDatabase.riderStateEventDAO().updateRiderEvent(eventItem)
                                events?.remove(event)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun checkForHuDetails(
            events: ArrayList<RiderStateEvent>?,
            networkInterface: NetworkService,
            appDatabase: AppDatabase
    ) {
        events?.forEach { event ->
            event.huDetails?.let { huDetails ->
                // Leaving this block stops the image loop of the event; its HU details are still saved below
                run uploadLoop@{
                    huDetails.forEach { huDetail ->
                        if (!(huDetail.image.isNullOrEmpty())) {
                            if (huDetail.image?.contains("http") != true) {

                                FirebaseEventHandler.logImageUploadEvent("upload_url", huDetail.image)


                                // The image type depends on the event type; see
                                // getDominoImageTypeModel.
                                val data =
                                    getImageUrl(networkInterface, getDominoImageTypeModel(event))
                                data.data?.let { documentData ->
                                    saveImageDbWithUrl(
                                        huDetail.image!!,
                                        documentData.signedUrl!!,
                                        huDetail.huNumberBinding!!,
                                        appDatabase
                                    )
                                    huDetail.image = documentData.unsignedUrl
                                } ?: run {
                                    val eventItem = convertRiderStateEvents(listOf(event))[0]
                                    appDatabase.riderStateEventDAO().updateRiderEvent(eventItem)
                                    events.remove(event)
                                    return@uploadLoop
                                }
                            }
                        }
                    }
                }
                // Runs even after an early exit, so HU details changed before the exit keep their
                // unsigned URLs.
                appDatabase.riderStateEventDAO().updateHuDetailImage(huDetails, event.transactionId)
            }
        }
    }

    /**
     * For example, an event of type "PICKUP_COMPLETED" gives ("poc", "pickup"), and any other type
     * value gives ("poc", "delivery").
     */
    private fun getDominoImageTypeModel(riderStateEvent: RiderStateEvent) =
        DominoImagetypeModel("poc", if (riderStateEvent.type == "PICKUP_COMPLETED") "pickup" else "delivery")


    /**
     * Rebuilds the pod image list in order, uploading local entries under ("poc", "delivery") and
     * copying remote ones as they are.
     */
    private suspend fun podImageCheck(
            events: ArrayList<RiderStateEvent>?,
            networkInterface: NetworkService,
            appDatabase: AppDatabase
    ) {
        events?.forEach { event ->
            event.podImage?.let { podImages ->
                val updatedUrls = ArrayList<String>()
                // Leaving this block stops the image loop of the event; the size check below still runs
                run uploadLoop@{
                    podImages.forEach { podImage ->
                        if (podImage.isNotEmpty()) {
                            if (!podImage.contains("http")) {
                                FirebaseEventHandler.logImageUploadEvent("upload_url", podImage)
                                val data = getImageUrl(
                                    networkInterface,
                                    DominoImagetypeModel("poc", "delivery")
                                )
                                data.data?.let { documentData ->
                                    saveImageDbWithUrl(
                                        podImage,
                                        documentData.signedUrl!!,
                                        event.referenceNumberArray.first(),
                                        appDatabase
                                    )
                                    updatedUrls.add(documentData.unsignedUrl!!)
                                } ?: run {
                                    val eventItem = convertRiderStateEvents(listOf(event))[0]
                                    appDatabase.riderStateEventDAO().updateRiderEvent(eventItem)
                                    events.remove(event)
                                    return@uploadLoop
                                }
                            } else {
                                updatedUrls.add(podImage)
                            }
                        }
                    }
                }

                // The list is written back only when every entry got a new URL or already held
                // "http". If the loop was left early, or an entry was empty, the stored list stays
                // unchanged.
                if (podImages.size == updatedUrls.size) {
                    event.podImage = updatedUrls
                    appDatabase.riderStateEventDAO().updatePodImage(updatedUrls, event.transactionId)
                }
            }
        }
    }


    /**
     * Queues one pending transfer. imgPath is the local file and imgURL is the signed target, and
     * a null label is stored as "".
     */
    private suspend fun saveImageDbWithUrl(
            imagePath: String,
            imageUrl: String,
            bagNumber: String?,
            appDatabase: AppDatabase
    ) {
        val uploadDataItem = UploadImageDataItem(
            label = bagNumber ?: "",
            imgPath = imagePath,
            imgURL = imageUrl
        )
        appDatabase.uploadImageDao().insertUploadedImageData(uploadDataItem)
    }

    @SuppressLint("CheckResult")
    suspend fun uploadImageToS3(
            appDatabase: AppDatabase,
            networkService: NetworkService
    ) {
        // Every pending row is read, including rows left by earlier runs, and not only the rows
        // queued by the current passes.
        val uploadedImageList = appDatabase.uploadImageDao().getUploadedImages()

        uploadedImageList.forEach { uploadedImageData ->
            FirebaseEventHandler.logImageUploadEvent("upload_request", uploadedImageData.imgPath)

            // The Firebase Performance trace times only the transfer call, not the database
            // updates after it.
            val trace = FirebasePerformance.getInstance().newTrace("upload_image_s3").apply { start() }
            // The URL constructor throws MalformedURLException on a bad stored URL, which would
            // end the loop for the remaining rows.
            val response = uploadImageToS3Retrofit(uploadedImageData.imgPath, URL(uploadedImageData.imgURL), networkService)
            trace.stop()

            when (response) {
                is NetworkResponse.SUCCESS -> {
                    appDatabase.uploadImageDao().deleteUploadedImageData(uploadedImageData)
                }

                is NetworkResponse.FAILURE -> {
                    // When the failure is a lost connection, the row is kept unchanged for the
                    // next run. Other failures are left to deleteAfterRetryAttempts.
                    if (response.error.error?.isNetworkDisconnected != true) {
                        appDatabase.uploadImageDao().deleteAfterRetryAttempts(uploadedImageData)
                    }
                }

                is NetworkResponse.LOADING -> {}
            }

            // Errors from result logging are reported and swallowed, so they cannot stop the
            // remaining uploads.
            try {
                val param = bundleOf("result" to (response is NetworkResponse.SUCCESS))
                FirebaseEventHandler.logImageUploadEvent("upload_result", uploadedImageData.imgPath, param)
            } catch (exception: Exception) {
                ErrorUtil.reportException(exception)
            }
        }
    }

    /**
     * Sends one local file to the signed URL through NetworkHandler, which wraps the outcome as a
     * NetworkResponse.
     */
    private suspend fun uploadImageToS3Retrofit(localImagePath: String?,
                                                uploadURL: URL, networkService: NetworkService): NetworkResponse {
        if (localImagePath == null) {
            // A null path fails at once with code -1 and sends no request.
            return NetworkResponse.FAILURE(NetworkError(ErrorResponse(-1, "Image Not Found")))
        }
        val file = File(localImagePath)
        // The body streams the file when the request is written, so a missing file fails at send
        // time, not here.
        val requestFile: RequestBody =
            file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val headerMap =
            mapOf("Content-Type" to "image/jpeg")
        return NetworkHandler.getResponse(call = { networkService.uploadImage(headerMap, uploadURL.toString(), requestFile) })
    }

    /**
     * Asks the server for a storage slot and returns the body only when its data is present and
     * not empty. Every other outcome throws, so callers never get a failed response back.
     */
    suspend fun getImageUrl(
            networkInterface: NetworkService,
            dominoImageTypeModel: DominoImagetypeModel
    ): BaseResponse<UploadDocumentsData> {
        val response = networkInterface.getUrlForStorage(dominoImageTypeModel)
        when {
            response.isSuccessful -> {
                val responseBody = response.body()
                if (responseBody != null && responseBody.data != null && !responseBody.data.isEmpty()) {
                    return responseBody
                } else {
                    // A successful but empty reply is thrown without being reported, unlike the
                    // error branch below.
                    throw Exception("Image path not fetched from server.")
                }
            }

            else -> {
                val exception = imageFetchException(response)
                ErrorUtil.reportException(exception)
                throw exception
            }
        }
    }

    /**
     * string() reads the error body and can throw IOException. A 500 reply with message "busy"
     * gives "500 busy: Image path not fetched from server.", and with no message it gives "500 :
     * Image path not fetched from server.".
     */
    @Throws(IOException::class)
    private fun imageFetchException(response: Response<BaseResponse<UploadDocumentsData>>): Exception {
        val networkError = NetworkErrorHandler.parseError(response.code(), response.errorBody()?.string())
        return Exception("${response.code()} ${(networkError.error?.message ?: "")}: Image path not fetched from server.")
    }
}
