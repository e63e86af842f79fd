/*
 * Creates the Firebase access token use case for Koin, passing in the LocalStore resolved from the
 * current scope as its sole constructor argument.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.FetchFirebaseAccessTokenUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.FetchFirebaseAccessTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchFirebaseAccessTokenUseCaseDefinition : Function2<Scope, ParametersHolder, FetchFirebaseAccessTokenUseCase> {
    /**
     * The lookup runs on every invocation, so it uses whichever scope Koin passes in at that
     * moment.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = FetchFirebaseAccessTokenUseCaseImpl(
        scope.get<LocalStore>()
    )
}
