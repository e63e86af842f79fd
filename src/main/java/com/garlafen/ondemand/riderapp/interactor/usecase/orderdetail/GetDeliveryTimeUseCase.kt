/*
 * Interface with no members of its own; it fixes OutputUseCase's type argument to Long.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetDeliveryTimeUseCase : OutputUseCase<Long>
