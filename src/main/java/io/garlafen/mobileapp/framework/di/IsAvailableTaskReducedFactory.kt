/*
 * Produces IsAvailableTaskReducedImpl backed by the LocalStore taken from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.appSetting.IsAvailableTaskReducedImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsAvailableTaskReduced

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsAvailableTaskReducedFactory : Function2<Scope, ParametersHolder, IsAvailableTaskReduced> {
    /**
     * Nothing is cached here, so each call yields a fresh Impl; p2 is unused and scope.get throws
     * if LocalStore is undefined.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): IsAvailableTaskReduced =
            IsAvailableTaskReducedImpl(
                    localStore = scope.get<LocalStore>(),
            )
}
