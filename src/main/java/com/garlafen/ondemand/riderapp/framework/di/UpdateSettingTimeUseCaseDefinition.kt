/*
 * Builds UpdateSettingTimeUseCaseImpl for Koin with the scope's LocalStore and exposes it as
 * UpdateSettingTimeUseCase.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.UpdateSettingTimeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UpdateSettingTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateSettingTimeUseCaseDefinition : (Scope, ParametersHolder) -> UpdateSettingTimeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateSettingTimeUseCase {
        // Each call makes a new instance; sharing depends on whether the module registers this
        // definition as single or factory.
        return UpdateSettingTimeUseCaseImpl(scope.get<LocalStore>())
    }
}
