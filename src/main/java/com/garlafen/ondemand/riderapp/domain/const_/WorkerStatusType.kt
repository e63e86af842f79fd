/*
 * Three lowercase worker status strings, with words joined by underscores.
 */
package com.garlafen.ondemand.riderapp.domain.const_

object WorkerStatusType {
    const val IN_STORE:String = "in_store"
    const val OUT_FOR_DELIVERY: String = "out_for_delivery"
    const val RETURNING_TO_STORE: String = "returning_to_store"
}
