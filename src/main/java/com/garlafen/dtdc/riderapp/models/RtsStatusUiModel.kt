/*
 * Holds display state for a status view, where every default leaves the view disabled, the texts
 * empty and the history callback doing nothing.
 */
package com.garlafen.dtdc.riderapp.models

import android.graphics.drawable.Drawable

data class RtsStatusUiModel(
    val enableRtsView: Boolean = false,
    val rtsBgDrawable: Drawable? = null,
    val rtsImageIcon: String? = null,
    val rtsExclamationText: String = "",
    val rtsMessage: String = "",
    val showOrderHistoryMsg: Boolean = false,
    val launchOrderHistory: () -> Unit = {}
)
