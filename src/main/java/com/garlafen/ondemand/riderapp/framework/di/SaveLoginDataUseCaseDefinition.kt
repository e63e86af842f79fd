/*
 * Assembles SaveLoginDataUseCaseImpl for Koin from the LocalStore plus three other use cases
 * resolved from the same scope, so the app-config, hub-detail and rider-status use cases must all
 * be registered before login data can be saved.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.SaveLoginDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveLoginDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLoginDataUseCaseDefinition : (Scope, ParametersHolder) -> SaveLoginDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveLoginDataUseCase {
        // The four dependencies are resolved in the order shown, which must match the
        // constructor's parameter order; any single missing binding aborts creation.
        return SaveLoginDataUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<SaveAppConfigUseCase>(),
            scope.get<SaveHubDetailUseCase>(),
            scope.get<UpdateRiderStatusUseCase>()
        )
    }

}
