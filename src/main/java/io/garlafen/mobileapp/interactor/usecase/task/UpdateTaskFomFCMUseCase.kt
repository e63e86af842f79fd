/*
 * Suspending contract that takes an FCM message type string together with a task id and returns a
 * Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface UpdateTaskFomFCMUseCase : SuspendingUseCase<UpdateTaskFomFCMUseCase.Input, Boolean> {
    data class Input(val fcmMessageType: String, val taskId: String)
}
