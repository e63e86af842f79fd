/*
 * Contract for a suspending use case that handles the delivered event for one reference number and
 * returns a UseCaseResult wrapping a RiderStateResponse; besides the reference and SyncType, its
 * input carries callbacks for collecting further data.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface DeliveredEventUseCase :
    SuspendingUseCase<DeliveredEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    data class Input(
        val referenceNumber: String,
        val syncType: SyncType,
        val handleGeofenceError: (isDisabled: Boolean, onCallback: suspend (Boolean) -> Unit) -> Unit,
        val handleReceiverRelationInput: ((suspend (RelationData) -> Unit) -> Unit),
        val handlePaymentDetailInput: ((suspend (PaymentDetails) -> Unit) -> Unit),
        val handleDeliveryScan: ((suspend (List<HUDetail>) -> Unit) -> Unit),
        val handleOtpInput: ((suspend () -> Unit) -> Unit),
    )
}
