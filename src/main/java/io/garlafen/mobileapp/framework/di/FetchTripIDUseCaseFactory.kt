/*
 * Koin factory lambda that builds FetchTripIDUseCaseImpl around the scope's LocalStore and exposes
 * it as FetchTripIDUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.trip.FetchTripIDUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.trip.FetchTripIDUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, so values passed at injection time have no effect.
 */
internal val FetchTripIDUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    FetchTripIDUseCaseImpl(scope.get<LocalStore>()) as FetchTripIDUseCase
}
