/*
 * Saves the selected task's reference number and task type into LocalStore under two fixed string
 * keys.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.ProceedWithSelectedTaskUseCase

@Deprecated("Not in use, remove")
internal class ProceedWithSelectedTaskUseCaseImpl(private val localStore: LocalStore) :
    ProceedWithSelectedTaskUseCase {
    override suspend operator fun invoke(input: ProceedWithSelectedTaskUseCase.Input) {
        // Any reader must use these exact key strings to get the values back.
        localStore.putValue("SELECTED_TASK_REFERENCE_NUMBER", input.taskModel.task_reference_number)
        localStore.putValue("SELECTED_TASK_TYPE", input.taskModel.task_type)
    }
}
