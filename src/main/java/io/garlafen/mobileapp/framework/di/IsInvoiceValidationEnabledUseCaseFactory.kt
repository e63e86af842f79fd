/*
 * Supplies Koin with an IsInvoiceValidationEnabledUseCaseImpl, resolving its one constructor
 * argument from the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.invoiceValidation.IsInvoiceValidationEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.InvoiceValidation.IsInvoiceValidationEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsInvoiceValidationEnabledUseCaseFactory : (Scope, ParametersHolder) -> IsInvoiceValidationEnabledUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): IsInvoiceValidationEnabledUseCase {
        // The argument is positional, so scope.get() infers the type of the first constructor
        // parameter, and that type needs a Koin definition when this runs.
        return IsInvoiceValidationEnabledUseCaseImpl(
            scope.get(),
        )
    }
}
