/*
 * Declares a suspending use case that takes a single input string and returns a ValidationOutput.
 */
package io.garlafen.mobileapp.interactor.usecase.task.drs

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.domain.model.scanner.ValidationOutput

interface DRSScanValidationUseCase :
    SuspendingUseCase<DRSScanValidationUseCase.Input, ValidationOutput> {
    data class Input(val input:String)
}
