/*
 * Declares an interface over SuspendingOutputUseCase typed as a UseCaseResult of a nullable
 * ErrorData.AppUpdate, so the wrapped value may be null.
 */
package io.garlafen.mobileapp.interactor.usecase.appupdate

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface CheckForAppUpdateUseCase :
    SuspendingOutputUseCase<UseCaseResult<ErrorData.AppUpdate?>>
