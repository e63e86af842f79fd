/*
 * Builds FindOrderDetailUseCase for Koin by wrapping two other use cases inside
 * FindOrderDetailUseCaseImpl: FetchOrderDetailUseCase and OrderDetailScreenUseCase, both resolved
 * from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.FindOrderDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FindOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.FetchOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderDetailScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FindOrderDetailUseCaseDefinition :
    Function2<Scope, ParametersHolder, FindOrderDetailUseCase> {
    /**
     * Resolving this definition also resolves both dependencies, so a missing binding for either
     * fails here with a Koin resolution error.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FindOrderDetailUseCase =
        FindOrderDetailUseCaseImpl(
            scope.get<FetchOrderDetailUseCase>(),
            scope.get<OrderDetailScreenUseCase>()
        )
}
