/*
 * Carries bank account holder name, account number, bank name and branch, and IFSC code as a
 * serializable value.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any of these keys still decodes.
 */
@Serializable
data class BankDetails(
    val bank_account_holder_name: String? = null,
    val bank_account_number : String? = null,
    val bank_name_and_branch : String? = null,
    val bank_ifsc_code : String? = null
)
