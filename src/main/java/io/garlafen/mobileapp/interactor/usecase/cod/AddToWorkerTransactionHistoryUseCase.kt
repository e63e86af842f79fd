/*
 * Contract for a use case that maps an Input to a UseCaseResult whose payload type is left
 * unspecified.
 */
package io.garlafen.mobileapp.interactor.usecase.cod

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import kotlinx.serialization.Serializable

interface AddToWorkerTransactionHistoryUseCase : SuspendingUseCase<AddToWorkerTransactionHistoryUseCase.Input,
        UseCaseResult<*>> {
    @Serializable
    data class Input(
        val transactionId: String? = null,
        val amount: String? = null,
    )
}
