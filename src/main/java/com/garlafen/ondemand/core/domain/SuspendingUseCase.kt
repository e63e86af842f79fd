/*
 * Contract for a suspending operation that maps one input to one output, invoked like a function.
 */
package com.garlafen.ondemand.core.domain

interface SuspendingUseCase<inputT, outPutT> {

    suspend operator fun invoke(input: inputT): outPutT
}
