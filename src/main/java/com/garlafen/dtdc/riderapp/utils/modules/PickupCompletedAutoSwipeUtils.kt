/*
 * Checks each rider location against the first PICKUP order in picking_process_started status and
 * fires a pickup-completed auto-swipe callback when the rider is inside a distance band around it.
 * The "pickup_completed" config must enable auto_swipe with non-zero distances, and both injected
 * flow use cases must return true. Nothing is stored between calls, so every call inside the band
 * fires again. The callback takes location before reference number, the reverse of
 * GoingForPickupAutoSwipeUtils.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.content.Context
import android.location.Location
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.models.ConsignmentType
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.calculateDistanceBetweenLocations
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PickupCompletedAutoSwipeUtils : KoinComponent {

    private val isPudoFlowEnabledUseCase: IsPudoFlowEnabledUseCase by inject()

    private val isPickingFlowEnabledUseCase: IsPickingFlowEnabledUseCase by inject()

    @JvmStatic
    fun autoSwipe(
        context: Context?,
        riderLocation: Location?,
        appDatabase: AppDatabase?,
        autoSwipe: (context: Context, location: Location, referenceNumber: String) -> Unit,
    ) {

        if (riderLocation == null || appDatabase == null || context == null)
            return


        val model = RiderUtils.findModelAccordingToKey("pickup_completed", context)

        if (!model.auto_swipe || model.auto_swipe_distance == 0L ||
            model.geofence_distance == 0L ||
            !isPudoFlowEnabledUseCase.invoke() || !isPickingFlowEnabledUseCase.invoke()
        )
            return

        val currentOrder =
            appDatabase.currentOrderDAO()
                .getCurrentOrdersByStatus("PICKUP", arrayOf("picking_process_started"))
                .firstOrNull() ?: return

        // Requires a non-blank reference number, no huDetails and a consignment type other than
        // REVERSE.
        val isCurrentOrderEligibleToAutoSwipePickUp: Boolean =
            !currentOrder.referenceNumber.isBlank() &&
                    currentOrder.huDetails.isNullOrEmpty() &&
                    currentOrder.consignmentType != ConsignmentType.REVERSE.value

        if (!isCurrentOrderEligibleToAutoSwipePickUp) {
            return
        }

        val currentLocation = currentOrder.location ?: return

        val distanceTAvailableAndOrderLocation = calculateDistanceBetweenLocations(
            currentLocation.lat,
            currentLocation.lng,
            riderLocation.latitude,
            riderLocation.longitude
        )

        distanceTAvailableAndOrderLocation?.let {
            // Measured from the order's location, the band excludes auto_swipe_distance and
            // includes geofence_distance. With 50 and 300, a distance of 120 fires, while 50 or
            // 400 do not.
            if (it > model.auto_swipe_distance && it <= model.geofence_distance) {
                autoSwipe(context, riderLocation, currentOrder.referenceNumber)
            }
        }
    }
}
