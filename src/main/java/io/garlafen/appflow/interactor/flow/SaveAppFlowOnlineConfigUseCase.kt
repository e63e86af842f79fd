/*
 * Declares a use case whose input wraps a map from string keys to string lists.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface SaveAppFlowOnlineConfigUseCase :
    SuspendingInputUseCase<SaveAppFlowOnlineConfigUseCase.Input> {
    data class Input(val onlineConfigList: Map<String, List<String>>)
}
