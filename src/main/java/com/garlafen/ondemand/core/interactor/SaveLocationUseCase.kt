/*
 * A use case that takes a LocationDataHeader and returns a Boolean result.
 */
package com.garlafen.ondemand.core.interactor

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.core.interactor.data.LocationDataHeader

interface SaveLocationUseCase : BaseUseCase<LocationDataHeader, Boolean>
