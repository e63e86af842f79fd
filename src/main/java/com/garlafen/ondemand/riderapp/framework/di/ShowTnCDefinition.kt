/*
 * Builds the show-terms use case, giving it a local store from the Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.tnc.ShowTnCUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.ShowTnCUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShowTnCDefinition : (Scope, ParametersHolder) -> ShowTnCUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): ShowTnCUseCase {
        // No parameters are read, and every call returns a new instance.
        return ShowTnCUseCaseImpl(localStore = scope.get())
    }
}
