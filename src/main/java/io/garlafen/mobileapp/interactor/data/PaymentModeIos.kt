/*
 * Mutable payment entry where every field, including amount and dates, is a nullable string
 * defaulting to null.
 */
package io.garlafen.mobileapp.interactor.data

data class PaymentModeIos (
    var type: String? = null,
    var amount: String? = null,
    var  date: String? = null,
    var  bankName: String? = null,
    var favorOf: String? = null,
    var  checkNumber: String? = null,
    var utrNo: String? = null,
    var utrDate: String? = null,
    var transactionImageURL: String? = null
)
