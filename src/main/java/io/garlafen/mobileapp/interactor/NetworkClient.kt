/*
 * Declares the contract for the app's remote calls. Every member is a suspend function, so each
 * must be called from a coroutine or another suspend function, and the call returns its result
 * directly instead of through a callback. Results come in four shapes: bare response models,
 * models wrapped in BaseResponse, Any where callers get no typed view of the body, and, for
 * uploadFile only, the raw ktor HttpResponse. Only fetchKilometerReading and getOrgDetails declare
 * nullable results. The interface holds no state and fixes no order of calls; any sequencing
 * belongs to implementations and callers.
 */
package io.garlafen.mobileapp.interactor

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.model.file.ImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsData

import io.ktor.client.statement.HttpResponse
import io.garlafen.appflow.domain.model.fetchAddress.FetchAddressResponse
import io.garlafen.appflow.domain.model.fetchAddress.SearchAdhocPickupCustomerResponse
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.mobileapp.domain.model.AddKilometerResponse
import io.garlafen.mobileapp.domain.model.CashCollectionRequest
import io.garlafen.mobileapp.domain.model.ChangeFDMFailureArray
import io.garlafen.mobileapp.domain.model.ChangeFDMStatusRequest
import io.garlafen.mobileapp.domain.model.ChangePasswordRequest
import io.garlafen.mobileapp.domain.model.ConsolidatedTaskListResponse
import io.garlafen.mobileapp.domain.model.DrsRequestBody
import io.garlafen.mobileapp.domain.model.DrsResponse
import io.garlafen.mobileapp.domain.model.FetchAndValidateResponseModel
import io.garlafen.mobileapp.domain.model.FirebaseTokenRequest
import io.garlafen.mobileapp.domain.model.HubRestrictionResponse
import io.garlafen.mobileapp.domain.model.JobTaskRequestBody
import io.garlafen.mobileapp.domain.model.KMReadingResponse
import io.garlafen.mobileapp.domain.model.KmRequestBody
import io.garlafen.mobileapp.domain.model.LoginRequest
import io.garlafen.mobileapp.domain.model.LoginResponse
import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse
import io.garlafen.mobileapp.domain.model.OutstationDRSPostModel
import io.garlafen.mobileapp.domain.model.PostConsignmentResponseDRS
import io.garlafen.mobileapp.domain.model.PrepareDrsResponse
import io.garlafen.mobileapp.domain.model.PreparePrsResponse
import io.garlafen.mobileapp.domain.model.PrsRequestBody
import io.garlafen.mobileapp.domain.model.PrsResponse
import io.garlafen.mobileapp.domain.model.ResendDeliveryOtpRequest
import io.garlafen.mobileapp.domain.model.ResponseStatus
import io.garlafen.mobileapp.domain.model.TaskCheckInRequestModel
import io.garlafen.mobileapp.domain.model.TaskCheckInResponseModel
import io.garlafen.mobileapp.domain.model.TaskRequestBody
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.domain.model.TransactionLogData
import io.garlafen.mobileapp.domain.model.TripStatusData
import io.garlafen.mobileapp.domain.model.UpdateStatusResponseData
import io.garlafen.mobileapp.domain.model.ValidateKYCNameRequest
import io.garlafen.mobileapp.domain.model.adhoc.CommodityResponse
import io.garlafen.mobileapp.domain.model.adhoc.GetVirtualNumberResponse
import io.garlafen.mobileapp.domain.model.adhoc.UploadAdhocTaskResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.domain.model.appconfiguration.AppFlowConfigBody
import io.garlafen.mobileapp.domain.model.appconfiguration.QCQuestionsBody
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.GetUPIIDResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.TransactionRequest
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.UPIPaymentRRNRequest
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateRequestModel
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateResponseModel
import io.garlafen.mobileapp.domain.model.otp.GenerateNDCRequest
import io.garlafen.mobileapp.domain.model.otp.GenerateOTPRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcResponse
import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.domain.model.qualitycheck.QualityCheckResponse
import io.garlafen.mobileapp.domain.model.qualitycheck.UpdateQcConsignmentsRequest
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptRequest
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptResponse
import io.garlafen.mobileapp.domain.model.transactions.TransactionEmailRequestBody
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse
import io.garlafen.mobileapp.interactor.model.BridgeCallRequestBody
import io.garlafen.mobileapp.interactor.model.ChildCnRequest
import io.garlafen.mobileapp.interactor.model.ChildCnResponse
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.LogCallRequestBody
import io.garlafen.mobileapp.interactor.model.ManifestDetails
import io.garlafen.mobileapp.interactor.model.ResequenceTaskRequest
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest
import io.garlafen.mobileapp.interactor.model.WorkerTransactionPostModel
import io.garlafen.mobileapp.interactor.model.cod.OpenConsignmentsResponse
import io.garlafen.mobileapp.interactor.model.cod.TransactionModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerBalanceModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripRequest
import io.garlafen.mobileapp.interactor.model.createTrip.CreateTripResponseItem
import io.garlafen.mobileapp.interactor.model.createTrip.OptimiseTripResponse
import io.garlafen.mobileapp.interactor.model.org.FetchBaseUrlResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyStatus
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingRequestBody
import io.garlafen.mobileapp.interactor.model.task.StartUnloadingResponse
import io.garlafen.mobileapp.interactor.model.trips.TripStartRequestModel
import io.garlafen.mobileapp.interactor.model.trips.TripStartResponseModel
import io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason.VerifyUndeliveredReasonRequestBody

