/*
 * Koin definition for GetReachGateTimeUseCaseImpl, resolved with nothing but LocalStore.
 * RecordReachGateTimeUseCaseDefinition wires its counterpart the same way.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.GetReachGateTimeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetReachGateTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetReachGateTimeUseCaseDefinition : Function2<Scope, ParametersHolder, GetReachGateTimeUseCase> {
    /**
     * A LocalStore lookup with no qualifier picks the default binding, and it throws if none is
     * registered in the scope.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): GetReachGateTimeUseCase {
        return GetReachGateTimeUseCaseImpl(
                scope.get(LocalStore::class,null,null)
        )
    }

}
