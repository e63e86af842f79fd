/*
 * Declares a suspending OutputUseCase contract whose UseCaseResult wraps a nullable AppUpdate, so
 * null is allowed inside it.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appupdate

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppUpdate

interface CheckForAppUpdateUseCase: SuspendingOutputUseCase<UseCaseResult<AppUpdate?>> {
}
