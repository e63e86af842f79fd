/*
 * Builds ShowFDMTaskUseCaseImpl for Koin, giving it the LocalStore that the requesting scope
 * resolves.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowFDMTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowFDMTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowFDMTaskUseCaseFactory : Function2<Scope, ParametersHolder, ShowFDMTaskUseCase> {
    /**
     * Each invocation constructs a fresh Impl around the resolved LocalStore. Parameters supplied
     * at lookup time are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ShowFDMTaskUseCase =
        ShowFDMTaskUseCaseImpl(scope.get<LocalStore>())
}
