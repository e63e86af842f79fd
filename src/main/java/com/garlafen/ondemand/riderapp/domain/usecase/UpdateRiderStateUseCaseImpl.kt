/*
 * Applies a rider-state response in two stages. First it removes stored rider-state events whose
 * transactions succeeded and bumps the retry count of those that failed. Then, only if
 * ShouldFetchRiderStateUseCase allows, it passes the response to the status and current-orders use
 * cases. If either reports a change, it signals a UI refresh and logs analytics events.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateCurrentOrdersUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStatusUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.ShouldFetchRiderStateUseCase

class UpdateRiderStateUseCaseImpl(
    private val updateCurrentOrdersUseCase: UpdateCurrentOrdersUseCase,
    private val updateRiderStatusUseCase: UpdateRiderStatusUseCase,
    private val updateUiRefreshNeeded: UiRefreshNeeded,
    private val database: Database,
    private val shouldFetchRiderStateUseCase: ShouldFetchRiderStateUseCase
) : UpdateRiderStateUseCase {

    override suspend fun invoke(input: RiderStateResponse?): Boolean {
        // Transaction bookkeeping runs before the fetch check, so it happens even when the rest is
        // skipped. A null response or a null id list skips that step.
        input?.successful_transaction_ids?.apply {
            removeSuccessfulTransactionIds(this)
        }

        input?.unsuccessful_transaction_ids?.apply {
            incrementRetryCountForUnsuccessfulTransactionIds(this)
        }
        val shouldFetchData = shouldFetchRiderStateUseCase.invoke()
        if (shouldFetchData.not()) {
            // A skipped fetch returns true, whereas a fetch where nothing changed returns false.
            return true
        }
        // Both use cases are called and stored before they are combined, so current orders are
        // always saved even when the status already reports a change. Folding the calls into one
        // `||` expression would skip the second call.
        val shouldUpdateUiReason = updateRiderStatusUseCase.invoke(input)
        val shouldUpdateUiCurrentOrder = updateCurrentOrdersUseCase.invoke(input?.current_state?.current_orders)
        if (shouldUpdateUiCurrentOrder) {
            // The local-state event is logged only for an order change. A status-only change logs
            // just the UI event below.
            FirebaseEventHandler.logLocalStateUpdate(input)
        }
        val shouldUpdateUI = shouldUpdateUiReason || shouldUpdateUiCurrentOrder
        println("ui is updated boz $shouldUpdateUiReason $shouldUpdateUiCurrentOrder")
        if (shouldUpdateUI) {
            println("ui update required")
            // Example: status false and orders true gives shouldUpdateUI true, so the refresh flag
            // is set and the UI event is logged.
            updateUiRefreshNeeded.updated()
            FirebaseEventHandler.logUiUpdateEvent(input)
        }
        return shouldUpdateUI
    }

    private suspend fun removeSuccessfulTransactionIds(transactionIds: List<String>) {
        database.riderStateEventDao.removeSyncedEvent(transactionIds)
    }

    private suspend fun incrementRetryCountForUnsuccessfulTransactionIds(transactionIds: List<String>) {
        database.riderStateEventDao.updateTransactionCount(transactionIds)
    }
}
