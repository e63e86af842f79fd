/*
 * Logs a rider in through an SDK entry point. The organisation ID from the input is stored locally
 * first, then the inner login input is handed to loginRiderUseCase, whose result is returned
 * unchanged.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SdkLoginRiderUseCase

class SdkLoginRiderUseCaseImpl(
    private val localStore: LocalStore,
    private val loginRiderUseCase: LoginRiderUseCase
) : SdkLoginRiderUseCase {

    override suspend fun invoke(input: SdkLoginRiderUseCase.Input): UseCaseResult<Any?> {
        localStore.putValue("USER_LOGIN_ORG_ID", input.orgId)

        return loginRiderUseCase.invoke(input.userLogin)
    }
}
