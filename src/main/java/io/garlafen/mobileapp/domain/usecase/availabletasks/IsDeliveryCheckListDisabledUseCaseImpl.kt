/*
 * Reports whether the delivery checklist is hidden by reading the "hide_delivery_checklist" flag
 * from the local store, passing false as the default value.
 */
package io.garlafen.mobileapp.domain.usecase.availabletasks

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.availabletasks.IsDeliveryCheckListDisabledUseCase

class IsDeliveryCheckListDisabledUseCaseImpl(
    private val localStore: LocalStore
): IsDeliveryCheckListDisabledUseCase {
    override fun invoke(): Boolean = localStore.getValue("hide_delivery_checklist", false)
}
