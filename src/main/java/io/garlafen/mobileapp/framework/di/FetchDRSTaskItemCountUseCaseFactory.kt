package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.FetchDRSTaskItemCountUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskItemCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchDRSTaskItemCountUseCaseFactory : Function2<Scope, ParametersHolder, FetchDRSTaskItemCountUseCase> {
    override fun invoke(scope: Scope, p2: ParametersHolder): FetchDRSTaskItemCountUseCase {
        // LocalStore and DRSPRSTaskRepository are both looked up in scope; a missing definition for
        // either throws from get before the Impl exists.
        return FetchDRSTaskItemCountUseCaseImpl(
                localStore = scope.get<LocalStore>(),
                drsTaskRepository = scope.get<DRSPRSTaskRepository>()
        )
    }
}
