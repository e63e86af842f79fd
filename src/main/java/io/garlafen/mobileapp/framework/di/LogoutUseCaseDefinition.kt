package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.logout.LogoutUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.AuthRepository
import io.garlafen.mobileapp.interactor.usecase.ClearUserDataUseCase
import io.garlafen.mobileapp.interactor.usecase.logout.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for LogoutUseCase.
internal val logoutUseCaseDefinition: Function2<Scope, ParametersHolder, LogoutUseCase> =
    { scope: Scope, _: ParametersHolder ->
        LogoutUseCaseImpl(scope.get<AuthRepository>(), scope.get<ClearUserDataUseCase>())
    }
