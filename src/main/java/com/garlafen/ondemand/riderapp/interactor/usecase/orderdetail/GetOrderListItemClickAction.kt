/*
 * Declares a non-suspending use case contract that maps an OrderData to an
 * OrderListItemClickAction wrapped in UseCaseResult, so callers work with the wrapper rather than
 * a bare action.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.domain.const_.OrderListItemClickAction
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface GetOrderListItemClickAction :
    BaseUseCase<OrderData, UseCaseResult<OrderListItemClickAction>>
