/*
 * Declares an interface over SuspendingOutputUseCase with Boolean as its type argument.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface IsAvailableTaskReduced : SuspendingOutputUseCase<Boolean>
