/*
 * Supplies an ActionUseCase to Koin by building an ActionUseCaseImpl that takes no dependencies,
 * so the scope and any injection parameters go unused.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.dialer.ActionUseCaseImpl
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionUseCaseProvider : Function2<Scope, ParametersHolder, ActionUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActionUseCase {
        return ActionUseCaseImpl()
    }
}
