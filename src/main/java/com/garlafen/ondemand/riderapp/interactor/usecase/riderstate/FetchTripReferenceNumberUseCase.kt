/*
 * Interface with no members of its own; it fixes OutputUseCase's type argument to String.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchTripReferenceNumberUseCase : OutputUseCase<String>
