/*
 * Supplies a ShouldFetchAppSettingsUseCaseImpl backed by the scope's localStore. Its Function2
 * signature lets Koin treat the object as a definition lambda.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.ShouldFetchAppSettingsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShouldFetchAppSettingsUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldFetchAppSettingsUseCaseFactory : Function2<Scope, ParametersHolder, ShouldFetchAppSettingsUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShouldFetchAppSettingsUseCase {
        // A missing localStore binding makes scope.get() throw, so no use case is produced.
        return ShouldFetchAppSettingsUseCaseImpl(localStore = scope.get())
    }
}
