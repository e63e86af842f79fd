/*
 * Suspending contract that requests a DRS item count for one chosen Type, and its UseCaseResult
 * may hold a null Output.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FetchDRSTaskItemCountUseCase :
    SuspendingUseCase<FetchDRSTaskItemCountUseCase.Input, UseCaseResult<FetchDRSTaskItemCountUseCase.Output?>> {
    data class Input(val type: Type)
    /**
     * Both fields have defaults, so a bare Output carries data 0 and no All breakdown.
     */
    data class Output(
        val data: Int = 0,
        val all: All? = null
    )

    data class All(
        val selectedPreassigned: Int,
        val selectedUnassigned: Int,
        val totalPreassigned: Int,
        val totalUnassigned: Int
    )

    /**
     * Besides all, each constant matches by name one of the four counts held in All.
     */
    enum class Type {
        all,
        selectedPreassigned,
        selectedUnassigned,
        totalPreassigned,
        totalUnassigned
    }
}
