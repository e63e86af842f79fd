/*
 * Declares a use case, through SuspendingOutputUseCase, whose result wraps a map from string keys
 * to string lists.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface FetchFlowOnlineConfigUseCase : SuspendingOutputUseCase<FetchFlowOnlineConfigUseCase.Output> {
    data class Output(val onlineConfigList: Map<String, List<String>>)
}
