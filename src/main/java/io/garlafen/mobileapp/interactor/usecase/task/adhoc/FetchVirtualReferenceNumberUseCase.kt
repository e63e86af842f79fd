/*
 * Suspending contract that takes a client id and returns a UseCaseResult wrapping a single String.
 */
package io.garlafen.mobileapp.interactor.usecase.task.adhoc

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FetchVirtualReferenceNumberUseCase :
    SuspendingUseCase<FetchVirtualReferenceNumberUseCase.Input, UseCaseResult<String>> {
    data class Input(
        val clientId: String
    )
}
