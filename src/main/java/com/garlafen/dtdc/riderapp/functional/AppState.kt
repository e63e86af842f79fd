/*
 * Holds the app's lifecycle state as one of four string constants, starting as closed.
 */
package com.garlafen.dtdc.riderapp.functional

object AppState {
    const val APP_STATE_BACKGROUND = "app_state_background"
    const val APP_STATE_FOREGROUND = "app_state_foreground"
    const val APP_STATE_CREATED = "app_state_created"
    const val APP_STATE_CLOSED = "app_state_closed"
    @JvmStatic
    var appState = APP_STATE_CLOSED
}
