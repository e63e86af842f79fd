/*
 * Kotlinx-serializable payload carrying recipient email addresses plus start and end bounds as
 * Long values.
 */
package io.garlafen.mobileapp.domain.model.transactions

import kotlinx.serialization.Serializable

@Serializable
data class TransactionEmailRequestBody (
    val emailList: List<String>,
    val endDate: Long,
    val startDate: Long
)
