/*
 * Stores the given user name and password in the local store under two fixed keys, then returns
 * true, since no failure path exists here.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveUserCredentialsUseCase

internal class SaveUserCredentialsUseCaseImpl(
    private val localStore: LocalStore
) : SaveUserCredentialsUseCase {

    override fun invoke(input: SaveUserCredentialsUseCase.Input): Boolean {
        localStore.putValue("remember_password", input.password)
        localStore.putValue("remember_username", input.userName)
        return true
    }
}
