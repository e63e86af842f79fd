/*
 * RiderStateUpdatedUseCase is a FlowOutputUseCase whose single type argument is RiderStatusState.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.FlowOutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.RiderStatusState

interface RiderStateUpdatedUseCase : FlowOutputUseCase<RiderStatusState>
