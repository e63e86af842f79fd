package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.garlafen.mobileapp.domain.model.ConsolidatedTaskListResponse
import io.garlafen.mobileapp.domain.model.TripStatusData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.framework.network.mapper.mapToTripResponseData
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.TaskModel

class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun fetchDeliveryTasks(workerId: String): BaseResponse<List<ConsignmentModel>> {
        // Query values are sent as their toString form, so use_pagination goes out as the text
        // "true".
        val nParams = mapOf("worker_id" to workerId, "use_pagination" to true)
        val builder = HttpRequestBuilder()
        // This is a relative path, so the host comes from the injected client's configuration, not
        // from this class.
        builder.url("RiderApp/currentTasks")
        nParams.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        // execute() reads the whole response before body decodes it into the typed wrapper.
        val response = HttpStatement(builder, client).execute()
            .body<BaseResponse<List<ConsignmentModel>>>()
        return response
    }

    override suspend fun fetchADMTasks(workerId: String): BaseResponse<List<TaskModel>> {
        val nParams = mapOf("worker_id" to workerId, "use_pagination" to true)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/currentTasksAdmPickup")
        nParams.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
            .body<BaseResponse<List<TaskModel>>>()
        return response
    }

    override suspend fun fetchConsolidateTasks(
        workerId: String,
        status: String,
        pageNumber: Int
    ): ConsolidatedTaskListResponse? {
        val params =
            mapOf("worker_id" to workerId, "page_number" to pageNumber, "status" to status)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getCurrentTasksV2")
        // page_number is sent as decimal text; for example, page 2 becomes "2".
        params.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().body<ConsolidatedTaskListResponse?>()
    }

    override suspend fun fetchSingleTask(
        workerId: String,
        status: String,
        pageNumber: Int,
        taskId: String
    ): ConsolidatedTaskListResponse? {
        val params =
            mapOf("worker_id" to workerId, "page_number" to pageNumber, "status" to status,"task_id" to taskId)
        val builder = HttpRequestBuilder()
        // Same endpoint and response type as fetchConsolidateTasks; the only difference in the
        // request is the added task_id query parameter.
        builder.url("RiderApp/getCurrentTasksV2")
        params.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().body<ConsolidatedTaskListResponse?>()
    }

    override suspend fun fetchAppSetting(
        workerId: String,
        isUnified: Boolean
    ): BaseResponse<AppConfigurationData> {

        // isUnified is sent as the text "true" or "false".
        val params = mapOf("worker_id" to workerId, "is_unified" to isUnified)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/appSettings")
        params.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().body<BaseResponse<AppConfigurationData>>()
    }

    /**
     * The server wraps the trip data in BaseResponse, and mapToTripResponseData turns it into the
     * bare TripStatusData that callers receive.
     */
    override suspend fun fetchTripDataStub(): TripStatusData {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getTripStubbed")
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute()
            .body<BaseResponse<TripStatusData>>()
            .mapToTripResponseData()
    }
}
