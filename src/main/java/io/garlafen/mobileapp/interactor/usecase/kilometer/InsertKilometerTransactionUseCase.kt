/*
 * Declares a suspending use-case contract whose Input wraps one AddKilometerRequest and whose
 * result type is a plain Boolean rather than a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.kilometer

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.domain.model.AddKilometerRequest

interface InsertKilometerTransactionUseCase :
    SuspendingUseCase<InsertKilometerTransactionUseCase.Input, Boolean> {
    data class Input(val addKilometerRequest: AddKilometerRequest)
}
