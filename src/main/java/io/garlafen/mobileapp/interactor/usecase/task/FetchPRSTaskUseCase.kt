/*
 * Declares a suspending use case that takes a Long page and an optional type string, and returns a
 * UseCaseResult over a list of AvailableTaskData.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData

interface FetchPRSTaskUseCase : SuspendingUseCase<FetchPRSTaskUseCase.Input, UseCaseResult<out List<AvailableTaskData>>> {
    data class Input(val page: Long, val type: String? = null)
}
