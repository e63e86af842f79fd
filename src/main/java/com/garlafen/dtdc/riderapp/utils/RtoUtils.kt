/*
 * Decides whether an order should move into the RTO flow and supports it afterwards. Two flows are
 * chosen by the pickup-delivery flag in shared preferences: direct delivery when the flag is off,
 * and the PUDO flow when it is on. Each check combines stored rider state, a configured list of
 * consignment statuses and, where needed, the order's status in the local database. The same flag
 * decides which RTO orders are found, where they are measured against, and when the
 * rto_reachedgate swipe callback fires based on the rider's distance. It also works out the
 * undelivered pieces after a partial delivery.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.location.Location

import com.google.gson.Gson
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.ConsignmentType
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.PieceDetails

object RtoUtils {

    /**
     * Reads shared preferences from the context, then runs the same checks as the UserSharedPref
     * overload.
     */
    @JvmStatic
    fun toInitiateRtoInDirectDelivery(context: Context, status: String): Boolean {
        val localStore = UserSharedPref(context)
        return toInitiateRtoInDirectDelivery(localStore, status)
    }

    @JvmStatic
    fun toInitiateRtoInDirectDelivery(localStore: UserSharedPref, status: String): Boolean {
        // Direct delivery needs three things: the pickup-delivery flag off, a started ride, and a
        // status in the configured RTO list. Any exception is reported and treated as false.
        return try {
            if(isPickupDeliveryEnabled(localStore))
                false
            else if(!hasStartedRide(localStore))
                false
            else isConsignmentValidForInitiatingRto(localStore, status)
        } catch (e: Exception){
            ErrorUtil.reportException(e)
            false
        }
    }

    /**
     * The PUDO checks run in order, and the first one that fails returns false. They are: the flag
     * is on, the consignment is REVERSE, the ride has started, the order's DELIVERY status allows
     * it, the order is not already in an RTO status, and the status is in the configured list.
     */
    @JvmStatic
    fun toInitiateRtoInPudoFlow(
        context: Context,
        status: String,
        appDatabase: AppDatabase,
        orderNum: String
    ): Boolean {
        try {
            val localStore = UserSharedPref(context)
            if(!isPickupDeliveryEnabled(localStore)) return false
            if(appDatabase.currentOrderDAO().getConsignmentType(orderNum) != ConsignmentType.REVERSE.value) return false
            if(!hasStartedRide(localStore)) return false

            val dbOrderStatus = appDatabase.currentOrderDAO().getOrderStatus(orderNum, "DELIVERY")
            // Only these two DELIVERY statuses qualify. For example, an order stored as
            // "delivered" returns false here.
            if(dbOrderStatus != "pickup_completed" && dbOrderStatus != "reachedgate") return false
            // Stops an order that already has an RTO status from being started again.
            if(isOrderStatusRtoForPudo(orderNum, appDatabase)) return false

            return isConsignmentValidForInitiatingRto(localStore, status)
        } catch (e:Exception) {
            ErrorUtil.reportException(e)
            return false
        }
    }

    /**
     * A cancelled order in direct delivery also must not already have an RTO status, looked up by
     * its reference number.
     */
    @JvmStatic
    fun toInitiateRtoForCancelledOrderInDirectDelivery(
        context: Context,
        refNo: String,
        appDatabase: AppDatabase
    ): Boolean =
        toInitiateRtoInDirectDelivery(context, "cancelled") && !isOrderStatusRtoForDD(
            refNo,
            appDatabase
        )

    /**
     * Runs the full PUDO check with the status fixed to "cancelled".
     */
    @JvmStatic
    fun toInitiateRtoForCancelledOrderForPudoFlow(context: Context, orderNum: String, appDatabase: AppDatabase): Boolean =
        toInitiateRtoInPudoFlow(context, "cancelled", appDatabase, orderNum)

    /**
     * Runs the full PUDO check with the status fixed to "unassigned".
     */
    @JvmStatic
    fun toInitiateRtoForUnassignedOrderForPudoFlow(context: Context, orderNum: String, appDatabase: AppDatabase): Boolean =
        toInitiateRtoInPudoFlow(context, "unassigned", appDatabase, orderNum)

    /**
     * Direct delivery finds the order by reference number, while PUDO below finds it by order
     * number. Both use the same status list.
     */
    private fun isOrderStatusRtoForDD(refNo: String, appDatabase: AppDatabase): Boolean =
        appDatabase.currentOrderDAO().isOrderRefOfGivenStatusList(refNo, getRtoStatusList())

    private fun isOrderStatusRtoForPudo(orderNum: String, appDatabase: AppDatabase): Boolean =
        appDatabase.currentOrderDAO().isOrderNumOfGivenStatusList(orderNum, getRtoStatusList())

    /**
     * Any of these four statuses means RTO has already begun for the order.
     */
    private fun getRtoStatusList(): List<String> = listOf("rto_initiated", "rto_reachedgate", "rto_delivered", "rto_attempted")

    @JvmStatic
    fun toInitiateRtoForUnassignedOrderInDirectDelivery(
        context: Context,
        refNo: String,
        appDatabase: AppDatabase
    ): Boolean =
        toInitiateRtoInDirectDelivery(context, "unassigned") && !isOrderStatusRtoForDD(
            refNo,
            appDatabase
        )

    /**
     * The allowed statuses are stored in preferences as a JSON string array. The check is an
     * exact, case-sensitive list membership, and a parse failure is reported and gives false.
     */
    @JvmStatic
    fun isConsignmentValidForInitiatingRto(localStore: UserSharedPref, status: String): Boolean {
        return try {
            val statusListForRTO =
                RiderUtils.getStringArrayFromJsonString(localStore.getValue(Const.SHARED_PREF_VALID_CONSIGNMENT_STATUS_FOR_RTO_CREATION, ""))
            statusListForRTO.contains(status)
        } catch (e: Exception){
            ErrorUtil.reportException(e)
            false
        }
    }

    // The ride counts as started once the worker is no longer in store
    private fun hasStartedRide(localStore: UserSharedPref): Boolean =
        localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "") != "in_store"

    /**
     * The flag defaults to false when not stored, so direct delivery is the default flow.
     */
    private fun isPickupDeliveryEnabled(localStore: UserSharedPref): Boolean {
        if (localStore.getValue(
                "SHARED_PREF_ENABLE_PICKUP_DELIVERY",
                false
            )
        ) return true
        return false
    }

    /**
     * Returns null when RTO is not being started, and also when the computed list is null or
     * empty. Callers therefore get either null or a non-empty list.
     */
    @JvmStatic
    fun getUndeliveredPieceDetails(
        oldPieceDetails: List<PieceDetails?>?,
        updatedPieceDetails: PartialOrderDetailItem?,
        toInitiateRto: Boolean,
        isPartialDeliveryEnabled: Boolean
    ): List<PieceDetails>? =
        if (toInitiateRto) checkAndGenerateUndeliveredPieceDetails(
            oldPieceDetails,
            updatedPieceDetails,
            isPartialDeliveryEnabled
        )
            .takeIf { !it.isNullOrEmpty() } else null

    /**
     * Pairs the old and updated pieces by index and keeps only pieces with a shortfall. For
     * example, old quantity "5" against new "3" gives a copy with quantity "2". Equal or larger
     * new quantities are left out.
     */
    private fun checkAndGenerateUndeliveredPieceDetails(
        oldPieceDetails: List<PieceDetails?>?,
        partialOrderDataItem: PartialOrderDetailItem?,
        isPartialDeliveryEnabled: Boolean
    ): List<PieceDetails>? {
        try {
            if (!isPartialDeliveryEnabled) return null
            val piecesDetail: List<PieceDetails?>? = partialOrderDataItem?.piecesDetail
            // Without both lists, or with partial delivery off, there is nothing to compare and
            // the result is null.
            if (oldPieceDetails == null || piecesDetail == null) return null
            val localPieceDetails: MutableList<PieceDetails> = ArrayList()
            for (i in oldPieceDetails.indices) {
                val oldPieceDetail: PieceDetails? = oldPieceDetails[i]
                // The updated list is read at the same index as the old one. A shorter updated
                // list, a null entry or a non-numeric quantity throws, and the catch below turns
                // that into null.
                val newQuantity: String? = piecesDetail.get(i)!!.component1()
                val oldQuantity: Int? = oldPieceDetail!!.quantity?.toIntOrNull()
                // A missing or unparsable quantity on either side skips only that piece.
                if (oldQuantity == null || newQuantity == null) continue
                if (oldQuantity > newQuantity.toInt()) {
                    localPieceDetails.add(
                        oldPieceDetail.copy(quantity = (oldQuantity - newQuantity.toInt()).toString())
                    )
                }
            }
            return localPieceDetails
        } catch (e: Exception){
            ErrorUtil.reportException(e)
        }
        return null
    }

    /**
     * In the PUDO flow, the stored flag counts only when the order is also an RTO order. In direct
     * delivery the stored flag alone decides.
     */
    fun isOrderRtoInitiated(localStore: UserSharedPref, currentOrder: CurrentOrder?): Boolean {
        if(currentOrder == null) return false
        val dbIsOrderRtoInitiated = currentOrder.isOrderRtoInitiated
        return if(isPickupDeliveryEnabled(localStore)){
            dbIsOrderRtoInitiated   && currentOrder.isRtoOrder()
        } else dbIsOrderRtoInitiated
    }

    /**
     * Same rule as above, applied to the stored rto-reachedgate flag.
     */
    fun isOrderRtoReachedGate(localStore: UserSharedPref, currentOrder: CurrentOrder?): Boolean {
        if(currentOrder == null) return false
        val dbIsOrderRtoReachedGate = currentOrder.isOrderRtoReachedGate
        return if(isPickupDeliveryEnabled(localStore)){
            dbIsOrderRtoReachedGate   && currentOrder.isRtoOrder()
        } else dbIsOrderRtoReachedGate
    }

    /**
     * Does nothing unless the rto_reachedgate configuration turns on auto swipe. Otherwise it
     * loads the rto_initiated orders and, for each order with a valid location, compares the
     * rider's distance against the configured threshold.
     */
    fun checkAndSwipeRtoReachedGate(
        context: Context,
        riderLocation: Location,
        appDatabase: AppDatabase,
        autoSwipe: (context: Context, currentOrder: CurrentOrder, riderLocation: Location) -> Unit
    ) {
        val localStore = UserSharedPref(context)

        val rtoReachedGatePref =
            RiderUtils.findModelAccordingToKey("rto_reachedgate", context)

        if (!rtoReachedGatePref.auto_swipe) return

        val ordersWithRtoInitiatedStatus =
            getOrdersWithRtoInitiatedStatus(localStore, appDatabase) ?: run { return }

        ordersWithRtoInitiatedStatus
            .filter { getLocation(localStore, it) != null }
            .forEach { currentOrder ->
                try {
                    val location = getLocation(localStore, currentOrder)!!

                    val distanceBetweenSrcAndDestination = calculateDistanceBetweenLocations(
                        location.lat,
                        location.lng,
                        riderLocation.latitude,
                        riderLocation.longitude
                    )

                    // The distance must be strictly below the threshold. For example, with a
                    // threshold of 100, a distance of 80 fires the callback and 100 does not. A
                    // null distance never fires it.
                    if (distanceBetweenSrcAndDestination != null && distanceBetweenSrcAndDestination < rtoReachedGatePref.auto_swipe_distance) {
                        autoSwipe.invoke(context, currentOrder, riderLocation)
                    }
                } catch (e: Exception){
                    // Errors are caught per order, so one failing order does not stop the rest.
                    ErrorUtil.reportException(e)
                }
            }
    }

    /**
     * PUDO measures to each order's own location. Direct delivery measures every order to the
     * single hub location kept in preferences.
     */
    private fun getLocation(localStore: UserSharedPref, currentOrder: CurrentOrder): com.garlafen.dtdc.riderapp.models.Location? {
        return if(isPickupDeliveryEnabled(localStore)){
            currentOrder.location.takeIf { it?.isLocationValid() == true }
        } else {
            getHubLocation(localStore)?.takeIf { it.isLocationValid() }
        }
    }

    private fun getOrdersWithRtoInitiatedStatus(localStore: UserSharedPref, appDatabase: AppDatabase): ArrayList<CurrentOrder>? {
        return try {
            // The PUDO query also passes "RTO" along with the rto_initiated status. Any exception
            // is reported and gives null.
            if(isPickupDeliveryEnabled(localStore))
                appDatabase.currentOrderDAO().getCurrentOrdersByStatus(
                    "RTO",
                    arrayOf("rto_initiated")
                )
                    .convertCurrentOrderDataItemListToCurrentOrderList()

            else
                appDatabase.currentOrderDAO().getCurrentOrdersByStatus(
                    arrayOf("rto_initiated")
                )
                    .convertCurrentOrderDataItemListToCurrentOrderList()
        } catch (e: Exception){
            ErrorUtil.reportException(e)
            null
        }
    }

    /**
     * The hub location is kept as JSON in preferences. An empty value gives null. Malformed JSON
     * makes Gson throw to the caller, since nothing here catches it.
     */
    fun getHubLocation(localStore: UserSharedPref): com.garlafen.dtdc.riderapp.models.Location? {
        with(localStore.getValue("SHARED_PREF_RTO_HUB_LOCATION", "")) {
            if (isEmpty()) return null
            return Gson().fromJson(this, com.garlafen.dtdc.riderapp.models.Location::class.java)
        }
    }
}
