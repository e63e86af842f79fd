/*
 * Builds a ChangeDutyStatusUseCase for Koin. It resolves the auth repository, the worker-id lookup
 * and the LocalStore from the given scope and passes them to ChangeDutyStatusUseCaseImpl, so the
 * object can serve as a `(Scope, ParametersHolder) -> T` definition.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.shift.ChangeDutyStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.AuthRepository
import io.garlafen.mobileapp.interactor.usecase.shift.ChangeDutyStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeDutyStatusUseCaseFactory : (Scope, ParametersHolder) -> ChangeDutyStatusUseCase {
    /**
     * parametersHolder is never read, so any parameters passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangeDutyStatusUseCase {
        // The three scope.get calls run in argument order before the constructor; if any type has
        // no definition, Koin throws and nothing is built.
        return ChangeDutyStatusUseCaseImpl(
                scope.get<AuthRepository>(),
                scope.get<FetchWorkerIdUseCase>(),
                scope.get<LocalStore>()
        )
    }
}
