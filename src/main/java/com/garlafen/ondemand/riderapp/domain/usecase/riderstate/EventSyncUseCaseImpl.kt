/*
 * Routes a rider event either into a batch post to the server or into local storage and local
 * handling, depending on the requested sync type. When an event is present, a swipe analytics
 * event is logged first. In Post mode, the events queued in riderStateEventDao plus the new event
 * go to postRiderStateUseCase. If nothing is queued, it falls back to the locally cached state. In
 * Sync mode, the event is stored in that queue and then handled locally, so a later Post call
 * picks it up.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.LocalEventHandlingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase

class EventSyncUseCaseImpl(
    private val postRiderStateUseCase: PostRiderStateUseCase,
    private val database: Database,
    private val localEventHandlingUseCase: LocalEventHandlingUseCase,
    private val fetchRiderStateFromLocal: FetchRiderStateFromLocal,
) : EventSyncUseCase {
    override suspend fun invoke(input: EventSyncUseCase.Input): UseCaseResult<RiderStateResponse> {
        // Logging happens before the branch, so it runs for both sync types, even when the later
        // step fails.
        input.riderEvent?.let { riderEvent ->
            FirebaseEventHandler.logButtonSwipeEvent(riderEvent.type, riderEvent.auto_swipe)
        }
        return when (input.syncType) {
            SyncType.Post -> {
                // Stored events are added first and the new event, if any, is appended last, so
                // the posted list keeps queue order followed by the current action.
                val eventList = arrayListOf<RiderEvent>()
                eventList.addAll(database.riderStateEventDao.getRiderStateEventDataItems())
                input.riderEvent?.let { eventList.add(it) }
                // With no stored events and no new event there is nothing to send, so the state is
                // rebuilt from local storage instead of posting.
                if (eventList.isEmpty()) {
                    return fetchRiderStateFromLocal.invoke()
                } else
                    return postRiderStateUseCase.invoke(eventList)
            };
            SyncType.Sync -> {
                // The event is saved before local handling, so it stays queued for a later Post. A
                // null event gives a failure result shown as a snackbar.
                input.riderEvent?.let { riderEvent ->
                    database.riderStateEventDao.insertRiderEvent(riderEvent)
                    localEventHandlingUseCase.invoke(riderEvent)
                } ?: UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        DisplayType.SnackBar("Sync type can't have empty event")
                    )
                )
            };
        }
    }
}
