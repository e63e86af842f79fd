/*
 * Keeps rider state events in a local table until they are synced. insertRiderEvent logs the event
 * to Firebase, then stores it. The other methods delete or update rows by transaction id, read all
 * queued rows back as RiderEvent requests, or check whether the shouldUpdateLocalState query
 * returns any rows.
 */
package com.garlafen.ondemand.riderapp.cache.dao

import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabaseQueries

class RiderStateEventDao(
    private val dbQueries: AppDatabaseQueries
) {
    suspend fun insertRiderEvent(request: RiderEvent) {
       // Logging happens before the insert, so the event is logged even if the insert then fails.
       FirebaseEventHandler.logRiderStateEvent(request.type,request.reference_number_array)
        // The final column is always written as 0L for a newly inserted event.
        dbQueries.insertRiderStateEvents(
            null,
            request.type,
            request.reference_number_array,
            request.transaction_id,
            request.vehicle_number,
            request.skip_vehicle_scan_reason,
            request.timestamp,
            request.lat,
            request.lng,
            request.payment_details,
            request.auto_swipe,
            request.discount,
            request.reason,
            request.receiver_relation,
            request.hu_details,
            request.pieces_status_detail,
            request.partial_delivery_reason,
            0L)
    }
    suspend fun removeSyncedEvent(ids:List<String>){
        dbQueries.deleteByTransactionIds(ids)
    }

    suspend fun updateTransactionCount(ids:List<String>){
        dbQueries.updateTransactionCount(ids)
    }
    suspend fun getRiderStateEventDataItems():List<RiderEvent>{
        return dbQueries.getRiderStateEventDataItems().executeAsList().mapListOrderToRiderEventRequest()
    }

    suspend fun shouldUpdateLocalState(): Boolean {
        // Returns true only when the query returns no rows.
        return dbQueries.shouldUpdateLocalState().executeAsList().isEmpty()
    }
}
