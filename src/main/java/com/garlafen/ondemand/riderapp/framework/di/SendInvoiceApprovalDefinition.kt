/*
 * Builds the invoice-approval use case from two scope-resolved dependencies: a repository and the
 * use case for fetching the upstream worker code.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.invoices.SendInvoiceApprovalUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.SendInvoiceApprovalUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendInvoiceApprovalDefinition : (Scope, ParametersHolder) -> SendInvoiceApprovalUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): SendInvoiceApprovalUseCase {
        // Both lookups run on the same scope in the order written, and a failure in either one
        // aborts construction.
        return SendInvoiceApprovalUseCaseImpl(
            repository = scope.get(),
            fetchUpstreamWorkerCodeUseCase = scope.get()
        )
    }
}
