/*
 * Holds a swipe type string that defaults to the BACK_TO_STORE constant.
 */
package com.garlafen.dtdc.riderapp.models

data class AutomatedSwipe(
    val automatedSwipeType: String = BACK_TO_STORE
)
