/*
 * Reads the login screen's starting state from the local store: the forced-checkout flag and any
 * remembered username and password.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.GetLoginScreenStateUseCase

class GetLoginScreenStateUseCaseImpl(private val localStore : LocalStore) :GetLoginScreenStateUseCase{
    override fun invoke(): GetLoginScreenStateUseCase.Output {
        return getState()
    }

    private fun getState(): GetLoginScreenStateUseCase.Output{
        // Unwritten keys fall back to false and empty strings, so a fresh install shows empty
        // fields.
        val checkout = localStore.getValue("force_checkout", false)
        val username = localStore.getValue("remember_username","")
        val password= localStore.getValue("remember_password","")
        return GetLoginScreenStateUseCase.Output(checkout, username,password)
    }
}
