/*
 * Stores the entered user name and password in the local store under two fixed keys and returns
 * true; a failing putValue surfaces only as an exception.
 */
package io.garlafen.mobileapp.domain.usecase.login

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.login.SaveUserCredentialsUseCase

internal class SaveUserCredentialsUseCaseImpl(
    private val localStore: LocalStore
) : SaveUserCredentialsUseCase {
    override fun invoke(input: SaveUserCredentialsUseCase.Input): Boolean {
        localStore.putValue("user_name", input.userName)
        localStore.putValue("remember_username", input.password)
        return true
    }
}
