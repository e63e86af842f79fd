/*
 * Runs the QR-code payment screen's logic: it checks each TransactionRequest, calls the repository
 * or status use case on the IO dispatcher, and passes each non-null result to
 * verifyAndEmitResponse. That method turns the response's payment_status into PaymentState events.
 * Pending responses also refresh the QR LiveData and restart the expiry timer.
 * checkAndValidatePaymentRequest is the entry point: it either resumes from a serialized response
 * or starts a create request. Two fields are shared across calls: currentTransactionRequest gates
 * the SUCCESS event, and response lets checkTransactionStatus carry the expiry seconds forward.
 */
package com.garlafen.payment.qrCode.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.Piece
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.repository.QRCodePaymentRepository
import com.garlafen.payment.usecase.FetchPaymentStatusUseCase
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase
import io.garlafen.mobile_library_baseutils.common.base.BaseViewModel
import io.garlafen.mobile_library_baseutils.common.base.ViewState
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.timer.TimerState
import io.garlafen.mobile_library_baseutils.common.timer.TimerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PaymentViewModel(
    private val paymentRepository: QRCodePaymentRepository,
    private val timerUseCase: TimerUseCase,
    private val fetchPaymentStatusUseCase: FetchPaymentStatusUseCase,
    internal val paymentResponseResolverUseCase: PaymentResponseResolverUseCase
) : BaseViewModel() {

    /**
     * Set by every request path before its coroutine starts; verifyAndEmitResponse emits
     * paymentComplete for SUCCESS only when this is non-null.
     */
    private var currentTransactionRequest: TransactionRequest? = null
    var lastImageUrl: String? = null
    val timerStateFlow: StateFlow<TimerState> = timerUseCase.timerStateFlow
    val paymentStatusState = MutableSharedFlow<ViewState>()
    /**
     * Holds whatever verifyAndEmitResponse last received, null included; checkTransactionStatus
     * reads it to copy qrExpiryTimeSeconds into the next status response.
     */
    var response: PaymentStatusResponse? = null
    /**
     * Posted only for PENDING responses, from checkAndUpdateQRCodeData.
     */
    private val _paymentStatusResponseLiveData = MutableLiveData<PaymentStatusResponse?>()
    val paymentStatusResponseLiveData: LiveData<PaymentStatusResponse?> = _paymentStatusResponseLiveData

    fun paymentCancelRequest(paymentCancelRequest: TransactionRequest) {
        if (paymentCancelRequest.referenceNumber.isNullOrEmpty()) {
            postError(ErrorEntity.ErrorUI("reference number cannot be null"))
            return
        }
        currentTransactionRequest = paymentCancelRequest
        // Loading is turned off again either at the end of verifyAndEmitResponse or by the onError
        // callback.
        postEvent(PaymentState.loading(true))
        // The repository result is produced inside the IO coroutine and handed to the base class's
        // resolve with these two callbacks.
        viewModelScope.launch(Dispatchers.IO) {
            resolve(
                paymentRepository.qrCodePaymentCancel(paymentCancelRequest),
                onResponse = { response: PaymentStatusResponse? ->
                    response?.let {
                        verifyAndEmitResponse(it)
                    }
                },
                onError = { postEvent(PaymentState.loading(false)) }
            )
        }
    }

    fun paymentCreateRequest(paymentCreateRequest: TransactionRequest) {
        // referenceNumber is nullable, but amount is a non-null String, so only its emptiness is
        // checked.
        if (paymentCreateRequest.referenceNumber.isNullOrEmpty() || paymentCreateRequest.amount.isEmpty()) {
            postError(ErrorEntity.ErrorUI("reference and amount could not be null"))
            return
        }
        currentTransactionRequest = paymentCreateRequest
        postEvent(PaymentState.loading(true))
        viewModelScope.launch(Dispatchers.IO) {
            resolve(
                paymentRepository.qrCodePaymentGenerate(paymentCreateRequest),
                onResponse = { response: PaymentStatusResponse? ->
                    response?.let {
                        verifyAndEmitResponse(it)
                    }
                },
                onError = { postEvent(PaymentState.loading(false)) }
            )
        }
    }

    fun checkTransactionStatus(transactionStatusRequest: TransactionRequest) {
        if (transactionStatusRequest.referenceNumber.isNullOrEmpty() ||
            transactionStatusRequest.amount.isEmpty()) {
            postError(ErrorEntity.ErrorUI("reference and amount could not be null"))
            return
        }
        currentTransactionRequest = transactionStatusRequest
        postEvent(PaymentState.loading(true))
        viewModelScope.launch(Dispatchers.IO) {
            resolve(
                paymentRepository.qrCodePaymentStatus(transactionStatusRequest),
                onResponse = {
                    response: PaymentStatusResponse? ->
                    response?.let {
                        // When the status response has no qrData, the host app's payment
                        // information supplies it. For example, a parent qrData "abc" and a
                        // response qrData of null leave the response with "abc"; a response that
                        // already has qrData keeps its own.
                        val parentResponse = PaymentManager.paymentModuleCallback.fetchPaymentInformation()
                        if (!parentResponse?.qrData.isNullOrEmpty() && it.qrData.isNullOrEmpty()) {
                            it.qrData = parentResponse?.qrData
                        }
                        // When a previous response exists, its expiry seconds overwrite the new
                        // value, even if the old value is null.
                        this@PaymentViewModel.response?.let { previousResponse ->
                            it.qrExpiryTimeSeconds = previousResponse.qrExpiryTimeSeconds
                        }
                        verifyAndEmitResponse(it)
                    }
                },
                onError = { postEvent(PaymentState.loading(false)) }
            )
        }
    }

    /**
     * Resumes from a response the caller already has. PENDING responses skip the loading event and
     * pass doNotShowToast = true. Every other status, including a null response, posts
     * loading(true) before verification.
     */
    private fun paymentStatusResolver(
        paymentStatusResponse: PaymentStatusResponse?,
        transactionRequest: TransactionRequest,
    ) {
        currentTransactionRequest = transactionRequest
        viewModelScope.launch(Dispatchers.IO) {
            if (paymentStatusResponse?.payment_status != null && paymentStatusResponse.payment_status == "PENDING") {
                val parentResponse = PaymentManager.paymentModuleCallback.fetchPaymentInformation()
                if (!parentResponse?.qrData.isNullOrEmpty() && paymentStatusResponse?.qrData.isNullOrEmpty()) {
                    paymentStatusResponse?.qrData = parentResponse?.qrData
                }
                this@PaymentViewModel.verifyAndEmitResponse(paymentStatusResponse, true)
            } else {
                postEvent(PaymentState.loading(true))
                this@PaymentViewModel.verifyAndEmitResponse(paymentStatusResponse)
            }
        }
    }

    /**
     * checking is always emitted first. An empty referenceId ends at newPayment with no network
     * call; otherwise the status is fetched through the use case.
     */
    fun checkPaymentStatusOnBackPress(transactionStatusRequest: TransactionRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            paymentStatusState.emit(NavigateBackState.checking)
            if (transactionStatusRequest.referenceId.isEmpty()) {
                paymentStatusState.emit(NavigateBackState.newPayment)
            } else {
                resolve(
                    fetchPaymentStatusUseCase.invoke(transactionStatusRequest),
                    onResponse = { response: PaymentStatusResponse? ->
                        response?.let {
                            verifyAndEmitResponse(it)
                        }
                    },
                    onError = { postEvent(PaymentState.loading(false)) }
                )
            }
        }
    }

    /**
     * Order matters here. The response is recorded before any check, so even a null response
     * replaces the previous one. A null response returns early with a generic error. After that
     * come the processed short-circuit, the status mapping and finally loading(false).
     */
    internal fun verifyAndEmitResponse(data: PaymentStatusResponse?, doNotShowToast: Boolean? = false) {
        response = data
        if (data == null) {
            postError(ErrorEntity.ServerErrorWithMessage("Something went wrong"))
            return
        }
        // This checks the response's status field, not payment_status. The error is posted but the
        // method does not return, so the payment_status mapping still runs.
        if ("FAILED" == data.status) {
            postError(
                ErrorEntity.ServerErrorWithMessage(
                    data.message ?: "Something went wrong"
                )
            )
        }
        // A processed response posts paymentComplete and returns before the loading(false) event
        // at the end.
        if (isPaymentAlreadyProcessed(data)) {
            return
        }
        when (data.payment_status) {
            "SUCCESS" -> if (currentTransactionRequest != null) {
                // With no recorded request, SUCCESS posts nothing except the final loading(false).
                postEvent(PaymentState.paymentComplete(data))
            }

            "CANCELLED" -> postEvent(PaymentState.paymentFailed(data))
            "PENDING" -> {
                // The QR data is refreshed first, then the timer is restarted, then
                // paymentInProgress is posted with the toast flag.
                checkAndUpdateQRCodeData(data)
                invokeTimerUseCase(data)
                postEvent(PaymentState.paymentInProgress(data, doNotShowToast == true))
            }

            "FAILED" -> postEvent(PaymentState.paymentFailed(data))
            else -> postError(ErrorEntity.ServerErrorWithMessage("Something went wrong : ${data.payment_status}"))
        }
        postEvent(PaymentState.loading(false))
    }

    /**
     * If the response has neither qrData nor qrImage, an extra paymentInProgress is posted; the
     * caller then posts another one. qrData takes priority over qrImage, and only the image path
     * stores lastImageUrl.
     */
    private fun checkAndUpdateQRCodeData(paymentStatusResponse: PaymentStatusResponse) {
        _paymentStatusResponseLiveData.postValue(paymentStatusResponse)
        if (paymentStatusResponse.qrData.isNullOrEmpty() && paymentStatusResponse.qrImage.isNullOrEmpty()) {
            postEvent(PaymentState.paymentInProgress(paymentStatusResponse))
            return
        }
        if (paymentStatusResponse.qrData.isNullOrEmpty() == false) {
            postEvent(PaymentState.paymentCreated(paymentStatusResponse))
        } else if (paymentStatusResponse.qrImage.isNullOrEmpty() == false) {
            lastImageUrl = paymentStatusResponse.qrImage
            postEvent(PaymentState.paymentCreated(paymentStatusResponse))
        }
    }

    /**
     * The timestamp is compared with currentTimeMillis, so it is in milliseconds, and integer
     * division truncates. Example: timestamp 1,000,090,500 and now 1,000,000,000 give 90,500 /
     * 1000 = 90 seconds. A null timestamp leaves 0, and a past timestamp gives a negative value.
     */
    private fun invokeTimerUseCase(paymentStatusResponse: PaymentStatusResponse) {
        var time: Long = 0
        paymentStatusResponse.qr_expiry_timestamp?.let {
            time = (it - System.currentTimeMillis()) / 1000
        }
        // Remaining seconds until the QR code expires
        timerUseCase.toggleTime(time.toInt(), this.viewModelScope)
    }

    private fun isPaymentAlreadyProcessed(paymentStatusResponse: PaymentStatusResponse): Boolean {
        if (paymentStatusResponse.paymentProcessed == true) {
            postEvent(PaymentState.paymentComplete(paymentStatusResponse))
            return true
        }
        return false
    }

    /**
     * Encodes the URL as a QR matrix and paints it black and white into a bitmap. This runs on IO
     * because it sets about a million pixels one call at a time.
     */
    fun generateQRCode(url: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (url.isNullOrEmpty()) {
                postError(ErrorEntity.ErrorUI("Invalid QR Code error"))
                return@launch
            }

            val qrCodeWriter = QRCodeWriter()
            try {
                val bitMatrix = qrCodeWriter.encode(
                    url, BarcodeFormat.QR_CODE,
                    1024,
                    1024
                )
                // The bitmap is sized from the returned matrix rather than the requested 1024.
                val width = bitMatrix.width
                val height = bitMatrix.height
                val qrCodeBitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        qrCodeBitmap.setPixel(
                            x,
                            y,
                            if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                        )
                    }
                }
                postEvent(PaymentState.setQRCodeView(qrCodeBitmap))
            } catch (e: WriterException) {
                postError(ErrorEntity.ErrorUI("Problem in converting QR code"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same checks as paymentCreateRequest but a different message, and posts setUpView
     * before the create call starts.
     */
    private fun initPaymentRequest(transactionRequest: TransactionRequest) {
        if (transactionRequest.referenceNumber.isNullOrEmpty() || transactionRequest.amount.isEmpty()) {
            postError(ErrorEntity.ErrorUI("Payment request invalid"))
        } else {
            postEvent(PaymentState.setUpView(transactionRequest))
            paymentCreateRequest(transactionRequest)
        }
    }

    /**
     * Example: expiryTimeInSeconds 300 and disableCancelButtonExpiryTime 60 give an expirationTime
     * of 240. A remaining time of 250 (at least 240) disables cancel and clears the shared flag;
     * 200 enables it. Cancel is therefore off during the first 60 seconds.
     */
    fun updateCancelButton(referenceId: String, currentRemainTime: Int?) {
        val paymentDetailsEntity = PaymentConfigManager.getPaymentByReferenceId(referenceId)
        paymentDetailsEntity?.let {
            // Visibility is posted separately from enablement, and only when a config entry exists
            // for the referenceId.
            postEvent(PaymentState.showCancelButton(it.hideCancelButton == true))
        }
        // With no remaining time, or a missing or zero disable window, cancel is enabled and
        // isAllowedToCancelThePayment is left unchanged.
        if (currentRemainTime == null) {
            postEvent(PaymentState.cancelButton(isEnable = true))
        } else {
            val paymentDetailsEntity = PaymentConfigManager.getPaymentByReferenceId(referenceId)
            if (paymentDetailsEntity?.disableCancelButtonExpiryTime == null || paymentDetailsEntity.disableCancelButtonExpiryTime == 0) {
                postEvent(PaymentState.cancelButton(isEnable = true))
            } else {
                val expirationTime: Int =
                    paymentDetailsEntity.expiryTimeInSeconds - paymentDetailsEntity.disableCancelButtonExpiryTime!!
                if (expirationTime <= currentRemainTime) {
                    PaymentConfigManager.isAllowedToCancelThePayment = false
                    postEvent(PaymentState.cancelButton(isEnable = false))
                } else {
                    PaymentConfigManager.isAllowedToCancelThePayment = true
                    postEvent(PaymentState.cancelButton(isEnable = true))
                }
            }
        }
    }


    /**
     * Chooses between resuming and starting a payment. Both paths build the same
     * TransactionRequest from the given fields and pieces.
     */
    fun checkAndValidatePaymentRequest(
        referenceId: String,
        referenceNumber: String,
        amount: String,
        paymentStatusResponseStr: String?,
        pieces: List<Piece>?
    ) {
        // Check if the paymentStatusResponseStr is not null or empty
        if (paymentStatusResponseStr.isNullOrEmpty() == false) {
            // Deserialize the paymentStatusResponseStr
            val response = Gson().fromJson(paymentStatusResponseStr, PaymentStatusResponse::class.java)
            // Gson throws on malformed JSON. A null result goes to the resolver's non-PENDING
            // branch, where verification posts the generic error.
            paymentStatusResolver(response, TransactionRequest(referenceId, referenceNumber, amount, selectedPieceForPayment = pieces))
        } else {
            // If paymentStatusResponseStr is empty, initiate payment request
            initPaymentRequest(TransactionRequest(referenceId, referenceNumber, amount, selectedPieceForPayment = pieces))
        }
    }
}
