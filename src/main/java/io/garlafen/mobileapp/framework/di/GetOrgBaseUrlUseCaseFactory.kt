/*
 * Creates GetOrgBaseUrlUseCaseImpl with the LocalStore resolved from the Koin scope, exposed as a
 * Function2 so it fits where Koin expects a definition.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.organization.GetOrgBaseUrlUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.organization.GetOrgBaseUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetOrgBaseUrlUseCaseFactory : Function2<Scope, ParametersHolder, GetOrgBaseUrlUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetOrgBaseUrlUseCaseImpl(scope.get<LocalStore>())
}
