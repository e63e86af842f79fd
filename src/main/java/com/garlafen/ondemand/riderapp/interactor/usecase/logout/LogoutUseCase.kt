/*
 * Suspending use case contract with no input that returns a Boolean wrapped in UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.logout

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface LogoutUseCase : SuspendingOutputUseCase<UseCaseResult<Boolean>>
