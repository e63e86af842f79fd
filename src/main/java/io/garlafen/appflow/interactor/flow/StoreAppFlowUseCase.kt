package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowData

/**
 * Stores flow configs, replacing any stored under the same config_hash; stored is false for an
 * empty list.
 */
interface StoreAppFlowUseCase : SuspendingUseCase<List<AppFlowData>, StoreAppFlowUseCase.Output> {
    data class Output(val stored: Boolean)
}
