package io.garlafen.mobileapp.interactor.usecase.task.forzensequence

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

/**
 * check if feature is enabled for frozen sequence
 */
interface IsAvailableForFrozenSequenceUseCase: SuspendingOutputUseCase<Boolean> {
}
