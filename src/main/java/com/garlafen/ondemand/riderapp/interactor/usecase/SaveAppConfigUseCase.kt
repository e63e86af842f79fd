/*
 * SaveAppConfigUseCase is a SuspendingUseCase from AppConfigurationData to a plain Boolean rather
 * than a UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppConfigurationData

interface SaveAppConfigUseCase : SuspendingUseCase<AppConfigurationData, Boolean>
