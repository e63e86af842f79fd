/*
 * Suspending use-case contract, called like a function from a coroutine to turn one input into one
 * output.
 */
package com.garlafen.dtdc.riderapp.usecase.base

interface SuspendingUseCase<inputT, outPutT> {

    suspend operator fun invoke(input: inputT): outPutT
}
