/*
 * Declares a suspending use case that updates one DRS task, optionally as a scan with a scan time,
 * and returns a Boolean result.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData

interface UpdateDRSTaskUseCase :
    SuspendingUseCase<UpdateDRSTaskUseCase.Input, UseCaseResult<UpdateDRSTaskUseCase.Output>> {

    data class Input(
        val task: AvailableTaskData,
        val isScan: Boolean = false,
        val scanTime: String? = null
    )

    data class Output(
        val result: Boolean
    )

    /**
     * Crosses selected or total with preassigned or unassigned, giving four categories.
     */
    enum class Type {
        selectedPreassigned, selectedUnassigned,
        totalPreassigned, totalUnassigned
    }
}
