/*
 * SaveUserCredentialsUseCase is a BaseUseCase from its nested Input to Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase

interface SaveUserCredentialsUseCase : BaseUseCase<SaveUserCredentialsUseCase.Input, Boolean> {

    /**
     * The fields share their names and non-null String types with userName and password in
     * GetLoginScreenStateUseCase.Output.
     */
    data class Input(
        val userName: String,
        val password: String
    )
}
