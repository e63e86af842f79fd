/*
 * Contract for a synchronous operation that consumes one input and returns nothing.
 */
package com.garlafen.ondemand.core.domain

interface InputUseCase<inputT> {

    operator fun invoke(input: inputT)
}
