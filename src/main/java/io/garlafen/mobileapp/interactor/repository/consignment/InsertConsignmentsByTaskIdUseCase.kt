/*
 * Declares a suspending use case, typed by its input only, that stores a list of consignments
 * under one task id.
 */
package io.garlafen.mobileapp.interactor.repository.consignment

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.ConsignmentModel

/**
 * UseCase to insert consignments for a task id
 */
interface InsertConsignmentsByTaskIdUseCase :
    SuspendingInputUseCase<InsertConsignmentsByTaskIdUseCase.Input> {
    /**
     * The consignment list is non-null, so an empty list is passed when there are none.
     */
    data class Input(
        val taskId: String,
        val consignments: List<ConsignmentModel>,
    )
}
