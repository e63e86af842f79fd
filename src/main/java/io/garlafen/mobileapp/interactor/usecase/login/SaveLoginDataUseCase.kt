/*
 * Suspending contract taking a LoginResponse directly as input and returning a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.domain.model.LoginResponse

interface SaveLoginDataUseCase : SuspendingUseCase<LoginResponse, Boolean>
