/*
 * String constants for saved login fields, the access token, a forced-logout flag and an ads
 * identifier.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val PREF_USER_NAME = "remember_password"
const val PREF_PASSWORD = "remember_username"
const val USER_AUTH_TOKEN = "ACCESS_TOKEN"
const val IS_LOGOUT_BECAUSE_UNAUTHORISED = "force_checkout"
const val SHARED_PREF_ADS_ID = "SHARED_PREF_ADS_ID"
