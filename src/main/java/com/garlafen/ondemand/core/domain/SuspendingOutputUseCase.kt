/*
 * Contract for a suspending operation that takes no input and produces one value when it
 * completes.
 */
package com.garlafen.ondemand.core.domain

interface SuspendingOutputUseCase<outPuT> {

    suspend operator fun invoke(): outPuT
}
