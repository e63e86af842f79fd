/*
 * Declares a suspending use case contract whose result is a UseCaseResult wrapping a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface RefreshTaskUseCase : SuspendingOutputUseCase<UseCaseResult<Boolean>>
