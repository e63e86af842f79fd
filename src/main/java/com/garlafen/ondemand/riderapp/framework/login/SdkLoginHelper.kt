/*
 * Gives plain classes access to five use cases pulled from the Koin container through
 * KoinComponent, so code that Koin does not construct can still reach them through one helper
 * instance.
 */
package com.garlafen.ondemand.riderapp.framework.login

import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchOrgDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SdkLoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.CheckoutUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SdkLoginHelper : KoinComponent {
    /**
     * Each `by inject()` is resolved lazily on first read, not when the helper is created, so Koin
     * must be started before any property is touched.
     */
    val fetchOrgDetailUseCase : FetchOrgDetailUseCase by inject()
    val loginRiderUseCase : SdkLoginRiderUseCase by inject()
    val checkoutUseCase : CheckoutUseCase by inject()
    val checkInDetailUseCase : CheckInDetailUseCase by inject()
    val checkInRiderUseCase : CheckInRiderUseCase by inject()
}
