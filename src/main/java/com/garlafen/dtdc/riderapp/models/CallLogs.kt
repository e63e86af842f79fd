/*
 * One call log entry in which every field is nullable, so any of them may be absent.
 */
package com.garlafen.dtdc.riderapp.models

data class CallLogs(
    val reference_number: String?,
    val status: String?,
    val message: String?,
    val event_time: Long?
)
