/*
 * Declares a suspending contract that takes flow outputs, pending task ids and a transaction type,
 * and returns a map of string-keyed flags plus an optional upload request.
 */
package io.garlafen.mobileapp.interactor.usecase.postProcessor

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.mobileapp.db.TaskUploadRequestData

import java.util.HashMap

interface PostProcessorUseCase:
    SuspendingUseCase<PostProcessorUseCase.Input, PostProcessorUseCase.Output> {

    /**
     * isBulkDelivery is nullable but defaults to false.
     */
    data class Input(
        val outputs: List<AppFlowOutput<*>>?,
        val pendingTaskIds: List<String>,
        val transactionType: String,
        val isBulkDelivery: Boolean? = false,
    )

    /**
     * Each Output gets its own empty HashMap by default, and requestBody is a var, so it can be
     * set after construction.
     */
    data class Output(val processStepsMap: HashMap<String, Boolean> = HashMap(), var requestBody: TaskUploadRequestData? = null)
}
