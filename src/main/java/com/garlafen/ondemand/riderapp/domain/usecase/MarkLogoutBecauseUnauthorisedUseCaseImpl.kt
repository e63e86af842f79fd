/*
 * Writes the forced-checkout flag under the key GetLoginScreenStateUseCaseImpl reads, so the next
 * login screen sees it. It always returns true.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.MarkLogoutBecauseUnauthorisedUseCase

class MarkLogoutBecauseUnauthorisedUseCaseImpl(private val localStore: LocalStore) :MarkLogoutBecauseUnauthorisedUseCase{
    override fun invoke(input: Boolean): Boolean {
        localStore.putValue("force_checkout",input)
        return true
    }

}
