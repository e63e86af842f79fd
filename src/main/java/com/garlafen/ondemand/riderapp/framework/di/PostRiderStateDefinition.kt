package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.PostRiderStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for rider-state posting.
 */
internal val PostRiderStateDefinition: Scope.(ParametersHolder) -> PostRiderStateUseCase = {
    PostRiderStateUseCaseImpl(
        postRiderEventRepository = get(),
        updateRiderStateUseCase = get(),
    )
}
