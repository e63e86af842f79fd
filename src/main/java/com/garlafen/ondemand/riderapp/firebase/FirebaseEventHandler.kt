/*
 * Builds analytics event names and parameter maps from rider-app activity and sends each one
 * through AnalyticsNativeUseCase. Event names mostly come from fixed templates whose placeholder
 * is filled with a caller value, often lowercased and with spaces turned into underscores.
 * Dependencies are pulled from the root Koin context on access, so Koin must be started before any
 * method runs. A LocalStore flag makes the post-login user-property upload run once, and
 * order-based events are fanned out into one event per current order.
 */
package com.garlafen.ondemand.riderapp.firebase

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import org.koin.mp.KoinPlatformTools

object FirebaseEventHandler {


    private const val TAG = "FirebaseEventHandler"
    private const val userPropertyUpdated = "USER_PROPERTY_UPDATED"
    /**
     * Holds the ticket built by generateSessionTicket; it is replaced on initializeFirebase and on
     * each real run of updateUserDetailAfterLogin.
     */
    private var sessionTicket = ""

    // Each access resolves the dependency from the root Koin scope again
    private val localStore: LocalStore
        get() {
            val store: LocalStore by lazy { KoinPlatformTools.defaultContext().get().get<LocalStore>() }
            return store
        }

    private val analyticsNativeUseCase: AnalyticsNativeUseCase
        get() {
            val nativeUseCase: AnalyticsNativeUseCase by lazy { KoinPlatformTools.defaultContext().get().get<AnalyticsNativeUseCase>() }
            return nativeUseCase
        }

    private val setFirebaseEventProperties: SetFirebaseEventsUserProperties
        get() {
            val nativeUseCase: SetFirebaseEventsUserProperties by lazy { KoinPlatformTools.defaultContext().get().get<SetFirebaseEventsUserProperties>() }
            return nativeUseCase
        }

    private val fetchRiderStateFromLocal: FetchRiderStateFromLocal
        get() {
            val nativeUseCase: FetchRiderStateFromLocal by lazy { KoinPlatformTools.defaultContext().get().get<FetchRiderStateFromLocal>() }
            return nativeUseCase
        }

    private fun generateSessionTicket(): String {
        // Missing values fall back to "before" and "login", so a ticket can still be built before
        // login, for example org "42" and rider "R7" give "42_R7_123456" when the clock reads
        // 123456.
        val riderCode = localStore.getValue("RIDER_CODE", "before")
        val orgId = localStore.getValue("USER_LOGIN_ORG_ID", "login")
        return orgId + "_" + riderCode + "_" + DateTime.currentTimeMillis()
    }

    private fun updateSessionTicket() {
        sessionTicket = generateSessionTicket()
        print("sessionTicket: $sessionTicket")
    }


    /**
     * Only regenerates the session ticket; analytics calls do not depend on it having run.
     */
    fun initializeFirebase() {
        updateSessionTicket()
    }

    /**
     * Logs an analytics event with the given event name and data.
     *
     * @param event The name of the event.
     * @param parameters The parameters associated with the event.
     */
    fun logFirebaseEvent(event: String, parameters: Map<String, Any?>? = null) {
        println("FirebaseEventHandler: logFirebaseEvent: $event data $parameters")
        // Every public logging method ends up here, so this is the single point where events leave
        // the app.
        analyticsNativeUseCase.invoke(AnalyticsNativeUseCase.Input(event, parameters))
    }

    fun logLocationServiceStart(startedBy: String){
        logFirebaseEvent("start_location_service", mapOf("started_by" to startedBy))
    }

    fun logLocationServiceStop(stopBy: String){
        logFirebaseEvent("stop_location_service", mapOf("stop_by" to stopBy))
    }

    fun logLocationServiceError(){
        logFirebaseEvent("location_tracking_error")
    }

    /**
     * Sends only the token's length, never the token; a null token is reported as length 0.
     */
    fun logUpdateFirebaseAuthEvent(isFirebaseUserLoggedIn: Boolean, token: String?) {
        logFirebaseEvent(
            "firebase_auth_details", mapOf(
                "is_firebase_user_logged_in" to isFirebaseUserLoggedIn,
                "firebase_token_length" to (token?.length ?: 0)
            )
        )
    }

    fun logFirebaseAuthSignInEvent(loginSuccess: Boolean, exception: String?) {
        val event = "firebase_auth_sign_in_{status}"
        val data = mapOf("exception" to exception)
        // Produces "firebase_auth_sign_in_success" or "firebase_auth_sign_in_failure", with the
        // exception text (possibly null) as the only parameter.
        val result = if (loginSuccess) "success" else "failure"
        logFirebaseEvent(event.replace("{status}", result), data)
    }

    fun logButtonClickEvent(btText: String) {
        // "Start Trip" becomes "bt_click_start_trip"; popup, app-state, swipe and nav events
        // normalize their text the same way.
        logFirebaseEvent("bt_click_{text}".replace("{text}", btText.lowercase().replace(" ", "_")))
    }

    fun logAppState(state: String) {
        logFirebaseEvent("app_in_{state}".replace("{state}", state.lowercase().replace(" ", "_")))
    }

