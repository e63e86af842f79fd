/*
 * Holds one payment's details as nullable strings for kotlinx serialization; every property
 * defaults to null, so any omitted key decodes without error.
 */
package io.garlafen.appflow.domain.steps.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys follow property names except "name" for type and "check_number" for checkNumber.
 */
@Serializable
data class PaymentOutput(
    @SerialName("name")
    var type: String? = null,
    var amount: String? = null,
    var date: String? = null,
    var bankName: String? = null,
    var favorOf: String? = null,
    @SerialName("check_number")
    var checkNumber: String? = null,
    var utrNo: String? = null,
    var utrDate: String? = null,
    var transactionImageURL: String? = null
)
