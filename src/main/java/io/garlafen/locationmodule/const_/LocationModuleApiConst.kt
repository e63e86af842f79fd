/*
 * Declares one compile-time string constant holding the vital stats path.
 */
package io.garlafen.locationmodule.const_

const val UPDATE_VITAL_STATS = "RiderApp/vitalStats"
