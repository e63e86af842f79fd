/*
 * Declares a suspending use case contract that takes an available task plus a scan flag and
 * returns its Boolean outcome wrapped in a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData

interface UpdatePRSTaskUseCase :
    SuspendingUseCase<UpdatePRSTaskUseCase.Input, UseCaseResult<UpdatePRSTaskUseCase.Output>> {

    data class Input(
        val task: AvailableTaskData,
        val isScan: Boolean = false
    )

    data class Output(
        val result: Boolean
    )

    /**
     * Neither Input nor Output refers to Type, and its constant names are lowercase, so name and
     * valueOf work with those exact spellings.
     */
    enum class Type {
        selectedPreassigned,
        selectedUnassigned,
        totalPreassigned,
        totalUnassigned
    }

}
