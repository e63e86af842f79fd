package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.appflow.domain.model.fetchAddress.FetchAddressResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ChildCnRequest
import io.garlafen.mobileapp.interactor.model.ChildCnResponse
import io.garlafen.mobileapp.interactor.model.NoArgsBody
import io.garlafen.mobileapp.interactor.model.ResequenceTaskRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripResponseItem
import io.garlafen.mobileapp.interactor.model.createTrip.OptimiseTripResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyStatus

/**
 * Every path is relative and bodies are typed objects, so the injected client must already have a
 * base URL and a content-negotiation plugin. Without them, requests miss the host or fail to
 * serialize.
 */
class NetworkClientImpl(
    private val client: HttpClient
) : NetworkClient {

    override suspend fun updateDutyStatusOff(workerId: String, body: DutyStatus?): DutyResponse? {
        // workerId is sent as a query parameter, not inside the body.
        return client.post("RiderApp/offDuty") {
            parameter("worker_id", workerId)

            // A null body is sent as NullBody
            setBody(body)

        }.body()
    }


    override suspend fun acceptTask(
        workerId: String,
        body: CreateTripRequest?
    ): BaseResponse<List<CreateTripResponseItem>> {
        return client.post("RiderApp/trip/v1/acceptTasks") {
            setBody(body)
        }.body()
    }

    override suspend fun validateScannedConsignments(
        workerId: String,
        requestBody: ChildCnRequest?
    ): ChildCnResponse {
        return client.post("RiderApp/validateFLMScannedConsignments") {
            setBody(requestBody)
        }.body()
    }

    override suspend fun optimizeTasks(
    ): OptimiseTripResponse {
        return client.post("RiderApp/prepareOptimizedRouteData") {
            // The explicit nullable type argument fixes the type info the serializer uses, and an
            // empty NoArgsBody is posted rather than no body at all.
            setBody<NoArgsBody?>(NoArgsBody())
        }.body()
    }

    override suspend fun submitResequencedTasks(requestBody: ResequenceTaskRequest?): BaseResponse<String> {
        return client.post("RiderApp/tripdetails/bulk/task/reorder") {
            setBody(requestBody)
        }.body()
    }

    override suspend fun fetchAddressByCustomerSelection(
        customerId: String,
        flowType: String
    ): FetchAddressResponse? {
        return client.get("RiderApp/searchAddressForClient") {
            // The caller's customerId is sent under the query name clientId, and flowType as
            // addressType.
            parameter("clientId", customerId)
            parameter("addressType", flowType)
            parameter("searchString", "")
        }.body()
    }

}
