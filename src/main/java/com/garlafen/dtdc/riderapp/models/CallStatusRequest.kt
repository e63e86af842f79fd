/*
 * Request body that wraps a list of CallLogs entries under call_logs.
 */
package com.garlafen.dtdc.riderapp.models

import java.util.ArrayList

data class CallStatusRequest(
    val call_logs: ArrayList<CallLogs>,
)
