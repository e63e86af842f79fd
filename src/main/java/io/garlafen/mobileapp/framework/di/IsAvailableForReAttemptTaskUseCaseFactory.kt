/*
 * Koin definition lambda that builds the re-attempt availability check from the LocalStore in the
 * given scope; injected parameters are ignored and the result is typed as the interface.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.reattempt.IsAvailableForReAttemptTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsAvailableForReAttemptTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val IsAvailableForReAttemptTaskUseCaseFactory =
    { scope: Scope, _: ParametersHolder ->
        IsAvailableForReAttemptTaskUseCaseImpl(scope.get<LocalStore>()) as IsAvailableForReAttemptTaskUseCase
    }
