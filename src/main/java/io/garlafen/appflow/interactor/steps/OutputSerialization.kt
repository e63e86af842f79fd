/*
 * Lets an output render itself as a string; its simplified ResultExpression form defaults to null.
 */
package io.garlafen.appflow.interactor.steps

import io.garlafen.appflow.interactor.data.ResultExpression

interface OutputSerialization {
    fun convertToString(): String
    fun getSimplifiedOutput(): List<ResultExpression>? = null
}
