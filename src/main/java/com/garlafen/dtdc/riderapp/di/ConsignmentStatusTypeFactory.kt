/*
 * Supplies a ConsignmentStatusTypeUseCase for Koin by building a ConsignmentStatusTypeUseCaseImpl
 * with no dependencies; as a Function2 of Scope and ParametersHolder it has the shape of a Koin
 * definition.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.usecase.domain.ConsignmentStatusTypeUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.interactor.ConsignmentStatusTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsignmentStatusTypeFactory : Function2<Scope, ParametersHolder, ConsignmentStatusTypeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsignmentStatusTypeUseCase {
        // Each call creates a fresh instance.
        return ConsignmentStatusTypeUseCaseImpl()
    }
}
