/*
 * Runs the checks a rider must pass before an order is marked delivered, then sends a DELIVERED
 * event through event sync. invoke resets per-run state and fetches the order once. It then runs
 * delivery scan, geofence check, receiver relation, OTP and payment in that order, and returns a
 * snackbar failure at the first step that yields false. Interactive steps suspend on a callback
 * from the Input and resume when the UI calls back. They leave HU, payment and receiver details in
 * fields that markDelivered reads, so overlapping invoke calls on one instance share that state.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsReceiverRelationEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckShowDeliveryScan
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.DeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DeliveredEventUseCaseImpl(
    private val uploadFileUseCase: UploadFileUseCase,
    private val checkShowDeliveryScan: CheckShowDeliveryScan,
    private val orderDetailFetchUseCase: OrderDetailFetchUseCase,
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase,
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase,
    private val checkAllowDeliveryOTPValidationUseCase: CheckAllowDeliveryOTPValidationUseCase,
    private val recordDeliveryTime: RecordDeliveryTimeUseCase,
    private val isReceiverRelationEnabled: IsReceiverRelationEnabledUseCase,
) : DeliveredEventUseCase {

    /**
     * Filled by the scan callback and read by markDelivered; stays null when delivery scan is not
     * shown.
     */
    private var huDetails: List<HUDetail>? = null
    /**
     * Holds a one-element list from the payment callback; stays null for orders without a positive
     * amount.
     */
    private var paymentDetails: List<PaymentDetails>? = null
    /**
     * Kept so the private step methods can reach the UI callbacks; invoke assigns it before any
     * step touches it.
     */
    private lateinit var input: DeliveredEventUseCase.Input
    /**
     * Filled by the receiver relation callback; stays null when that feature is disabled.
     */
    private var receiverDetails: RelationData? = null

    override suspend fun invoke(input: DeliveredEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // Clearing the detail fields stops values from an earlier run on this instance from ending
        // up in this event.
        this.input = input
        huDetails = null
        paymentDetails = null
        receiverDetails = null
        // The order is fetched once and shared by the scan, OTP and payment steps.
        val orderData = orderDetailFetchUseCase(OrderDetailFetchUseCase.Input(input.referenceNumber))
        val deliveryScanSuccess = deliveryScan(orderData)
        if (!deliveryScanSuccess) return UseCaseResult.failure(
            ErrorData.GeneralError(false, DisplayType.SnackBar("Delivery scan failed"))
        )
        val geofenceCheckSuccess = geofenceCheck()
        if (!geofenceCheckSuccess) return UseCaseResult.failure(
            ErrorData.GeneralError(false, DisplayType.SnackBar("geofence check failed"))
        )
        val receiverDetailsSuccess = pickReceiverDetails()
        if (!receiverDetailsSuccess) return UseCaseResult.failure(
            ErrorData.GeneralError(false, DisplayType.SnackBar("Receiver input failed"))
        )
        val otpValidateSuccess = otpValidate(orderData)
        if (!otpValidateSuccess) return UseCaseResult.failure(
            ErrorData.GeneralError(false, DisplayType.SnackBar("Otp input failed"))
        )
        val paymentSuccess = pickPaymentDetails(orderData)
        if (!paymentSuccess) return UseCaseResult.failure(
            ErrorData.GeneralError(false, DisplayType.SnackBar("Payment input failed"))
        )
        return markDelivered(input)
    }

    private suspend fun deliveryScan(orderData: OrderData): Boolean {
        val deliveryScanDisabled = !checkShowDeliveryScan(orderData)
        return if (deliveryScanDisabled) {
            true
        } else {
            // Suspends until the UI delivers scanned HUs; it never resumes if the callback is
            // never called, and a second resume of the same continuation throws.
            suspendCoroutine { cont ->
                input.handleDeliveryScan {
                    huDetails = it
                    cont.resume(true)
                }
            }
        }
    }

    private suspend fun otpValidate(orderData: OrderData): Boolean {
        // OTP applies only to delivery tasks, and only when the setting allows validation; every
        // other case passes straight through.
        val isNotDeliveryTask = !orderData.isDeliveryTask()
        if (isNotDeliveryTask) {
            return true
        }
        val isValidationNotRequired = !checkAllowDeliveryOTPValidationUseCase()
        if (isValidationNotRequired) {
            return true
        }
        return suspendCoroutine { cont ->
            input.handleOtpInput {
                // The entered OTP is not kept here; the callback only signals that input finished.
                cont.resume(true)
            }
        }
    }

    private suspend fun pickPaymentDetails(orderData: OrderData): Boolean {
        // A null amount counts as 0.0, so null or 0.0 skips payment input, while 150.0 waits for
        // the rider to enter details.
        val notPaymentOrder = (orderData.amount ?: 0.0) <= 0.0
        if (notPaymentOrder) {
            return true
        }
        return suspendCoroutine { cont ->
            input.handlePaymentDetailInput { response ->
                paymentDetails = listOf(response)
                cont.resume(true)
            }
        }
    }

    private suspend fun pickReceiverDetails(): Boolean {
        // With receiver relation disabled the step passes and receiverDetails stays null in the
        // event.
        val notEnabled = !isReceiverRelationEnabled()
        if (notEnabled) {
            return true
        }
        return suspendCoroutine { cont ->
            input.handleReceiverRelationInput { response ->
                receiverDetails = response
                cont.resume(true)
            }
        }
    }


    private suspend fun geofenceCheck(): Boolean {
        // Checks the rider's location for the "delivered" action against this order's reference
        // number.
        val result = suspiciousCheckUseCase.invoke(
            SuspiciousCheckUseCase.Input(
                "delivered",
                SuspiciousCheckUseCase.LocationCheckFrom.Order(
                    input.referenceNumber
                )
            )
        )
        // On a warning, the UI gets blockOrderProcessing and the step's result is whatever proceed
        // value it passes back; without a warning the step passes.
        return if (result.showWarning) {
            suspendCoroutine { cont ->
                input.handleGeofenceError(
                    result.blockOrderProcessing,
                    { proceed ->
                        cont.resume(proceed)
                    }
                )
            }
        } else {
            true
        }
    }

    private suspend fun markDelivered(input: DeliveredEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // The delivery time is recorded before the event is built or synced, so it is stored even
        // if sync later fails.
        recordDeliveryTime(
            RecordDeliveryTimeUseCase.Input(
                timestamp = DateTime.currentTimeMillis()
            )
        )
        val lastSavedLocation = fetchSavedLocation()
        val hu = huDetails
        // Uploads run before the event is built because they set image on the same HU objects the
        // event carries in hu_details.
        uploadImagesFromHU(hu)
        // The unnamed false fills the parameter that follows payment_details in RiderEvent's
        // parameter order.
        val deliveredEvent = RiderEvent(
            type = "DELIVERED",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = lastSavedLocation.lat,
            lng = lastSavedLocation.lng,
            payment_details = paymentDetails,
            false,
            receiver_relation = receiverDetails,
            hu_details = huDetails
        )
        // The sync result becomes the result of the whole use case.
        return eventSyncUseCase(EventSyncUseCase.Input(input.syncType, deliveredEvent))
    }

    private suspend fun uploadImagesFromHU(huDetails: List<HUDetail>?) {
        if (huDetails == null) return
        // HUs upload one after another; if an upload throws, the later HUs keep their bytes and no
        // event is sent.
        for (hu in huDetails) {
            val image = hu.imageAsBytes
            if (image != null) {
                hu.image = uploadFileUseCase.invoke(
                    UploadFileUseCase.Input(
                        "PROOF_OF_DELIVERY", image
                    )
                )
                // Clearing the bytes marks this HU as uploaded, so running the loop again on the
                // same list skips it.
                hu.imageAsBytes = null
            }
        }
    }
}
