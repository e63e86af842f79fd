/*
 * Input-free synchronous Boolean flag for whether re-attempt is enabled.
 */
package io.garlafen.mobileapp.interactor.usecase.task.reattempt

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsReAttemptEnabledUseCase : OutputUseCase<Boolean>
