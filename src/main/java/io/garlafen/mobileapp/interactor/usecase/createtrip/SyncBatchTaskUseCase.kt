/*
 * Declares a contract for running batch sync that reports through caller-supplied callbacks rather
 * than a return value.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import com.garlafen.ondemand.core.framework.network.ErrorData

interface SyncBatchTaskUseCase : SuspendingInputUseCase<SyncBatchTaskUseCase.Input> {
    /**
     * onProgress takes two Int values set by the implementation, and onError receives ErrorData
     * for reported failures.
     */
    data class Input(
        val onProgress: (Int, Int) -> Unit,
        val onError: (ErrorData) -> Unit,
    )
}
