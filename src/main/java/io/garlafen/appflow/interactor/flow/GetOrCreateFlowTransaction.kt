/*
 * Declares a use case that takes an identifier and a flow id and returns a single transaction id.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface GetOrCreateFlowTransaction :
    SuspendingUseCase<GetOrCreateFlowTransaction.Input, GetOrCreateFlowTransaction.Output> {
    data class Input(val identifier: String, val flowId: String)
    data class Output(val transactionId: String)
}
