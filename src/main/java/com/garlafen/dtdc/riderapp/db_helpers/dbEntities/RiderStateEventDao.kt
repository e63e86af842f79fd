/*
 * Room DAO for queued rider state events: read oldest first, inserted singly or in batches,
 * deleted by transaction id or all at once, and with image-bearing columns rewritten in place;
 * only deleteByTransactionId suspends.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel

@Dao
interface RiderStateEventDao {
    /**
     * Rows with equal timestamps come back in no guaranteed order.
     */
    @Query("SELECT * FROM riderStateEventDataItem ORDER BY timestamp ASC")
    fun getRiderStateEventDataItems(): List<RiderStateEventDataItem>

    /**
     * Room's default conflict strategy aborts, so inserting an id already stored throws.
     */
    @Insert
    fun insertRiderStateEventDataItem(riderStateEvent: RiderStateEventDataItem)

    @Insert
    fun insertRiderStateEventDataItem(riderStateEvents: List<RiderStateEventDataItem>)

    @Query("DELETE FROM riderStateEventDataItem WHERE transactionId = :transactionId")
    suspend fun deleteByTransactionId(transactionId : String)

    /**
     * Blocking twin of deleteByTransactionId for callers that cannot suspend, such as Java code.
     */
    @Query("DELETE FROM riderStateEventDataItem WHERE transactionId = :transactionId")
    fun deleteByTransactionIdForJava(transactionId: String)

    @Query("DELETE FROM riderStateEventDataItem")
    fun deleteAll()

    /**
     * Changes every row with this transaction id; an unknown id updates nothing and raises no
     * error.
     */
    @Query("UPDATE rider_state_events SET pod_image = :podImage WHERE transaction_id = :transactionId")
    fun updatePodImage(podImage: List<String>, transactionId: String)

    @Query("UPDATE rider_state_events SET hu_details = :huDetails WHERE transaction_id = :transactionId")
    fun updateHuDetailImage(huDetails: List<HUDetail>, transactionId: String)

    @Query("UPDATE rider_state_events SET actual_weights = :actualWeights WHERE transaction_id = :transactionId")
    fun updateActualWeightImage(actualWeights: List<ActualWeightModel>, transactionId: String)

    @Query("UPDATE rider_state_events SET check_list_data = :checkListData WHERE transaction_id = :transactionId")
    fun updateCheckListDataImage(checkListData: List<JsonObject>, transactionId: String)

    /**
     * Stores the images of the event as they are now (some may already be swapped for their
     * uploaded URL), found by its transaction id.
     */
    fun updateRiderEvent(riderStateEvent: RiderStateEventDataItem) {
        // A null list leaves its stored column untouched, so this method cannot clear a column,
        // while an empty list is still written.
        riderStateEvent.podImage?.let { updatePodImage(it, riderStateEvent.transactionId) }
        riderStateEvent.huDetails?.let { updateHuDetailImage(it, riderStateEvent.transactionId) }
        // Each update runs as its own statement with no enclosing transaction, so a failure here
        // keeps the columns already written.
        riderStateEvent.actualWeights?.let { updateActualWeightImage(it, riderStateEvent.transactionId) }
        riderStateEvent.checkListData?.let { updateCheckListDataImage(it, riderStateEvent.transactionId) }
    }
}
