/*
 * Contract for an operation that turns one input into a Flow of outputs.
 */
package com.garlafen.ondemand.core.domain

import kotlinx.coroutines.flow.Flow

interface FlowUseCase<inpuT, outPuT> {

    operator fun invoke(input: inpuT): Flow<outPuT>
}
