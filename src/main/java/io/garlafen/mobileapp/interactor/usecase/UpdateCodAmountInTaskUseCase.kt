/*
 * A suspending use case that takes a reference number and a codAmount that may be null, declared
 * as input-only.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface UpdateCodAmountInTaskUseCase: SuspendingInputUseCase<UpdateCodAmountInTaskUseCase.Input> {

    data class Input(
        val referenceNumber : String,
        val codAmount : Double?
    )
}
