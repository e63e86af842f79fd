/*
 * Suspending use case contract that takes a reference number, a task identifier and a nullable
 * codAmount, and returns a UseCaseResult wrapping a Boolean.
 */
package io.garlafen.appflow.interactor.steps.piecereview

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface UpdatePieceReviewRiderStateEventUseCase :
    SuspendingUseCase<UpdatePieceReviewRiderStateEventUseCase.Input, UseCaseResult<Boolean>> {

    data class Input(
        val referenceNumber: String,
        val taskIdentifier: String,
        val codAmount: Double?,
    )

}
