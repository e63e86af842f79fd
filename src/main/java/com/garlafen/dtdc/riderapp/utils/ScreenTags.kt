package com.garlafen.dtdc.riderapp.utils

/**
 * Destinations chosen by findScreenForRiderState. Only ORDER_DETAIL and ACCEPT_ORDER come with a
 * reference number.
 */
enum class ScreenTags {
    ONGOING_LIST,
    REACH_STORE,
    ORDER_LIST,
    ORDER_DETAIL,
    NOT_CHECKED_IN,
    ACCEPT_ORDER,
    // Pickup scanning in progress (the pickup screen, and its app-flow form); back on them asks to exit the app.
    PICKING_UP_STARTED,
    PICKING_UP_STARTED_V2,
}
