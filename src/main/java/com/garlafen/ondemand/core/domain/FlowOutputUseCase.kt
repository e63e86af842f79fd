/*
 * Contract for an operation with no input whose results arrive as a CommonFlow stream.
 */
package com.garlafen.ondemand.core.domain

import com.garlafen.ondemand.core.domain.helper.CommonFlow

interface FlowOutputUseCase<outPuT> {

    operator fun invoke(): CommonFlow<outPuT>
}
