package io.garlafen.appflow.interactor.steps.piecereview

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.CurrentOrderData

/**
 * Suspending lookup from a String to CurrentOrderData, returned directly rather than inside
 * UseCaseResult; null when no order has that reference number.
 */
interface GetCurrentOrderDataUseCase :
    SuspendingUseCase<String, CurrentOrderData?>
