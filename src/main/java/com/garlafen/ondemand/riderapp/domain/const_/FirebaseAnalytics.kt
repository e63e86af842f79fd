/*
 * String names for analytics events and user properties, held as compile-time constants. Names
 * with a brace token, such as {state} in appState, are templates whose token a caller replaces
 * with a value before logging, while the rest are used unchanged.
 */
package com.garlafen.ondemand.riderapp.domain.const_

// field name use for log into firebase
const val appState = "app_in_{state}"
const val apiRequest = "api_request_{url}"
/**
 * Holds two tokens, {method} then {url}, so both must be filled.
 */
const val apiResponse = "api_response_{method}_{url}"
const val functionalEvent = "functional_{text}"
const val screenLoad = "screen_load_{screen}"
const val updateLocalState = "update_local_state"
const val notificationReceived = "notification_received"
const val notificationSoundPlayed = "notification_sound"
const val orderDisplayOnScreen = "order_shown_on_ui"
const val buttonClick = "bt_click_{text}"
const val buttonSwipe = "bt_swipe_{text}"
const val navSelection = "nav_click_{item}"
/**
 * The token is spelled {tittle}, and a replacement must use that exact spelling.
 */
const val displayPopup = "popup_{tittle}"
const val riderLocationFound = "location_found"
const val riderLocationRequested = "location_requested"
const val riderLocationFetchIssue = "location_find_error"
const val riderLocationClientIssue = "location_client_issue"
const val locationServiceStart = "start_location_service"
const val locationServiceStop = "stop_location_service"
const val mockLocation = "mock_location_{isMock}"
const val updateUiForOrdersObserve = "update_ui_event_observe"
const val updateUiForOrdersObserveIgnore = "update_ui_event_observe_ignore"
const val updateUiForOrders = "update_ui_event_sent"
const val updateUiDone = "update_ui_done"
const val imageEvent = "image_{task}"
const val activityResultEvent = "activity_result_from_{task}"
const val locationTrackingErrorEvent = "location_tracking_error"
const val firebaseAuthSigninEvent = "firebase_auth_sign_in_{status}"
const val fireBaseAuthDetailsEvent = "firebase_auth_details"
const val orderStateEvent = "order_state_{state}"
const val riderStateEvent = "rider_state_{state}"
/**
 * No token here, unlike most event names around it.
 */
const val riderCheckInAttemptLocation = "checkin_location_attempt"

// field name use as user property
const val organisationIdProp = "organisation_id"
/**
 * These property names carry no tokens, and riderName's value is just name, which differs from its
 * constant name.
 */
const val workerCode = "worker_code"
const val riderName = "name"
const val hubCode = "hub_code"
const val userId = "user_id"
const val adsId = "ads_id"
