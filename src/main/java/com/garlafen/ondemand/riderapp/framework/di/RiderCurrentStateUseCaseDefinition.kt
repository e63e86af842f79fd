/*
 * Assembles RiderCurrentStateUseCaseImpl for Koin, the definition here with the most inputs. It
 * combines the LocalStore with the order-list, order-to-show, order-detail lookup and orders-fetch
 * use cases, plus the Pudo and picking flow checks. Every one is resolved from the scope, so all
 * seven bindings must exist before this can be built.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.RiderCurrentStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FindOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderCurrentStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RiderCurrentStateUseCaseDefinition :
    Function2<Scope, ParametersHolder, RiderCurrentStateUseCase> {
    /**
     * The seven arguments are resolved in the listed order and matched to the constructor by
     * position. Here the Pudo check comes before the picking check, the reverse of
     * OrderDetailScreenUseCaseDefinition, so each site must follow its own constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RiderCurrentStateUseCase =
        RiderCurrentStateUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<OrderListUseCase>(),
            scope.get<OrderToShowForDetailUseCase>(),
            scope.get<FindOrderDetailUseCase>(),
            scope.get<IsPudoFlowEnabledUseCase>(),
            scope.get<IsPickingFlowEnabledUseCase>(),
            scope.get<OrdersFetchUseCase>()
        )
}
