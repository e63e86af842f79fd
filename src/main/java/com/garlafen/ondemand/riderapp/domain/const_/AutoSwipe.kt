/*
 * One string constant whose value is exactly its own name.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL =
    "SHRED_PREF_ELIGIBLE_GOING_FOR_PICKUP_AUTO_SWIPE_MODEL"
