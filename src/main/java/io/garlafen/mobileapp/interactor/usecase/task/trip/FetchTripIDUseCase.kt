/*
 * Input-free synchronous trip ID lookup; callers must handle a null result.
 */
package io.garlafen.mobileapp.interactor.usecase.task.trip

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchTripIDUseCase : OutputUseCase<String?>
