/*
 * Declares a suspending use case that takes a single string, wrapped in Input, and returns a
 * ValidationOutput.
 */
package io.garlafen.mobileapp.interactor.usecase.scan

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.domain.model.scanner.ValidationOutput

interface MatchStringValidationUseCase :
    SuspendingUseCase<MatchStringValidationUseCase.Input, ValidationOutput> {
    data class Input(
        val input: String,
    )
}
