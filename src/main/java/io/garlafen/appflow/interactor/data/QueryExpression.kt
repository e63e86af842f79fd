/*
 * Serializable query whose operator and value stay raw strings until the getters convert them.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable

@Serializable
data class QueryExpression(
    val query: String,
    private val operator: String? = null,
    private val value: String? = null,
    private val type: String? = null
) {
    fun getOperator(): Operator? = operator?.toOperator()
    /**
     * Null when no value was given; the type string, possibly null, guides the conversion.
     */
    fun getValue(): Any? = value?.convertToValueType(type)
}
