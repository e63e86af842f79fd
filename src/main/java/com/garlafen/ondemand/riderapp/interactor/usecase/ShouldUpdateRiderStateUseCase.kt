/*
 * ShouldUpdateRiderStateUseCase is a BaseUseCase that accepts a nullable RiderCurrentState and
 * yields a Boolean, so implementations have to accept a null input.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderCurrentState

interface ShouldUpdateRiderStateUseCase : BaseUseCase<RiderCurrentState?, Boolean>
