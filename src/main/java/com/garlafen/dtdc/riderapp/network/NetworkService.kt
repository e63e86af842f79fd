/*
 * Declares the rider app's HTTP API for Retrofit, which builds an implementation from these
 * annotations when NetworkingInstance.getNetworkingService calls create. Every method is a suspend
 * function returning a Retrofit Response, so an HTTP error status comes back as a Response whose
 * isSuccessful is false, while connection and conversion failures are thrown to the calling
 * coroutine. Paths have no leading slash, so they resolve beneath the Retrofit base URL, which
 * NetworkingInstance keeps ending in api/; login, for example, becomes that base followed by
 * RiderApp/login. @Body objects are written as JSON by the Gson converter, and most replies wrap
 * their payload in BaseResponse.
 */
package com.garlafen.dtdc.riderapp.network

import com.garlafen.dtdc.riderapp.models.ActivityTimelineResponse
import com.garlafen.dtdc.riderapp.models.AppConfigurationData
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CalculateCODResponse
import com.garlafen.dtdc.riderapp.models.CallStatusRequest
import com.garlafen.dtdc.riderapp.models.CancelResult
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.CashSettlementListRequest
import com.garlafen.dtdc.riderapp.models.CashSettlementRequest
import com.garlafen.dtdc.riderapp.models.ChangePasswordRequest
import com.garlafen.dtdc.riderapp.models.CodRequest
import com.garlafen.dtdc.riderapp.models.Consignment
import com.garlafen.dtdc.riderapp.models.DominoImagesUpdateModel
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.models.DominoProfileUpdateModel
import com.garlafen.dtdc.riderapp.models.DominoShiftModel
import com.garlafen.dtdc.riderapp.models.DominoUpdateDriverDetailsModel
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.models.FCMTokenRequest
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.LoginHoursResponseData
import com.garlafen.dtdc.riderapp.models.LoginResponse
import com.garlafen.dtdc.riderapp.models.OrderData
import com.garlafen.dtdc.riderapp.models.OrderUndeliveredReason
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeRequest
import com.garlafen.dtdc.riderapp.models.QRCodeCreateRequest
import com.garlafen.dtdc.riderapp.models.QRCodeData
import com.garlafen.dtdc.riderapp.models.QRCodeStatusAndCancelRequest
import com.garlafen.dtdc.riderapp.models.RiderStateRequest
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.models.SettlementData
import com.garlafen.dtdc.riderapp.models.StatusResult
import com.garlafen.dtdc.riderapp.models.TransactionHistoryRequest
import com.garlafen.dtdc.riderapp.models.TransactionSettlementRequest
import com.garlafen.dtdc.riderapp.models.UndeliveredReasonCheckResult
import com.garlafen.dtdc.riderapp.models.UpcomingOrdersModel
import com.garlafen.dtdc.riderapp.models.UpdateFakeGPSActivityBody
import com.garlafen.dtdc.riderapp.models.UpiTransactionDetails
import com.garlafen.dtdc.riderapp.models.UpiTransactionRequest
import com.garlafen.dtdc.riderapp.models.UploadDocumentsData
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest
import com.garlafen.dtdc.riderapp.models.ValidForPickupResponse
import com.garlafen.dtdc.riderapp.models.VitalStatsUpload
import com.garlafen.dtdc.riderapp.models.WithdrawRequestModel
import com.garlafen.dtdc.riderapp.models.login.GenerateOtpRequestBody
import com.garlafen.dtdc.riderapp.models.login.OTPData
import com.garlafen.dtdc.riderapp.models.login.VerifyLoginOtpRequestBody
import com.garlafen.dtdc.riderapp.models.returnableAssets.DetachReturnableAssetPostRequest
import com.garlafen.dtdc.riderapp.models.somd.ValidateConsignmentBody
import com.garlafen.dtdc.riderapp.models.somd.ValidateConsignmentResponse
import com.garlafen.dtdc.riderapp.models.virtualnumber.GenerateVirtualNumberRequestBody
import com.garlafen.dtdc.riderapp.models.virtualnumber.GenerateVirtualNumberResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface NetworkService {

    /**
     * First of the two login steps; verifyLoginOtp completes it, and its reply is a bare
     * LoginResponse rather than a BaseResponse wrapper.
     */
    @POST("RiderApp/sendLoginOTP")
    suspend fun generateOtp(@Body body: GenerateOtpRequestBody): Response<BaseResponse<OTPData>>

    @POST("RiderApp/login")
    suspend fun verifyLoginOtp(@Body body: VerifyLoginOtpRequestBody): Response<LoginResponse>

    /**
     * updateRiderState, updateDutyStatusOn and getRiderState all return RiderStateResponse
     * directly, not inside BaseResponse, so their callers read a different shape.
     */
    @POST("RiderApp/riderState")
    suspend fun updateRiderState(@Body riderStateRequest: RiderStateRequest): Response<RiderStateResponse>

    /**
     * The data is a List, so one reason sent may come back with zero, one or several check
     * results.
     */
    @POST("RiderApp/isUndeliveredValid")
    suspend fun checkIsUndeliveredValid(@Body orderUndeliveredReason: OrderUndeliveredReason): Response<BaseResponse<List<UndeliveredReasonCheckResult>>>

    /**
     * The url argument overrides the base URL: an absolute address is used as given, and a
     * relative one resolves against the base. Gson parses the reply into an untyped value such as
     * a map, list or primitive.
     */
    @PUT("")
    suspend fun uploadImage(
        @Url url: String,
        @Body body: RequestBody
    ): Response<Any>

    /**
     * BaseResponse<*> leaves the payload type unknown, so callers can read its data only as an
     * untyped value. The same holds for updateDutyStatusOff, logout and updateCallOptionsDetail.
     */
    @POST("RiderApp/fcm/updatetoken")
    suspend fun sendFCMToken(@Body fcmToken: FCMTokenRequest): Response<BaseResponse<*>>


    /**
     * Paths are sent exactly as written, so this lowercase riderapp prefix is not folded into the
     * RiderApp prefix used elsewhere.
     */
    @POST("riderapp/upi/icici/v1/getReferenceId")
    suspend fun getUpiTransactionDetails(@Body upiTransactionRequest : UpiTransactionRequest): Response<BaseResponse<UpiTransactionDetails>>

    /**
     * Posts the same request type as getUpiTransactionDetails and expects the same reply type, but
     * to the cash-settlement QR path.
     */
    @POST("RiderApp/cashSettlement/getQRCode")
    suspend fun getPaytmQrData(@Body upiTransactionRequest : UpiTransactionRequest): Response<BaseResponse<UpiTransactionDetails>>

    @POST("RiderApp/storeTransactionDetails")
    suspend fun updateTransactionDetails(@Body transactionSettlementRequest : TransactionSettlementRequest): Response<BaseResponse<Any>>

    @POST("RiderApp/vitalStats")
    suspend fun updateVitalStats(@Body vitalStats : VitalStatsUpload): Response<BaseResponse<Any>>

    @GET("RiderApp/appSettings")
    suspend fun getAppConfigurations(@Query("worker_id") id : String): Response<BaseResponse<AppConfigurationData>>

    @GET("RiderApp/getUpcomingOrder")
    suspend fun getUpcomingOrders(@Query("hub_code") store_id : String): Response<BaseResponse<UpcomingOrdersModel>>

    /**
     * Both dates go to the server as the caller formatted them, with no conversion here.
     */
    @GET("RiderApp/getAllOrders")
    suspend fun getAllPastOrder(@Query("from_date") formattedDateFrom : String, @Query("to_date") formattedDateTo : String): Response<BaseResponse<OrderData>>

    @GET("RiderApp/getAllActivity")
    suspend fun getAllActivity(@Query("date") date : String): Response<BaseResponse<ActivityTimelineResponse>>

    @GET("RiderApp/getReturnableAssets")
    suspend fun fetchReturnableAssets(): Response<BaseResponse<ArrayList<HUDetail>>>

    @POST("RiderApp/detachReturnableAssets")
    suspend fun detachReturnableAssets(@Body body: DetachReturnableAssetPostRequest): Response<BaseResponse<Any>>

    @POST("RiderApp/consignment/validate")
    suspend fun validateConsignment(@Body body: ValidateConsignmentBody): Response<BaseResponse<ValidateConsignmentResponse>>


    @GET("RiderApp/getAllShifts")
    suspend fun getUpcomingShifts(@Query("hub_code") store_id : String): Response<BaseResponse<ArrayList<DominoShiftModel>>>

    /**
     * The loginHoursSendingData argument goes out as the date query parameter, and the reply lists
     * one or more LoginHoursResponseData entries.
     */
    @GET("RiderApp/riderLoginHours/v1")
    suspend fun getLoginHours(@Query("date") loginHoursSendingData : String): Response<BaseResponse<List<LoginHoursResponseData>>>

    @POST("RiderApp/changePassword")
    suspend fun changePassword(@Body changePasswordRequest : ChangePasswordRequest): Response<BaseResponse<Any>>

    /**
     * Combines a worker_id query with a JSON DutyStatus body. On-duty lives under onDemand and
     * returns RiderStateResponse, while off-duty uses another path and returns BaseResponse<*>.
     */
    @POST("RiderApp/onDemand/onDuty")
    suspend fun updateDutyStatusOn(@Query("worker_id") id : String, @Body dutyStatus : DutyStatus): Response<RiderStateResponse>

    @POST("RiderApp/offDuty")
    suspend fun updateDutyStatusOff(@Query("worker_id") id : String, @Body dutyStatus: DutyStatus): Response<BaseResponse<*>>

    /**
     * Takes no arguments, so the caller adds neither a body nor query values to this request.
     */
    @POST("RiderApp/logout")
    suspend fun logout(): Response<BaseResponse<*>>

    /**
     * Sends only an image-type description and receives UploadDocumentsData; no file bytes travel
     * in this request.
     */
    @POST("RiderApp/uploadDocuments")
    suspend fun getUrlForStorage(@Body dominoImageTypeModel: DominoImagetypeModel): Response<BaseResponse<UploadDocumentsData>>

    /**
     * Three overloads post to the same updateDetails path. Kotlin picks one by the argument's
     * static type, and Gson serializes that model, so each produces a different JSON body with the
     * same reply type.
     */
    @POST("RiderApp/updateDetails")
    suspend fun updateRiderDetail(@Body dominoImagesUpdateModel: DominoImagesUpdateModel): Response<BaseResponse<ArrayList<Consignment>>>

    @POST("RiderApp/updateDetails")
    suspend fun updateRiderDetail(@Body dominoProfileUpdateModel: DominoProfileUpdateModel): Response<BaseResponse<ArrayList<Consignment>>>

    @POST("RiderApp/updateDetails")
    suspend fun updateRiderDetail(@Body dominoProfileUpdateModel: DominoUpdateDriverDetailsModel): Response<BaseResponse<ArrayList<Consignment>>>

    @POST("RiderApp/updateFakeGPSActivity")
    suspend fun updateFakeGPSActivity(@Body body:UpdateFakeGPSActivityBody): Response<BaseResponse<Any>>

    /**
     * This uploadImage overload adds each map entry as a request header and returns
     * Response<Void>. That leaves no body to read, so success is judged by the status code alone.
     */
    @PUT
    suspend fun uploadImage(
        @HeaderMap map: Map<String, String>,
        @Url url: String,
        @Body image: RequestBody
    ): Response<Void>

    @POST("RiderApp/isReadyForPickup")
    suspend fun isValidForPickup(@Body validForPickupRequest : ValidForPickupRequest): Response<BaseResponse<ValidForPickupResponse>>
    /**
     * Shares the QRCodeData reply type with createQRCode, though the path and request type differ.
     */
    @POST("RiderApp/jfl/paytmQrCode")
    suspend fun paytmQRCode(@Body paytmQRCodeRequest : PaytmQRCodeRequest): Response<BaseResponse<QRCodeData>>

    /**
     * The body is an ArrayList, so Gson sends a JSON array carrying several settlement requests in
     * one call; an empty list still sends an empty array.
     */
    @POST("RiderApp/CashSettlement/raiseRequest")
    suspend fun postCashSettlementRequest(@Body cashSettlementRequest : ArrayList<CashSettlementRequest>): Response<BaseResponse<Any>>

    @POST("RiderApp/CashSettlement/cancelRequest")
    suspend fun postWithdrawRequest(@Body withdrawRequestModel : WithdrawRequestModel): Response<BaseResponse<Any>>

    /**
     * The three v2 list calls take the same TransactionHistoryRequest and return the same
     * List<CashSettlementData>. Only the path selects raised, approved history or rejected
     * entries.
     */
    @POST("RiderApp/CashSettlement/v2/raisedRequests")
    suspend fun getRaisedSettlementList(@Body request: TransactionHistoryRequest): Response<BaseResponse<List<CashSettlementData>>>

    @POST("RiderApp/CashSettlement/v2/history")
    suspend fun getApprovedSettlementList(@Body request: TransactionHistoryRequest): Response<BaseResponse<List<CashSettlementData>>>

    @POST("RiderApp/CashSettlement/v2/rejectedRequests")
    suspend fun getRejectedSettlementList(@Body request: TransactionHistoryRequest): Response<BaseResponse<List<CashSettlementData>>>

    @POST("RiderApp/partialDelivery/calculateCodAmount")
    suspend fun calculateCODAmount(@Body request:CodRequest): Response<BaseResponse<CalculateCODResponse>>

    /**
     * Unlike the three list calls above, this one returns a single SettlementData object rather
     * than a list.
     */
    @POST("RiderApp/CashSettlement/v2/codTasks")
    suspend fun getCashSettlementList(@Body cashSettlementListRequest: CashSettlementListRequest): Response<BaseResponse<SettlementData>>

    @POST("RiderApp/payment/getQRCode")
    suspend fun createQRCode(@Body qrCodeRequest: QRCodeCreateRequest): Response<BaseResponse<QRCodeData>>

    /**
     * Status and cancel send the same QRCodeStatusAndCancelRequest type but return StatusResult
     * and CancelResult respectively.
     */
    @POST("RiderApp/payment/getPaymentStatus")
    suspend fun qrStatusRequest(@Body request: QRCodeStatusAndCancelRequest): Response<BaseResponse<StatusResult>>

    @POST("RiderApp/payment/cancelQRPayment")
    suspend fun qrCancelRequest(@Body request: QRCodeStatusAndCancelRequest): Response<BaseResponse<CancelResult>>

    /**
     * Uses the same path as updateRiderState, but as a GET with no body.
     */
    @GET("RiderApp/riderState")
    suspend fun getRiderState(): Response<RiderStateResponse>

    @POST("RiderApp/consignments/callLogs/add")
    suspend fun updateCallOptionsDetail(@Body callStatusRequest: CallStatusRequest): Response<BaseResponse<*>>

    @POST("RiderApp/generateVirtualNumber")
    suspend fun generateVirtualNumber(@Body body: GenerateVirtualNumberRequestBody): Response<BaseResponse<GenerateVirtualNumberResponse>>
}
