package io.garlafen.mobileapp.framework.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.appflow.domain.model.fetchAddress.SearchAdhocPickupCustomerResponse
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.domain.model.adhoc.CommodityResponse
import io.garlafen.mobileapp.domain.model.adhoc.GetVirtualNumberResponse
import io.garlafen.mobileapp.domain.model.adhoc.UploadAdhocTaskResponse
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptRequest
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingRequestBody
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingResponse

// Suspending HTTP calls that fetch and submit adhoc pickup, virtual number,
// re-attempt and unloading data through the Ktor client.
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun fetchAdhocPieces(
        isInternational: Boolean,
        useCommodityCategory: Boolean
    ): CommodityResponse? {
        // Paths are relative, so the host comes from the base URL set on the injected client. The
        // flags are sent as "true" or "false" query values.
        return client.get("RiderApp/getContentTypes"){
            parameter("isInternational", isInternational)
            parameter("useCommodityCategory", useCommodityCategory)
        }.body<CommodityResponse?>()
    }

    override suspend fun submitAdhocTask(body: TaskRequestModel?): UploadAdhocTaskResponse? {
        return client.post("RiderApp/createAdhocPickupTask") {
            setBody(body)
        }.body()
    }

    override suspend fun searchOnlineAdhocCustomerByQuery(query: String?): SearchAdhocPickupCustomerResponse? {
        return client.get("RiderApp/searchAdHocCustomers") {
            // Ktor's parameter() skips null values, so a null query sends the request with no
            // search parameter at all.
            parameter("search", query)
        }.body()
    }

    override suspend fun fetchVirtualReferenceNumber(
        clientId: String?,
        hubCode: String?,
        serviceType: String?,
    ): GetVirtualNumberResponse? {
        return client.get("RiderApp/getVirtualNumber") {
            // Any null argument is left out of the query string rather than sent as the text
            // "null".
            parameter("serviceType", serviceType)
            parameter("clientId", clientId)
            parameter("hubCode", hubCode)
        }.body()
    }

    override suspend fun submitReAttempt(request: ReAttemptRequest?): ReAttemptResponse? {
        return client.post("RiderApp/reattemptFailedTask") {
            setBody(request)
        }.body()
    }

    /**
     * Unlike the other calls, the result type is non-nullable, so the response must deserialize
     * into a StartUnloadingResponse.
     */
    override suspend fun startUnloading(body: StartUnloadingRequestBody?): StartUnloadingResponse {
        return client.post("RiderApp/consignment/startUnloading") {
            setBody(body)
        }.body()
    }
}
