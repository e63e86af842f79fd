/*
 * Declares a non-suspending contract typed only by its result: SdkFirebaseData wrapped in
 * UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.sdk

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkFirebaseData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchSdkFirebaseDataUseCase : OutputUseCase<UseCaseResult<SdkFirebaseData>>
