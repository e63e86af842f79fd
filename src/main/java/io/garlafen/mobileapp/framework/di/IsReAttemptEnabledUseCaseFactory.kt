/*
 * Koin factory lambda that builds IsReAttemptEnabledUseCaseImpl over the LocalStore resolved from
 * the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.reattempt.IsReAttemptEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsReAttemptEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A missing LocalStore definition makes Scope.get throw here, and parameters are unused.
 */
internal val IsReAttemptEnabledUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsReAttemptEnabledUseCaseImpl(scope.get<LocalStore>()) as IsReAttemptEnabledUseCase
}
