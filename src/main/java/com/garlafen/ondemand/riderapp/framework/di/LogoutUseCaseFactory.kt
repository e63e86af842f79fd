/*
 * Assembles LogoutUseCaseImpl for Koin from the eligibility check, event sync, logout repository
 * and config-clearing use case, all pulled from the scope passed to invoke.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.logout.LogoutUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutUseCaseFactory : Function2<Scope, ParametersHolder, LogoutUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder ): LogoutUseCase {
        // Each scope.get() takes its type from the parameter it fills, so a missing Koin
        // definition for any of the four makes construction throw.
        return LogoutUseCaseImpl(
            eligibleForLogoutUseCase = scope.get(),
            eventSyncUseCase = scope.get(),
            logoutRepository = scope.get(),
            clearUserConfigUseCase = scope.get()
        )
    }
}
