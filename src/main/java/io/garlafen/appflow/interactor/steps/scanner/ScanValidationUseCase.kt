/*
 * Declares the suspending contract that validates one scanned value of a given type against task
 * identifiers, returning a ValidationOutput wrapped in UseCaseResult.
 */
package io.garlafen.appflow.interactor.steps.scanner

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.model.scanner.ValidationOutput

interface ScanValidationUseCase:
    SuspendingUseCase<ScanValidationUseCase.Input, UseCaseResult<ValidationOutput>> {
    // Required input param.
    data class Input(
        val input: String,
        val type: String,
        val taskIdentifier: List<String>
    )
}
