/*
 * OrderPriorityUseCase is a BaseUseCase from OrderStatus whose Int? result type allows null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus

interface OrderPriorityUseCase : BaseUseCase<OrderStatus, Int?>
