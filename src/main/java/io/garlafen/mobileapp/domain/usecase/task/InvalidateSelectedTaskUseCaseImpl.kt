/*
 * Resets both the selected PRS list and the selected DRS list in LocalStore to an empty JSON
 * object, then always returns true.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.InvalidateSelectedTaskUseCase

internal class InvalidateSelectedTaskUseCaseImpl(private val localStore: LocalStore) :
    InvalidateSelectedTaskUseCase {
    override fun invoke(): Boolean {
        localStore.putValue("IS_SELECTED_PRS_LIST", "{}")
        localStore.putValue("IS_SELECTED_DRS_LIST", "{}")
        return true
    }
}
