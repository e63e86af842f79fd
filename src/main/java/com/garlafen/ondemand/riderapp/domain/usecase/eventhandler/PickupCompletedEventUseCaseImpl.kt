/*
 * Records a pickup as completed. invoke first asks otpValidate whether to go on. When OTP
 * validation is switched off it goes on at once; otherwise it suspends until the caller's OTP
 * handler fires its callback. markPickupCompleted then uploads each HU image still held as bytes
 * and swaps in the returned URL. Only after that does it build the PICKUP_COMPLETED event, so the
 * event carries URLs rather than raw bytes. The event goes with the caller's sync type to the
 * event sync use case, whose result is returned unchanged.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupCompletedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PickupCompletedEventUseCaseImpl(
    private val database: Database,
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val checkAllowDeliveryOTPValidationUseCase: CheckAllowDeliveryOTPValidationUseCase
) : PickupCompletedEventUseCase {
    override suspend fun invoke(input: PickupCompletedEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // A false from otpValidate returns a snackbar failure at once, and no upload, event or
        // sync takes place.
        return if (!otpValidate(input)) {
            UseCaseResult.failure(
                ErrorData.GeneralError(
                    false,
                    DisplayType.SnackBar("Otp input failed")
                )
            )
        } else {
            markPickupCompleted(input)
        }
    }

    private suspend fun otpValidate(input: PickupCompletedEventUseCase.Input): Boolean {
        val allowOtpValidation = checkAllowDeliveryOTPValidationUseCase()
        // When the setting returns false, no OTP is asked for and the pickup goes ahead as if
        // validated.
        if (!allowOtpValidation) {
            return true
        }
        // Suspends until the OTP input handler invokes the callback
        return suspendCoroutine { continuation ->
            input.handleOtpInput {
                continuation.resume(true)
            }
        }
    }

    /**
     * The location comes from the saved fix and is read before any upload starts, so slow uploads
     * do not change the reported coordinates.
     */
    private suspend fun markPickupCompleted(input: PickupCompletedEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val location = fetchSavedLocation()
        val huDetails = input.huDetails
        // This must run before the event is built, because it rewrites the same HUDetail objects
        // that are then passed as hu_details.
        uploadImagesFromHU(huDetails)
        // Each call gets a fresh transaction id and the current time, so two completions for the
        // same references still produce distinct events.
        val event = RiderEvent(
            type = "PICKUP_COMPLETED",
            reference_number_array = input.referenceNumbers,
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = location.lat,
            lng = location.lng,
            null,
            false,
            hu_details = huDetails
        )
        val eventSyncInput = EventSyncUseCase.Input(input.syncType, event)
        return eventSyncUseCase(eventSyncInput)
    }

    /**
     * Uploads run one HU at a time, and a null list or entries without bytes are skipped. Each URL
     * replaces the bytes on the object in place, so a second pass over the same list uploads
     * nothing again.
     */
    private suspend fun uploadImagesFromHU(huDetails: List<HUDetail>?) {
        huDetails?.forEach { huDetail ->
            val imageAsBytes = huDetail.imageAsBytes
            if (imageAsBytes != null) {
                val input =
                    UploadFileUseCase.Input("PROOF_OF_DELIVERY", imageAsBytes)
                val imageUrl = uploadFileUseCase(input)
                huDetail.image = imageUrl
                huDetail.imageAsBytes = null
            }
        }
    }
}
