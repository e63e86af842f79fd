/*
 * Exposes the call reason status update use case through Koin, resolved lazily on the first read
 * and then reused.
 */
package com.garlafen.ondemand.riderapp.framework.main

import com.garlafen.ondemand.riderapp.interactor.usecase.statusupdate.CallReasonStatusUpdateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StatusUpdateHelper : KoinComponent {

    val callReasonStatusUpdateUseCase: CallReasonStatusUpdateUseCase by inject()
}
