/*
 * Records a pickup as failed. It first uploads any HU images still held as bytes and replaces them
 * with their URLs. It then builds a pickup_failed event for the single reference number and hands
 * it to the event sync use case, returning that result. Unlike the completed flow, this path has
 * no OTP step.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupFailedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

class PickupFailedEventUseCaseImpl(
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : PickupFailedEventUseCase {
    override suspend fun invoke(input: PickupFailedEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        return markPickupFailed(input)
    }

    private suspend fun markPickupFailed(input: PickupFailedEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val location = fetchSavedLocation()
        val huDetails = input.huDetails
        // This runs before the event is built, because input.huDetails, used as hu_details below,
        // is the same list whose objects this call updates in place.
        uploadImagesFromHU(huDetails)
        // The one reference number is wrapped in a one-element list to fit the event's array
        // field. The type string here is lowercase.
        val riderEvent = RiderEvent(
            type = "pickup_failed",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = location.lat,
            lng = location.lng,
            hu_details = input.huDetails
        )
        val eventSyncInput = EventSyncUseCase.Input(input.syncType, riderEvent)
        return eventSyncUseCase(eventSyncInput)
    }

    /**
     * For example, with three HUs of which only one has bytes, a single upload runs, and only that
     * HU gets an image URL and loses its bytes.
     */
    private suspend fun uploadImagesFromHU(huDetails: List<HUDetail>?) {
        huDetails?.forEach { huDetail ->
            val imageAsBytes = huDetail.imageAsBytes
            if (imageAsBytes != null) {
                val input = UploadFileUseCase.Input(
                    "PROOF_OF_DELIVERY",
                    imageAsBytes
                )
                val imageUrl = uploadFileUseCase(input)
                huDetail.image = imageUrl
                huDetail.imageAsBytes = null
            }
        }
    }
}
