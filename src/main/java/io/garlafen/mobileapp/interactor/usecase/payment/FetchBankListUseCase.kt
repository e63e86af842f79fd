/*
 * Declares a use case that takes no input and outputs a string-to-string map, alongside
 * serializable models for a bank-list payload.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.OutputUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface FetchBankListUseCase : OutputUseCase<Map<String, String>> {
    /**
     * Root of the payload, whose JSON key "banks" holds the list of entries.
     */
    @Serializable
    data class Banks(
        @SerialName("banks")
        val banks: List<Bank>,
    )

    /**
     * Each entry reads JSON keys bank_id and bank_name, with bank_id decoded as an integer.
     */
    @Serializable
    data class Bank(
        @SerialName("bank_id")
        val bankId: Int,
        @SerialName("bank_name")
        val bankName: String
    )
}