import java.util.ArrayList

/**
 * Implementations must override every member. Because the default argument values are declared
 * here, an override of fetchAdhocPieces cannot declare its own defaults. A caller that omits those
 * arguments gets false for both flags, whichever implementation runs.
 */
interface NetworkClient {
    suspend fun login(loginRequest: LoginRequest): LoginResponse
    /**
     * Returns Any, so callers get no typed result. The parameter is named loginRequest but takes a
     * FirebaseTokenRequest, not the LoginRequest used by login.
     */
    suspend fun fcmToken(loginRequest: FirebaseTokenRequest): Any
    suspend fun logout(): Any
    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Any
    suspend fun addTransactionHistory(body: WorkerTransactionPostModel): Any
    suspend fun validateKycName(validateKYCNameRequest: ValidateKYCNameRequest): Any
    suspend fun validateKycDocument(kycDocumentRequest: ValidateKycDocumentRequest): Any
    /**
     * Has exactly the same request and response types as loginOtpGenerate, so the compiler will
     * not flag a call made to the wrong one of the two.
     */
    suspend fun generateOtpForPhoneNumber(otpRequest: OtpLoginRequest): OtpLoginResponse
    suspend fun loginOtpGenerate(otpLoginRequest: OtpLoginRequest): OtpLoginResponse
    /**
     * Takes the same VerifyOtpRequest as verifyOtpRequest but returns Any instead of
     * ResponseStatus, so only the latter gives callers a typed status to inspect.
     */
    suspend fun validateOtpForPhoneNumber(verify: VerifyOtpRequest): Any
    suspend fun searchOnlineAdhocCustomerByQuery(query: String): SearchAdhocPickupCustomerResponse
    /**
     * Both flags default to false, so a call with no arguments means fetchAdhocPieces(false,
     * false).
     */
    suspend fun fetchAdhocPieces(isInternational: Boolean = false, useCommodityCategory: Boolean = false): CommodityResponse
    suspend fun fetchAndValidate(referenceNumber: String, action: String): FetchAndValidateResponseModel
    /**
     * Returns the payload wrapped in BaseResponse, unlike uploadFile below, which takes its target
     * as a plain uploadUrl string.
     */
    suspend fun getUrlForStorage(model: ImageTypeModel): BaseResponse<UploadDocumentsData>
    suspend fun submitAdhocTask(taskRequestModel: TaskRequestModel): UploadAdhocTaskResponse
    /**
     * The whole file is passed in memory as one ByteArray. The method returns the raw
     * HttpResponse, so reading the status and body is left to the caller.
     */
    suspend fun uploadFile(uploadUrl: String, bytes: ByteArray): HttpResponse
    suspend fun generateQrCodeV1(referenceNumber: String): GetUPIIDResponse
    /**
     * All three parameters are Strings. Swapping clientId, hubCode or serviceType still compiles,
     * so use named arguments or keep the positional order exactly as declared.
     */
    suspend fun fetchVirtualReferenceNumber(clientId: String,hubCode: String,serviceType: String): GetVirtualNumberResponse
    suspend fun fetchAddressByCustomerSelection(customerId: String, flowType: String): FetchAddressResponse
    suspend fun checkForUpdate(workerId: String): BaseResponse<ErrorData.AppUpdate>
    suspend fun fetchAppSetting(workerId: String, isUnified: Boolean): BaseResponse<AppConfigurationData>
    /**
     * Same parameters as fetchConsolidateTasks plus a trailing taskId, and the same
     * ConsolidatedTaskListResponse type, so callers read a single-task result the same way as a
     * page of tasks.
     */
    suspend fun fetchSingleTask(workerId: String, status: String, pageNumber: Int, taskId: String): ConsolidatedTaskListResponse
    suspend fun fetchConsolidateTasks(workerId: String, status: String, pageNumber: Int): ConsolidatedTaskListResponse
    suspend fun fetchDrsTasks(workerId: String): BaseResponse<DrsResponse>
    suspend fun fetchPrsTasks(workerId: String): BaseResponse<PrsResponse>
    suspend fun fetchDeliveryTasks(workerId: String): BaseResponse<List<ConsignmentModel>>
    suspend fun fetchADMTasks(workerId: String): BaseResponse<List<TaskModel>>
    /**
     * Takes no arguments, so nothing from the caller goes into the request.
     */
    suspend fun optimizeTasks(): OptimiseTripResponse
    /**
     * startTrip and endTrip share both the TripStartRequestModel body and the
     * TripStartResponseModel result. Only the method chosen distinguishes starting a trip from
     * ending one.
     */
    suspend fun startTrip(body: TripStartRequestModel): TripStartResponseModel
    /**
     * Takes no arguments and returns a bare TripStatusData rather than a BaseResponse.
     */
    suspend fun fetchTripDataStub(): TripStatusData
    suspend fun endTrip(body: TripStartRequestModel): TripStartResponseModel
    suspend fun submitReAttempt(request: ReAttemptRequest): ReAttemptResponse
    suspend fun startUnloading(body: StartUnloadingRequestBody): StartUnloadingResponse
    suspend fun logCall(body: LogCallRequestBody): Any
    /**
     * The String payload inside BaseResponse is nullable, so callers must handle a null value even
     * when a response arrives. The same holds for validateUPIPaymentUsingRRN and
     * verifyUndeliveredReason.
     */
    suspend fun submitResequencedTasks(requestBody: ResequenceTaskRequest): BaseResponse<String?>

