/*
 * Supplies OrgFetchUseCaseImpl, built on the LocalStore taken from the Koin scope, as a function
 * of Scope and ParametersHolder.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.appSetting.OrgFetchUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.OrgFetchUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrgFetchUseCaseFactory : Function2<Scope, ParametersHolder, OrgFetchUseCase> {
    /**
     * Fails through scope.get if no LocalStore is bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        OrgFetchUseCaseImpl(scope.get<LocalStore>())
}
