/*
 * Interface with no members of its own; it types BaseUseCase with String and Long.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.BaseUseCase

interface GetReachGateTimeUseCase : BaseUseCase<String, Long>
