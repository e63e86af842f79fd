/*
 * Declares a suspending use case that turns TaskModel items into TDS percentages and returns them
 * directly, without a UseCaseResult wrapper.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.mobileapp.interactor.model.TaskModel

import java.util.ArrayList

interface GetTdsSectionListUseCase :
    SuspendingUseCase<GetTdsSectionListUseCase.Input, GetTdsSectionListUseCase.Output> {

    data class Input(
        val taskData: List<TaskModel>,
    )

    /**
     * The list is nullable but defaults to an empty list.
     */
    data class Output(
        val tdsPercentList: ArrayList<Double>? = arrayListOf(),
    )
}
