/*
 * Reads the boolean stored in local storage under the show-assign-tasks key, passing false as the
 * default, and returns it unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.task.bulk

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsAvailableTaskEnabledUseCase

class IsAvailableTaskEnabledUseCaseImpl(private val localStore: LocalStore):
    IsAvailableTaskEnabledUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("shared_pref_show_assign_tasks", false)
    }
}
