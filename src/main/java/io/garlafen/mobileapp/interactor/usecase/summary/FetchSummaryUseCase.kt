/*
 * Contract for a suspending call that returns one summary snapshot and is typed only by its
 * output.
 */
package io.garlafen.mobileapp.interactor.usecase.summary

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchSummaryUseCase : SuspendingOutputUseCase<FetchSummaryUseCase.Output> {

    /**
     * Tasks come already split into three lists; cashCollected is a Double while outstandingAmount
     * is an Int.
     */
    data class Output(
        val cashCollected: Double,
        val outstandingAmount: Int,
        val serviceTypes: List<String>,
        val pendingTasks: List<TaskModel>,
        val deliveredTasks: List<TaskModel>,
        val undeliveredTasks: List<TaskModel>
    )
}
