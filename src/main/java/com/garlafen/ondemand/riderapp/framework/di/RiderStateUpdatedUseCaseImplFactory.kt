package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.RiderStateUpdatedUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RiderStateUpdatedUseCaseImplFactory is a factory object that provides a method to create
 * instances of RiderStateUpdatedUseCaseImpl. It's referenced in UseCaseModule.
 */
internal object RiderStateUpdatedUseCaseImplFactory :
    Function2<Scope, ParametersHolder, RiderStateUpdatedUseCaseImpl> {

    /**
     * The return type is the concrete Impl, so RiderStateUpdatedUseCaseFactory and
     * UiRefreshNeededFactory can both resolve it through this one class.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RiderStateUpdatedUseCaseImpl {
        return RiderStateUpdatedUseCaseImpl(scope.get())
    }
}
