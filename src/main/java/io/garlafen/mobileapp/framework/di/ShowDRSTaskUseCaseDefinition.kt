/*
 * Supplies a Koin definition that creates the DRS task display use case around the scope's
 * LocalStore.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowDRSTaskUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowDRSTaskUseCaseDefinition : Function2<Scope, ParametersHolder, ShowDRSTaskUseCase> {
    /**
     * Only the LocalStore is resolved here. Resolution parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShowDRSTaskUseCase =
        ShowDRSTaskUseCaseImpl(scope.get<LocalStore>())

}
