/*
 * Gson model wrapping one worker credit id under "worker_credit_id"; UpiTransactionRequest lists
 * these in its settlement details.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class WorkerCreditID(
    @SerializedName("worker_credit_id")
    var workerCreditID: String
)
