/*
 * Defines top-level string constants: the first five are property keys and the rest are event
 * names. Several event names hold a brace-wrapped placeholder, such as {state}, {url} or {method},
 * that a caller fills in. Names without braces are used as they stand.
 */
package com.garlafen.dtdc.riderapp.events

const val organisationIdProp = "organisation_id"
const val riderName = "name"
const val workerCode = "worker_code"
const val hubCode = "hub_code"
const val userId = "user_id"

/**
 * If a caller fills the token with String.replace, swapping "{state}" for "delivered" gives
 * rider_state_delivered. A token that doesn't match leaves the braces in place.
 */
const val riderStateEvent = "rider_state_{state}"
const val orderStateEvent = "order_state_{state}"
const val screenLoad = "screen_load_{screen}"
const val apiRequest = "api_request_{url}"
const val apiResponse = "api_response_{method}_{url}"

const val buttonClick = "bt_click_{text}"
const val buttonSwipe = "bt_swipe_{text}"
const val navSelection = "nav_click_{item}"
const val functionalEvent = "functional_{text}"
/**
 * The token here is spelled {tittle}, so any substitution must use that exact spelling.
 */
const val displayPopup = "popup_{tittle}"
const val updateUiForOrders = "update_ui_event_sent"
const val updateUiForOrdersObserve = "update_ui_event_observe"
const val updateUiForOrdersObserveIgnore = "update_ui_event_observe_ignore"
const val updateUiDone = "update_ui_done"
const val updateLocalState = "update_local_state"
const val riderCheckInAttemptLocation = "checkin_location_attempt"
const val riderLocationFound = "location_found"
const val riderLocationFetchIssue = "location_find_error"
const val riderLocationClientIssue = "location_client_issue"
const val riderLocationRequested = "location_requested"

const val locationServiceStart = "start_location_service"

const val locationServiceStop = "stop_location_service"

const val notificationReceived = "notification_received"

const val notificationSoundPlayed = "notification_sound"

const val orderDisplayOnScreen = "order_shown_on_ui"
