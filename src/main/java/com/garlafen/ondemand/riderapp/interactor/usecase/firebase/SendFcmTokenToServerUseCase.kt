/*
 * Suspending use case contract with no input, producing a UseCaseResult that wraps a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.firebase

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface SendFcmTokenToServerUseCase :
    SuspendingOutputUseCase<UseCaseResult<Boolean>>
