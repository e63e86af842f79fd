/*
 * A suspending use case that takes a list of reference numbers, any of which may be null, and
 * reports a success flag with an error message that defaults to null.
 */
package io.garlafen.mobileapp.interactor.usecase.InvoiceValidation

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface InvoiceValidationUseCase:SuspendingUseCase<InvoiceValidationUseCase.Input,InvoiceValidationUseCase.Output> {

    data class Input(val referenceNumberList: List<String?>)

    data class  Output(val isSuccess:Boolean, val error: String? = null)

}
