/*
 * Builds the app-update check use case for Koin. Its repository and local store are both pulled
 * from the given scope by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appupdate.CheckForAppUpdateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckForAppUpdateUseCaseDefinition : (Scope, ParametersHolder) -> CheckForAppUpdateUseCase {
    /**
     * The parameters holder is unused, so callers cannot pass per-call values in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckForAppUpdateUseCase = CheckForAppUpdateUseCaseImpl(
        repo = scope.get(),
        localStore = scope.get()
    )
}
