/*
 * Creates the base-URL-by-organization use case for Koin. It combines an organization repository
 * with the local store, both resolved from the calling scope each time invoke runs.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.organization.FetchBaseUrlByOrgUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.OrganizationRepository
import io.garlafen.mobileapp.interactor.usecase.organization.FetchBaseUrlByOrgUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchBaseUrlByOrgUseCaseFactory : Function2<Scope, ParametersHolder, FetchBaseUrlByOrgUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchBaseUrlByOrgUseCase {
        // Call-time parameters are ignored, so only scope definitions feed this constructor, with
        // the repository first and the store second.
        return FetchBaseUrlByOrgUseCaseImpl(scope.get<OrganizationRepository>(), scope.get<LocalStore>())
    }
}
