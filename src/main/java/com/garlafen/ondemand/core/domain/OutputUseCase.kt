/*
 * Contract for a synchronous operation that takes no input and produces one value.
 */
package com.garlafen.ondemand.core.domain

interface OutputUseCase<outPutT> {

    operator fun invoke(): outPutT
}
