/*
 * Declares a suspending use case that takes a RiderAppTransacton with an online flag and yields a
 * UseCaseResult of Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.pickup

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.db.RiderAppTransacton

interface SyncPickupTransactionUseCase :
    SuspendingUseCase<SyncPickupTransactionUseCase.Input, UseCaseResult<Boolean>> {
    /**
     * isOnline is a nullable Boolean that defaults to false, so null and false can both reach
     * implementations.
     */
    data class Input(val transaction: RiderAppTransacton, val isOnline: Boolean? = false)
}
