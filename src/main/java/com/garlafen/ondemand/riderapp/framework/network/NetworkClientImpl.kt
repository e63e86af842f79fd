/*
 * Implements the NetworkClient interface on top of an injected Ktor HttpClient, turning each
 * interface call into a single HTTP request and decoding the reply into the declared Kotlin type
 * with body(). Relative paths such as "RiderApp/login" depend on how the injected client resolves
 * them. No state is kept beyond the client, so the methods are independent and the code here
 * imposes no call order. Most methods return the decoded envelope unchanged, while org details and
 * login pass through mapper extensions. uploadFile is the exception: it sends raw bytes to an
 * absolute URL and reads no reply.
 */
package com.garlafen.ondemand.riderapp.framework.network

import com.garlafen.finance.models.network.FinanceResponse
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.core.framework.network.SuccessResponse
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementListRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementRequest
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.SettlementData
import com.garlafen.ondemand.riderapp.framework.data.loginhistory.LoginHistoryItem
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.OrderHistoryData
import com.garlafen.ondemand.riderapp.framework.data.sdk.SDKMasterDataFetchResponse
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.framework.network.mapper.mapLoginResponseToLoginResponse
import com.garlafen.ondemand.riderapp.framework.network.mapper.mapOrgResponseToOrgOutput
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.FCMTokenRequest
import com.garlafen.ondemand.riderapp.framework.network.model.OrganisationData
import com.garlafen.ondemand.riderapp.framework.network.model.StatusResponse
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.framework.network.model.WithdrawRequestModel
import com.garlafen.ondemand.riderapp.framework.network.model.checkin.CheckInRequest
import com.garlafen.ondemand.riderapp.framework.network.model.checkout.CheckoutRequest
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.FetchUrlImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsDataShared
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListRequest
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoicePdfResponse
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceRequest
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppConfigurationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppUpdate
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.order.UpcomingOrdersModel
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderStateRequest
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionHistoryRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse
import com.garlafen.ondemand.riderapp.models.AcceptTnCRequest
import com.garlafen.ondemand.riderapp.models.CallStatusRequest
import com.garlafen.ondemand.riderapp.models.CallStatusUpdateResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Thin adapter whose only dependency is the client; serialization, authentication headers and
 * error handling all come from how that client is configured.
 */
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun getOrgDetails(orgName: String): OrgLoginResponse {
        // The organisation name goes in a request header rather than a query parameter, and the
        // wrapped reply is reshaped into the interactor-level OrgLoginResponse.
        val response: BaseResponse<OrganisationData> = client.get("RiderApp/orgdetails") {
            header("organisation-pretty-name", orgName)
        }.body()
        return response.mapOrgResponseToOrgOutput()
    }

    override suspend fun login(user: UserLogin): LoginResponse {
        // The request body is serialized from UserLogin, and the wrapped reply is flattened by
        // mapLoginResponseToLoginResponse before it reaches callers.
        val response: BaseResponse<LoginResponse> = client.post("RiderApp/login") {
            setBody(user)
        }.body()
        return response.mapLoginResponseToLoginResponse()
    }

    override suspend fun checkIn(workerId: String, checkInRequest: CheckInRequest): RiderStateResponse {
        // Unlike most calls, this reply is decoded straight into RiderStateResponse with no
        // BaseResponse wrapper, so its JSON shape must match that type directly.
        val response: RiderStateResponse = client.post("RiderApp/onDemand/onDuty") {
            parameter("worker_id", workerId)
            setBody(checkInRequest)
        }.body()

        return response
    }

    override suspend fun fetchRiderState(): RiderStateResponse {
        // Uses the same path as postRiderEvents: GET reads the current state, and POST reports an
        // event and receives the resulting state.
        val response: RiderStateResponse = client.get("RiderApp/riderState") {
        }.body()

        return response
    }

    override suspend fun postRiderEvents(riderEvent: RiderStateRequest): RiderStateResponse {
        val response: RiderStateResponse = client.post("RiderApp/riderState") {
            setBody(riderEvent)
        }.body()

        return response
    }

    override suspend fun checkoutRider(workerId: String, checkoutRequest: CheckoutRequest): BaseResponse<Boolean> {
        // The worker id travels as the worker_id query parameter, while the checkout details go in
        // the body.
        return client.post("RiderApp/offDuty") {
            parameter("worker_id", workerId)
            setBody(checkoutRequest)
        }.body()
    }

    override suspend fun fetchUpcomingOrders(hubCode: String): BaseResponse<UpcomingOrdersModel> {
        return client.get("RiderApp/getUpcomingOrder") {
            parameter("hub_code", hubCode)
        }.body()
    }

    override suspend fun logoutUser(): BaseResponse<Boolean> {
        return client.post("RiderApp/logout") {
            // An explicit null body typed as Any? is set, so the logout POST carries no payload
            // object.
            setBody<Any?>(null)
        }.body()
    }

    override suspend fun getOrderHistory(fromDate: String, toDate: String): BaseResponse<OrderHistoryData> {
        // Both bounds are sent as plain strings. Their format is whatever the caller passes,
        // because nothing is parsed or checked here.
        return client.get("RiderApp/getAllOrders") {
            parameter("from_date", fromDate)
            parameter("to_date", toDate)
        }.body()
    }

    override suspend fun fetchAppSetting(workerId: String): BaseResponse<AppConfigurationData> {
        return client.get("RiderApp/appSettings") {
            parameter("worker_id", workerId)
        }.body()
    }

    override suspend fun getUrlForStorage(model: FetchUrlImageTypeModel): BaseResponse<UploadDocumentsDataShared> {
        // Despite the path name, only a model describing the file is posted here. The returned
        // data is decoded into UploadDocumentsDataShared.
        return client.post("RiderApp/uploadDocuments") {
            setBody(model)
        }.body()
    }

    override suspend fun uploadFile(uploadUrl: String, bytes: ByteArray) {
        // The uploadUrl is used as given, so it can point outside the client's usual paths. The
        // bytes are labelled image/jpeg whatever they hold, and the response is neither read nor
        // checked, so a rejected upload does not surface as a return value.
        client.put(uploadUrl) {
            contentType(ContentType.Image.JPEG)
            setBody(bytes)
        }
    }

    override suspend fun getLoginHistory(ofDate: String): BaseResponse<List<LoginHistoryItem>> {
        return client.get("RiderApp/riderLoginHours/v1") {
            parameter("date", ofDate)
        }.body()
    }

    override suspend fun fetchCodTasks(body: CashSettlementListRequest): BaseResponse<SettlementData> {
        // The COD task list is fetched with POST so that the filter object can travel in the body.
        return client.post("RiderApp/CashSettlement/v2/codTasks") {
            setBody(body)
        }.body()
    }

    override suspend fun postCashSettlementRequest(body: List<CashSettlementRequest>): BaseResponse<Boolean> {
        // The whole list of settlement requests is serialized as one JSON array in a single call.
        // An empty list is still sent.
        return client.post("RiderApp/CashSettlement/raiseRequest") {
            setBody(body)
        }.body()
    }

    override suspend fun createQrCode(body: CreateQrCodeRequestBody): BaseResponse<CreateQrCodeResponse> {
        return client.post("RiderApp/cashSettlement/getQRCode") {
            setBody(body)
        }.body()
    }

    override suspend fun fetchRejectedRequests(body: TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>> {
        return client.post("RiderApp/CashSettlement/v2/rejectedRequests") {
            // The explicit type argument matches the declared return type, so decoding does not
            // rely on inference.
            setBody(body)
        }.body<BaseResponse<List<TransactionRecord>>>()
    }


    override suspend fun fetchApprovedRequests(body: TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>> {
        // Shares the request body type and the TransactionRecord list reply with the rejected and
        // raised queries, and differs from them only by path.
        return client.post("RiderApp/CashSettlement/v2/history") {
            setBody(body)
        }.body<BaseResponse<List<TransactionRecord>>>()
    }

    override suspend fun fetchRaisedRequests(body: TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>> {
        return client.post("RiderApp/CashSettlement/v2/raisedRequests") {
            setBody(body)
        }.body<BaseResponse<List<TransactionRecord>>>()
    }

    override suspend fun postWithdrawRequest(body: WithdrawRequestModel): BaseResponse<Boolean> {
        // Withdrawing a raised settlement request is a POST to the cancel path with the model as
        // the body.
        return client.post("RiderApp/CashSettlement/cancelRequest") {
            setBody(body)
        }.body()
    }

    override suspend fun fcmTokenUpdate(token: String): BaseResponse<Boolean> {
        // The bare token is wrapped in FCMTokenRequest, so the JSON body carries it under the
        // fcm_token field.
        val request = FCMTokenRequest(fcm_token = token)
        return client.post("RiderApp/fcm/updatetoken") {
            setBody<Any?>(request)
        }.body()
    }

    override suspend fun sdkMasterDataFetch(): BaseResponse<SDKMasterDataFetchResponse> {
        // Neither SDK call has a request block; only the path and the expected reply type differ.
        return client.get("RiderApp/sdk/masterdataFetch").body()
    }

    override suspend fun checkSdkHealth(): BaseResponse<SdkAppSettings> {
        return client.get("RiderApp/sdk/healthCheck").body()
    }

    override suspend fun updateCallReasonSelection(body: CallStatusRequest): BaseResponse<CallStatusUpdateResponse> {
        // Posts the selected call reason to the call-log path and decodes the outcome into
        // CallStatusUpdateResponse.
        return client.post("RiderApp/consignments/callLogs/add") {
            setBody(body)
        }.body()
    }

    override suspend fun checkForUpdate(workerId: String): BaseResponse<AppUpdate> {
        // The request is sent with no query parameters.
        return client.get("RiderApp/checkForceUpdate") {
        }.body()
    }


    override suspend fun getFinanceScreenData(date: String): BaseResponse<FinanceResponse> {
        // The date is passed through as a single query parameter, and the reply type comes from
        // the finance models package.
        return client.get("RiderApp/getFinanceScreenData") {
            parameter("date", date)
        }.body()
    }

    override suspend fun getRiderPayout(month: String?, year: String?, week: String?, day: String?, referenceNumber: String?): BaseResponse<PayoutData> {
        // Ktor's parameter() skips null values. For example, month = "3" with every other argument
        // null sends only month=3, so callers choose the filter by leaving the rest null.
        return client.get("RiderApp/getRiderPayout") {
            parameter("month", month)
            parameter("year", year)
            parameter("week", week)
            parameter("day", day)
            parameter("referenceNumber", referenceNumber)
        }.body()
    }

    override suspend fun acceptTnC(acceptTnCRequest: AcceptTnCRequest): StatusResponse {
        // The reply is decoded into StatusResponse rather than a BaseResponse envelope.
        return client.post("RiderApp/acceptTermsAndConditions") {
            setBody(acceptTnCRequest)
        }.body()
    }

    /**
     * The three invoice calls return the core module's BaseResponse, not the riderapp model
     * BaseResponse imported above, so callers handle a different envelope type.
     */
    override suspend fun getInvoiceList(invoiceListRequest: InvoiceListRequest): com.garlafen.ondemand.core.framework.network.BaseResponse<InvoiceListResponse> {
        // A missing filterData turns into empty defaults instead of failing. The fromDate, toDate
        // and statuses parameters are therefore still attached to the request.
        val fromDate = invoiceListRequest.filterData?.fromDate ?: ""
        val toDate = invoiceListRequest.filterData?.toDate ?: ""
        val statuses = invoiceListRequest.filterData?.statuses ?: emptyList()
        return client.get("RiderApp/payout/invoice/fetch") {
            parameter("fromDate", fromDate)
            parameter("toDate", toDate)
            parameter("statuses", statuses)
        }.body()
    }

    override suspend fun getInvoicePDF(invoiceRequest: InvoiceRequest): com.garlafen.ondemand.core.framework.network.BaseResponse<InvoicePdfResponse> {
        // An absent filter or invoice id falls back to an empty string, and that value is still
        // sent as invoiceId.
        val invoiceId = invoiceRequest.filterData?.invoiceId ?: ""
        return client.get("RiderApp/payout/invoice/getDetails") {
            parameter("invoiceId", invoiceId)
        }.body()
    }

    override suspend fun sendApprovalRequest(invoiceRequest: InvoiceRequest): com.garlafen.ondemand.core.framework.network.BaseResponse<SuccessResponse> {
        // Unlike the other two invoice calls, the whole InvoiceRequest is serialized as the POST
        // body instead of being split into query parameters.
        return client.post("RiderApp/payout/invoice/approve") {
            setBody(invoiceRequest)
        }.body()
    }

}
