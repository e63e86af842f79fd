/*
 * Interface with no members of its own; it types SuspendingUseCase with a nullable List of
 * CurrentOrder, then Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder

interface GoingForPickupAutoSwipeUseCase : SuspendingUseCase<List<CurrentOrder>?, Boolean>
