/*
 * Builds SavePaymentUseCaseImpl for Koin on top of the TaskUploadDataRepository resolved from the
 * scope; it is the only factory here that depends on a repository rather than on LocalStore or
 * another use case.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.SavePaymentUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.payment.SavePaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePaymentUseCaseFactory : Function2<Scope, ParametersHolder, SavePaymentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePaymentUseCase = SavePaymentUseCaseImpl(
        scope.get<TaskUploadDataRepository>()
    )
}
