/*
 * Declares a suspending use case that takes a RiderAppTransacton directly as its input.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.drs

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.RiderAppTransacton

interface SyncDrsTransactionUseCase : SuspendingInputUseCase<RiderAppTransacton>
