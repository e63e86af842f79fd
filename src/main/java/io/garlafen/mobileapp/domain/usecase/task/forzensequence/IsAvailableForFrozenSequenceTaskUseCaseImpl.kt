/*
 * Reports whether follow-deliveries sequencing is turned on by reading a boolean flag from
 * LocalStore, which gives false when the flag has never been set.
 */
package io.garlafen.mobileapp.domain.usecase.task.forzensequence

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.IsAvailableForFrozenSequenceUseCase

class IsAvailableForFrozenSequenceTaskUseCaseImpl(private val localStore: LocalStore) :
    IsAvailableForFrozenSequenceUseCase {
    override suspend fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_ENABLE_FOLLOW_DELIVERIES_SEQUENCE", false)
    }
}
