/*
 * Produces the invoice-PDF use case, wiring in a repository obtained from the Koin scope passed to
 * invoke.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.invoices.FetchInvoicePdfUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoicePdfUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchInvoicePdfDefinition  : (Scope, ParametersHolder) -> FetchInvoicePdfUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): FetchInvoicePdfUseCase {
        // Invoke constructs a new instance each time Koin calls it.
        return FetchInvoicePdfUseCaseImpl(repository = scope.get())
    }
}