    suspend fun getOpenConsignments(): OpenConsignmentsResponse
    suspend fun getAllOutstationConsignments(workerId: String): BaseResponse<List<ConsignmentModel>>
    suspend fun getWorkerTransactionHistory(request: WorkerTransactionRequest): WorkerTransactionHistoryModel
    /**
     * generateTransactionDetails and getTransactionLogs take no parameters. The first returns a
     * bare TransactionModel and the second returns a BaseResponse-wrapped TransactionLogData.
     */
    suspend fun generateTransactionDetails(): TransactionModel
    suspend fun getTransactionLogs(): BaseResponse<TransactionLogData>
    suspend fun sendTransactionMail(body: TransactionEmailRequestBody): Any


    suspend fun submitQcDetails(qcCheckListRequest: QcCheckListRequest): QcCheckListResponse
    suspend fun fetchAppFlowConfig(body: AppFlowConfigBody): BaseResponse<List<AppFlowData>>
    /**
     * generatePayment, paymentStatusRequest and cancelQRCodePayment all take a TransactionRequest
     * and return BaseResponse<PaymentStatusResponse>. Callers tell them apart only by the method
     * invoked, and must read the returned status the same way for all three.
     */
    suspend fun generatePayment(request: TransactionRequest): BaseResponse<PaymentStatusResponse>
    suspend fun paymentStatusRequest(request: TransactionRequest): BaseResponse<PaymentStatusResponse>
    suspend fun cancelQRCodePayment(request: TransactionRequest): BaseResponse<PaymentStatusResponse>
    suspend fun requestBridgeCall(body: BridgeCallRequestBody): Any
    suspend fun validateUPIPaymentUsingRRN(upiPaymentRRNRequest: UPIPaymentRRNRequest): BaseResponse<String?>
    /**
     * amount is a Double, so values such as 0.1 are not stored exactly in binary. The payload type
     * is Any, which leaves its shape unchecked at compile time.
     */
    suspend fun getUPIPaymentVerification(referenceNumber: String, amount: Double): BaseResponse<Any>


    /**
     * May return null. Callers must handle that case before reading a kilometre value.
     */
    suspend fun fetchKilometerReading(workerId: String): KMReadingResponse?
    suspend fun addKilometerReading(addKilometerRequest: KmRequestBody): AddKilometerResponse
    /**
     * updateDutyStatusOn and updateDutyStatusOff have identical signatures: a workerId plus a
     * DutyStatus body, returning DutyResponse. Only the method chosen separates on from off.
     */
    suspend fun updateDutyStatusOn(workerId: String, body: DutyStatus): DutyResponse
    suspend fun updateDutyStatusOff(workerId: String, body: DutyStatus): DutyResponse
    suspend fun postCashCollectionRequest(request: CashCollectionRequest): Any
    suspend fun getWorkerBalance(): WorkerBalanceModel
    suspend fun updateJobStatus(taskRequestBody: TaskRequestBody): Any
    /**
     * Takes the scanned reference numbers as one list. Nothing in the signature rules out an empty
     * list or duplicate entries.
     */
    suspend fun fetchRestrictedConsignments(scannedReferenceNumbers: List<String>): BaseResponse<HubRestrictionResponse>
    suspend fun resendOtpForDelivery(resendDeliveryOtpRequest: ResendDeliveryOtpRequest): ResponseStatus
    suspend fun verifyOtpRequest(verifyOtpRequest: VerifyOtpRequest): ResponseStatus
    /**
     * taskCheckIn and taskCheckInByType take and return exactly the same types, so the compiler
     * cannot catch a mix-up between the two.
     */
    suspend fun taskCheckIn(taskCheckInRequestModel: TaskCheckInRequestModel): BaseResponse<TaskCheckInResponseModel>