    fun logShowPopUpEvent(tittle: String) {
        logFirebaseEvent("popup_{tittle}".replace("{tittle}", tittle.lowercase().replace(" ", "_")))
    }

    fun logScreenLoadEvent(screenName: String) {
        // Only lowercases the name, so spaces in a screen name stay in the event name, unlike the
        // button and popup events.
        logFirebaseEvent("screen_load_{screen}".replace("{screen}", screenName.lowercase()))
    }

    fun logButtonSwipeEvent(slideEvent: String, autoSwipe: Boolean = false) {
        val event = "bt_swipe_{text}"
        logFirebaseEvent(
            event.replace("{text}", slideEvent.lowercase().replace(" ", "_")),
            mapOf("auto_swipe" to autoSwipe)
        )
    }

    fun logMockLocationEvent(isMock: Boolean) {
        // Yields "mock_location_true" or "mock_location_false".
        logFirebaseEvent("mock_location_{isMock}".replace("{isMock}", isMock.toString()))
    }

    fun logOrderStateEvent(event: String, referenceNumber: String) {
        // The state text is inserted as given, with no lowercasing or space replacement.
        val orderEvent = "order_state_{state}".replace("{state}", event)
        logFirebaseEvent(orderEvent, mapOf("reference_number" to referenceNumber))
    }

    fun logRiderStateEvent(event: String, referenceNumber: List<String>) {
        val riderEvent = "rider_state_{state}".replace("{state}", event)
        // Sends one event per reference number; an empty list still sends a single event with no
        // parameters.
        if (referenceNumber.isNotEmpty()) {
            referenceNumber.forEach { reference ->
                logFirebaseEvent(riderEvent, mapOf("reference_number" to reference))
            }
        } else logFirebaseEvent(riderEvent, null)
    }

    fun logFunctionEvent(event: String, data: Map<String, Any?>? = null) {
        // Prefixes the name, so "update_local_state" is sent as "functional_update_local_state".
        logFirebaseEvent("functional_{text}".replace("{text}", event), data)
    }

    fun logNavSelectedEvent(navItem: String) {
        logFirebaseEvent("nav_click_{item}".replace("{item}", navItem.lowercase().replace(" ","_")))
    }

    fun logFirebaseApiRequestEvent(apiUrl: String, eventData: Map<String, Any?>? = null) {
        // For a URL "base/RiderApp/Order/List?id=1", urlExtraction gives "Order_List" and
        // lowercasing gives "order_list", so the event is "api_request_order_list".
        val url = urlExtraction(apiUrl).lowercase()
        val apiEvent = "api_request_{url}".replace("{url}", url)
        logFirebaseEvent(apiEvent, eventData)
    }

    fun logFirebaseApiResponseEvent(
        apiUrl: String,
        code: Int,
        method: String,
        responseTime: Long,
        eventData: HashMap<String, Any?>? = null
    ) {
        val url = urlExtraction(apiUrl).lowercase()
        // The method is inserted as given, so "GET" with the path above yields
        // "api_response_GET_order_list".
        val apiEvent = "api_response_{method}_{url}".replace("{url}", url).replace("{method}", method)
        // A supplied map is used as is, so the caller's HashMap gains response_code and
        // response_time entries.
        val bundle = eventData ?: HashMap()
        bundle["response_code"] = code
        bundle["response_time"] = responseTime
        logFirebaseEvent(apiEvent, bundle)
    }

    private fun isUserPropertyUpdated():Boolean{
        // The stored flag defaults to false, so a fresh install runs the user-property upload.
        return localStore.getValue(userPropertyUpdated, false)!!
    }

    fun setUserPropertyUpdated(isUpdated: Boolean){
       localStore.putValue(userPropertyUpdated, isUpdated)
    }
    /**
     * Sends the rider's details as user properties at most once while the stored flag is true; the
     * flag is set only after the native call returns, so any exception thrown earlier leaves it
     * false and the next call tries again.
     */
    fun updateUserDetailAfterLogin() {
        try {
            if(isUserPropertyUpdated()){
                return
            }

            // Each missing value is stored as an empty string rather than left out of the map.
            val hashMap = HashMap<String, String>().apply {
                put("name", localStore.getValue("RIDER_NAME", ""))
                put("organisation_id", localStore.getValue("USER_LOGIN_ORG_ID", ""))
                put("worker_code", localStore.getValue("RIDER_CODE", ""))
                put("hub_code", localStore.getValue("HUB_CODE", ""))
                put("ads_id", localStore.getValue("SHARED_PREF_ADS_ID", "") ?: "")
            }
            // The session ticket is rebuilt here, after login values such as org id and rider code
            // are in the store.
            updateSessionTicket()
            val riderId = localStore.getValue("RIDER_ID", "")
            setFirebaseEventProperties.invoke(SetFirebaseEventsUserProperties.Input(riderId, hashMap))
            setUserPropertyUpdated(true)
        } catch (e : Exception){
            e.printStackTrace()
        }

    }

