/*
 * Wraps one mutable worker credit identifier, read and written under the key worker_credit_id.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkerCreditID (
    @SerialName("worker_credit_id")
    var workerCreditID : String
)
