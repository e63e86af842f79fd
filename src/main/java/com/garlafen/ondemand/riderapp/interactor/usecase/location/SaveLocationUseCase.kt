/*
 * Use case contract that takes a LocationData input and returns a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.location

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.interactor.data.LocationData

interface SaveLocationUseCase : BaseUseCase<LocationData, Boolean>
