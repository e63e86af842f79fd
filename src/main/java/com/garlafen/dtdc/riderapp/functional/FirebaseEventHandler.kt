/*
 * Sends Firebase Analytics events for screens, buttons, API calls, orders and notifications, and
 * sets the Analytics and Crashlytics user identity once per preference flag. initializeFirebase
 * must run first: it stores a weak reference to the context and creates the session ticket that
 * logFirebaseEvent adds as session_id to each event. The log helpers build an event name from a
 * template and an optional Bundle, then funnel into logFirebaseEvent, the single point where
 * events leave the app. User identity goes through updateUserProperty, guarded by a
 * shared-preference flag so it is set once until the flag is cleared.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.ScreenTags

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap

object FirebaseEventHandler {
    private val TAG: String = "FirebaseEventHandler"
    /**
     * Weak, so once the context is collected, events are dropped silently; null until
     * initializeFirebase.
     */
    var appContext: WeakReference<Context?>? = null
    /**
     * Shared-preference key of the once-only user-property flag.
     */
    private val userPropertyUpdated = "USER_PROPERTY_UPDATED"

    private fun generateSessionTicket(): String {
        val before = RiderUtils.getSharedPrefs(appContext?.get()).getString("USER_LOGIN_WORKER_CODE", "before")
        val login = RiderUtils.getSharedPrefs(appContext?.get()).getString("USER_LOGIN_ORG_ID", "login")
        // Format is org_worker_millis; a missing preference puts the shown default word in its
        // slot.
        return "${login}_${before}_${Calendar.getInstance().timeInMillis}"
    }

    private fun updateSessionTicket() {
        sessionTicket = generateSessionTicket()
    }

    /**
     * Empty until initializeFirebase; regenerated there and in updateUserProperty.
     */
    private var sessionTicket: String = ""
    fun initializeFirebase(context: Context) {
        appContext = WeakReference(context)
        updateSessionTicket()
    }

    @JvmStatic
    fun logFirebaseEvent(eventName: String, eventData: Bundle? = null) {
        // Without initialization this only logs an error; the let below then finds no context and
        // sends nothing.
        appContext ?: run {
            Log.e(TAG, "logFirebaseEvent: firebase is not initialize")
            throwError()
        }
        appContext?.get()?.let { context ->
            val data = eventData ?: Bundle().apply {}
            data.putString("session_id", sessionTicket)
            Log.d(TAG, "logFirebaseEvent: $eventName data $data")
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(eventName, data)
        }
    }

    /**
     * Lowercases the label and turns spaces into underscores: "Start Trip" gives
     * bt_click_start_trip.
     */
    @JvmStatic
    fun logButtonClickEvent(btText: String) {
        "bt_click_{text}".replace("{text}", btText.lowercase().replace(" ", "_"))
                .let { eventName ->
                    logFirebaseEvent(eventName)
                }
    }

    /**
     * Titles are lowercased and spaces become underscores.
     */
    @JvmStatic
    fun logShowPopUpEvent(tittle: String) {
        "popup_{tittle}".replace("{tittle}", tittle.lowercase()
                .replace(" ", "_")
        ).let { eventName ->
            logFirebaseEvent(eventName)
        }
    }

    /**
     * Unlike the button and popup helpers, spaces are kept; only the case changes.
     */
    @JvmStatic
    fun logScreenLoadEvent(screenName: String) {
        "screen_load_{screen}".replace("{screen}", screenName
                .lowercase()
        ).let { eventName ->
            logFirebaseEvent(eventName)
        }
    }

    @JvmStatic
    fun logButtonSwipeEvent(slideEvent: String) {
        "bt_swipe_{text}".replace("{text}", slideEvent
                .lowercase()
                .replace(" ", "_")
        ).let { eventName ->
            logFirebaseEvent(eventName)
        }
    }

    /**
     * The state is inserted unchanged, with no lowercasing.
     */
    @JvmStatic
    fun logOrderStateEvent(event: String, referenceNumber: String) {
        "order_state_{state}".replace("{state}", event).let { eventName ->
            logFirebaseEvent(
                    eventName,
                    Bundle().apply { putString("reference_number", referenceNumber) }
            )
        }
    }

    @JvmStatic
    fun logRiderStateEvent(event: String, referenceNumber: List<String>) {
        "rider_state_{state}".replace("{state}", event).let { eventName ->
            if (referenceNumber.isNotEmpty()) {
                // One event per reference number; an empty list still sends one event without a
                // reference.
                referenceNumber.forEach { ref ->
                    logFirebaseEvent(
                            eventName,
                            Bundle().apply { putString("reference_number", ref) }
                    )
                }
            } else {
                logFirebaseEvent(eventName)
            }
        }
    }

    /** Logs one step of an image upload (url request, upload, compression) for the given path. */
    @JvmStatic
    fun logImageUploadEvent(step: String, imagePath: String?, data: Bundle? = null) {
        // A given Bundle gets image_path added in place; a null path is stored as null.
        logFirebaseEvent("image_upload_$step", (data ?: Bundle()).apply { putString("image_path", imagePath) })
    }

    /** Logs a read ("get") or write ("put") of a shared preference with its value. */
    @JvmStatic
    fun logSharedPrefState(action: String, key: String, value: String?) {
        logFirebaseEvent("shared_pref_$action", bundleOf("key" to key, "value" to value))
    }

    /** Logs why the order detail screen could not find its order. */
    @JvmStatic
    fun logNavigationIssue(issue: String) {
        logFirebaseEvent("navigation_issue", bundleOf("issue" to issue))
    }

    /** Logs the QC result of a piece and whether its OTP was verified. */
    @JvmStatic
    fun logQCEvent(qcStatus: String?, isOtpVerified: Boolean?, pieceReferenceNumber: String?) {
        // A null status, OTP flag or reference is put into the Bundle as null.
        logFirebaseEvent("qc_result", bundleOf("qc_status" to qcStatus, "otp_verified" to isOtpVerified,
            "piece_reference_number" to pieceReferenceNumber))
    }

    /** Logs the result code of an activity launched for a result (camera, gallery). */
    @JvmStatic
    fun logActivityResultEvent(source: String, result: androidx.activity.result.ActivityResult) {
        logFirebaseEvent("activity_result_$source", bundleOf("result_code" to result.resultCode))
    }

    /** Logs the rider's current state (worker status and current orders) under the given event. */
    fun logCurrentState(event: String, data: Bundle) {
        logFirebaseEvent("current_state_{text}".replace("{text}", event), data)
    }

    /**
     * Prefixes functional_; a null Bundle is replaced by an empty one in logFirebaseEvent.
     */
    @JvmStatic
    fun logFunctionEvent(event: String, data: Bundle? = null) {
        "functional_{text}".replace("{text}", event).let { eventName ->
            logFirebaseEvent(
                    eventName,
                    data
            )
        }
    }

    /**
     * Same normalising as button clicks: "My Orders" gives nav_click_my_orders.
     */
    @JvmStatic
    fun logNavSelectedEvent(navItem: String) {
        "nav_click_{item}".replace("{item}", navItem
                .lowercase().replace(" ", "_")
        ).let { eventName ->
            logFirebaseEvent(eventName)
        }
    }

    @JvmStatic
    fun logFirebaseApiRequestEvent(apiUrl: String, eventData: Bundle? = null) {
        "api_request_{url}".replace("{url}", urlExtraction(apiUrl)
                .lowercase()
        ).let { eventName ->
            logFirebaseEvent(eventName, eventData)
        }
    }

    @JvmStatic
    fun logFirebaseApiResponseEvent(apiUrl: String, code: Int, method: String, responseTime: Long, eventData: Bundle? = null) {
        "api_response_{method}_{url}".replace("{url}", urlExtraction(apiUrl)
                .lowercase()
        ).replace("{method}", method).let { eventName ->
            logFirebaseEvent(eventName,
                    (eventData ?: Bundle()).apply {
                        putInt("response_code", code)
                        putLong("response_time", responseTime)
                    }
            )
        }
    }

    @JvmStatic
    fun updateUserProperty(userData: HashMap<String, String>) {
        appContext ?: run {
            Log.e(TAG, "logFirebaseEvent: firebase is not initialize")
            throwError()
        }
        appContext?.get()?.let { context ->
            if (isUserPropertyUpdated(context)) return
            updateSessionTicket()
            // Removed from the map so user_id becomes the user ID rather than a property or custom
            // key; this also changes the caller's map.
            val userId = userData.remove("user_id")
            FirebaseAnalytics.getInstance(context).let { analytics ->
                analytics.setUserId(userId)
                userData.forEach { (key, value) ->
                    analytics.setUserProperty(key, value)
                }
            }
            FirebaseCrashlytics.getInstance().let { firebaseCrashlytics ->
                firebaseCrashlytics.setUserId(userId!!)
                firebaseCrashlytics.setCustomKeys(CustomKeysAndValues.Builder().apply {
                    userData.forEach { (key, value) ->
                        putString(key, value)
                    }
                }.build())
            }
            // commit writes synchronously, so the flag holds before the next call reads it.
            setUserPropertyUpdated(context, true)
        }
    }

    private fun isUserPropertyUpdated(context: Context): Boolean {
        return RiderUtils.getSharedPrefs(context).getBoolean(userPropertyUpdated, false)
    }

    @JvmStatic
    fun setUserPropertyUpdated(context: Context, isUpdated: Boolean): Boolean {
        // Returns the result of commit: true when the write reached storage.
        return RiderUtils.getSharedPrefEditor(context).putBoolean(userPropertyUpdated, isUpdated).commit()
    }

    @JvmStatic
    fun updateUserDetailAfterLogin(context: Context) {
        try {
            // Checked here as well, so the preference reads are skipped once the flag is set.
            if (isUserPropertyUpdated(context)) return
            HashMap<String, String>().apply {
                // Missing or null preference values become empty strings.
                put("name", RiderUtils.getSharedPrefs(context).getString("RIDER_NAME", "") ?: "")
                put("user_id", RiderUtils.getSharedPrefs(context).getString("RIDER_ID", "") ?: "")
                put("organisation_id", RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_ORG_ID", "") ?: "")
                put("worker_code", RiderUtils.getSharedPrefs(context).getString("RIDER_CODE", "") ?: "")
                put("hub_code", RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_HUB_CODE", "") ?: "")
            }.also { map ->
                updateUserProperty(map)
            }
        } catch (ex: Exception) {
            // Any exception from reading or sending is reported, not rethrown.
            ErrorUtil.reportException(ex)
        }
    }

    private fun urlExtraction(apiUrl: String): String {
        // Keeps the part after the first RiderApp/, up to any later one, then drops the query and
        // turns slashes into underscores; a URL without RiderApp/ is returned whole.
        return if (apiUrl.contains("RiderApp/")) {
            apiUrl.split("RiderApp/")[1].let {
                removeRequestData(it).replace("/", "_")
            }
        } else {
            apiUrl
        }
    }

    private fun removeRequestData(apiUrl: String): String {
        return if (apiUrl.contains("?")) {
            // Keeps everything before the first ?, so "orders/list?id=5" gives "orders/list".
            apiUrl.split("?")[0]
        } else {
            apiUrl
        }
    }

    @JvmStatic
    fun logNotificationReceived(tittle: String?, refNum: String?) {
        logFirebaseEvent(
                "notification_received",
                bundleOf(
                        "tittle" to tittle,
                        "reference_number" to refNum
                )
        )
    }

    @JvmStatic
    fun logNotificationSoundPlayed(tittle: String, refNum: String?) {
        logFirebaseEvent(
                "notification_sound",
                bundleOf(
                        "tittle" to tittle,
                        "reference_number" to refNum
                )
        )
    }

    @JvmStatic
    fun logUiUpdateEvent(riderState: RiderStateResponse?) {
        updateEventForOrder("update_ui_event_sent", riderState)
    }

    @JvmStatic
    fun logLocalStateUpdate(riderState: RiderStateResponse?) {
        updateEventForOrder("update_local_state", riderState)
    }

    private fun updateEventForOrder(eventName: String, riderState: RiderStateResponse?) {
        // A null state or no current orders sends one event without data; otherwise one event is
        // sent per order.
        getOrderBundleFromState(riderState).let { hashMapOfOrder ->
            if (hashMapOfOrder.isNotEmpty()) {
                hashMapOfOrder.forEach { values ->
                    logFunctionEvent(eventName, values)
                }
            } else {
                logFunctionEvent(eventName)
            }
        }
    }

    private fun getOrderBundleFromState(riderState: RiderStateResponse?): List<Bundle> {
        return mutableListOf<Bundle>().apply {
            // Any null along the chain yields an empty list.
            riderState?.currentState?.currentOrders?.forEach { order ->
                add(bundleOf(
                        "reference_number" to order.referenceNumber,
                        "order_status" to order.status
                ))
            }
        }.toList()
    }

    @JvmStatic
    fun logUiObservedEvent(riderState: RiderStateResponse?) {
        updateEventForOrder("update_ui_event_observe", riderState)
    }

    @JvmStatic
    fun logUiObservedEventIgnored(riderState: RiderStateResponse?) {
        updateEventForOrder("update_ui_event_observe_ignore", riderState)

    }

    @JvmStatic
    fun logOrderDisplayedEvent(currentOrders: List<CurrentOrder>?) {
        // A null list sends nothing.
        currentOrders?.forEach { currentOrder ->
            logFunctionEvent(
                    "order_shown_on_ui",
                    bundleOf(
                            "reference_number" to currentOrder.referenceNumber,
                            "time_delay" to getDisplayDelayTime(currentOrder.assignTime)
                    )
            )
        }
    }

    private fun getDisplayDelayTime(assignTime: Long?): Long {
        return assignTime?.let {
            // Time elapsed since assignment, in the units of RiderUtils.getCurrentTimestampLong; a
            // null assign time gives 0.
            RiderUtils.getCurrentTimestampLong() - it
        } ?: 0
    }

    @JvmStatic
    fun logUiUpdatedEvent(riderState: RiderStateResponse, screenDetail: android.util.Pair<ScreenTags, String>) {
        getOrderBundleFromState(riderState).forEach { bundle ->
            bundle.putString("moved_to", screenDetail.first.toString())
            // Overwrites each order's own reference_number with screenDetail.second, so every
            // event of one call carries the same value; no orders means no event.
            bundle.putString("reference_number", screenDetail.second)
            // Sent directly, without the functional_ prefix used by the other update_ui events.
            logFirebaseEvent("update_ui_done", bundle)
        }
    }

    @JvmStatic
    fun logCheckInEvent(location: Location, distance: Double) {
        // Latitude and longitude are sent as one text value, "lat X long Y".
        logFunctionEvent("checkin_location_attempt", bundleOf(
                "location" to "lat ${location.latitude} long ${location.longitude}",
                "distance" to distance,
                "provider" to location.provider
        ))
    }

    private fun throwError() {
    }
}
