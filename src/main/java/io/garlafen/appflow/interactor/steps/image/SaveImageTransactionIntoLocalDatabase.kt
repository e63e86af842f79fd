/*
 * Declares a suspending use case that consumes an Input with a path, task id, count, flow type and
 * signed URL, returning nothing.
 */
package io.garlafen.appflow.interactor.steps.image

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface SaveImageTransactionIntoLocalDatabase : SuspendingInputUseCase<SaveImageTransactionIntoLocalDatabase.Input> {

    data class Input(
        val path: String,
        val taskId: String,
        val count: Int,
        val flowType: String,
        val signedUrl: String
    )
}
