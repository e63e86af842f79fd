/*
 * Declares a contract whose output holds two late-delivery flags, each defaulting to false when
 * omitted.
 */
package io.garlafen.mobileapp.interactor.usecase.ltl

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchLTLConfigurationUseCase : OutputUseCase<FetchLTLConfigurationUseCase.Output> {
    data class Output(
        val allowLateDelivery: Boolean = false,
        val allowLatePartialDelivery: Boolean = false
    )
}
