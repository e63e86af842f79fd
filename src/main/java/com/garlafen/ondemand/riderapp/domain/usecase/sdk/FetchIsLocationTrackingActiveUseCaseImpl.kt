/*
 * Reports whether SDK location tracking is active by reading a boolean preference from LocalStore,
 * with false passed as the default.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchIsLocationTrackingActiveUseCase

class FetchIsLocationTrackingActiveUseCaseImpl(
    val localStore: LocalStore
): FetchIsLocationTrackingActiveUseCase {
    override fun invoke() = localStore.getValue(
        "PREF_SDK_IS_LOCATION_TRACKING_ACTIVE_USE_CASE",
        false
    )
}
