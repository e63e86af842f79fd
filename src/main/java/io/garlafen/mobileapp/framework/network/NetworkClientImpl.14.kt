package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.mobileapp.domain.model.FetchAndValidateResponseModel
import io.garlafen.mobileapp.domain.model.TaskCheckInRequestModel
import io.garlafen.mobileapp.domain.model.TaskCheckInResponseModel
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateRequestModel
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateResponseModel
import io.garlafen.mobileapp.domain.model.qualitycheck.QualityCheckResponse
import io.garlafen.mobileapp.domain.model.qualitycheck.UpdateQcConsignmentsRequest
import io.garlafen.mobileapp.interactor.NetworkClient

// Suspend network calls that fetch and validate consignments, update quality
// checks, validate invoices, update job status, submit checklists and check in
// tasks. Each call builds a request, executes it and reads the typed response.
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun fetchAndValidate(
        referenceNumber: String?,
        action: String?
    ): FetchAndValidateResponseModel? {
        // This is the only GET. Its inputs go in the query string, while every other call posts a
        // request body.
        return client.get("RiderApp/consignment/v1/fetchAndValidate") {
            // Ktor's parameter() skips null values, so a null reference number or action is left
            // out of the query instead of being sent as the text "null".
            mapOf(
                "reference_number" to referenceNumber,
                "action" to action
            ).forEach { k, v ->
                parameter(k, v)
            }
        }.body()
    }

    override suspend fun updateQcConsignments(request: UpdateQcConsignmentsRequest?): QualityCheckResponse? {
        return client.post("RiderApp/v1/consignment/consignmentVerification/update") {
            setBody(request)
        }.body()
    }

    /**
     * Unlike the other calls, this return type is non-null, so callers have no null result to
     * check.
     */
    override suspend fun invoiceValidationCall(requestModel: InvoiceValidateRequestModel?): InvoiceValidateResponseModel {
        return client.post("RiderApp/consignments/fetchEWBAndInvoiceDetails") {
            setBody(requestModel)
        }.body()
    }

    /**
     * body() is read as Any?, so callers get no typed model and must inspect the result
     * themselves.
     */
    override suspend fun updateJobStatus(taskRequestBody: TaskRequestBody?): Any? {
        return client.post("RiderApp/updateJobTaskStatusMultiple") {
            setBody(taskRequestBody)
        }.body()
    }

    override suspend fun submitQcDetails(qcCheckListRequest: QcCheckListRequest?): QcCheckListResponse? {
        return client.post("RiderApp/submitChecklist") {
            setBody(qcCheckListRequest)
        }.body()
    }

    /**
     * Only this response is wrapped in BaseResponse; the other calls read their model directly.
     */
    override suspend fun taskCheckInByType(taskCheckInRequestModel: TaskCheckInRequestModel?): BaseResponse<TaskCheckInResponseModel>? {
        return client.post("RiderApp/taskArrival") {
            setBody(taskCheckInRequestModel)
        }.body()
    }

}
