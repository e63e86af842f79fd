/*
 * Names the SharedPreferences file that LocationCache reads and writes.
 */
package io.garlafen.location.util

const val SharedPrefName = "LocationModule"
