/*
 * Suspending contract taking AppConfigurationData directly as its input and returning a Boolean
 * result.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData

interface SaveAppConfigUseCase : SuspendingUseCase<AppConfigurationData, Boolean>
