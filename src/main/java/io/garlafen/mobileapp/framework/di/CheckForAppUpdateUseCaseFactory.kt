/*
 * Creates CheckForAppUpdateUseCaseImpl from two dependencies taken from the Koin scope, an
 * AppUpdateRepository and a LocalStore.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.appupdate.CheckForAppUpdateUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.appupdate.AppUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckForAppUpdateUseCaseFactory : (Scope, ParametersHolder) -> CheckForAppUpdateUseCase {
    /**
     * The two get calls follow the constructor's parameter order, and a missing binding for either
     * one makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CheckForAppUpdateUseCaseImpl(
        scope.get<AppUpdateRepository>(),
        scope.get<LocalStore>()
    )
}
