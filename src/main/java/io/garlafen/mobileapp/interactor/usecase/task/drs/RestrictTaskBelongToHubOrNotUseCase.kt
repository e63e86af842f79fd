package io.garlafen.mobileapp.interactor.usecase.task.drs

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.HubRestrictionResponse
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Use case for restricting tasks based on whether they belong to the hub or not.
 */
interface RestrictTaskBelongToHubOrNotUseCase : SuspendingUseCase<List<TaskModel>,
        UseCaseResult<HubRestrictionResponse?>>
