package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.mobileapp.domain.model.DrsRequestBody
import io.garlafen.mobileapp.domain.model.JobTaskRequestBody
import io.garlafen.mobileapp.domain.model.PrepareDrsResponse
import io.garlafen.mobileapp.domain.model.PreparePrsResponse
import io.garlafen.mobileapp.domain.model.PrsRequestBody
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.UpdateStatusResponseData
import io.garlafen.mobileapp.interactor.NetworkClient

/**
 * Paths are relative, so every call resolves against the base URL configured on the injected
 * client. Failures from sending or decoding are not caught here and reach the caller.
 */
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun prepareDrs(drsRequestBody: DrsRequestBody?): BaseResponse<ArrayList<PrepareDrsResponse>>? {
        // body() decodes into this method's declared return type, so changing that type changes
        // what the response is parsed as.
        return client.post("RiderApp/prepareDRS") {
            setBody(drsRequestBody)
        }.body()
    }

    override suspend fun preparePrs(prsRequestBody: PrsRequestBody?): BaseResponse<ArrayList<PreparePrsResponse>>? {
        return client.post("RiderApp/preparePRS") {
            setBody(prsRequestBody)
        }.body()
    }

    override suspend fun postDeliveryTask(taskRequestBody: TaskRequestBody?): BaseResponse<ArrayList<UpdateStatusResponseData?>> {
        return client.post("RiderApp/updateConsignmentStatusMultiple") {
            setBody(taskRequestBody)
        }.body()
    }

    /**
     * Takes the same body type as postDeliveryTask, but posts to the pickup endpoint.
     */
    override suspend fun postPickupTask(taskRequestBody: TaskRequestBody?): BaseResponse<ArrayList<UpdateStatusResponseData?>> {
        return client.post("RiderApp/updatePickupTaskStatus") {
            setBody(taskRequestBody)
        }.body()
    }

    override suspend fun postJobTask(taskRequestBody: JobTaskRequestBody?): BaseResponse<ArrayList<UpdateStatusResponseData?>> {
        return client.post("RiderApp/updateJobTaskStatusMultiple") {
            setBody(taskRequestBody)
        }.body()

    }
}
