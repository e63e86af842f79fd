/*
 * Supplies a HuForPostUseCase as a new HuForPostUseCaseImpl, reading nothing from the scope or
 * parameters.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForPostUseCase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForPostUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HuForPostFactory : Function2<Scope, ParametersHolder, HuForPostUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HuForPostUseCase {
        // With no constructor arguments, building it never depends on another definition.
        return HuForPostUseCaseImpl()
    }
}
