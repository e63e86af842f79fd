/*
 * Supplies the terms-acceptance use case to Koin, resolving three dependencies from the calling
 * scope and ignoring any passed parameters.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.AcceptTnCUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.AcceptTnCUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AcceptTnCDefinition : (Scope, ParametersHolder) -> AcceptTnCUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): AcceptTnCUseCase {
        // Every call builds a new instance, and each scope.get() takes its type from the matching
        // constructor parameter.
        return AcceptTnCUseCaseImpl(
            localStore = scope.get(),
            repo = scope.get(),
            appConfigurationUseCase = scope.get()
        ) }
}
