/*
 * Declares the suspending server calls the rider app's interactor layer relies on. They cover
 * login and organisation lookup, check-in, check-out and rider state, settings and updates,
 * orders, document upload, withdrawals and cash settlement, payouts, invoices and SDK data. Every
 * method is suspend, so callers must run inside a coroutine. Most results come in the rider app's
 * own BaseResponse, a few return bare models, and the invoice calls use the core framework's
 * BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor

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
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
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
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse
import com.garlafen.ondemand.riderapp.models.AcceptTnCRequest
import com.garlafen.ondemand.riderapp.models.CallStatusRequest
import com.garlafen.ondemand.riderapp.models.CallStatusUpdateResponse

interface NetworkClient {

    /**
     * Returns LoginResponse directly rather than inside a BaseResponse wrapper.
     */
    suspend fun login(user: UserLogin): LoginResponse

    /**
     * Takes no arguments, so the caller never names which session ends; the result is a wrapped
     * Boolean.
     */
    suspend fun logoutUser(): BaseResponse<Boolean>

    /**
     * Looks up an organisation by name and returns the unwrapped OrgLoginResponse with its id,
     * names and logo strings.
     */
    suspend fun getOrgDetails(
        orgName: String,
    ): OrgLoginResponse

    suspend fun getLoginHistory(
        ofDate: String
    ): BaseResponse<List<LoginHistoryItem>>

    /**
     * Both bounds are plain strings, so neither their format nor that fromDate comes before toDate
     * is checked here.
     */
    suspend fun getOrderHistory(
        fromDate: String,
        toDate: String,
        ): BaseResponse<OrderHistoryData>

    /**
     * Check-in needs the worker id passed in and answers with the same RiderStateResponse type as
     * fetchRiderState and postRiderEvents.
     */
    suspend fun checkIn(workerId : String, checkInRequest : CheckInRequest) : RiderStateResponse

    suspend fun fetchRiderState() : RiderStateResponse

    /**
     * Unlike checkIn, checkout returns only a wrapped Boolean, not a RiderStateResponse.
     */
    suspend fun checkoutRider(workerId : String, checkoutRequest: CheckoutRequest) : BaseResponse<Boolean>

    suspend fun postRiderEvents(riderEvent: RiderStateRequest) : RiderStateResponse

    suspend fun fetchAppSetting(workerId : String) : BaseResponse<AppConfigurationData>

    suspend fun checkForUpdate(workerId : String) : BaseResponse<AppUpdate>

    suspend fun fetchUpcomingOrders(hubCode: String) : BaseResponse<UpcomingOrdersModel>

    /**
     * Returns UploadDocumentsDataShared for the requested image type, while uploadFile takes its
     * destination as a raw URL string.
     */
    suspend fun getUrlForStorage(fetchUrlImageTypeModel: FetchUrlImageTypeModel): BaseResponse<UploadDocumentsDataShared>

    /**
     * Sends the whole file as one in-memory ByteArray and returns Unit, so no response body
     * reaches the caller.
     */
    suspend fun uploadFile(uploadUrl: String, file: ByteArray)

    /**
     * The rejected, approved and raised fetches share one request body type and one list result
     * type, and differ only by method.
     */
    suspend fun fetchRejectedRequests(
        transactionHistoryRequestBody: TransactionHistoryRequestBody,
    ): BaseResponse<List<TransactionRecord>>

    suspend fun fetchApprovedRequests(
        transactionHistoryRequestBody: TransactionHistoryRequestBody,
    ): BaseResponse<List<TransactionRecord>>

    suspend fun fetchRaisedRequests(
        transactionHistoryRequestBody: TransactionHistoryRequestBody,
    ): BaseResponse<List<TransactionRecord>>

    suspend fun postWithdrawRequest(
        withdrawRequestModel: WithdrawRequestModel,
    ): BaseResponse<Boolean>


    suspend fun fetchCodTasks(
        cashSettlementListRequest: CashSettlementListRequest,
    ): BaseResponse<SettlementData>

    /**
     * Takes a list, so several settlements go in one call; the type does not stop an empty list.
     */
    suspend fun postCashSettlementRequest(
        requestBody: List<CashSettlementRequest>,
    ): BaseResponse<Boolean>

    /**
     * All five filters are nullable, so any subset may be sent. For example, month and year can be
     * given with week, date and referenceNumber left null.
     */
    suspend fun getRiderPayout(month: String?, year: String?, week: String?, date: String?, referenceNumber: String?): BaseResponse<PayoutData>

    suspend fun getFinanceScreenData(date: String): BaseResponse<FinanceResponse>


    /**
     * Returns a bare StatusResponse instead of a BaseResponse.
     */
    suspend fun acceptTnC(
        acceptTnCRequest: AcceptTnCRequest,
    ): StatusResponse

    suspend fun updateCallReasonSelection(body: CallStatusRequest): BaseResponse<CallStatusUpdateResponse>

    /**
     * Sends a push messaging token string and gets back a wrapped Boolean.
     */
    suspend fun fcmTokenUpdate(token : String): BaseResponse<Boolean>

    suspend fun sdkMasterDataFetch() : BaseResponse<SDKMasterDataFetchResponse>

    suspend fun checkSdkHealth() : BaseResponse<SdkAppSettings>

    suspend fun createQrCode(body: CreateQrCodeRequestBody): BaseResponse<CreateQrCodeResponse>

    /**
     * The invoice calls spell out the core framework's BaseResponse in full because the rider
     * app's BaseResponse is imported under the same simple name.
     */
    suspend fun getInvoiceList(invoiceListRequest: InvoiceListRequest) : com.garlafen.ondemand.core.framework.network.BaseResponse<InvoiceListResponse>

    /**
     * sendApprovalRequest and getInvoicePDF take the same InvoiceRequest body.
     */
    suspend fun sendApprovalRequest(invoiceRequest: InvoiceRequest) : com.garlafen.ondemand.core.framework.network.BaseResponse<SuccessResponse>

    suspend fun getInvoicePDF(invoiceRequest: InvoiceRequest) : com.garlafen.ondemand.core.framework.network.BaseResponse<InvoicePdfResponse>
}
