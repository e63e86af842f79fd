/*
 * Suspending use case contract that takes input only, and its Input carries exactly one
 * RiderAppTransacton record.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.delivery

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.db.RiderAppTransacton

interface SyncDeliveryTransactionUseCase :
        SuspendingInputUseCase<SyncDeliveryTransactionUseCase.Input> {

    data class Input(val deliveryTransaction: RiderAppTransacton)

}
