/*
 * Koin factory lambda that builds SaveTripDataUseCaseImpl around the scope's LocalStore and
 * exposes it as SaveTripDataUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.trips.SaveTripDataUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.SaveTripDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, and only LocalStore is resolved.
 */
internal val SaveTripDataUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    SaveTripDataUseCaseImpl(scope.get<LocalStore>()) as SaveTripDataUseCase
}
