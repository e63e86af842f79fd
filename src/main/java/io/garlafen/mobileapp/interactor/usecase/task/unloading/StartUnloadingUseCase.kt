/*
 * Suspending contract that starts unloading for a task, given both a reference number and a task
 * ID.
 */
package io.garlafen.mobileapp.interactor.usecase.task.unloading

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

/**
 * The star projection gives callers no typed payload, so they can only inspect the result itself.
 */
interface StartUnloadingUseCase : SuspendingUseCase<StartUnloadingUseCase.Input, UseCaseResult<*>> {

    data class Input(val referenceNumber: String, val taskID: String)
}
