/*
 * Supplies a GetRiderWorkerStatusUseCase for Koin as a new GetRiderWorkerStatusUseCaseImpl built
 * with no dependencies.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.usecase.domain.GetRiderWorkerStatusUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.interactor.GetRiderWorkerStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRiderWorkerStatusFactory : Function2<Scope, ParametersHolder, GetRiderWorkerStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRiderWorkerStatusUseCase {
        // EmitRiderStateEventFactory resolves this same interface from its scope as one of its
        // inputs.
        return GetRiderWorkerStatusUseCaseImpl()
    }
}
