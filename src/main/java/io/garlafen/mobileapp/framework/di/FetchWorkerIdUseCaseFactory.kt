/*
 * Supplies FetchWorkerIdUseCase to Koin by constructing FetchWorkerIdUseCaseImpl around the
 * LocalStore found in the resolving scope; call parameters are not used, and resolution fails if
 * no LocalStore is registered.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.worker.FetchWorkerIdUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchWorkerIdUseCaseFactory : Function2<Scope, ParametersHolder, FetchWorkerIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchWorkerIdUseCase = FetchWorkerIdUseCaseImpl(scope.get<LocalStore>())
}
