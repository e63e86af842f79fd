/*
 * Declares the logout contract, typed to produce a UseCaseResult wrapping a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.logout

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface LogoutUseCase : SuspendingOutputUseCase<UseCaseResult<Boolean>>
