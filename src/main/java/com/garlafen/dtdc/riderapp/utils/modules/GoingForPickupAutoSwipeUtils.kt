/*
 * Records where the rider stood when the first current order was a pickup still assigned, then
 * fires an auto-swipe callback once the rider has moved far enough from that point, per the
 * "going_for_pickup" config. The start point and the order's reference number are stored as Gson
 * JSON in UserSharedPref. onDataUpdate writes it from the cached last location. The no-start-point
 * branch of checkForAutoSwipe writes it from the incoming location. Each later location is
 * compared against it, and it is cleared before the callback fires. Both public entry points
 * return at once when auto_swipe is off.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.content.Context
import android.location.Location
import com.google.gson.Gson
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.EligibleGoingForPickupAutoSwipeModel
import com.garlafen.dtdc.riderapp.models.GeoConfigModel
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.calculateDistanceBetweenLocations
import io.garlafen.location.util.LocationCache
import java.lang.ref.WeakReference

object GoingForPickupAutoSwipeUtils {

    private const val SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL =
        "SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL"

    @JvmStatic
    fun onDataUpdate(
        context: Context,
        currentOrders: List<CurrentOrder>,
    ) {
        if (!RiderUtils.findModelAccordingToKey(
                "going_for_pickup",
                context
            ).auto_swipe
        ) return

        // A stored start point whose order is still in the list is kept, so repeated data updates
        // do not move it to the rider's newer position.
        getEligibleGoingForPickupAutoSwipeModel(context)?.let {
            currentOrders.find { order ->
                order.referenceNumber == it.referenceNumber
            }?.let {
                return
            }
        }

        // An empty list returns here, leaving any stored start point untouched.
        val firstOrder: CurrentOrder = currentOrders.firstOrNull() ?: return

        // Only the first order counts; if it is not a pickup still assigned, the stored start
        // point is removed.
        if (!firstOrder.isOrderGoingForPickup()) {
            setEligibleGoingForPickupAutoSwipeModel(
                context,
                null
            )
            return
        }

        val currentLocation = LocationCache.getLastCacheLocation(WeakReference(context))

        setEligibleGoingForPickupAutoSwipeModel(
            context,
            EligibleGoingForPickupAutoSwipeModel(
                firstOrder.referenceNumber,
                currentLocation.latitude,
                currentLocation.longitude
            )
        )
    }

    /**
     * Blank stored text means no start point, and JSON that fails to parse is reported and also
     * yields null. The return inside let exits this method directly.
     */
    private fun getEligibleGoingForPickupAutoSwipeModel(context: Context): EligibleGoingForPickupAutoSwipeModel? {
        return try {
            getLocalStore(context).getValue(
                SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL,
                ""
            ).let {
                if (it.isBlank())
                    return null
                Gson().fromJson(
                    it,
                    EligibleGoingForPickupAutoSwipeModel::class.java
                )
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            null
        }
    }

    private fun setEligibleGoingForPickupAutoSwipeModel(
        context: Context,
        model: EligibleGoingForPickupAutoSwipeModel?,
    ) {
        try {
            val sharedPreferenceUtility = getLocalStore(context)
            // A null model removes the key. A model whose hasEmptyLocation is true writes nothing,
            // so whatever was stored before remains.
            if (model == null)
                sharedPreferenceUtility.remove(SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL)
            else if (!model.hasEmptyLocation())
                sharedPreferenceUtility.putValue(
                    SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL,
                    Gson().toJson(model)
                )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * A new UserSharedPref is built on every call; nothing is cached here.
     */
    private fun getLocalStore(context: Context): UserSharedPref {
        return UserSharedPref(context)
    }

    fun checkForAutoSwipe(
        context: Context,
        location: Location,
        appDatabase: AppDatabase,
        autoSwipe: (context: Context, referenceNumber: String, location: Location) -> Unit,
    ) {
        val model: GeoConfigModel = RiderUtils.findModelAccordingToKey(
            "going_for_pickup",
            context
        )
        if (!model.auto_swipe)
            return

        val latAndLon = getEligibleGoingForPickupAutoSwipeModel(context)

        if (latAndLon != null) {
            // For example, with auto_swipe_distance 200, a distance of 250 from the stored point
            // fires the callback, while 150 waits for a later update. A null distance does
            // nothing.
            calculateDistanceBetweenLocations(
                latAndLon.lat,
                latAndLon.lng,
                location.latitude,
                location.longitude
            )?.let { distance ->
                if (distance >= model.auto_swipe_distance) {
                    // Cleared before the callback so later location updates do not fire again for
                    // the same order.
                    setEligibleGoingForPickupAutoSwipeModel(
                        context,
                        null
                    )
                    autoSwipe(
                        context,
                        latAndLon.referenceNumber,
                        location
                    )
                }
            }
        } else {
            // With no start point stored, orders are read from the database on the calling thread
            // and the start point is set at the location just received.
            val currentOrders: List<CurrentOrder> =
                convertCurrentOrderDataItemListToCurrentOrderList(
                    appDatabase.currentOrderDAO().getCurrentOrders()
                )
            val firstOrder: CurrentOrder = currentOrders.firstOrNull() ?: return

            if (!firstOrder.isOrderGoingForPickup())
                return

            val currentLocation = location

            setEligibleGoingForPickupAutoSwipeModel(
                context,
                EligibleGoingForPickupAutoSwipeModel(
                    firstOrder.referenceNumber,
                    currentLocation.latitude,
                    currentLocation.longitude
                )
            )
        }
    }
}

/** A PICKUP task still assigned to the rider, as the shared core's CurrentOrder.isOrderGoingForPickup decides it. */
private fun CurrentOrder.isOrderGoingForPickup() = taskType == "PICKUP" && status == "assigned_for_delivery"
