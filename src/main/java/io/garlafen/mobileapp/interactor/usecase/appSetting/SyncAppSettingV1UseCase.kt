/*
 * Declares an interface over SuspendingOutputUseCase whose type argument wraps a Boolean in
 * UseCaseResult, adding no members.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface SyncAppSettingV1UseCase : SuspendingOutputUseCase<UseCaseResult<Boolean>>
