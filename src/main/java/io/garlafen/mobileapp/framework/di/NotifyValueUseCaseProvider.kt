/*
 * Answers requests for NotifyValueUseCase with the ViewNotifierUseCaseImpl already bound in the
 * scope instead of building one, so that type must be registered as well.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.notifier.ViewNotifierUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.notifier.NotifyValueUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotifyValueUseCaseProvider :
    Function2<Scope, ParametersHolder, NotifyValueUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotifyValueUseCase {
        return scope.get<ViewNotifierUseCaseImpl>()
    }
}
