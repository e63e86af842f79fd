/*
 * Supplies the support-config fetching use case, which takes a local store resolved from the
 * calling Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.support.FetchSupportConfigsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.support.FetchSupportConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the scope is used, and the ParametersHolder argument, named it, is ignored.
 */
object FetchSupportConfigsDefinition: (Scope, ParametersHolder) -> FetchSupportConfigsUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): FetchSupportConfigsUseCase {
        return FetchSupportConfigsUseCaseImpl(localStore = scope.get())
    }
}
