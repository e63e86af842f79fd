/*
 * Declares a suspending use case whose Input carries an optional type string, null by default. Its
 * Output wraps a list of TaskModel inside a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchSelectedDRSTaskUseCase :
    SuspendingUseCase<FetchSelectedDRSTaskUseCase.Input, UseCaseResult<out FetchSelectedDRSTaskUseCase.Output>> {
    data class Input(val type: String? = null)
    data class Output(val data: List<TaskModel>)
}
