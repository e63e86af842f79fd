/*
 * Declares a suspending use case that takes a single string, wrapped in Input, and returns a
 * ValidationOutput from the scanner model.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.domain.model.scanner.ValidationOutput

interface CreateTripScanValidationUseCase :
    SuspendingUseCase<CreateTripScanValidationUseCase.Input, ValidationOutput> {

    data class Input(val input: String)
}
