/*
 * Use-case contract that turns a WorkerStatus input into an output list of CurrentOrders.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.WorkerStatus
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

interface OrderListUseCase :
    SuspendingUseCase<OrderListUseCase.Input, OrderListUseCase.Output> {

    /**
     * Wrapping the single value in a data class lets fields be added without changing the
     * interface's type arguments.
     */
    data class Input(
        val workerStatus: WorkerStatus
    )

    data class Output(
        val currentOrders: List<CurrentOrders>
    )
}
