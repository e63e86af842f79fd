/*
 * Declares a suspending use case whose single input is a RiderAppTransacton, which may be null.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.kmValue

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.RiderAppTransacton

interface SyncKMValueTransactionUseCase :
    SuspendingInputUseCase<RiderAppTransacton?>
