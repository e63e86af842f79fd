/*
 * Defines a suspending operator invoke declared to return a Result of Boolean.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import kotlin.Result

class TestUseCase {
    suspend operator fun invoke(): Result<Boolean> {
        throw NotImplementedError()
    }
}
