/*
 * Interface with no members of its own; SuspendingOutputUseCase's type argument is a List of
 * OrderInstructions from the login model.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.OrderInstructions

interface FetchOrderInstructionsUseCase : SuspendingOutputUseCase<List<OrderInstructions>>
