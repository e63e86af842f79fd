/*
 * Key strings for rider details. Most values are uppercase, but worker_phone holds the lowercase
 * shared_pref_phone, unlike the others.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val rider_id: String = "RIDER_ID"

const val worker_code: String = "RIDER_CODE"
const val worker_phone: String = "shared_pref_phone"

const val worker_type: String = "USER_LOGIN_WORKER_TYPE"
const val rider_name: String = "RIDER_NAME"
const val worker_address: String = "SHARED_PREF_RIDER_ADDRESS"

const val upstream_worker_code:String = "SHARED_PREF_UPSTREAM_WORKER_CODE"
