/*
 * SaveLoginDataUseCase is a SuspendingUseCase that takes a LoginResponse and yields a plain
 * Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse

interface SaveLoginDataUseCase : SuspendingUseCase<LoginResponse, Boolean>
