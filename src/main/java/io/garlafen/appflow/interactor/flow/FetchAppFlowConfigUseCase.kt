/*
 * Declares a suspending contract that takes a list of config hashes and a rider id and returns a
 * list of AppFlowData.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowData

interface FetchAppFlowConfigUseCase :
    SuspendingUseCase<FetchAppFlowConfigUseCase.Input, List<AppFlowData>> {
    data class Input(
        val configHashes: List<String>,
        val riderId: String,
    )
}
