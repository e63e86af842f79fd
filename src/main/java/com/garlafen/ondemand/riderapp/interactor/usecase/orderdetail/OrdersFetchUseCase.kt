/*
 * Declares a suspending use case contract that takes no input and returns a plain list of
 * OrderData.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData

interface OrdersFetchUseCase : SuspendingOutputUseCase<List<OrderData>>
