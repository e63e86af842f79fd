/*
 * Use case contract whose only type parameter is the LocationData it returns.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.location

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.interactor.data.LocationData

interface FetchSavedLocation : OutputUseCase<LocationData>
