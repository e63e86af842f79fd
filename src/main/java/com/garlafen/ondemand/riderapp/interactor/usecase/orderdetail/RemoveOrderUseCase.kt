/*
 * Types SuspendingInputUseCase with its nested Input, a data class that wraps a single String id.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface RemoveOrderUseCase : SuspendingInputUseCase<RemoveOrderUseCase.Input> {
    data class Input(val id: String)
}
