/*
 * Two string keys, both carrying a SHARED_PREF_FIREBASE prefix.
 */
package io.garlafen.mobileapp.domain.const_

/**
 * Firebase token
 */
const val FIREBASE_TOKEN = "SHARED_PREF_FIREBASE_TOKEN"
const val USER_REGISTERED_STATUS = "SHARED_PREF_FIREBASE_LOGIN_USER"
