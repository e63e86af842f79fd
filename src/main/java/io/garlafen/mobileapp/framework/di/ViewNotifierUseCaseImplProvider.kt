/*
 * Makes a new ViewNotifierUseCaseImpl with no dependencies, and since both notifier providers
 * resolve this type, whether they share one instance rests on how this factory is registered.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.notifier.ViewNotifierUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewNotifierUseCaseImplProvider :
    Function2<Scope, ParametersHolder, ViewNotifierUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewNotifierUseCaseImpl {
        return ViewNotifierUseCaseImpl()
    }
}
