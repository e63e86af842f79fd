/*
 * Declares a suspending contract whose UseCaseResult holds a nullable SdkAppSettings, so callers
 * must handle a null payload.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.sdk

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchSdkHealthDataUseCase : SuspendingOutputUseCase<UseCaseResult<SdkAppSettings?>>
