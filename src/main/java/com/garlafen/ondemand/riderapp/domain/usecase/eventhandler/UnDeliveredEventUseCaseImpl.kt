/*
 * Marks an order as undelivered. It runs a location check, then waits for the UI to pick a reason.
 * It then records the delivery time, uploads any HU detail images and sends an UNDELIVERED rider
 * event through event sync. The input and the chosen reason live in mutable fields set during
 * invoke, and the helper methods read them from there. If either UI callback declines, the call
 * ends with a snackbar failure and no event is sent.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.UnDeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A use case class that handles making an Undelivered API call
 */
class UnDeliveredEventUseCaseImpl(
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase,
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val recordDeliveryTime: RecordDeliveryTimeUseCase,
) : UnDeliveredEventUseCase {

    /**
     * Assigned at the start of every invoke and read by the helper methods, so none of them may
     * run before invoke sets it.
     */
    private lateinit var input: UnDeliveredEventUseCase.Input

    /**
     * Written only when the reason callback reports success, then sent as the event's reason
     * field.
     */
    private var undeliveredReason: UndeliveredReason? = null

    override suspend operator fun invoke(
        input: UnDeliveredEventUseCase.Input
    ): UseCaseResult<RiderStateResponse> {

        this.input = input

        // The geofence check runs first, so a rider whose location is rejected never sees the
        // reason picker.
        if (!geofenceCheck()) {
            return UseCaseResult.failure(ErrorData.GeneralError(false, DisplayType.SnackBar("geofence check failed")))
        }

        if (!pickUndeliveredReason()) {
            return UseCaseResult.failure(ErrorData.GeneralError(false, DisplayType.SnackBar("Canceled")))
        }

        return markUnDelivered(input)
    }

    // Suspends until the UI reports whether a reason was selected
    private suspend fun pickUndeliveredReason(): Boolean = suspendCoroutine { continuation ->
        input.handleUndeliveredReasonSelection { success, reason ->
            if (success) {
                undeliveredReason = reason
            }
            // The continuation resumes once per callback; a suspendCoroutine continuation throws
            // if resumed a second time, so the UI must call back exactly once.
            continuation.resume(success)
        }
    }

    private suspend fun geofenceCheck(): Boolean {
        val from = SuspiciousCheckUseCase.LocationCheckFrom.Order(input.referenceNumber)
        val use = suspiciousCheckUseCase.invoke(SuspiciousCheckUseCase.Input("undelivered", from))
        // With no warning the check passes at once, without involving the UI.
        if (!use.showWarning) {
            return true
        }
        // Suspends until the UI reports whether processing may continue
        return suspendCoroutine { continuation ->
            input.handleGeofenceError(use.blockOrderProcessing) { proceed ->
                continuation.resume(proceed)
            }
        }
    }

    private suspend fun markUnDelivered(input: UnDeliveredEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // The delivery time is recorded before the event is built and synced, so it stays recorded
        // even if the sync fails.
        recordDeliveryTime.invoke(
            RecordDeliveryTimeUseCase.Input(DateTime.currentTimeMillis()),
        )
        val location = fetchSavedLocation()
        // Uploads finish before the event is built, so hu_details carries image URLs rather than
        // raw bytes.
        uploadImagesFromHU(input.huDetails)
        // Each call gets a fresh transaction id, and its timestamp comes from a separate clock
        // read from the recorded delivery time.
        val undeliveredEvent = RiderEvent(
            type = "UNDELIVERED",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = location.lat,
            lng = location.lng,
            auto_swipe = false,
            reason = undeliveredReason,
            hu_details = input.huDetails,
        )

        val eventInput = EventSyncUseCase.Input(
            input.syncType,
            undeliveredEvent
        )

        // The event sync result is returned unchanged as the use case result.
        return eventSyncUseCase.invoke(eventInput)
    }

    // ------------- Uploading Image -------------------------------------------------------------------------
    private suspend fun uploadImagesFromHU(huDetails: List<HUDetail>?) {
        if (huDetails == null) return
        // Uploads run one after another, in list order.
        huDetails.forEach { huDetail ->
            if (huDetail.imageAsBytes != null) {
                val uploadInput = UploadFileUseCase.Input("PROOF_OF_DELIVERY", huDetail.imageAsBytes!!)
                val imageUrl = uploadFileUseCase.invoke(uploadInput)
                // The caller's HU detail objects are changed in place: the returned URL replaces
                // the bytes.
                huDetail.image = imageUrl
                // Clearing the bytes means a later pass over the same details skips this image
                // instead of uploading it again.
                huDetail.imageAsBytes  = null
            }
        }
    }
    // ------------- Uploading Image End -------------------------------------------------------------------------
}
