/*
 * Declares a SuspendingUseCase contract typed on a nullable CurrentOrder list and Boolean, with no
 * members.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder

interface UpdateCurrentOrdersUseCase: SuspendingUseCase<List<CurrentOrder>?,Boolean> {
}
