/*
 * Builds an UpdateLanguageUseCase from a Koin scope by handing the local store to
 * UpdateLanguageUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.language.UpdateLanguageUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.language.UpdateLanguageUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateLanguageUseCaseFactory :
    Function2<Scope, ParametersHolder, UpdateLanguageUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateLanguageUseCase {
        // The parameters holder is unused, and every invoke returns a new impl.
        return UpdateLanguageUseCaseImpl(scope.get<LocalStore>())
    }
}
