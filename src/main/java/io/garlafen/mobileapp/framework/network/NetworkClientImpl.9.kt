package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.garlafen.mobileapp.domain.model.CashCollectionRequest
import io.garlafen.mobileapp.domain.model.ChangeFDMFailureArray
import io.garlafen.mobileapp.domain.model.ChangeFDMStatusRequest
import io.garlafen.mobileapp.domain.model.OutstationDRSPostModel
import io.garlafen.mobileapp.domain.model.PostConsignmentResponseDRS
import io.garlafen.mobileapp.domain.model.TaskCheckInRequestModel
import io.garlafen.mobileapp.domain.model.TaskCheckInResponseModel
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.cod.OpenConsignmentsResponse

// Suspending HTTP calls that build a request, send it and read the typed body
// for FDM status changes, outstation consignments, task check-ins, open consignments
// and cash collection requests.
internal class NetworkClientImpl(
    private val appURLGenerator: AppURLGenerator,
    private val env: EnvParams,
    private val host: String,
    private val userToken: String?,
    private val client: HttpClient,
    private val version: String,
) : NetworkClient {

    override suspend fun changeFDMStatus(
        request: ChangeFDMStatusRequest?
    ): BaseResponse<ChangeFDMFailureArray?> {
        // The type that body() reads comes from the declared return type, so changing a return
        // type changes how the response is deserialized.
        return client.post {
            url(urlString = "RiderApp/changeFDMStatus")
            setBody(request)
        }.body()
    }

    override suspend fun getAllOutstationConsignments(
        workerId: String?
    ): BaseResponse<List<ConsignmentModel>> {
        // The GET calls carry no body, and any filter goes in the query string.
        return client.get {
            url(
                urlString = "RiderApp/consignmentsForOutstation",
            )
            // Ktor's parameter() adds nothing when the value is null, so a null workerId sends the
            // request with no worker_id query parameter at all.
            parameter("worker_id", workerId)
        }.body()
    }

    override suspend fun postAllOutstationConsignments(
        request: OutstationDRSPostModel?
    ): BaseResponse<List<PostConsignmentResponseDRS>> {
        return client.post {
            url(
                urlString = "RiderApp/markAsReachedHub",
            )
            setBody(request)
        }.body()
    }

    override suspend fun taskCheckIn(
        taskCheckInRequestModel: TaskCheckInRequestModel?,
    ): BaseResponse<TaskCheckInResponseModel>? {
        return client.post {
            url("RiderApp/consignment/deliveryArrival")
            setBody(
                taskCheckInRequestModel
            )
        }.body()
    }

    override suspend fun getOpenConsignments(): OpenConsignmentsResponse {
        return client.get {
            url("RiderApp/branchCashTracking/fetchOpenConsignments")
        }.body()
    }

    /**
     * The body is read as Any? and returned without a typed model, so callers must check its shape
     * themselves.
     */
    override suspend fun postCashCollectionRequest(request: CashCollectionRequest?): Any? {
        return client.post {
            url("RiderApp/branchCashTracking/cashCollectionRequestByWorker")
            setBody(
                request
            )
        }.body()
    }

}
