/*
 * Declares a suspending use case contract with Boolean as its type argument.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface InsertPRSTaskUseCase : SuspendingOutputUseCase<Boolean>
