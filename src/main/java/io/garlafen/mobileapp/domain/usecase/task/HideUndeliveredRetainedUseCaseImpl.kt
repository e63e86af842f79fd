/*
 * Reads the hide_undelivered_retained flag from LocalStore and falls back to false when it was
 * never stored.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.HideUndeliveredRetainedUseCase

class HideUndeliveredRetainedUseCaseImpl(private val localStore: LocalStore) :
    HideUndeliveredRetainedUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("hide_undelivered_retained", false)
    }
}
