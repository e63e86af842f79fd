/*
 * Declares a suspending use case that freezes a task sequence from an optional task list; it
 * returns a plain List, not a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.forzensequence

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Use case to make sequence frozen
 */
interface CreateFrozenSequenceUseCase : SuspendingUseCase<CreateFrozenSequenceUseCase.Input, List<TaskModel>> {
    data class Input(val page:Int=0,val taskModels: List<TaskModel>?)
}
