package io.garlafen.mobileapp.domain.usecase.partial

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.partial.IsPartialDeliveryAllowedUseCase

/**
 * Checks if partial delivery is allowed in the current app config
 * It combines two preferences, one for piece level and one for shipment level
 */
internal class IsPartialDeliveryAllowedUseCaseImpl(
    private val localStore: LocalStore
) : IsPartialDeliveryAllowedUseCase {
    override fun invoke(): Boolean {
        // Either preference alone enables partial delivery; each read falls back to false, so
        // neither being set means not allowed.
        return localStore.getValue("SHARED_PREF_ALLOW_PARTIAL_DELIVERY", false) ||
            localStore.getValue("SHARED_PREF_ALLOW_PIECE_DETAIL_DELIVERY", false)
    }
}
