/*
 * Contract for a suspending operation with no input and no result, invoked like a function.
 */
package com.garlafen.ondemand.core.domain

interface SuspendingNoArgUseCase {

    suspend operator fun invoke()
}
