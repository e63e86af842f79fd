/*
 * Declares a suspending use case with no input that returns a Boolean result.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface InsertDRSTaskUseCase : SuspendingOutputUseCase<Boolean>
