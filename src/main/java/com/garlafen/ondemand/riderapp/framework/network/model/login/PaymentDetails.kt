/*
 * Serializable payment data with nullable cod_amount and cod_collection_mode, and a card
 * transaction id that defaults to an empty string.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetails(
    val cod_amount: Double?,
    val cod_collection_mode: String?,
    var card_transaction_id: String? = ""
)
