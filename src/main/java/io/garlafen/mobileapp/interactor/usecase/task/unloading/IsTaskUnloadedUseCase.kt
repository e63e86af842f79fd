/*
 * Suspending check, keyed by task ID, that returns a Boolean unloaded state wrapped in a
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.unloading

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface IsTaskUnloadedUseCase: SuspendingUseCase<IsTaskUnloadedUseCase.Input, UseCaseResult<Boolean>> {

    data class Input(val taskID: String)
}
