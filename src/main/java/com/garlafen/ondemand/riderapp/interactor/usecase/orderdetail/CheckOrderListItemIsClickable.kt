/*
 * Declares a non-suspending use case contract that maps an OrderData to a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData

interface CheckOrderListItemIsClickable : BaseUseCase<OrderData, Boolean>
