/*
 * Produces FetchRiderInformationUseCaseImpl backed by the LocalStore resolved from the Koin scope,
 * in Koin's (Scope, ParametersHolder) definition shape.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.profile.FetchRiderInformationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.profile.FetchRiderInformationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchRiderInformationUseCaseFactory : (Scope, ParametersHolder) -> FetchRiderInformationUseCase {
    /**
     * The inferred return type is the implementation, which must implement
     * FetchRiderInformationUseCase for this override to compile.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FetchRiderInformationUseCaseImpl(scope.get<LocalStore>())
}
