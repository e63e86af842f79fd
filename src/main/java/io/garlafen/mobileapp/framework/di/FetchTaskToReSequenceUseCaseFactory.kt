/*
 * Koin factory lambda that composes FetchTaskToReSequenceUseCaseImpl from three other use cases,
 * each resolved from the same scope, and returns it typed as FetchTaskToReSequenceUseCase.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.resequencing.FetchTaskToReSequenceUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.resequencing.FetchTaskToReSequenceUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The three lookups run in argument order, and a missing definition for any of them makes Koin
 * throw before the implementation is constructed.
 */
internal val FetchTaskToReSequenceUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    FetchTaskToReSequenceUseCaseImpl(
        scope.get<FetchPickupTaskUseCase>(),
        scope.get<FetchDeliveryTaskUseCase>(),
        scope.get<FetchConsolidateTaskUseCase>()
    ) as FetchTaskToReSequenceUseCase
}
