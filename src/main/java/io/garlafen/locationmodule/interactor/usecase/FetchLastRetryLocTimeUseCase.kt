/*
 * Declares an OutputUseCase with a Long result; the implementation in this module returns -1 when
 * nothing is stored.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchLastRetryLocTimeUseCase : OutputUseCase<Long>
