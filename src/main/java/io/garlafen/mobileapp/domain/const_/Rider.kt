/*
 * Stored key names for worker profile values; the lower-case constant names map to upper-case or
 * shared_pref strings.
 */
package io.garlafen.mobileapp.domain.const_

const val worker_type = "USER_LOGIN_WORKER_TYPE"
const val rider_name = "RIDER_NAME"
const val rider_id = "RIDER_ID"
const val worker_code = "RIDER_CODE"
const val worker_address = "SHARED_PREF_RIDER_ADDRESS"
/**
 * Worker phone number value type string
 */
const val worker_phone = "shared_pref_phone"
