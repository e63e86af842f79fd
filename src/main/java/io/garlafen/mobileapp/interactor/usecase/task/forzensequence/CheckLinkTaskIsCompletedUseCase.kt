package io.garlafen.mobileapp.interactor.usecase.task.forzensequence

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * check if all linked tasks are completed
 */
interface CheckLinkTaskIsCompletedUseCase :
    SuspendingUseCase<TaskModel?, UseCaseResult<Boolean>>
