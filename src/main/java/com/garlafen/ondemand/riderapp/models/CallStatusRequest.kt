/*
 * Serializable wrapper holding a mutable list of CallLogs entries under call_logs.
 */
package com.garlafen.ondemand.riderapp.models

import kotlinx.serialization.Serializable

@Serializable
data class CallStatusRequest(
    val call_logs: ArrayList<CallLogs>
)