    suspend fun acceptTask(workerId: String, body: CreateTripRequest): BaseResponse<List<CreateTripResponseItem>>
   /**
    * The result uses the explicitly imported java.util.ArrayList, a mutable list, rather than
    * Kotlin's read-only List. preparePrs and the post*Task methods below do the same.
    */
   suspend fun prepareDrs(drsRequestBody: DrsRequestBody): BaseResponse<ArrayList<PrepareDrsResponse>>
   suspend fun preparePrs(prsRequestBody: PrsRequestBody): BaseResponse<ArrayList<PreparePrsResponse>>
    /**
     * The two Boolean flags sit side by side, so swapping isOpenPresent and isPreassignedPresent
     * still compiles. Named arguments avoid that mistake.
     */
    suspend fun fetchCurrentTask(flowType: String, isOpenPresent: Boolean, isPreassignedPresent: Boolean, pageNumber: Int): BaseResponse<DrsResponse>
    /**
     * postPickupTask and postDeliveryTask both take a TaskRequestBody, while postJobTask takes a
     * JobTaskRequestBody. All three return the same list of UpdateStatusResponseData.
     */
    suspend fun postPickupTask(taskRequestBody: TaskRequestBody): BaseResponse<ArrayList<UpdateStatusResponseData>>
    suspend fun updateQcConsignments(request: UpdateQcConsignmentsRequest): QualityCheckResponse
    suspend fun fetchQCQuestions(body: QCQuestionsBody): BaseResponse<List<AppFlowData>>
    suspend fun postJobTask(taskRequestBody: JobTaskRequestBody): BaseResponse<ArrayList<UpdateStatusResponseData>>
    suspend fun postDeliveryTask(taskRequestBody: TaskRequestBody): BaseResponse<ArrayList<UpdateStatusResponseData>>
    suspend fun fetchFDMDetails(workerId: String): BaseResponse<ManifestDetails>
    suspend fun changeFDMStatus(request: ChangeFDMStatusRequest): BaseResponse<ChangeFDMFailureArray>
    suspend fun postAllOutstationConsignments(request: OutstationDRSPostModel): BaseResponse<List<PostConsignmentResponseDRS>>
    /**
     * Unlike most calls here, this one takes both a workerId and a request body, and returns a
     * bare ChildCnResponse rather than a BaseResponse.
     */
    suspend fun validateScannedConsignments(workerId: String, requestBody: ChildCnRequest): ChildCnResponse
    suspend fun taskCheckInByType(taskCheckInRequestModel: TaskCheckInRequestModel): BaseResponse<TaskCheckInResponseModel>
    suspend fun verifyUndeliveredReason(body: VerifyUndeliveredReasonRequestBody): BaseResponse<String?>
    suspend fun validateScdNdc(request: ValidateScdNdcRequest): ValidateScdNdcResponse
    /**
     * resendContactLessOtp and resendContactLessNDCOtp take different request types,
     * GenerateOTPRequest and GenerateNDCRequest, but share ResponseStatus as their result.
     */
    suspend fun resendContactLessOtp(request: GenerateOTPRequest): ResponseStatus
    suspend fun resendContactLessNDCOtp(request: GenerateNDCRequest): ResponseStatus
    /**
     * Takes only an organisation name and returns the result wrapped in BaseResponse. Compare
     * getOrgDetails below, which takes the same name plus a flag and may return null.
     */
    suspend fun fetchBaseUrlByOrgUseCase(orgName: String): BaseResponse<FetchBaseUrlResponse>
    /**
     * May return null, so callers must check the result. isCalledFromFallback is passed through to
     * the implementation unchanged, and nothing in this signature shows how it affects the call.
     */
    suspend fun getOrgDetails(orgName: String, isCalledFromFallback: Boolean): OrganizationLoginResponse?
   suspend fun invoiceValidationCall(requestModel: InvoiceValidateRequestModel): InvoiceValidateResponseModel
}
