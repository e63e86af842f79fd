/*
 * Builds one KMReadingResponse from the first element of a response list, and a null or empty list
 * leaves both readings null.
 */
package io.garlafen.mobileapp.framework.network.mapper

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.domain.model.KMReadingResponse

fun BaseResponse<ArrayList<KMReadingResponse>>.mapBaseToKMReadingResponse(): KMReadingResponse {
    return KMReadingResponse(
        startReading = data?.getOrNull(0)?.startReading,
        endReading = data?.getOrNull(0)?.endReading,
    )
}
