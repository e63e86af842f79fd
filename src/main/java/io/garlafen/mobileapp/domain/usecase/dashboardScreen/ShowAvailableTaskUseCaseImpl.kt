/*
 * Reads the same shared_pref_show_assign_tasks key as ShowAssignTasksUseCaseImpl, also with
 * default false, so the two predicates always give the same answer.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAvailableTaskUseCase

class ShowAvailableTaskUseCaseImpl(private val localStore: LocalStore) : ShowAvailableTaskUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("shared_pref_show_assign_tasks", false)
    }
}
