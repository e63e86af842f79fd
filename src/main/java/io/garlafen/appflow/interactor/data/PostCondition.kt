/*
 * Serializable rule pairing an action string with nested groups of result expressions, empty by
 * default.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable

@Serializable
data class PostCondition(
    val result_expression: List<List<ResultExpression>> = emptyList(),
    val action: String
)
