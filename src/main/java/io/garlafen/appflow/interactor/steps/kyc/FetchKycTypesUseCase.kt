/*
 * Declares a use case that takes no input and outputs a mutable list of GenericIdName entries.
 */
package io.garlafen.appflow.interactor.steps.kyc

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.appflow.domain.model.appconfiguration.GenericIdName

interface FetchKycTypesUseCase: OutputUseCase<FetchKycTypesUseCase.Output> {
    data class Output(val genericIdName: MutableList<GenericIdName>)
}
