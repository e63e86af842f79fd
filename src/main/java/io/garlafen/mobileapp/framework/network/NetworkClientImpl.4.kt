package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.mobileapp.domain.model.DrsResponse
import io.garlafen.mobileapp.domain.model.KMReadingResponse
import io.garlafen.mobileapp.domain.model.PrsResponse
import io.garlafen.mobileapp.domain.model.ValidateKYCNameRequest
import io.garlafen.mobileapp.framework.network.mapper.mapBaseToKMReadingResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest

/**
 * Each call suspends on the injected HttpClient, and nothing here catches errors, so network and
 * deserialization failures reach the caller as exceptions.
 */
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun fetchDrsTasks(workerId: String): BaseResponse<DrsResponse> {
        // Sends use_pagination=false so the whole task list for this worker comes back at once,
        // unlike fetchCurrentTask, which asks for one page.
        return client.get(urlString = "RiderApp/currentAvailableTasks") {
            parameter("worker_id", workerId)
            parameter("use_pagination", false)
            parameter("task_level", true)
        }.call.body<BaseResponse<DrsResponse>>()
    }

    override suspend fun fetchCurrentTask(
        flowType: String,
        isOpenPresent: Boolean,
        isPreassignedPresent: Boolean,
        pageNumber: Int
    ): BaseResponse<DrsResponse>?{
        // Uses the same endpoint as fetchDrsTasks, but the results are selected by flow type and
        // page_number rather than by worker_id.
        return client.get(urlString = "RiderApp/currentAvailableTasks") {
            parameter("flow_type", flowType)
            parameter("is_open_present", true)
            parameter("is_preassigned_present", true)
            parameter("page_number",pageNumber)
            parameter("use_pagination", true)
        }.body()
    }

    override suspend fun fetchPrsTasks(workerId: String): BaseResponse<PrsResponse>? {
        return client.get(urlString = "RiderApp/consignmentsForPRS") {
            parameter("worker_id", workerId)
            parameter("use_pagination", true)
        }.body()
    }

    /**
     * The response is returned untyped as Any?, so callers must cast it themselves.
     */
    override suspend fun validateKycDocument(kycDocumentRequest: ValidateKycDocumentRequest?): Any? {
        return client.post(urlString = "RiderApp/consignment/validate/kyc") {
            setBody(kycDocumentRequest)
        }.body()
    }

    override suspend fun validateKycName(validateKYCNameRequest: ValidateKYCNameRequest?): Any? {
        return client.post(urlString = "RiderApp/consignment/validate/kycname") {
            setBody(validateKYCNameRequest)
        }.body()
    }

    /**
     * The server wraps a list of readings in BaseResponse. The mapper narrows it to the single
     * KMReadingResponse this method returns.
     */
    override suspend fun fetchKilometerReading(workerId: String):KMReadingResponse {
        val response = client.get(urlString = "RiderApp/getKMReading") {
            parameter("worker_id", workerId)
        }.body<BaseResponse<ArrayList<KMReadingResponse?>>>()
        return mapBaseToKMReadingResponse(response)
    }


}
