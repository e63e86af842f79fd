package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.RiderStateUpdatedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * UiRefreshNeededFactory is a factory object that provides a method to create
 * instances of UiRefreshNeeded. It's referenced in UseCaseModule.
 * NOTE: It returns the same RiderStateUpdatedUseCaseImpl instance that also serves
 * RiderStateUpdatedUseCase.
 */
internal object UiRefreshNeededFactory :
    Function2<Scope, ParametersHolder, UiRefreshNeeded> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UiRefreshNeeded {
        // UiRefreshNeeded is backed by the same Impl type. It shares one object with
        // RiderStateUpdatedUseCase only while the Impl definition is a single.
        return scope.get<RiderStateUpdatedUseCaseImpl>()
    }
}
