package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.GetLanguageNameUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.GetLanguageNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for GetLanguageNameUseCase.
internal val getLanguageNameUseCaseDefinition: Function2<Scope, ParametersHolder, GetLanguageNameUseCase> =
    { _: Scope, _: ParametersHolder ->
        GetLanguageNameUseCaseImpl()
    }
