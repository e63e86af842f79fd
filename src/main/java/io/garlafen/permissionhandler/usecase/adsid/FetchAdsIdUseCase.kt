/*
 * Suspendable advertising-ID fetch contract; Output pairs a success flag with the resulting
 * AdsIdState.
 */
package io.garlafen.permissionhandler.usecase.adsid

import io.garlafen.permissionhandler.model.AdsIdState

interface FetchAdsIdUseCase {
    data class Output(val success: Boolean, val data: AdsIdState)

    suspend operator fun invoke(): Output
}
