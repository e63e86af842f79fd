package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.invoiceValidation.InvoiceValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.InvoiceValidation.InvoiceValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InvoiceValidationUseCaseFactory : Function2<Scope, ParametersHolder, InvoiceValidationUseCase> {
    /**
     * Only TaskRepository is injected; p2 is ignored, and a missing definition makes scope.get throw
     * during resolution.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): InvoiceValidationUseCase =
            InvoiceValidationUseCaseImpl(
                    taskRepository = scope.get<TaskRepository>(),
            )
}
