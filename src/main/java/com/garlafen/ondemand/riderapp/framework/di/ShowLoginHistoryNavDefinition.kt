/*
 * Builds the navigation-drawer use case that governs the login-history entry for Koin, around a
 * local store from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.navigationdrawer.ShowLoginHistoryNavUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowLoginHistoryNavUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowLoginHistoryNavDefinition : (Scope, ParametersHolder) -> ShowLoginHistoryNavUseCase {
    /**
     * The named localStore argument is matched to the constructor by name, and Koin resolves the
     * store by that parameter's type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShowLoginHistoryNavUseCase {
        return ShowLoginHistoryNavUseCaseImpl(
            localStore = scope.get()
        )
    }
}
