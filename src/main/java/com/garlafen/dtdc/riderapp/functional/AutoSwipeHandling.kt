/*
 * Decides from a single location fix whether a logged-in rider's work state and position call for
 * an automatic state change, and if so sends it to the server. The entry point runs three separate
 * checks, each guarded by a geo config read through RiderUtils: near the hub while returning,
 * leaving the hub while in store, or near an order's drop point while out for delivery. Each
 * matching action builds a RiderStateEvent, combines it with the events read from the
 * rider-state-event table, and enqueues one updateRiderState call. Successful responses go to
 * RiderStateHandler and shared preferences, and subscribers are notified through the default
 * EventBus.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.location.Location

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.models.AutomatedSwipe
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel
import com.garlafen.dtdc.riderapp.models.GeoConfigModel
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.RiderStateRequest
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.utils.IsLastOrderSharedPrefs
import com.garlafen.dtdc.riderapp.utils.calculateDistanceBetweenLocations
import com.garlafen.dtdc.riderapp.utils.getSavedDiscount
import com.garlafen.dtdc.riderapp.utils.getRiderStateEvents
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import com.garlafen.dtdc.riderapp.utils.updateOrderStatus
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.util.Calendar

import org.json.JSONArray

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AutoSwipeHandling {

    /**
     * Public entry point; it hands the call to autoSiwpe unchanged.
     */
    fun handleAutoSwipe(
        context: Context,
        location: Location) {
        autoSiwpe(context, location)
    }

    private fun autoSiwpe(
        context: Context,
        location: Location) {
        try {
            // Nothing happens for a logged-out rider, because the login flag defaults to false
            // when absent.
            if (!RiderUtils.getSharedPrefs(context).getBoolean("USER_LOGIN_STATUS", false))
                return
            // A fix with either coordinate exactly 0.0 is dropped, so an unset location never
            // triggers a swipe.
            if (location.latitude == 0.0 || location.longitude == 0.0)
                return
            val riderWorkingState: String? =
                RiderUtils.getSharedPrefs(context).getString("RIDER_STATE_RESPONSE_WORKER_STATUS", "")
            val checkedIn: Boolean =
                RiderUtils.getSharedPrefs(context).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false)
            val sourceClusterLat: String? = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_HUB_LAT", "")
            val sourceClusterLng: String? = RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_HUB_LNG", "")
            val startBikeConfigModel: GeoConfigModel = RiderUtils.findModelAccordingToKey("startbike", context)
            val reachedAtGateConfig = RiderUtils.findModelAccordingToKey("reachedgate", context)
            val backToStoreConfig = RiderUtils.findModelAccordingToKey("backtostore", context)
            // The three state checks are plain ifs and not else-ifs, but each compares against a
            // different state string, so at most one can match. The String? equals extension
            // returns false for a null state.
            if (riderWorkingState.equals("returning_to_store", ignoreCase = true)) {
                if (sourceClusterLat!!.isNotEmpty()) {
                    if (sourceClusterLng!!.isNotEmpty()) {
                        // Returning-to-store swipes when the rider is strictly closer to the hub
                        // than auto_swipe_distance. For example, with 100 configured, a distance
                        // of 99 triggers and 100 does not.
                        if (backToStoreConfig.auto_swipe) {
                            if (calculateDistanceBetweenLocations(
                                    sourceClusterLat.toDouble(),
                                    sourceClusterLng.toDouble(),
                                    location.latitude,
                                    location.longitude
                                ) < backToStoreConfig.auto_swipe_distance
                            ) {
                                performBackToStoreAutoSwipe(context, location)
                            }
                        }
                    }
                }
            }
            // Start-bike also needs the checked-in flag. A rider in store who has not checked in
            // never starts the bike automatically.
            if (riderWorkingState.equals("in_store", ignoreCase = true) && checkedIn) {
                if (sourceClusterLat!!.isNotEmpty()) {
                    if (sourceClusterLng!!.isNotEmpty()) {
                        if (startBikeConfigModel.auto_swipe) {
                            // Hypothetical example with auto_swipe_distance 100 and
                            // geofence_distance 500: at 300 the bike starts, at 50 the rider is
                            // still at the hub, and at 600 the rider is outside the geofence, so
                            // nothing is sent. Both bounds are exclusive.
                            val distance = calculateDistanceBetweenLocations(
                                sourceClusterLat.toDouble(), sourceClusterLng.toDouble(),
                                location.latitude, location.longitude
                            )
                            // Start the bike once the rider has left the auto-swipe radius but is still inside the geofence
                            if (distance > startBikeConfigModel.auto_swipe_distance && distance < startBikeConfigModel.geofence_distance) performStartBike(
                                context,
                                location.latitude,
                                location.longitude)
                        }
                    }
                }
            }
            // Out-for-delivery compares the rider's position with each order's own location, not
            // with the hub, so the hub coordinates are not needed here.
            if (riderWorkingState.equals("out_for_delivery", ignoreCase = true) && checkedIn) {
                if (reachedAtGateConfig.auto_swipe) {
                    checkOrderStatusToMarkReachedGate(context, reachedAtGateConfig, location)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Reads orders from the database on the calling thread, filtered by the statuses RiderUtils
     * reports as currently serving. Each one is then tested on its own.
     */
    private fun checkOrderStatusToMarkReachedGate(context: Context,
                                                  reachedAtGateConfig: GeoConfigModel,
                                                  location: Location) {
        val currentOrderDao = AppDatabase.getInstance(context).currentOrderDAO()
        val orderStatues = RiderUtils.orderStatusCurrentlyServing()
        val currentOrders = currentOrderDao.getCurrentOrdersByStatus(orderStatues)
        val currentOrderList = convertCurrentOrderDataItemListToCurrentOrderList(currentOrders)
        // There is no break, so every order that passes calls performReachedGate in the same pass.
        // Several nearby orders each produce their own event and request.
        for (order in currentOrderList) {
            // Orders without a location are skipped. Inside the block, it and order.location refer
            // to the same object.
            order.location?.let {
                if (calculateDistanceBetweenLocations(
                        it.lat,
                        order.location!!.lng,
                        location.latitude,
                        location.longitude) < reachedAtGateConfig.auto_swipe_distance &&
                    (order.status.equals("startbike") ||
                            order.status.equals("pickup_completed"))
                )
                    performReachedGate(context, order, location)
            }
        }
    }

    private fun performReachedGate(context: Context,
                                   currentlyShowingOrder: CurrentOrder,
                                   location: Location) {
        try {
            // Without a network connection the method does nothing, and the local order status is
            // left unchanged.
            if (RiderUtils.isNetworkConnected(context)) {
                val transactionId = RiderUtils.generateTransactionId()
                val riderStateModel = DominoStartBikeModel()
                riderStateModel.setLat(location.latitude)
                riderStateModel.setLng(location.longitude)
                riderStateModel.setTime(RiderUtils.getCurrentTimestamp())
                riderStateModel.setTransaction_id(transactionId)
                riderStateModel.setReference_number(currentlyShowingOrder.referenceNumber)
                val referenceNumbers = ArrayList<String>()
                referenceNumbers.add(riderStateModel.reference_number)
                val eventType: String
                // RTO tasks report a distinct event type. The match against the string resource
                // ignores case, and a null taskType falls through to REACHED_GATE.
                eventType =  if ((currentlyShowingOrder.taskType != null && currentlyShowingOrder.taskType
                        .equals(context.getString(R.string.task_type_rto),
                            ignoreCase = true))
                ) "RTO_REACHED_GATE"
                else "REACHED_GATE"
                // The saved discount is passed as the event's token. The start-bike and
                // return-to-hub events send null in that position.
                val token = getSavedDiscount(context)
                val eventId = RiderUtils.generateTransactionId()
                val eventTime = Calendar.getInstance().timeInMillis
                val lat = riderStateModel.lat
                val lng = riderStateModel.lng
                var occurredDuringBreak = false
                val paymentDetails = currentlyShowingOrder.paymentDetails

                // The event carries a single reference number and the order's payment details,
                // with occurredDuringBreak false.
                val riderStateEvent = RiderStateEvent(
                    eventType, referenceNumbers, eventId, eventTime, lat, lng,
                    paymentDetails, occurredDuringBreak, token, null, null
                )
                // The new event goes to updateRiderStateEvent before the stored events are read.
                // What is sent is whatever list the DAO returns after that call.
                updateRiderStateEvent(context, riderStateEvent)
                RiderUtils.showSimpleProgressDialog(context)
                val riderStateEventsDataItems =
                    AppDatabase.getInstance(context).riderStateEventDAO()
                        .getRiderStateEventDataItems()
                val eventsList =
                    ArrayList(getRiderStateEvents(riderStateEventsDataItems))
                val service = RiderApplication.riderService
                // The call is asynchronous, so the callback runs later and outside this method's
                // try block.
                service.updateRiderState(
                    HeaderGenerator.createHeaderMap(context),
                    RiderStateRequest(false, eventsList)
                ).enqueue(object : Callback<RiderStateResponse> {
                    override fun onResponse(call: Call<RiderStateResponse>,
                                            response: Response<RiderStateResponse>) {
                        // Only a successful response with a body changes state. An error status or
                        // an empty body is ignored without a record.
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                RiderStateHandler.updateRiderState(context, body)
                                EventBus.getDefault().post(OnStateDataUpdatedEvent(body))
                                // The reached-gate time is taken when the response arrives, not
                                // when the event was created.
                                RiderUtils.getSharedPrefEditor(context).putLong(
                                    "reached_gate_time",
                                    System.currentTimeMillis()).apply()
                            }
                        }
                    }

                    override fun onFailure(call: Call<RiderStateResponse>,
                                           t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }
                })
                // The local order status is set to reachedgate right after enqueueing, without
                // waiting for the server. It therefore changes even if the request later fails.
                val referenceNumber = riderStateModel.reference_number
                updateOrderStatus("reachedgate", context, referenceNumber)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun performStartBike(context: Context,
                                  lat: Double,
                                  lng: Double) {
        try {
            // The request covers every order not yet delivered. An empty list, or no network,
            // means no request is sent.
            val currentOrderList: List<CurrentOrderDataItem> =
                AppDatabase.getInstance(context).currentOrderDAO()
                    .currentOrdersByNotStatus("delivered")
            val referenceStringList = ArrayList<String>()
            // Destructuring takes the second component of each CurrentOrderDataItem as its
            // reference number.
            for ((_, referenceNumber) in currentOrderList) {
                referenceStringList.add(referenceNumber)
            }
            if (RiderUtils.isNetworkConnected(context) && referenceStringList.size > 0) {
                val riderStateModel = DominoStartBikeModel()
                riderStateModel.setLat(lat)
                riderStateModel.setLng(lng)
                riderStateModel.setTime(
                    RiderUtils.getCurrentTimestamp())
                riderStateModel.setReferenceNumberArray(referenceStringList)
                val transactionId = RiderUtils.generateTransactionId()
                riderStateModel.setTransaction_id(transactionId)
                val eventType = "START_BIKE"
                // Unlike the reached-gate event, this one has no token and no payment details, and
                // it is flagged as occurring during a break.
                var token: Discount?
                val eventId = RiderUtils.generateTransactionId()
                val eventTime = Calendar.getInstance().timeInMillis
                val lat1 = riderStateModel.lat
                val lng1 = riderStateModel.lng
                var occurredDuringBreak: Boolean
                val paymentDetails: List<PaymentDetails>?
                occurredDuringBreak = true
                token = null
                paymentDetails = null
                val riderStateEventsDataItems =
                    AppDatabase.getInstance(context).riderStateEventDAO()
                        .getRiderStateEventDataItems()
                val eventsList =
                    ArrayList(getRiderStateEvents(riderStateEventsDataItems))
                val riderStateEvent = RiderStateEvent(
                    eventType, referenceStringList, eventId, eventTime, lat1,
                    lng1, paymentDetails, occurredDuringBreak, token, null, null
                )
                // Here the new event is only appended to the list in memory. It is sent together
                // with the stored events without being written through updateRiderStateEvent.
                eventsList.add(riderStateEvent)
                RiderUtils.showSimpleProgressDialog(context)
                val service = RiderApplication.riderService
                service.updateRiderState(
                    HeaderGenerator.createHeaderMap(context),
                    RiderStateRequest(false, eventsList)
                ).enqueue(object : Callback<RiderStateResponse> {
                    // The callback parameters are declared nullable, so the response and throwable
                    // are unwrapped with !!.
                    override fun onResponse(call: Call<RiderStateResponse>?,
                                            response: Response<RiderStateResponse>?) {
                        if (response!!.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                RiderStateHandler.updateRiderState(context, body)
                                EventBus.getDefault().post(OnStateDataUpdatedEvent(body))
                                // On success the bike start time and started flag are recorded,
                                // and order_status is set to the reached_gate string resource.
                                // Each value is written through its own editor and apply.
                                RiderUtils.getSharedPrefEditor(context).putLong(
                                    "bike_start_time",
                                    System.currentTimeMillis()).apply()
                                RiderUtils.getSharedPrefEditor(context).putString(
                                    "order_status",
                                    context.resources.getString(R.string.reached_gate)).apply()
                                RiderUtils.getSharedPrefEditor(context).putBoolean(
                                    "is_bike_started", true).apply()
                            }
                        }


                    }

                    override fun onFailure(call: Call<RiderStateResponse>?,
                                           t: Throwable?) {
                        FirebaseCrashlytics.getInstance().recordException(t!!)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Unlike the other two actions, this one makes no network check before enqueueing.
     */
    private fun performBackToStoreAutoSwipe(context: Context, location: Location) {
        try {
            val riderStateModel = DominoStartBikeModel()
            riderStateModel.setLat(location.latitude)
            riderStateModel.setLng(location.longitude)
            riderStateModel.time = RiderUtils.getCurrentTimestamp()
            // The checkout flag follows the last-order preference, and a shift id is set only for
            // the PPO worker type, compared ignoring case.
            riderStateModel.checkout = IsLastOrderSharedPrefs.getIsLastOrder(context)
            if (RiderUtils.getSharedPrefs(context)
                    .getString("USER_LOGIN_WORKER_TYPE", "")
                    .equals("PPO", ignoreCase = true)
            ) riderStateModel.shiftId = RiderUtils.getSharedPrefs(context)
                .getString("current_shift_id", "")
            // The stored order list must be valid JSON. An empty or missing value makes JSONArray
            // throw, which aborts the whole swipe in the catch below.
            val jsonArrayOfAllTasks = RiderUtils.getSharedPrefs(context)
                .getString("shared_pref_order_list", "")
            riderStateModel.referenceNumberArray =
                RiderUtils.convertObjectToRegexList(JSONArray(jsonArrayOfAllTasks))
            riderStateModel.transaction_id = RiderUtils.generateTransactionId()
            riderStateModel.autoSwipe = true
            // The event's reference numbers come from orders whose status is delivered or
            // attempted, read from the database. The model's reference array instead comes from
            // the preferences list above.
            val currentOrderList =
                AppDatabase.getInstance(context).currentOrderDAO().currentOrdersByGivenStatuses(
                    "delivered",
                    "attempted")

            val referenceStringList: MutableList<String> = ArrayList()
            for (currentOrder in currentOrderList) {
                referenceStringList.add(currentOrder.referenceNumber)
            }
            val riderStateEventsDataItems =
                AppDatabase.getInstance(context).riderStateEventDAO().getRiderStateEventDataItems()
            // A null result from getRiderStateEvents becomes an empty list, so the new event can
            // still be appended.
            val eventsList =
                ArrayList(getRiderStateEvents(riderStateEventsDataItems) ?: ArrayList())
            val eventType = "RETURN_TO_HUB"
            val eventId = RiderUtils.generateTransactionId()
            val eventTime = Calendar.getInstance().timeInMillis
            val lat: Double = riderStateModel.lat
            val lng: Double = riderStateModel.lng
            var occurredDuringBreak: Boolean
            val paymentDetails: List<PaymentDetails>?
            occurredDuringBreak = true
            paymentDetails = null
            val riderStateEvent = RiderStateEvent(
                eventType, referenceStringList,
                eventId, eventTime, lat, lng,
                paymentDetails, occurredDuringBreak, null, null)
            eventsList.add(riderStateEvent)
            // The request's first flag is the last-order preference. The other two actions always
            // send false.
            val response = RiderApplication.riderService
                .updateRiderState(HeaderGenerator.createHeaderMap(context), RiderStateRequest(
                    IsLastOrderSharedPrefs.getIsLastOrder(context), eventsList))
            response.enqueue(object : Callback<RiderStateResponse?> {
                override fun onResponse(call: Call<RiderStateResponse?>,
                                        response: Response<RiderStateResponse?>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // A successful return clears is_bike_started, marks the automated
                            // swipe as done, stores the arrival time and sets order_status to the
                            // orders_completed text.
                            RiderUtils.getSharedPrefEditor(context).putBoolean("is_bike_started", false)
                                .apply()
                            RiderUtils.getSharedPrefEditor(context)
                                .putBoolean("AUTOMATED_SWIPE_DONE", true).apply()
                            RiderUtils.getSharedPrefEditor(context)
                                .putLong("reached_store_time", System.currentTimeMillis()).apply()
                            RiderUtils.getSharedPrefEditor(context)
                                .putString(
                                    "order_status",
                                    context.resources.getString(R.string.orders_completed)).apply()
                            // The last-order flag is read again when the response arrives. If set,
                            // the shift is marked offline and the flag is cleared, so the next
                            // return does not end a shift again.
                            if (IsLastOrderSharedPrefs.getIsLastOrder(context)) {
                                RiderUtils.getSharedPrefEditor(context).putBoolean("SHIFT_ONLINE", false)
                                    .apply()
                                IsLastOrderSharedPrefs.setIsLastOrder(context, false)
                            }
                            // Server state is applied after the local preference writes.
                            // Subscribers then get an AutomatedSwipe event and not an
                            // OnStateDataUpdatedEvent.
                            RiderStateHandler.updateRiderState(context, body)
                            EventBus.getDefault().post(AutomatedSwipe())
                        }
                    }
                }

                override fun onFailure(call: Call<RiderStateResponse?>, t: Throwable) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
