/*
 * Builds the organisation login use case for Koin from two resolved collaborators: the LocalStore
 * and the organisation repository.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.OrganizationLoginUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.OrgRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.OrganizationLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrganizationLoginUseCaseDefinition : Function2<Scope, ParametersHolder, OrganizationLoginUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrganizationLoginUseCase {
        // Arguments must follow the constructor's order, store first and repository second; each
        // lookup has no qualifier or parameters, and params are ignored.
        return OrganizationLoginUseCaseImpl(scope.get(LocalStore::class, null, null), scope.get(OrgRepository::class, null, null))
    }
}
