/*
 * Serializable transaction record made of five nullable strings, each defaulting to null, so keys
 * absent from the input decode as null.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
class TransactionModel {
    var status: String? = null
    var transactionId: String? = null
    var currency: String? = null
    var destinationVpa: String? = null
    var merchantCode: String? = null
}
