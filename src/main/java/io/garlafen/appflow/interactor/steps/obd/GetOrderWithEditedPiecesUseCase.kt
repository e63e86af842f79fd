/*
 * Declares a suspending use case that maps a String to CurrentOrderData, which may be null.
 */
package io.garlafen.appflow.interactor.steps.obd

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.CurrentOrderData

interface GetOrderWithEditedPiecesUseCase : SuspendingUseCase<String, CurrentOrderData?>
