/*
 * Supplies Koin with the language fetch use case, building its implementation around the
 * LocalStore resolved from the scope that requests it.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.language.FetchLanguageUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.language.FetchLanguageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchLanguageUseCaseDefinition : Function2<Scope, ParametersHolder, FetchLanguageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FetchLanguageUseCaseImpl(
        scope.get<LocalStore>()
    )
}
