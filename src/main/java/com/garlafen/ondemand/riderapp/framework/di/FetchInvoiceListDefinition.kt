/*
 * Builds the invoice-list use case around an invoices repository looked up from the Koin scope at
 * construction time.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.invoices.FetchInvoiceListUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoiceListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchInvoiceListDefinition : (Scope, ParametersHolder) -> FetchInvoiceListUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): FetchInvoiceListUseCase {
        // The holder argument is unused, and resolution throws if no binding exists for the
        // repository type.
        return FetchInvoiceListUseCaseImpl(invoicesRepository = scope.get())
    }
}
