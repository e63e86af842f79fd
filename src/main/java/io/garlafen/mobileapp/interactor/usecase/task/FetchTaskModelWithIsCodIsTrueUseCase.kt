/*
 * Declares a suspending use case that takes a list of task identifier strings, empty by default,
 * and returns a UseCaseResult whose list of TaskModel may itself be null.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchTaskModelWithIsCodIsTrueUseCase :
    SuspendingUseCase<FetchTaskModelWithIsCodIsTrueUseCase.Input, UseCaseResult<List<TaskModel>?>>{
    data class Input(val taskIdentifier: List<String> = emptyList())
}
