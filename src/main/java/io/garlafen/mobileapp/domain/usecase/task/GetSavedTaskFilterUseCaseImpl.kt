/*
 * Returns the saved task filter string from LocalStore, or an empty string when none has been
 * stored.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase

internal class GetSavedTaskFilterUseCaseImpl(private val localStore: LocalStore) :
    GetSavedTaskFilterUseCase {
    override fun invoke(): String {
        return localStore.getValue("TASK_FILTER", "")
    }
}
