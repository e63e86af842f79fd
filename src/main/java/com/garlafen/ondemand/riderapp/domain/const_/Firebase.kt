/*
 * Two string keys, both with values prefixed SHARED_PREF_.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val FIREBASE_TOKEN = "SHARED_PREF_FIREBASE_TOKEN"

const val USER_REGISTERED_STATUS = "SHARED_PREF_FIREBASE_LOGIN_USER"
