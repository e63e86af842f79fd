/*
 * Reports whether HUS should be used for delivery by reading a single stored flag, which defaults
 * to false when unset.
 */
package io.garlafen.mobileapp.domain.usecase.partial

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.partial.ShouldUseHusForDeliveryUseCase

class ShouldUseHusForDeliveryUseCaseImpl(
    private val localStore: LocalStore
) : ShouldUseHusForDeliveryUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("shared_pref_use_hus_for_delivery", false)
    }
}