    private fun urlExtraction(apiUrl: String): String {
        // Keeps only the part after the first "RiderApp/", drops any query string, and turns
        // slashes into underscores; other URLs on the S3 host collapse to "image_upload", and all
        // others are returned whole.
        return if (apiUrl.contains("RiderApp/")) removeRequestData(apiUrl.split("RiderApp/")[1]).replace("/", "_")
        else {
            if (apiUrl.contains("s3.amazonaws.com/")) "image_upload"
            else apiUrl
        }
    }

    private fun removeRequestData(apiUrl: String): String {
        // Only the text before the first "?" is kept.
        return if (apiUrl.contains("?")) apiUrl.split("?")[0]
        else apiUrl
    }

    fun logNotificationReceived(tittle: String?, refNum: String?){
        logFirebaseEvent("notification_received", mapOf("tittle" to tittle,"reference_number" to refNum))
    }

    fun logNotificationSoundPlayed(tittle: String, refNum: String?){
        logFirebaseEvent("notification_sound", mapOf("tittle" to tittle,"reference_number" to refNum))
    }

    fun logUiUpdateEvent(riderState: RiderStateResponse?) {
        updateEventForOrder("update_ui_event_sent", riderState)
    }

    fun logLocalStateUpdate(riderState: RiderStateResponse?) {
        updateEventForOrder("update_local_state", riderState)
    }

    /**
     * Fans a functional event out to one per current order; with no orders, or a null state, a
     * single event without data is sent.
     */
    private fun updateEventForOrder(eventName: String, riderState: RiderStateResponse?) {
        val currentOrderList = getOrderBundleFromState(riderState)
        if (currentOrderList.isNotEmpty()) {
            for (order in currentOrderList) {
                logFunctionEvent(eventName, order)
            }
        } else logFunctionEvent(eventName)
    }

    private fun getOrderBundleFromState(riderState: RiderStateResponse?): List<Map<String, Any?>> {
        val currentOrderList = ArrayList<Map<String, Any?>>()
        // Each order contributes only its reference number and status; a null state, current_state
        // or order list leaves the list empty.
        riderState?.current_state?.current_orders?.forEach {
            currentOrderList.add(
                mapOf(
                    "reference_number" to it.reference_number,
                    "order_status" to it.status
                )
            )
        }
        return currentOrderList.toList()
    }


    suspend fun logUiObservedEvent() {
        // A failed local read becomes null, which sends the event once without order data.
        val riderState = fetchRiderStateFromLocal.invoke().getOrNull()
        updateEventForOrder("update_ui_event_observe", riderState)
    }

    suspend fun logUiObservedEventIgnored() {
        val riderState = fetchRiderStateFromLocal.invoke().getOrNull()
        updateEventForOrder("update_ui_event_observe_ignore", riderState)
    }


    fun logOrderDisplayedEvent(currentOrders: List<OrderData>?) {
        // A null or empty list sends nothing.
        currentOrders?.forEach { orderData ->
            logFunctionEvent("order_shown_on_ui", mapOf(
                "reference_number" to orderData.referenceNumber,
                "time_delay" to getDisplayDelayTime(orderData.assign_time)
            ))
        }
    }

    private fun getDisplayDelayTime(assignTime: Long?): Long {
        // A missing assign time reports 0; otherwise it is the current time minus the assign time,
        // for example 10000 - 7500 = 2500.
        return if (assignTime == null) {
            0
        } else {
            DateTime.currentTimeMillis() - assignTime
        }
    }

    fun logUiUpdatedEvent(screen: String?, orderStatus: String? = null, referenceNumber: String? = null) {
        logFirebaseEvent("update_ui_done", mapOf("moved_to" to screen, "order_status" to orderStatus, "reference_number" to referenceNumber))
    }

    /**
     * Sends one "update_ui_done" event per order; an empty list sends nothing.
     */
    fun logUiUpdatedEvent(screen: String?, orders: List<OrderData>) {
        orders.forEach { order ->
            logUiUpdatedEvent(screen, order.status, order.referenceNumber)
        }
    }

    fun logCheckInEvent(lat: Double, lng: Double, distance: Double) {
        // Latitude and longitude are joined into one text value such as "lat 1.5 long 2.5", with
        // distance sent as a number.
        logFunctionEvent("checkin_location_attempt", mapOf("location" to "lat $lat long $lng", "distance" to distance))
    }

    fun logImageUploadEvent(eventName: String, imageName: String? = "", bundle: HashMap<String, Any?>? = null) {
        // "upload_start" becomes "image_upload_start"; the task text is inserted unchanged.
        val event = "image_{task}".replace("{task}", eventName)
        val finalBundle = bundle ?: HashMap()
        // Writes into the caller's map when one is given; a null image name stores a null "image"
        // value.
        finalBundle.put("image", imageName?.removeExtraDetailImageName())
        logFirebaseEvent(event, finalBundle)
    }

    private fun String.removeExtraDetailImageName(): String? {
        // Keeps the text after the last slash, so "a/b/pic.jpg" becomes "pic.jpg" and a name with
        // no slash is returned whole.
        return this.split('/').lastOrNull()
    }

}
