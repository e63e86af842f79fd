/*
 * One task entry of the request body, whose fields map to snake_case JSON keys.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable strings that default to empty.
 */
@Serializable
data class PrsRequestModel(
    @SerialName("reference_number")
    var referenceNumber:String?="",
    @SerialName("id")
    var taskId:String?="",
    @SerialName("transaction_id")
    var transactionId:String?="",
    @SerialName("acceptance_time")
    var acceptanceTime:String?=""
)
