/*
 * Declares an output-only use case that returns a nullable Boolean duty status.
 */
package io.garlafen.mobileapp.interactor.usecase.shift

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetIsOnDutyStatusUseCase : OutputUseCase<Boolean?>
