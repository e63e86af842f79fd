/*
 * Rebuilds a TripStatusData from the payload of a response that wraps the same type, putting an
 * empty string in place of each null field, or of all seven when the payload itself is null.
 */
package io.garlafen.mobileapp.framework.network.mapper

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.domain.model.TripStatusData

fun BaseResponse<TripStatusData>.mapToTripResponseData(): TripStatusData {
    return TripStatusData(
        tripId = this.data?.tripId ?: "",
        hubId = this.data?.hubId ?: "",
        status = this.data?.status ?: "",
        startKmReading = this.data?.startKmReading ?: "",
        tripReferenceNumber = this.data?.tripReferenceNumber ?: "",
        tripCreatedAt = this.data?.tripCreatedAt ?: "",
        tripPlannedDistance =this.data?.tripPlannedDistance ?: ""
    )
}
