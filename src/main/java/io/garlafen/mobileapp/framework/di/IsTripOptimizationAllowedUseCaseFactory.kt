/*
 * Builds an IsTripOptimizationAllowedUseCase for Koin by resolving the LocalStore from the scope
 * and wrapping it in IsTripOptimizationAllowedUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.IsTripOptimizationAllowedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsTripOptimizationAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsTripOptimizationAllowedUseCaseFactory : Function2<Scope, ParametersHolder, IsTripOptimizationAllowedUseCase> {
    /**
     * The LocalStore must be defined in this scope or a parent scope, otherwise Koin's get throws
     * and no instance is returned.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsTripOptimizationAllowedUseCase =
        IsTripOptimizationAllowedUseCaseImpl(scope.get<LocalStore>())
}
