/*
 * Declares a suspending use case that looks up the consignments held under one task id, and so
 * must be called from a coroutine.
 */
package io.garlafen.mobileapp.interactor.repository.consignment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.ConsignmentModel

/**
 * UseCase to fetch consignments by task id
 */
interface FetchConsignmentsByTaskIdUseCase :
    SuspendingUseCase<FetchConsignmentsByTaskIdUseCase.Input, FetchConsignmentsByTaskIdUseCase.Output> {
    data class Input(
        val taskId: String,
    )

    /**
     * The list is nullable, so callers must tell a null result apart from an empty list.
     */
    data class Output(
        val consignments: List<ConsignmentModel>?,
    )
}
