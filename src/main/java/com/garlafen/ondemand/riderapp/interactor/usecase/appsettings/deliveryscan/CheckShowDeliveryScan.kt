/*
 * Declares a BaseUseCase contract typed on a non-null OrderData and a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData

interface CheckShowDeliveryScan: BaseUseCase<OrderData,Boolean> {
}
