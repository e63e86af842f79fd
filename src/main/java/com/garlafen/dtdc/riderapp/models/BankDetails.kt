/*
 * Holds bank account holder, number, branch and IFSC fields, all nullable and mutable.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each snake_case JSON key to its camelCase property, and absent keys stay null.
 */
data class BankDetails(
    @SerializedName("bank_account_holder_name")
    var bankAccountHolderName: String? = null,

    @SerializedName("bank_account_number")
    var bankAccountNumber: String? = null,

    @SerializedName("bank_name_and_branch")
    var bankNameAndBranch: String? = null,

    @SerializedName("bank_ifsc_code")
    var bankIfscCode: String? = null
)
