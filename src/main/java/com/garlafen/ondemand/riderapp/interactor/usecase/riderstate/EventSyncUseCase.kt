/*
 * Declares a suspending contract that takes a SyncType plus an optional RiderEvent and yields a
 * RiderStateResponse wrapped in UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent

interface EventSyncUseCase : SuspendingUseCase<EventSyncUseCase.Input,UseCaseResult<RiderStateResponse>>{
    /**
     * riderEvent defaults to null, so a caller can build Input from a SyncType alone.
     */
    data class Input(val syncType : SyncType, val riderEvent : RiderEvent? = null)
}
