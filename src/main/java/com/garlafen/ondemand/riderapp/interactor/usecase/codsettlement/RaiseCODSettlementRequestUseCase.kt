/*
 * Declares a suspending use case that sends a cash-on-delivery settlement request for one hub and
 * reports success as a Boolean inside a result.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface RaiseCODSettlementRequestUseCase : SuspendingUseCase<RaiseCODSettlementRequestUseCase.Input, UseCaseResult<Boolean>> {
    /**
     * Only hub and settlements are required, and the rest default to null; because imageAsBytes is
     * a ByteArray, data-class equality compares it by reference, not by content.
     */
    data class Input(
        val hub: String,
        val payout: Double? = null,
        val settlements: List<CashSettlementData>,
        val cashBulkId: String? = null,
        val paymentMode: String?=null,
        var imageAsBytes: ByteArray?=null

    )
}
