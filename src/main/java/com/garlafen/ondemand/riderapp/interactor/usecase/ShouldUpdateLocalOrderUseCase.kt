/*
 * ShouldUpdateLocalOrderUseCase is a SuspendingUseCase whose input, a List<CurrentOrder>?, may be
 * null, and which yields a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder

interface ShouldUpdateLocalOrderUseCase : SuspendingUseCase<List<CurrentOrder>?, Boolean>
