/*
 * Key strings lat, lng and accuracy for location values.
 */
package io.garlafen.mobileapp.domain.const_

const val LAT = "lat"
const val LNG = "lng"
const val ACCURACY = "accuracy"
