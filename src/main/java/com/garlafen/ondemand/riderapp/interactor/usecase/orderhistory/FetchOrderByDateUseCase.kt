/*
 * Declares a suspending contract that takes a Long and yields a UseCaseResult holding a list of
 * OrderHistory entries.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory

interface FetchOrderByDateUseCase : SuspendingUseCase<Long, UseCaseResult<List<OrderHistory>>>
