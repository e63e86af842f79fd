/*
 * Contract for a suspending operation that consumes one input and returns nothing.
 */
package com.garlafen.ondemand.core.domain

interface SuspendingInputUseCase<inputT> {

    suspend operator fun invoke(input: inputT)
}
