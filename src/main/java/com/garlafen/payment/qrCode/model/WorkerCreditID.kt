/*
 * Wraps one worker credit id, serialized by Gson as worker_credit_id.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

data class WorkerCreditID (
    @SerializedName("worker_credit_id")  var workerCreditID : String
)
