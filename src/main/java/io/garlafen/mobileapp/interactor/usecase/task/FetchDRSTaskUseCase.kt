/*
 * Suspending, paged fetch of DRS tasks that returns AvailableTaskData items instead of TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData

interface FetchDRSTaskUseCase : SuspendingUseCase<FetchDRSTaskUseCase.Input, UseCaseResult<List<AvailableTaskData>>> {
    /**
     * type defaults to null, so a caller may pass only a page.
     */
    data class Input(
        val page: Long,
        val type: String? = null
    )
}
