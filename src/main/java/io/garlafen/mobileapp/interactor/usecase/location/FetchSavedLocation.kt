/*
 * OutputUseCase contract whose result type is a LocationDataHeader.
 */
package io.garlafen.mobileapp.interactor.usecase.location

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.core.interactor.data.LocationDataHeader

interface FetchSavedLocation : OutputUseCase<LocationDataHeader>
