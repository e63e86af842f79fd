/*
 * Declares the suspending contract that takes a list of scanned reference numbers and returns the
 * matching child data, wrapped in a UseCaseResult.
 */
package io.garlafen.appflow.interactor.steps.scanner

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.model.scanner.ChildCnData

interface ChildValidationUseCase: SuspendingUseCase<ChildValidationUseCase.Input, UseCaseResult<ChildValidationUseCase.Output>> {
    // Required input param.
    data class Input(
        val scannedReferenceNumbers: List<String>
    )

    data class Output(
        val childCnData: ChildCnData
    )
}
