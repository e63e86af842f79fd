package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.RiderStateUpdatedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.RiderStateUpdatedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RiderStateUpdatedUseCaseFactory is a factory object that provides RiderStateUpdatedUseCase
 * by resolving the RiderStateUpdatedUseCaseImpl instance from the scope. It's referenced in UseCaseModule.
 */
internal object RiderStateUpdatedUseCaseFactory :
    Function2<Scope, ParametersHolder, RiderStateUpdatedUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RiderStateUpdatedUseCase {
        // Returns whatever the Impl definition yields. That is one shared object if it is
        // registered as single, or a fresh one per lookup if it is a factory.
        return scope.get<RiderStateUpdatedUseCaseImpl>()
    }
}
