/*
 * Synchronous re-attempt eligibility check; implementations must accept a null TaskModel input.
 */
package io.garlafen.mobileapp.interactor.usecase.task.reattempt

import com.garlafen.ondemand.core.domain.BaseUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface IsAvailableForReAttemptTaskUseCase : BaseUseCase<TaskModel?, Boolean>
