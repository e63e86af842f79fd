/*
 * Serializable holder of three nullable strings, status, amount and cdmCode, each defaulting to
 * null.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
data class WorkerBalanceModel (
    var status:String? =null
    ,
    var amount: String? =null
    ,
    var cdmCode:String? =null
)
