/*
 * Supplies a Koin definition that constructs the reduced-available-task check around the scope's
 * LocalStore.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.appSetting.IsAvailableTaskReducedImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsAvailableTaskReduced


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAvailableTaskReducedDefinition : Function2<Scope, ParametersHolder, IsAvailableTaskReduced> {
    /**
     * The LocalStore is the only input and is looked up on each invocation. Resolution parameters
     * are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAvailableTaskReduced =
        IsAvailableTaskReducedImpl(scope.get<LocalStore>())

}
