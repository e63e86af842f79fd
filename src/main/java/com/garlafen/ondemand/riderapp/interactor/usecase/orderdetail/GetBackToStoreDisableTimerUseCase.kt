/*
 * Interface with no members of its own; it types BaseUseCase with Long and Long.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.BaseUseCase

interface GetBackToStoreDisableTimerUseCase : BaseUseCase<Long, Long>
