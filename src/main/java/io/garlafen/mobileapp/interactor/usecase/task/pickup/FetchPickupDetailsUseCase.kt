/*
 * Synchronous contract that maps one TaskModel to its list of PickupDetail entries, with no result
 * wrapper.
 */
package io.garlafen.mobileapp.interactor.usecase.task.pickup

import com.garlafen.ondemand.core.domain.BaseUseCase
import io.garlafen.mobileapp.interactor.model.PickupDetail
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchPickupDetailsUseCase : BaseUseCase<TaskModel, List<PickupDetail>>
