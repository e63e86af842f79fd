/*
 * Serializable result mapping with a required result, an optional code and queryExpression, and a
 * raw strategy name.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultExpression(
    @SerialName("code") val code: String? = null,
    @SerialName("result") val result: String,
    @SerialName("strategy") private val strategy: String? = "StepOutput",
    @SerialName("queryExpression") val queryExpression: QueryExpression? = null
) {
    /**
     * A missing strategy key defaults to StepOutput, but an explicit JSON null makes this method
     * return null.
     */
    fun getStrategy(): PreConditionStrategy? = strategy?.toPreConditionStrategy()
}
