/*
 * Groups three terms-and-conditions use cases taken from Koin, each resolved lazily on its own
 * first read.
 */
package com.garlafen.ondemand.riderapp.framework.tnc

import com.garlafen.ondemand.riderapp.interactor.usecase.AcceptTnCUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.GetTnCDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.ShowTnCUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TnCHelper : KoinComponent {
    /**
     * A missing Koin definition shows up only when that property is first read, not when TnCHelper
     * is built.
     */
    val showTnCUseCase : ShowTnCUseCase by inject()
    val getTnCDataUseCase : GetTnCDataUseCase by inject()
    val acceptTnCUseCase : AcceptTnCUseCase by inject()
}
