/*
 * Suspending contract typed only by its output, which is a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface CreateSingleTaskWhenRepeatedUseCase : SuspendingOutputUseCase<Boolean>
