/*
 * Reports whether the pickup checklist is hidden by reading the "hide_pickup_checklist" flag from
 * the local store, passing false as the default value.
 */
package io.garlafen.mobileapp.domain.usecase.availabletasks

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.availabletasks.IsPickupCheckListDisabledUseCase

class IsPickupCheckListDisabledUseCaseImpl(
    private val localStore: LocalStore,
    ): IsPickupCheckListDisabledUseCase {
    override fun invoke(): Boolean = localStore.getValue("hide_pickup_checklist", false)
}
