/*
 * Contract for a suspending operation with no input or output, the same shape as
 * SuspendingNoArgUseCase.
 */
package com.garlafen.ondemand.core.domain

interface SuspendedNoArgUseCase {

    suspend operator fun invoke()
}
