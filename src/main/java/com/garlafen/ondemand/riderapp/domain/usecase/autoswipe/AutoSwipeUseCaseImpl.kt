/*
 * Decides, on each location update, which rider-state events to fire automatically. It uses the
 * stored rider status, per-type geo configs and distances measured either from the hub or from
 * each order's own location. invoke only proceeds when the rider is not reported as checked out
 * and the fix has no zero coordinate, then branches on status into the in-store, out-for-delivery
 * or returning-to-store handlers. Handlers pick reference numbers from the current-orders tables
 * and mostly skip sending when a stored rider-state event of the same type already covers them
 * all. Events go out with SyncType.Sync and autoSwipe = true. Cancellation is rethrown; other
 * exceptions are printed and swallowed.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.autoswipe

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.model.login.GeoConfigModel
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.interactor.data.LocationData
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.AutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.CheckGoingForPickupAutoSwipe
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GoingForPickupEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReachGateEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReturnToStoreEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders
import kotlin.coroutines.cancellation.CancellationException

class AutoSwipeUseCaseImpl(
    private val localStore: LocalStore,
    private val isRiderCheckedIn: IsRiderCheckedIn,
    private val appDatabase: Database,
    private val getGeoConfigUseCase: GetGeoConfigUseCase,
    private val calculateDistanceBetweenLocationUseCase: CalculateDistanceBetweenLocationUseCase,
    private val returnToStoreEventUseCase: ReturnToStoreEventUseCase,
    private val pickingProcessStartedEventUseCase: PickingProcessStartedEventUseCase,
    private val startBikeEventUseCase: StartBikeEventUseCase,
    private val reachGateEventUseCase: ReachGateEventUseCase,
    private val checkGoingForPickupAutoSwipe: CheckGoingForPickupAutoSwipe,
    private val goingForPickupEventUseCase: GoingForPickupEventUseCase,
) : AutoSwipeUseCase {

    /**
     * Re-read from localStore on every access, so a status change takes effect on the next invoke.
     * The empty default matches no branch of the when in invoke, so nothing fires.
     */
    private val currentRiderStatus: String
        get() = localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "")

    /**
     * Like hubLng, this falls back to 0.0 when unset, which makes hub distances measured from
     * latitude 0, longitude 0.
     */
    private val hubLat: Double
        get() = localStore.getValue("SHARED_PREF_HUB_LAT", 0.toDouble())

    private val hubLng: Double
        get() = localStore.getValue("SHARED_PREF_HUB_LNG", 0.toDouble())

    /**
     * Every path ends in the final return null, so callers only see side effects: events sent and,
     * for the in-store and out-for-delivery statuses, the going-for-pickup check.
     */
    override suspend operator fun invoke(input: AutoSwipeUseCase.Input): Any? {

        try {
            val isRiderChecked = isRiderCheckedIn()
            // Only an explicit false stops here, so a null result would let processing continue.
            if (isRiderChecked == false) return null

            val (location) = input

            // A single zero coordinate counts as no fix. For example, lat 12.9 with lng 0.0
            // returns null before any status is read.
            if (location.lat == 0.toDouble() || location.lng == 0.toDouble()) return null
            if (isRiderChecked == false) return null
            // The stored status is lowercased before matching, so "IN_STORE" selects the first
            // branch. Any other status does nothing.
            when (currentRiderStatus.lowercase()) {
                "in_store".lowercase() -> {
                    inStoreRiderAction(location)
                }

                "out_for_delivery".lowercase() -> {
                    outForDeliveryRiderAction(location)
                }

                "returning_to_store".lowercase() -> {
                    autoSwipeForBackToStore(location)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The going-for-pickup check runs first regardless of flow. After that, the pickup-delivery
     * flag takes priority over the picking flag, and with neither set the start-bike swipe is
     * tried.
     */
    private suspend fun inStoreRiderAction(location: LocationData) {
        checkGoingForPickupAutoSwipe(location)
        // Comparing with true keeps an unset key false.
        val isStoreToStoreFlow =
            localStore.getValue("ENABLE_PICKING_FLOW", false) == true

        val isPudoFlow = localStore.getValue(
            "SHARED_PREF_ENABLE_PICKUP_DELIVERY",
            false
        ) == true

        when {
            isPudoFlow -> {
                //Do Nothing
            }

            (isStoreToStoreFlow) -> {
                autoSwipeForPickingUpStarted(location)
            }

            else -> {
                autoSwipeForStartBike(location)
            }
        }
    }

    private suspend fun autoSwipeForPickingUpStarted(
        location: LocationData,
    ) {
        if (validateForPickingProcessStarted(location) == false) return
        // Only PICKUP tasks still in assigned_for_delivery are included.
        val orders =
            findPickupOrdersByStatus("assigned_for_delivery")
        val referenceNumberList = orders?.map { it.reference_number }
        if (referenceNumberList.isNullOrEmpty()) return
        try {
            // Sending is skipped only if one stored event already holds every one of these
            // numbers. If an order is added later, containsAll fails and the whole list is sent
            // again.
            if (checkEventExists("PICKING_PROCESS_STARTED", referenceNumberList)) return
            pickingProcessStartedEventUseCase(
                PickingProcessStartedEventUseCase.Input(
                    referenceNumbers = referenceNumberList,
                    syncType = SyncType.Sync,
                    autoSwipe = true
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * auto_swipe being null does not block, since only false returns early. A missing
     * geofence_distance does block. The result is true only strictly inside the geofence around
     * the hub.
     */
    private suspend fun validateForPickingProcessStarted(location: LocationData): Boolean {
        val autoSwipeConfig =
            getAutoSwipeConfig("pickingupstarted")

        if (autoSwipeConfig.auto_swipe == false) return false

        val geofenceDistance = autoSwipeConfig.geofence_distance ?: return false

        val distanceInMeters = findDistanceFromHub(location)

        return distanceInMeters < geofenceDistance

    }

    private suspend fun autoSwipeForStartBike(
        location: LocationData,
    ) {
        if (validateForStartBike(location) == false) return
        // The status filter excludes delivered orders but applies no task-type filter, so pickup
        // and delivery orders are both included.
        val orders = appDatabase.currentOrdersDao.getOrderNotByStatus(
            listOf(
                "delivered",
            )
        )

        val referenceNumberList = orders?.map { it.reference_number }

        if (referenceNumberList.isNullOrEmpty()) return
        try {
            if (checkEventExists("START_BIKE", referenceNumberList)) return
            startBikeEventUseCase(
                StartBikeEventUseCase.Input(
                    referenceNumbers = referenceNumberList,
                    syncType = SyncType.Sync,
                    autoSwipe = true
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This reads the same "pickingupstarted" config but checks a ring instead of a circle. With
     * auto_swipe_distance 50 and geofence_distance 200, a rider 30 m from the hub gets false, 120
     * m gets true and 250 m gets false. A missing auto_swipe_distance becomes 0.
     */
    private suspend fun validateForStartBike(location: LocationData): Boolean {
        val autoSwipeConfig =
            getAutoSwipeConfig("pickingupstarted")

        if (autoSwipeConfig.auto_swipe == false) return false

        val geofenceDistance = autoSwipeConfig.geofence_distance ?: return false

        val distanceInMeters = findDistanceFromHub(location)

        return distanceInMeters > (autoSwipeConfig.auto_swipe_distance
            ?: 0L) && distanceInMeters < geofenceDistance
    }

    /**
     * Reach-gate is always attempted. With the picking flow enabled, the pickup-started check for
     * pickup orders runs before it, in that order.
     */
    private suspend fun outForDeliveryRiderAction(location: LocationData) {
        checkGoingForPickupAutoSwipe(location)
        val isStoreToStoreFlow =
            localStore.getValue("ENABLE_PICKING_FLOW", false) == true

        when {
            (!isStoreToStoreFlow) -> {
                autoSwipeForReachGate(location)
            }

            else -> {
                autoSwipeForPudoFlow(location)
                autoSwipeForReachGate(location)
            }
        }

    }

    /**
     * performGoingForPickup is passed as the callback, so CheckGoingForPickupAutoSwipe decides
     * which reference numbers qualify. This class then deduplicates and sends per number.
     */
    private suspend fun checkGoingForPickupAutoSwipe(location: LocationData) {
        checkGoingForPickupAutoSwipe(
            input = CheckGoingForPickupAutoSwipe.Input(
                location = location,
                autoSwipe = { referenceNumber: String ->
                    performGoingForPickup(referenceNumber)
                }
            )
        )
    }

    private suspend fun autoSwipeForReachGate(
        location: LocationData,
    ) {
        val reachedAtGateConfig =
            getAutoSwipeConfig("reachedgate")

        if (reachedAtGateConfig.auto_swipe == false) return
        markReachGate(reachedAtGateConfig, location)
    }

    /**
     * Each order's own stored location is compared with the current fix, not the hub, and orders
     * without a location are skipped. A missing auto_swipe_distance becomes 0, so only a negative
     * distance could qualify.
     */
    private suspend fun markReachGate(
        reachedAtGateConfig: GeoConfigModel,
        location: LocationData,
    ) {

        val startBikeOrPickupStartedOrders = findDeliveryOrdersByStatus(
            listOf(
                "startbike",
                "pickup_completed"
            )
        )

        val currentLocationDeliveryOrders = mutableListOf<CurrentOrders>()
        startBikeOrPickupStartedOrders?.forEach { currentOrders ->
            if (currentOrders.location != null) {
                val distance =
                    findDistance(currentOrders.location!!, location)
                println("reachedAtGateConfig.auto_swipe_distance: " + reachedAtGateConfig.auto_swipe_distance)
                if (distance < (reachedAtGateConfig.auto_swipe_distance ?: 0L))
                    currentLocationDeliveryOrders.add(currentOrders)
            }

        }
        val referenceNumbers = currentLocationDeliveryOrders.map { it.reference_number }
        if (referenceNumbers.isEmpty()) {
            return
        }
        // Unlike the other senders, no existing-event check comes before this call and there is no
        // local try. Failures therefore reach the catch in invoke and end that update.
        reachGateEventUseCase(
            ReachGateEventUseCase.Input(
                referenceNumbers = referenceNumbers,
                syncType = SyncType.Sync,
                autoSwipe = true
            )
        )
    }

    private suspend fun autoSwipeForPudoFlow(
        location: LocationData,
    ) {
        val autoSwipeConfig =
            getAutoSwipeConfig("pickingupstarted")

        if (autoSwipeConfig.auto_swipe == false) return

        markPickUpStartedPudoFlow(autoSwipeConfig, location)
    }

    /**
     * Works like markReachGate, but for PICKUP tasks in pickup_started, using the pickingupstarted
     * threshold, and it deduplicates against stored PICKING_PROCESS_STARTED events.
     */
    private suspend fun markPickUpStartedPudoFlow(
        autoSwipeConfig: GeoConfigModel,
        location: LocationData,
    ) {

        // A null query result exits early. An empty list falls through to the empty
        // reference-number check below.
        val pickupStartedOrders =
            findPickupOrdersByStatus("pickup_started")
                ?: return

        val pickupStartedLocationOrders = mutableListOf<CurrentOrders>()
        pickupStartedOrders.forEach { currentOrders ->
            if (currentOrders.location != null) {
                val distance =
                    findDistance(currentOrders.location!!, location)
                if (distance < (autoSwipeConfig.auto_swipe_distance ?: 0L))
                    pickupStartedLocationOrders.add(currentOrders)
            }

        }
        val referenceNumbers = pickupStartedLocationOrders.map { it.reference_number }
        if (referenceNumbers.isEmpty()) {
            return
        }
        try {
            //Check Event Exist Into Database
            if (checkEventExists("PICKING_PROCESS_STARTED", referenceNumbers)) return
            pickingProcessStartedEventUseCase(
                PickingProcessStartedEventUseCase.Input(
                    referenceNumbers = referenceNumbers,
                    syncType = SyncType.Sync,
                    autoSwipe = true
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fixes the task type to PICKUP and wraps the single status in a list for the shared DAO
     * query.
     */
    private suspend fun findPickupOrdersByStatus(status: String): List<CurrentOrders>? {
        return appDatabase.currentOrdersDao.getCurrentOrderByStatusAndTaskType(
            "PICKUP",
            listOf(status)
        )
    }

    /**
     * Same query as findPickupOrdersByStatus but for DELIVERY tasks, taking several statuses at
     * once.
     */
    private suspend fun findDeliveryOrdersByStatus(status: List<String>): List<CurrentOrders>? {
        return appDatabase.currentOrdersDao.getCurrentOrderByStatusAndTaskType(
            "DELIVERY",
            status
        )
    }

    /**
     * Null order coordinates become 0.0, so an order with a partial location is measured from that
     * substituted point.
     */
    private suspend fun findDistance(
        currentLocation: Location,
        location: LocationData
    ): Double {
        return calculateDistanceBetweenLocationUseCase(
            CalculateDistanceBetweenLocationUseCase.Input(
                currentLocation.lat ?: 0.0,
                currentLocation.lng ?: 0.0,
                location.lat,
                location.lng
            )
        ).distance
    }

    /**
     * Shares the hub getters with the geofence checks, so the same defaults apply here.
     */
    private suspend fun findDistanceFromHub(location: LocationData): Double {
        return calculateDistanceBetweenLocationUseCase(
            CalculateDistanceBetweenLocationUseCase.Input(
                hubLat,
                hubLng,
                location.lat,
                location.lng
            )
        ).distance
    }

    /**
     * The type string selects which config entry is returned; callers here use "pickingupstarted"
     * and "reachedgate".
     */
    private suspend fun getAutoSwipeConfig(type: String): GeoConfigModel {
        return getGeoConfigUseCase(GetGeoConfigUseCase.Input(type)).geoConfigModel
    }

    /**
     * Loads the "backtostore" config directly, in the same way getAutoSwipeConfig does.
     */
    private suspend fun autoSwipeForBackToStore(location: LocationData) {
        val geoConfigModel = getGeoConfigUseCase(
            GetGeoConfigUseCase.Input(
                "backtostore"
            )
        ).geoConfigModel
        if (validateRiderForBackToStore(
                geoConfigModel,
                location
            ) == false
        ) return
        markRiderBackToStore()
    }

    /**
     * Selects orders that are delivered or attempted, with no task-type filter, as the set
     * announced by RETURN_TO_HUB.
     */
    private suspend fun markRiderBackToStore() {
        try {
            val referenceNumbers =
                appDatabase.currentOrdersDao.getOrdersByStatus(
                    listOf(
                        "delivered",
                        "attempted"
                    )
                )?.map {
                    it.reference_number
                }
            if (referenceNumbers.isNullOrEmpty()) return
            //Check Event Exist Into Database
            if (checkEventExists("RETURN_TO_HUB", referenceNumbers)) return
            returnToStoreEventUseCase(
                ReturnToStoreEventUseCase.Input(
                    referenceNumbers = referenceNumbers,
                    syncType = SyncType.Sync,
                    autoSwipe = true
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads every stored rider-state event and matches on type plus containsAll. For example, a
     * stored START_BIKE with [A, B, C] covers [A, B] but not [A, D]. An empty list would match any
     * event of the type, but every caller returns before passing one.
     */
    private suspend fun checkEventExists(
        event: String,
        referenceNumbers: List<String>
    ): Boolean {
        return appDatabase.riderStateEventDao.getRiderStateEventDataItems()
            .any { riderEvent ->
                riderEvent.type == event && riderEvent.reference_number_array.containsAll(
                    referenceNumbers
                )
            }
    }

    /**
     * The hub distance is computed before the auto_swipe flag is checked. The rider qualifies only
     * when strictly closer than auto_swipe_distance, which becomes 0 when missing.
     */
    private suspend fun validateRiderForBackToStore(
        autoSwipeConfig: GeoConfigModel,
        location: LocationData
    ): Boolean {
        val distance = findDistanceFromHub(location)
        if (autoSwipeConfig.auto_swipe == false)
            return false
        return distance < (autoSwipeConfig.auto_swipe_distance
            ?: 0L)
    }

    /**
     * Called once per reference number by the going-for-pickup check, so deduplication is done
     * against a one-item list.
     */
    private suspend fun performGoingForPickup(referenceNumber: String) {
        try {
            //Check Event Exist Into Database
            if (checkEventExists(
                    "GOING_FOR_PICKUP", listOf(referenceNumber)
                )
            ) return
            goingForPickupEventUseCase(
                GoingForPickupEventUseCase.Input(
                    referenceNumber = referenceNumber,
                    syncType = SyncType.Sync,
                    autoSwipe = true
                )
            )

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
