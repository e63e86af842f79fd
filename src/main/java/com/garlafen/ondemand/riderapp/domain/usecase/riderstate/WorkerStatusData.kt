/*
 * Immutable holder of a worker's check-in, break, slot-waiting, status and trip reference values.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

data class WorkerStatusData(
    val isCheckedIn: Boolean,
    val workerStatus: String,
    val waitingForSlot: Boolean,
    val isOnBreak: Boolean,
    val tripReferenceNumber: String,
)
