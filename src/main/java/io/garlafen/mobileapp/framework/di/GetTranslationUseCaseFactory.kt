/*
 * Koin factory lambda that creates GetTranslationUseCaseImpl with no dependencies and returns it
 * as GetTranslationUseCase.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.translation.GetTranslationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.translation.GetTranslationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both scope and parameters are unused, so each invocation constructs a new instance without any
 * lookup.
 */
internal val GetTranslationUseCaseFactory = { _: Scope, _: ParametersHolder ->
    GetTranslationUseCaseImpl() as GetTranslationUseCase
}
