/*
 * Generic contract that converts a value of any type into T.
 */
package io.garlafen.appflow.interactor.flow

interface BaseOverriding<T> {
    fun override(data: Any): T
}
