/*
 * Turns each NetworkClient operation into one HTTP call on a shared Ktor HttpClient and returns
 * the decoded response. Requests are built in one of two equivalent ways: an explicit
 * HttpRequestBuilder run through HttpStatement, or the client.get, post and request DSL. Either
 * way the path, query parameters, headers and body are set on a builder before sending. Most paths
 * are relative RiderApp paths, so the host and how bodies are serialized come from how the
 * injected client is configured. The class keeps no state of its own beyond the client, and no
 * method catches exceptions, so transport and decoding failures reach the caller.
 */
package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.model.file.ImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsData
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
import io.garlafen.mobileapp.domain.model.mapBaseToAddKMReadingResponse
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
import io.garlafen.mobileapp.framework.network.mapper.mapBaseToKMReadingResponse
import io.garlafen.mobileapp.framework.network.mapper.mapOrgResponseToOrgOutput
import io.garlafen.mobileapp.framework.network.mapper.mapToTripResponseData
import io.garlafen.mobileapp.framework.network.model.OrganisationResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse
import io.garlafen.mobileapp.interactor.model.BridgeCallRequestBody
import io.garlafen.mobileapp.interactor.model.ChildCnRequest
import io.garlafen.mobileapp.interactor.model.ChildCnResponse
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.LogCallRequestBody
import io.garlafen.mobileapp.interactor.model.ManifestDetails
import io.garlafen.mobileapp.interactor.model.NoArgsBody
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Holds only the injected client. Every method builds a fresh request on each call, so calls
 * running in different coroutines share nothing but the client, and they can be made in any order.
 */
