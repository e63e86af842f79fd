/*
 * Serializable bank record holding an id and a name, read from the JSON keys bank_id and
 * bank_name.
 */
package io.garlafen.appflow.domain.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankData(

    @SerialName("bank_id")
    val bankId: String,
    @SerialName("bank_name")
    val bankName: String

)
