/*
 * Declares a suspending use case contract: callers pass a Type in Input and get back a
 * UseCaseResult holding an Output. The Output carries a single Int count, plus an optional All
 * that groups four counts together.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FetchPRSTaskItemCountUseCase : SuspendingUseCase<FetchPRSTaskItemCountUseCase.Input, UseCaseResult<out FetchPRSTaskItemCountUseCase.Output>> {

    enum class Type {
        all,
        selectedPreassigned,
        selectedUnassigned,
        totalPreassigned,
        totalUnassigned
    }


    data class All(
        val selectedPreassigned: Int,
        val selectedUnassigned: Int,
        val totalPreassigned: Int,
        val totalUnassigned: Int,
    )

    data class Input(val type: Type)
    /**
     * Both fields have defaults, so a result can set just one of them: data starts at 0 and all
     * starts at null.
     */
    data class Output(
        val data: Int = 0,
        val all: All? = null
    )
}
