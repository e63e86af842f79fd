/*
 * Declares a suspending use case contract that takes no input and returns an UpcomingOrdersModel
 * wrapped in UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.order.UpcomingOrdersModel

interface FetchUpcomingOrdersUseCase : SuspendingOutputUseCase<UseCaseResult<UpcomingOrdersModel>>
