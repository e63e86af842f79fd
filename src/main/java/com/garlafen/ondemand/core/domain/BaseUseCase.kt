/*
 * Contract for a synchronous operation that maps one input to one output and is invoked like a
 * function.
 */
package com.garlafen.ondemand.core.domain

interface BaseUseCase<inputT, outPutT> {

    operator fun invoke(input: inputT): outPutT
}
