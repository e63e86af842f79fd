/*
 * Declares a suspending use-case contract with no input type and a UseCaseResult of the nested
 * Output as its result type.
 */
package io.garlafen.mobileapp.interactor.usecase.kilometer

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FetchKilometerUseCase : SuspendingOutputUseCase<UseCaseResult<FetchKilometerUseCase.Output>> {

    /**
     * Pairs a reading with its timing, both held as String.
     */
    data class KMUiData(
        val reading: String,
        val timing: String
    )

    /**
     * Holds two KMUiData values, one for the start reading and one for the end reading.
     */
    data class Output(
        val startKMReading: KMUiData,
        val endKMReading: KMUiData
    )

}
