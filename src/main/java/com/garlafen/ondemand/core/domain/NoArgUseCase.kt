/*
 * Contract for a synchronous operation that takes no input and returns nothing.
 */
package com.garlafen.ondemand.core.domain

interface NoArgUseCase {

    operator fun invoke()
}
