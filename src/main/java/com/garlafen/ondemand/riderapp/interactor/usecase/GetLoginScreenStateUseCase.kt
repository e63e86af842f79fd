/*
 * GetLoginScreenStateUseCase is an OutputUseCase whose nested Output holds an unauthorised-logout
 * flag along with non-null user name and password strings.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetLoginScreenStateUseCase : OutputUseCase<GetLoginScreenStateUseCase.Output> {
    data class Output(
        val isLogoutBecauseUnauthorised: Boolean,
        val userName: String,
        val password: String
    )
}
