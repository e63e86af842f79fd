/*
 * Builds the check-in rider use case for Koin by fetching a repository, the local store, a
 * distance calculator and a rider-state updater from the resolving scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.CheckInRiderUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.CheckInRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Function2 shape matches Koin's Scope.(ParametersHolder) -> T definition type, so this object
 * can stand where a definition lambda is expected.
 */
internal object CheckInRiderUseCaseDefinition : Function2<Scope, ParametersHolder, CheckInRiderUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CheckInRiderUseCase {
        // The explicit type arguments mean a change to the constructor's parameter types or order
        // stops compilation, because the four types differ, and nothing gets swapped silently.
        return CheckInRiderUseCaseImpl(
            scope.get<CheckInRepository>(),
            scope.get<LocalStore>(),
            scope.get<CalculateDistanceBetweenLocationUseCase>(),
            scope.get<UpdateRiderStateUseCase>()
        )
    }
}
