/*
 * String keys for auth and login state; lookups must match the string values, which can differ
 * from the names, such as force_checkout.
 */
package io.garlafen.mobileapp.domain.const_

const val IS_UNIFIED_FLOW = "is_unified_flow"
const val IS_LOGOUT_BECAUSE_UNAUTHORISED = "force_checkout"

const val FIREBASE_AUTH_TOKEN = "FIREBASE_AUTH_TOKEN"
const val FIREBASE_DATABASE_URL = "FIREBASE_DATABASE_URL"

const val PREF_USER_NAME = "user_name"

const val PREF_PASSWORD = "remember_username"

const val SHARED_PREF_ADS_ID = "SHARED_PREF_ADS_ID"

const val USER_AUTH_TOKEN: String = "ACCESS_TOKEN"
