/*
 * Groups a list of reasons with flags saying whether a reason and an image are required.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

data class ScanReasonPopupState(
    val key: String,
    val reasonFor: String,
    val reasonList: List<String>,
    val isReasonRequired: Boolean,
    val isImageRequired: Boolean
)
