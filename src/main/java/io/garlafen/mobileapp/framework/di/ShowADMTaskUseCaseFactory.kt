/*
 * Supplies Koin with the ADM task display use case, which takes no dependencies.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowADMTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowADMTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowADMTaskUseCaseFactory : Function2<Scope, ParametersHolder, ShowADMTaskUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowADMTaskUseCase {
        // Neither the scope nor the parameters holder is used, so every call simply returns a new
        // implementation.
        return ShowADMTaskUseCaseImpl()
    }
}