class NetworkClientImpl(
    private val client: HttpClient,
) : NetworkClient {

    /**
     * Looks up the organisation by its pretty name, sent as a header, with the fallback flag as a
     * query parameter. mapOrgResponseToOrgOutput then turns the wrapped OrganisationResponse into
     * the nullable result. For example, orgName demo with true produces GET
     * RiderApp/orgdetails?is_called_from_fallback=true with the header organisation-pretty-name:
     * demo.
     */
    override suspend fun getOrgDetails(orgName: String, isCalledFromFallback: Boolean): OrganizationLoginResponse? {
        val query = mapOf("is_called_from_fallback" to isCalledFromFallback)
        val headers = mapOf("organisation-pretty-name" to orgName)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/orgdetails")
        // Headers and query values are first collected in maps and then copied onto the builder.
        // mapOf keeps insertion order, so entries are appended in the order they are written.
        headers.forEach { (key, value) -> builder.header(key, value) }
        query.forEach { (key, value) -> builder.parameter(key, value) }
        // A new HttpRequestBuilder already defaults to GET, so this line changes nothing at run
        // time. The POST builders below depend on the same assignment to change the method.
        builder.method = HttpMethod.Get
        // HttpStatement runs the builder on the client, and .call.body decodes the payload into
        // the BaseResponse envelope named by the type argument. A payload that does not fit that
        // shape fails here with an exception.
        val response =
            HttpStatement(builder, client).execute().call.body<BaseResponse<OrganisationResponse>>()
        return response.mapOrgResponseToOrgOutput()
    }

    /**
     * Returns the envelope unchanged, so the caller reads its fields directly instead of getting a
     * mapped result as it does from getOrgDetails.
     */
    override suspend fun fetchBaseUrlByOrgUseCase(orgName: String): BaseResponse<FetchBaseUrlResponse> {
        val headerParams = mapOf("organisation-pretty-name" to orgName)
        val builder = HttpRequestBuilder()
        // A path from the root, unlike the relative RiderApp paths used by the other calls in this
        // class: it keeps only the host of the base URL.
        builder.url(FetchBaseUrl)
        // Only the organisation header is set, and no query parameters are sent.
        headerParams.forEach { (key, value) -> builder.header(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().call.body<BaseResponse<FetchBaseUrlResponse>>()
    }

    /**
     * Posts the credentials and unwraps data from the envelope. Because of the !!, a response
     * whose data is null ends in a NullPointerException rather than a null return.
     */
    override suspend fun login(loginRequest: LoginRequest): LoginResponse {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/login")
        // setBody records both the LoginRequest and its type. How the body is encoded depends on
        // the serializer installed on the client.
        builder.setBody(loginRequest)
        builder.method = HttpMethod.Post
        val response =
            HttpStatement(builder, client).execute().call.body<BaseResponse<LoginResponse>>()
        return response.data!!
    }

    /**
     * Sends the Firebase token update. The decoded body is typed only as Any, so the caller gets
     * no structured fields back.
     */
    override suspend fun fcmToken(firebaseTokenRequest: FirebaseTokenRequest): Any {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/fcm/updatetoken")
        builder.setBody(firebaseTokenRequest)
        builder.method = HttpMethod.Post
        return HttpStatement(builder, client).execute().call.body<Any>()
    }

    /**
     * Requests an on-duty OTP. The reply is decoded straight into OtpLoginResponse with no
     * BaseResponse envelope, unlike login. generateOtpForPhoneNumber posts the same request type
     * to the same path using the DSL form.
     */
    override suspend fun loginOtpGenerate(otpLoginRequest: OtpLoginRequest): OtpLoginResponse {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getondutyotp")
        builder.setBody(otpLoginRequest)
        builder.method = HttpMethod.Post
        return HttpStatement(builder, client).execute().call.body<OtpLoginResponse>()
    }


    /**
     * Uses the DSL shortcut, which sends the same kind of POST as the builder style above. .body()
     * takes its target type from the declared return type, ResponseStatus.
     * validateOtpForPhoneNumber sends the same VerifyOtpRequest type to a different path.
     */
    override suspend fun verifyOtpRequest(request: VerifyOtpRequest): ResponseStatus {
        return client.post("RiderApp/ondutywithotp") {
            setBody(request)
        }.body()
    }

    /**
     * Only the decoded ResponseStatus comes back. Reading the outcome from it is left to the
     * caller.
     */
    override suspend fun resendOtpForDelivery(resendDeliveryOtpRequest: ResendDeliveryOtpRequest): ResponseStatus {
        return client.post("RiderApp/generateOtpOnDelivery") {
            setBody(resendDeliveryOtpRequest)
        }.body()
    }

    /**
     * Follows the same pattern as resendOtpForDelivery, but posts a GenerateOTPRequest to the
     * contactless delivery path.
     */
    override suspend fun resendContactLessOtp(request: GenerateOTPRequest): ResponseStatus {
        return client.post("RiderApp/generateOtpForContactlessDelivery") {
            setBody(request)
        }.body()
    }

    /**
     * Posts a GenerateNDCRequest to the bulk delivery OTP path. Like the other OTP resends, it
     * returns the bare ResponseStatus.
     */
    override suspend fun resendContactLessNDCOtp(request: GenerateNDCRequest): ResponseStatus {
        return client.post("RiderApp/consignment/bulkDeliveryOtp"){
            setBody(request)
        }.body()
    }

    /**
     * Uses an expression body, so the POST result is decoded into ValidateScdNdcResponse, inferred
     * from the declared return type.
     */
    override suspend fun validateScdNdc(request: ValidateScdNdcRequest): ValidateScdNdcResponse =
        client.post("RiderApp/validateTaskOtp") {
            setBody(request)
        }.body()

    /**
     * Fetches a worker's delivery tasks with pagination requested. parameter appends each value's
     * toString(), so workerId W7 yields worker_id=W7&use_pagination=true.
     */
    override suspend fun fetchDeliveryTasks(workerId: String): BaseResponse<List<ConsignmentModel>> {
        val nParams = mapOf("worker_id" to workerId, "use_pagination" to true)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/currentTasks")
        nParams.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        // Reads the body straight from the HttpResponse rather than through .call as getOrgDetails
        // does. Both routes decode the same payload.
        return HttpStatement(builder, client).execute()
            .body<BaseResponse<List<ConsignmentModel>>>()
    }

    /**
     * Sends the same request as fetchDeliveryTasks to the ADM pickup path, and decodes the list as
     * TaskModel instead of ConsignmentModel.
     */
    override suspend fun fetchADMTasks(workerId: String): BaseResponse<List<TaskModel>> {
        val nParams = mapOf("worker_id" to workerId, "use_pagination" to true)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/currentTasksAdmPickup")
        nParams.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute()
            .body<BaseResponse<List<TaskModel>>>()
    }

    /**
     * Requests one page of tasks filtered by status. pageNumber is an Int sent as text, so page 2
     * with status S gives worker_id=…&page_number=2&status=S.
     */
    override suspend fun fetchConsolidateTasks(workerId: String, status: String, pageNumber: Int): ConsolidatedTaskListResponse {
        val params =
            mapOf("worker_id" to workerId, "page_number" to pageNumber, "status" to status)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getCurrentTasksV2")
        params.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().body<ConsolidatedTaskListResponse>()
    }

    /**
     * Calls the same getCurrentTasksV2 path as fetchConsolidateTasks, adding one parameter,
     * task_id. It returns the same response type, so the result can be handled like a page of
     * tasks.
     */
    override suspend fun fetchSingleTask(workerId: String, status: String, pageNumber: Int, taskId: String): ConsolidatedTaskListResponse {
        val params =
            mapOf("worker_id" to workerId, "page_number" to pageNumber, "status" to status,"task_id" to taskId)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getCurrentTasksV2")
        params.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().body<ConsolidatedTaskListResponse>()
    }

    /**
     * Loads app settings for the worker. isUnified is sent as the text is_unified=true or
     * is_unified=false.
     */
    override suspend fun fetchAppSetting(workerId: String, isUnified: Boolean): BaseResponse<AppConfigurationData> {

        val params = mapOf("worker_id" to workerId, "is_unified" to isUnified)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/appSettings")
        params.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute().body<BaseResponse<AppConfigurationData>>()
    }

    /**
     * Takes no inputs and fetches the stubbed trip payload. mapToTripResponseData then reduces the
     * BaseResponse envelope to a plain TripStatusData.
     */
    override suspend fun fetchTripDataStub(): TripStatusData {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getTripStubbed")
        builder.method = HttpMethod.Get
        return HttpStatement(builder, client).execute()
            .body<BaseResponse<TripStatusData>>()
            .mapToTripResponseData()
    }


    /**
     * Uses the same path as fetchCurrentTask, but with use_pagination=false and task_level=true.
     * The DRS payload comes back in one envelope.
     */
    override suspend fun fetchDrsTasks(workerId: String): BaseResponse<DrsResponse> {
        return client.get(urlString = "RiderApp/currentAvailableTasks") {
            parameter("worker_id", workerId)
            parameter("use_pagination", false)
            parameter("task_level", true)
        }.call.body<BaseResponse<DrsResponse>>()
    }

    /**
     * Requests page pageNumber of the available-tasks list with pagination on. The result is
     * decoded into the same DrsResponse envelope as fetchDrsTasks.
     */
    override suspend fun fetchCurrentTask(flowType: String, isOpenPresent: Boolean, isPreassignedPresent: Boolean, pageNumber: Int): BaseResponse<DrsResponse>{
        return client.get(urlString = "RiderApp/currentAvailableTasks") {
            parameter("flow_type", flowType)
            parameter("is_open_present", true)
            parameter("is_preassigned_present", true)
            parameter("page_number",pageNumber)
            parameter("use_pagination", true)
        }.body()
    }

    /**
     * Fetches the consignments for PRS with use_pagination=true and returns them inside the
     * envelope.
     */
    override suspend fun fetchPrsTasks(workerId: String): BaseResponse<PrsResponse> {
        return client.get(urlString = "RiderApp/consignmentsForPRS") {
            parameter("worker_id", workerId)
            parameter("use_pagination", true)
        }.body()
    }

    /**
     * Posts the KYC document for validation. The result is typed Any, so the caller can read an
     * outcome only from that untyped value or from an exception.
     */
    override suspend fun validateKycDocument(kycDocumentRequest: ValidateKycDocumentRequest): Any {
        return client.post(urlString = "RiderApp/consignment/validate/kyc") {
            setBody(kycDocumentRequest)
        }.body()
    }

    /**
     * Follows the same pattern for the KYC name check, using its own path and request type.
     */
    override suspend fun validateKycName(validateKYCNameRequest: ValidateKYCNameRequest): Any {
        return client.post(urlString = "RiderApp/consignment/validate/kycname") {
            setBody(validateKYCNameRequest)
        }.body()
    }

    /**
     * Decodes the readings as a list inside the envelope. mapBaseToKMReadingResponse then narrows
     * that list to a single reading or null.
     */
    override suspend fun fetchKilometerReading(workerId: String): KMReadingResponse? {
        val response = client.get(urlString = "RiderApp/getKMReading") {
            parameter("worker_id", workerId)
        }.body<BaseResponse<ArrayList<KMReadingResponse>>>()
        return response.mapBaseToKMReadingResponse()
    }

    // Ktor-backed implementation of NetworkClient: each call sends a request to
    // the backend and reads back a typed response.

    override suspend fun addKilometerReading(addKilometerRequest: KmRequestBody): AddKilometerResponse {
        // Posts the new reading and maps the envelope to a bare AddKilometerResponse with
        // mapBaseToAddKMReadingResponse, so callers never see the BaseResponse wrapper.
        return client.post("RiderApp/addKMReading") {
            setBody(addKilometerRequest)
        }.body<BaseResponse<AddKilometerResponse>>().mapBaseToAddKMReadingResponse()
    }

    /**
     * Sends the ChangePasswordRequest as given and returns the decoded body as Any.
     */
    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Any {
        return client.post("RiderApp/changePassword") {
            setBody(changePasswordRequest)
        }.body()
    }

    /**
     * Sends the same OtpLoginRequest to the same getondutyotp path as loginOtpGenerate, built with
     * the DSL instead of HttpStatement.
     */
    override suspend fun generateOtpForPhoneNumber(otpRequest: OtpLoginRequest): OtpLoginResponse {
        return client.post("RiderApp/getondutyotp") {
            setBody(otpRequest)
        }.body()
    }

    /**
     * Pairs with generateOtpForPhoneNumber. Here the VerifyOtpRequest goes to updatephoneusingotp,
     * while verifyOtpRequest sends the same type to ondutywithotp.
     */
    override suspend fun validateOtpForPhoneNumber(verify: VerifyOtpRequest): Any {
        return client.post("RiderApp/updatephoneusingotp") {
            setBody(verify)
        }.body()
    }

    // workerId is not sent with the request.
    override suspend fun checkForUpdate(workerId: String): BaseResponse<ErrorData.AppUpdate> {
        // A GET with no query parameters. The reply is decoded as a BaseResponse wrapping
        // ErrorData.AppUpdate.
        return client.get("RiderApp/checkForceUpdate").body()
    }

    override suspend fun fetchRestrictedConsignments(scannedReferenceNumbers: List<String>): BaseResponse<HubRestrictionResponse> {
        // The list goes through a single parameter call, which appends the list's toString(). For
        // example, references A1 and B2 are sent as referenceNumberArray=[A1, B2], URL-encoded.
        return client.get("RiderApp/consignments/hubRestriction") {
            parameter("referenceNumberArray", scannedReferenceNumbers)
        }.body()
    }


    /**
     * Posts the DRS request and returns the prepared entries as an ArrayList inside the envelope.
     */
    override suspend fun prepareDrs(drsRequestBody: DrsRequestBody): BaseResponse<ArrayList<PrepareDrsResponse>> {
        return client.post("RiderApp/prepareDRS") {
            setBody(drsRequestBody)
        }.body()
    }

    /**
     * Mirrors prepareDrs for PRS, using its own request body and response element type.
     */
    override suspend fun preparePrs(prsRequestBody: PrsRequestBody): BaseResponse<ArrayList<PreparePrsResponse>> {
        return client.post("RiderApp/preparePRS") {
            setBody(prsRequestBody)
        }.body()
    }

    /**
     * Posts a batch of consignment status updates and returns a list of UpdateStatusResponseData
     * inside the envelope.
     */
    override suspend fun postDeliveryTask(taskRequestBody: TaskRequestBody): BaseResponse<ArrayList<UpdateStatusResponseData>> {
        return client.post("RiderApp/updateConsignmentStatusMultiple") {
            setBody(taskRequestBody)
        }.body()
    }

    /**
     * Uses the same TaskRequestBody and result type as postDeliveryTask, but sends them to the
     * pickup status path.
     */
    override suspend fun postPickupTask(taskRequestBody: TaskRequestBody): BaseResponse<ArrayList<UpdateStatusResponseData>> {
        return client.post("RiderApp/updatePickupTaskStatus") {
            setBody(taskRequestBody)
        }.body()
    }

    /**
     * Posts to the same updateJobTaskStatusMultiple path as updateJobStatus, but sends a
     * JobTaskRequestBody and gets a typed list back. updateJobStatus sends a TaskRequestBody and
     * returns Any.
     */
    override suspend fun postJobTask(taskRequestBody: JobTaskRequestBody): BaseResponse<ArrayList<UpdateStatusResponseData>> {
        return client.post("RiderApp/updateJobTaskStatusMultiple") {
            setBody(taskRequestBody)
        }.body()

    }

    // Payment and UPI network calls: each builds an HTTP request, sends it with the client
    // and reads the response.

    override suspend fun cancelQRCodePayment(request: TransactionRequest): BaseResponse<PaymentStatusResponse> = client.post {
        // When client.post is called without a URL, url inside the block sets the path. The
        // resulting POST is the same as one made by passing the path as an argument.
        url("RiderApp/payment/cancelQRPayment")
        setBody(request)
    }.body()

    override suspend fun generatePayment(request: TransactionRequest): BaseResponse<PaymentStatusResponse> = client.post {
        // Uses the same TransactionRequest and envelope type as cancelQRCodePayment, sent to the
        // QR code generation path.
        url("RiderApp/payment/getQRCode")
        setBody(request)
    }.body()

    override suspend fun paymentStatusRequest(request: TransactionRequest): BaseResponse<PaymentStatusResponse> = client.post {
        // Checks the payment status with the same request and response types as the two QR calls
        // above.
        url("RiderApp/payment/getPaymentStatus")
        setBody(request)
    }.body()

    override suspend fun validateUPIPaymentUsingRRN(upiPaymentRRNRequest: UPIPaymentRRNRequest): BaseResponse<String?> = client.post {
        // The envelope's data is a nullable String, so callers must handle a reply that carries no
        // data.
        url("RiderApp/payment/upi/validateUsingRRN")
        setBody(upiPaymentRRNRequest)
    }.body()

    /**
     * Both values go into the query as text. For example, reference R1 with amount 150.0 gives
     * reference_number=R1&amount=150.0, since a Double's toString keeps the decimal part.
     */
    override suspend fun getUPIPaymentVerification(referenceNumber: String, amount: Double): BaseResponse<Any> = client.get {
        url("RiderApp/payment/upi/status")
        parameter("reference_number", referenceNumber)
        parameter("amount", amount)
    }.body()

    override suspend fun generateQrCodeV1(referenceNumber: String): GetUPIIDResponse = client.get {
        // Sends referenceNumber in camelCase, unlike the snake_case reference_number used by
        // getUPIPaymentVerification. The reply is decoded directly into GetUPIIDResponse, with no
        // envelope.
        url("RiderApp/fetchQRCodeInfo")
        parameter("referenceNumber", referenceNumber)
    }.body()

    override suspend fun uploadFile(uploadUrl: String, bytes: ByteArray): HttpResponse {
        // Sends the raw bytes by PUT to the caller-supplied URL, labelled as image/jpeg whatever
        // the bytes contain. The raw HttpResponse is returned without reading the body, so
        // checking the status is left to the caller.
        return client.request(uploadUrl) {
            contentType(ContentType.Image.JPEG)
            setBody(bytes)
            method = HttpMethod.Put
        }
    }

    override suspend fun getUrlForStorage(model: ImageTypeModel): BaseResponse<UploadDocumentsData> {
        // Posts the ImageTypeModel and returns UploadDocumentsData inside the envelope. The image
        // bytes themselves are sent separately by uploadFile.
        return client.post("RiderApp/uploadDocuments") {
            setBody(model)
        }.body<BaseResponse<UploadDocumentsData>>()
    }

    override suspend fun requestBridgeCall(body: BridgeCallRequestBody): Any {
        // Requests a bridge call. Only an untyped Any comes back.
        return client.post("RiderApp/requestBridgeCall") {
            setBody(body)
        }.body<Any>()
    }

    override suspend fun logCall(body: LogCallRequestBody): Any {
        // Adds a call log entry for consignments. The result is untyped.
        return client.post("RiderApp/consignments/callLogs/add") {
            setBody(body)
        }.body<Any>()
    }

    override suspend fun verifyUndeliveredReason(body: VerifyUndeliveredReasonRequestBody): BaseResponse<String?> {
        // Posts the undelivered-reason check. The envelope's data is a nullable String.
        return client.post("RiderApp/verifyUndeliveredReason") {
            setBody(body)
        }.body<BaseResponse<String?>>()
    }

    override suspend fun fetchFDMDetails(workerId: String): BaseResponse<ManifestDetails> {
        // The query key here is workerId in camelCase, while most calls in this class send
        // worker_id.
        return client.get("RiderApp/getFDMDetails"){
            parameter("workerId",workerId)
        }.body<BaseResponse<ManifestDetails>>()
    }

    // Suspending HTTP calls that build a request, send it and read the typed body
    // for FDM status changes, outstation consignments, task check-ins, open consignments
    // and cash collection requests.

    override suspend fun changeFDMStatus(request: ChangeFDMStatusRequest): BaseResponse<ChangeFDMFailureArray> {
        // Posts the FDM status change. The envelope carries a ChangeFDMFailureArray back to the
        // caller.
        return client.post {
            url(urlString = "RiderApp/changeFDMStatus")
            setBody(request)
        }.body()
    }

    override suspend fun getAllOutstationConsignments(workerId: String): BaseResponse<List<ConsignmentModel>> {
        return client.get {
            // url(urlString = …) sets the path first, and worker_id is then added as a query
            // parameter.
            url(
                urlString = "RiderApp/consignmentsForOutstation",
            )
            parameter("worker_id", workerId)
        }.body()
    }

    override suspend fun postAllOutstationConsignments(request: OutstationDRSPostModel): BaseResponse<List<PostConsignmentResponseDRS>> {
        // Posts the OutstationDRSPostModel to the markAsReachedHub path and returns a list of
        // PostConsignmentResponseDRS inside the envelope.
        return client.post {
            url(
                urlString = "RiderApp/markAsReachedHub",
            )
            setBody(request)
        }.body()
    }

    override suspend fun taskCheckIn(taskCheckInRequestModel: TaskCheckInRequestModel): BaseResponse<TaskCheckInResponseModel> {
        // Posts the check-in to the delivery arrival path. taskCheckInByType sends the same model
        // to taskArrival instead.
        return client.post {
            url("RiderApp/consignment/deliveryArrival")
            setBody(
                taskCheckInRequestModel
            )
        }.body()
    }

    override suspend fun getOpenConsignments(): OpenConsignmentsResponse {
        // A GET with no parameters. The reply is decoded straight into OpenConsignmentsResponse,
        // without an envelope.
        return client.get {
            url("RiderApp/branchCashTracking/fetchOpenConsignments")
        }.body()
    }

    override suspend fun postCashCollectionRequest(request: CashCollectionRequest): Any {
        // Posts the cash collection request. The result is typed only as Any.
        return client.post {
            url("RiderApp/branchCashTracking/cashCollectionRequestByWorker")
            setBody(
                request
            )
        }.body()
    }


    override suspend fun getWorkerBalance(): WorkerBalanceModel {
        // A parameterless GET, decoded directly into WorkerBalanceModel.
        return client.get("RiderApp/getWorkerBalanceCtbs").body()
    }

    override suspend fun generateTransactionDetails(): TransactionModel {
        // A parameterless GET, decoded directly into TransactionModel.
        return client.get("RiderApp/generateTransactionDetails").body()
    }

    override suspend fun getWorkerTransactionHistory(request: WorkerTransactionRequest): WorkerTransactionHistoryModel {
        // Requests the history by POST with a WorkerTransactionRequest body rather than with query
        // parameters.
        return client.post("RiderApp/getWorkerTransactionsCtbs") {
            setBody(request)
        }.body()
    }

    override suspend fun addTransactionHistory(body: WorkerTransactionPostModel): Any {
        // Adds a worker transaction from the posted model. The result is untyped.
        return client.post("RiderApp/addWorkerTransaction") {
            setBody(body)
        }.body()
    }

    override suspend fun logout(): Any {
        return client.post("RiderApp/logout") {
            // The explicit type argument Any? means setBody records Any? as the type used for
            // serialization, rather than NoArgsBody. optimizeTasks uses NoArgsBody? instead.
            setBody<Any?>(NoArgsBody())
        }.body()
    }

    override suspend fun getTransactionLogs(): BaseResponse<TransactionLogData> {
        // A parameterless GET. The transaction log comes back inside the envelope.
        return client.get("RiderApp/branchCashTracking/fetchTransactionLog").body()
    }

    override suspend fun sendTransactionMail(body: TransactionEmailRequestBody): Any {
        // Posts the email request for the transaction report. The result is untyped.
        return client.post("RiderApp/worker/transaction-report/email") {
            setBody(body)
        }.body()
    }


    override suspend fun startTrip(body: TripStartRequestModel): TripStartResponseModel {
        // startTrip and endTrip share TripStartRequestModel and TripStartResponseModel and differ
        // only in path.
        return client.post("RiderApp/startTrip") {
            setBody(body)
        }.body()
    }

    override suspend fun endTrip(body: TripStartRequestModel): TripStartResponseModel {
        return client.post("RiderApp/endTrip") {
            setBody(body)
        }.body()
    }

    override suspend fun fetchAppFlowConfig(body: AppFlowConfigBody): BaseResponse<List<AppFlowData>> {
        // Posts the AppFlowConfigBody and decodes a list of AppFlowData inside the envelope.
        return client.post("RiderApp/getAppFlowConfig") {
            setBody(body)
        }.body()
    }

    override suspend fun fetchQCQuestions(body: QCQuestionsBody): BaseResponse<List<AppFlowData>> {
        // Decodes the same list of AppFlowData as fetchAppFlowConfig. Only the request type and
        // the path differ.
        return client.post("RiderApp/fetchQCDetails") {
            setBody(body)
        }.body()
    }

    override suspend fun updateDutyStatusOn(workerId: String, body: DutyStatus): DutyResponse {
        return client.post("RiderApp/onDuty") {
            // Loops over a one-entry map, which adds the same worker_id query parameter that
            // updateDutyStatusOff adds with a direct parameter call. The DutyStatus body is sent
            // alongside it.
            mapOf("worker_id" to workerId).forEach {
                parameter(it.key, it.value)
            }
            setBody(body)
        }.body()
    }


    override suspend fun updateDutyStatusOff(workerId: String, body: DutyStatus): DutyResponse {
        return client.post("RiderApp/offDuty") {
            // worker_id goes in the query and the DutyStatus goes in the body of the same POST.
            parameter("worker_id", workerId)

            // A null body is sent as NullBody
            setBody(body)

        }.body()
    }

    override suspend fun acceptTask(workerId: String, body: CreateTripRequest): BaseResponse<List<CreateTripResponseItem>> {
        // Posts the CreateTripRequest and returns the created trip items as a list inside the
        // envelope.
        return client.post("RiderApp/trip/v1/acceptTasks") {
            setBody(body)
        }.body()
    }

    override suspend fun validateScannedConsignments(workerId: String, requestBody: ChildCnRequest): ChildCnResponse {
        // Posts the scanned consignments for validation and decodes ChildCnResponse directly.
        return client.post("RiderApp/validateFLMScannedConsignments") {
            setBody(requestBody)
        }.body()
    }

    override suspend fun optimizeTasks(): OptimiseTripResponse {
        return client.post("RiderApp/prepareOptimizedRouteData") {
            // The type argument NoArgsBody? fixes the type information passed to the serializer
            // for this empty body.
            setBody<NoArgsBody?>(NoArgsBody())
        }.body()
    }

    override suspend fun submitResequencedTasks(requestBody: ResequenceTaskRequest): BaseResponse<String?> {
        // Sends the reordered tasks in one bulk POST. The envelope's data is a nullable String.
        return client.post("RiderApp/tripdetails/bulk/task/reorder") {
            setBody(requestBody)
        }.body()
    }

    override suspend fun fetchAddressByCustomerSelection(customerId: String, flowType: String): FetchAddressResponse {
        return client.get("RiderApp/searchAddressForClient") {
            // customerId is sent under the query key clientId, and flowType under addressType.
            parameter("clientId", customerId)
            parameter("addressType", flowType)
            parameter("searchString", "")
        }.body()
    }

    // Suspending HTTP calls that fetch and submit adhoc pickup, virtual number,
    // re-attempt and unloading data through the Ktor client.

    override suspend fun fetchAdhocPieces(isInternational: Boolean, useCommodityCategory: Boolean): CommodityResponse {
        // Both flags are sent as text. For example, false and true give
        // isInternational=false&useCommodityCategory=true.
        return client.get("RiderApp/getContentTypes"){
            parameter("isInternational", isInternational)
            parameter("useCommodityCategory", useCommodityCategory)
        }.body<CommodityResponse>()
    }

    override suspend fun submitAdhocTask(body: TaskRequestModel): UploadAdhocTaskResponse {
        // Posts the TaskRequestModel to create an adhoc pickup task and decodes
        // UploadAdhocTaskResponse.
        return client.post("RiderApp/createAdhocPickupTask") {
            setBody(body)
        }.body()
    }

    override suspend fun searchOnlineAdhocCustomerByQuery(query: String): SearchAdhocPickupCustomerResponse {
        return client.get("RiderApp/searchAdHocCustomers") {
            // The search text is sent as the search parameter. Ktor URL-encodes it, so a query
            // such as a b is sent with its space encoded.
            parameter("search", query)
        }.body()
    }

    override suspend fun fetchVirtualReferenceNumber(clientId: String, hubCode: String, serviceType: String): GetVirtualNumberResponse {
        return client.get("RiderApp/getVirtualNumber") {
            // The parameters are appended in a different order from the arguments. Each value goes
            // under its own name, so the request carries the same pairs either way.
            parameter("serviceType", serviceType)
            parameter("clientId", clientId)
            parameter("hubCode", hubCode)
        }.body()
    }

    override suspend fun submitReAttempt(request: ReAttemptRequest): ReAttemptResponse {
        // Posts the re-attempt request for a failed task and decodes ReAttemptResponse directly.
        return client.post("RiderApp/reattemptFailedTask") {
            setBody(request)
        }.body()
    }

    override suspend fun startUnloading(body: StartUnloadingRequestBody): StartUnloadingResponse {
        // Posts the StartUnloadingRequestBody and decodes StartUnloadingResponse directly.
        return client.post("RiderApp/consignment/startUnloading") {
            setBody(body)
        }.body()
    }

    // Suspend network calls that fetch and validate consignments, update quality
    // checks, validate invoices, update job status, submit checklists and check in
    // tasks. Each call builds a request, executes it and reads the typed response.

    override suspend fun fetchAndValidate(referenceNumber: String, action: String): FetchAndValidateResponseModel {
        return client.get("RiderApp/consignment/v1/fetchAndValidate") {
            // Puts both values in a map and appends them with a two-argument forEach, which on the
            // JVM resolves to Map.forEach. For example, R1 and A give
            // reference_number=R1&action=A.
            mapOf(
                "reference_number" to referenceNumber,
                "action" to action
            ).forEach { k, v ->
                parameter(k, v)
            }
        }.body()
    }

    override suspend fun updateQcConsignments(request: UpdateQcConsignmentsRequest): QualityCheckResponse {
        // Posts the QC consignment update and decodes QualityCheckResponse, with no envelope.
        return client.post("RiderApp/v1/consignment/consignmentVerification/update") {
            setBody(request)
        }.body()
    }

    override suspend fun invoiceValidationCall(requestModel: InvoiceValidateRequestModel): InvoiceValidateResponseModel {
        // Posts the invoice request to the EWB and invoice details path and decodes
        // InvoiceValidateResponseModel.
        return client.post("RiderApp/consignments/fetchEWBAndInvoiceDetails") {
            setBody(requestModel)
        }.body()
    }

    override suspend fun updateJobStatus(taskRequestBody: TaskRequestBody): Any {
        // Shares its path with postJobTask. Here the body is a TaskRequestBody and the result is
        // untyped.
        return client.post("RiderApp/updateJobTaskStatusMultiple") {
            setBody(taskRequestBody)
        }.body()
    }

    override suspend fun submitQcDetails(qcCheckListRequest: QcCheckListRequest): QcCheckListResponse {
        // Posts the checklist and decodes QcCheckListResponse directly.
        return client.post("RiderApp/submitChecklist") {
            setBody(qcCheckListRequest)
        }.body()
    }

    override suspend fun taskCheckInByType(taskCheckInRequestModel: TaskCheckInRequestModel): BaseResponse<TaskCheckInResponseModel> {
        // Uses the same TaskCheckInRequestModel and response envelope as taskCheckIn, but sends
        // them to the taskArrival path.
        return client.post("RiderApp/taskArrival") {
            setBody(taskCheckInRequestModel)
        }.body()
    }
}
