/*
 * Suspending re-attempt action on one TaskModel, returning its Boolean outcome wrapped in a
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.reattempt

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface OnReAttemptTaskUseCase : SuspendingUseCase<TaskModel, UseCaseResult<Boolean>>
