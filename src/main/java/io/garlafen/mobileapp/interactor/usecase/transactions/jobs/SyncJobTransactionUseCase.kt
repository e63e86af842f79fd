/*
 * Declares a suspending use case that syncs one job transaction, wrapped in Input.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.jobs

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.RiderAppTransacton

/**
 * Unlike the DRS and PRS sync use cases, the transaction here is wrapped in Input.
 */
interface SyncJobTransactionUseCase : SuspendingInputUseCase<SyncJobTransactionUseCase.Input> {
    data class Input(
       val jobTransaction: RiderAppTransacton
    )
}
