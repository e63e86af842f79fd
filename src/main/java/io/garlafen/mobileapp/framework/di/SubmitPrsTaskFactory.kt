/*
 * Supplies a Koin definition that builds SubmitPRSTaskUseCaseImpl from a LocalStore and a
 * PrsMoveToPickupTaskUseCase, both resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.SubmitPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SubmitPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.PrsMoveToPickupTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PrsMoveToPickupTaskUseCase must itself be registered in the container, because this factory
 * resolves it instead of constructing it.
 */
internal val SubmitPrsTaskFactory: Function2<Scope, ParametersHolder, SubmitPRSTaskUseCase> = { scope, _ ->
    SubmitPRSTaskUseCaseImpl(scope.get<LocalStore>(), scope.get<PrsMoveToPickupTaskUseCase>())
}
