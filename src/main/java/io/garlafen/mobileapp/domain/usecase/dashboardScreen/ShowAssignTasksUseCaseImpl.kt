/*
 * Reads the stored flag shared_pref_show_assign_tasks, with false as the default, to decide
 * whether the assign-tasks dashboard entry appears.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAssignTasksUseCase

class ShowAssignTasksUseCaseImpl(private val localStore: LocalStore) : ShowAssignTasksUseCase {
    override fun invoke(): Boolean {

        return localStore.getValue("shared_pref_show_assign_tasks", false)
    }
}
