/*
 * OutputUseCase that reports the multiple pod config flag as a Boolean that may be null.
 */
package io.garlafen.mobileapp.interactor.usecase.pod

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsMultiplePodConfigEnabledUseCase :
    OutputUseCase<Boolean?>
