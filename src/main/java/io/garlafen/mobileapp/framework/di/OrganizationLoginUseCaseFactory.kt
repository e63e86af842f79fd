/*
 * Supplies Koin with an OrganizationLoginUseCaseImpl built from a local store, a repository and a
 * getOrgBaseUrlUseCase, all resolved from the same scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.organization.OrganizationLoginUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.organization.OrganizationLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrganizationLoginUseCaseFactory : (Scope, ParametersHolder) -> OrganizationLoginUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): OrganizationLoginUseCase {
        // getOrgBaseUrlUseCase is resolved during this call like the other two.
        return OrganizationLoginUseCaseImpl(
            localStore = scope.get(),
            repository = scope.get(),
            getOrgBaseUrlUseCase = scope.get()
        )
    }
}
