/*
 * Declares an InputUseCase that accepts a Float and declares no result.
 */
package io.garlafen.locationmodule.interactor

import com.garlafen.ondemand.core.domain.InputUseCase

interface UpdateBatteryIntervalUseCase : InputUseCase<Float>
