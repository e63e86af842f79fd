/*
 * Koin definition for RecordReachGateTimeUseCaseImpl. Like GetReachGateTimeUseCaseDefinition, it
 * needs only LocalStore and ignores the definition parameters.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.RecordReachGateTimeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordReachGateTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecordReachGateTimeUseCaseDefinition : Function2<Scope, ParametersHolder, RecordReachGateTimeUseCase> {
    /**
     * The explicit interface return type hides the implementation class from anyone calling invoke
     * directly.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): RecordReachGateTimeUseCase {
        return RecordReachGateTimeUseCaseImpl(
                scope.get(LocalStore::class,null,null)
        );
    }

}
