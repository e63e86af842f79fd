/*
 * Holds the worker status strings that findScreenForRiderState matches against workerStatus.
 */
package com.garlafen.dtdc.riderapp.utils

class WorkerStatusType {
    companion object {
        const val OUT_FOR_DELIVERY = "out_for_delivery"
        const val IN_STORE = "in_store"
        const val RETURNING_TO_STORE = "returning_to_store"
    }
}
