/*
 * BaseUseCase contract taking a userName and password pair in Input and returning a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.BaseUseCase

interface SaveUserCredentialsUseCase : BaseUseCase<SaveUserCredentialsUseCase.Input, Boolean> {
    data class Input(val userName : String, val password : String )

}
