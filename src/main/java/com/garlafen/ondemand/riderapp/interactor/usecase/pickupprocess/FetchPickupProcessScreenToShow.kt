/*
 * Declares a non-suspending contract from OrderData to a UseCaseResult whose PickupProcessScreen
 * is nullable, so callers must handle a null screen inside the result.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.pickupprocess

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.data.PickupProcessScreen
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchPickupProcessScreenToShow : BaseUseCase<OrderData, UseCaseResult<PickupProcessScreen?>>
