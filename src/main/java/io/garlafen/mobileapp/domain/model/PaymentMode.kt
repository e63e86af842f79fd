/*
 * Holds one payment's collection details as a mutable record that kotlinx.serialization maps to
 * and from the snake_case keys named in each SerialName.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any of these keys still decodes,
 * leaving that field null instead of failing.
 */
@Serializable
data class PaymentMode(
    @SerialName("cod_collection_mode") var type: String?=null,
    @SerialName("cod_amount") var amount: Double?=null,

    @SerialName("cod_date") var date: Long?=null,
    @SerialName("cod_bank") var bankName: String? =null,
    @SerialName("cod_favor_of") var favorOf: String? = null,
    @SerialName("cod_cheque_number") var checkNumber: String? = null,
    @SerialName("utr_no") var utrNo: String? = null,
    @SerialName("utr_date") var utrDate: Long? = null,
    @SerialName("card_transaction_image") var transactionImageURL: String? = null
)
