/*
 * Reports whether card payment is enabled by reading one stored boolean setting, with false as the
 * default so an unset flag means disabled.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckIfEnableCardPaymentUseCase

class CheckIfEnableCardPaymentUseCaseImpl (
    private val localStore: LocalStore
): CheckIfEnableCardPaymentUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_ENABLE_CARD_PAYMENT", false)

    }
}
