/*
 * Builds GetAppUpdateUseCaseImpl around the LocalStore held in the Koin scope; the object is
 * itself the (Scope, ParametersHolder) function that Koin definitions take.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.appSetting.GetAppUpdateUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.GetAppUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAppUpdateUseCaseFactory : (Scope, ParametersHolder) -> GetAppUpdateUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetAppUpdateUseCaseImpl(scope.get<LocalStore>())
}
