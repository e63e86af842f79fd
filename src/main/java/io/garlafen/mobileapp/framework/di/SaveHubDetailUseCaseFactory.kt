/*
 * Builds SaveHubDetailUseCaseImpl for Koin with the LocalStore resolved from the requesting scope,
 * which is its only dependency.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.login.SaveHubDetailUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.login.SaveHubDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveHubDetailUseCaseFactory :
    Function2<Scope, ParametersHolder, SaveHubDetailUseCase> {
    /**
     * The params argument is ignored, and each call yields a new Impl around the resolved
     * LocalStore.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SaveHubDetailUseCase =
        SaveHubDetailUseCaseImpl(scope.get<LocalStore>())
}
