/*
 * Declares a suspending use case contract that takes a TaskModel and answers with a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface IsDeliveryCheckInAllowedUseCase : SuspendingUseCase<TaskModel, Boolean>
