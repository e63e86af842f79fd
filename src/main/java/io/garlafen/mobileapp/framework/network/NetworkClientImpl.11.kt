package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppFlowConfigBody
import io.garlafen.mobileapp.domain.model.appconfiguration.QCQuestionsBody
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.shift.DutyResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyStatus
import io.garlafen.mobileapp.interactor.model.trips.TripStartRequestModel
import io.garlafen.mobileapp.interactor.model.trips.TripStartResponseModel

/**
 * Each call posts its body to a relative RiderApp path, resolved against the injected client's
 * base URL, and decodes the reply into the declared return type.
 */
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun startTrip(body: TripStartRequestModel?): TripStartResponseModel? {
        return client.post("RiderApp/startTrip") {
            setBody(body)
        }.body()
    }

    override suspend fun endTrip(body: TripStartRequestModel?): TripStartResponseModel? {
        return client.post("RiderApp/endTrip") {
            setBody(body)
        }.body()
    }

    override suspend fun fetchAppFlowConfig(body: AppFlowConfigBody?): BaseResponse<List<AppFlowData>> {
        return client.post("RiderApp/getAppFlowConfig") {
            setBody(body)
        }.body()
    }

    /**
     * QC questions decode into the same List<AppFlowData> shape as the app flow config.
     */
    override suspend fun fetchQCQuestions(body: QCQuestionsBody?): BaseResponse<List<AppFlowData>> {
        return client.post("RiderApp/fetchQCDetails") {
            setBody(body)
        }.body()
    }

    override suspend fun updateDutyStatusOn(
        workerId: String?,
        body: DutyStatus?
    ): DutyResponse? {
        return client.post("RiderApp/onDuty") {
            // Ktor's parameter() skips null values, so a null workerId sends no worker_id query
            // parameter at all rather than an empty one.
            mapOf("worker_id" to workerId).forEach {
                parameter(it.key, it.value)
            }
            setBody(body)
        }.body()
    }

}
