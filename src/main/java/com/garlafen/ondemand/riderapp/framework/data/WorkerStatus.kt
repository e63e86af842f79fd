/*
 * Closed set of three worker positions: delivering, returning, or in store.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class WorkerStatus {
    object OutForDeliver : WorkerStatus()
    object ReturningToStore : WorkerStatus()
    object InStore : WorkerStatus()
}
