/*
 * Declares a suspending contract that maps a task-type string to counts of completed and total
 * tasks.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface GetTaskSummaryCountsUseCase :
    SuspendingUseCase<GetTaskSummaryCountsUseCase.Input, GetTaskSummaryCountsUseCase.Output> {
    /**
     * Data classes compare by value.
     */
    data class Input(
        val taskType: String,
    )
    data class Output(
        val completedTasks: Int,
        val totalTasks: Int,
    )
}
