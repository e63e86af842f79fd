/*
 * Key strings for a user location entry and its three fields.
 */
package com.garlafen.ondemand.riderapp.domain.const_

//Location Prefs
const val SHARED_PREF_USER_LOCATION: String = "ul"
const val LAT: String = "lat"
const val LNG: String = "lng"
const val ACCURACY: String = "accuracy"
