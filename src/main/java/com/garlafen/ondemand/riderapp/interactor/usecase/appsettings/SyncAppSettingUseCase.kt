/*
 * Declares a suspending OutputUseCase contract whose type argument wraps a Boolean in
 * UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface SyncAppSettingUseCase: SuspendingOutputUseCase<UseCaseResult<Boolean>> {
}
