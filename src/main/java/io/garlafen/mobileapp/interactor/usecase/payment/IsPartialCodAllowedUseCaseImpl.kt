/*
 * Answers from a stored flag alone: it reads SHARED_PREF_ALLOW_PARTIAL_DELIVERY from the local
 * store, falling back to false, and ignores the input tasks.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore

class IsPartialCodAllowedUseCaseImpl(private val localStore: LocalStore) : IsPartialCodAllowedUseCase {
    override suspend fun invoke(input: IsPartialCodAllowedUseCase.Input): IsPartialCodAllowedUseCase.Output {
        return IsPartialCodAllowedUseCase.Output(isPartialCodAllow = localStore.getValue("SHARED_PREF_ALLOW_PARTIAL_DELIVERY", false))
    }
}
