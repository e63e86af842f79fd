/*
 * Answers requests for ViewNotifierUseCase with the ViewNotifierUseCaseImpl bound in the scope, as
 * the NotifyValueUseCase provider does, so one impl object can back both interfaces.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.notifier.ViewNotifierUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.notifier.ViewNotifierUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewNotifierUseCaseProvider :
    Function2<Scope, ParametersHolder, ViewNotifierUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewNotifierUseCase {
        return scope.get<ViewNotifierUseCaseImpl>()
    }
}
