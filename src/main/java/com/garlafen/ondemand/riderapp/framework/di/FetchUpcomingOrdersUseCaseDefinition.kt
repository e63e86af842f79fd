/*
 * Wires the upcoming-orders use case from two Koin-resolved dependencies: the hub-detail fetch use
 * case and the upcoming-orders repository.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.FetchUpcomingOrdersUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUpcomingOrdersRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchUpcomingOrdersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchUpcomingOrdersUseCaseDefinition : Function2<Scope, ParametersHolder, FetchUpcomingOrdersUseCase> {
    /**
     * Both dependencies must be resolvable from the calling scope. FetchHubDetailUseCase has its
     * own definition that in turn needs LocalStore. The argument order is positional and must
     * match the implementation's constructor, and the parameters holder is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchUpcomingOrdersUseCase =
        FetchUpcomingOrdersUseCaseImpl(
            scope.get<FetchHubDetailUseCase>(),
            scope.get<FetchUpcomingOrdersRepository>(),
        )
}
