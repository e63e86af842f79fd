/*
 * Saves the chosen sort type's value under the local-store key "TASK_FILTER". The call reads
 * nothing and returns nothing.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.model.SortType
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskFilterUseCase

class UpdateTaskFilterUseCaseImpl(
    private val localStore: LocalStore,
) :
    UpdateTaskFilterUseCase {
    override fun invoke(input: SortType) {
        localStore.putValue("TASK_FILTER", input.value)
    }
}
