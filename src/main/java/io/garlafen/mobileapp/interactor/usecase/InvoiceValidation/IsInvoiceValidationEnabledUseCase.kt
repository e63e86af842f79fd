/*
 * A use case that produces a Boolean output and declares no input.
 */
package io.garlafen.mobileapp.interactor.usecase.InvoiceValidation

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsInvoiceValidationEnabledUseCase:OutputUseCase<Boolean> {
}
