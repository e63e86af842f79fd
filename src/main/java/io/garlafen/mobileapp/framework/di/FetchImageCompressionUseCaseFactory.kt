/*
 * Koin factory lambda that builds FetchImageCompressionUseCaseImpl from the LocalStore registered
 * in the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.pod.FetchImageCompressionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.pod.FetchImageCompressionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Scope.get throws if no LocalStore definition can be resolved, so one must be registered before
 * this lambda runs.
 */
internal val FetchImageCompressionUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    FetchImageCompressionUseCaseImpl(scope.get<LocalStore>()) as FetchImageCompressionUseCase
}
