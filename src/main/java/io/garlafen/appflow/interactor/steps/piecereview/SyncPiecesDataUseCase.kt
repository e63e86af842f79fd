/*
 * Suspending use case contract that takes CurrentOrderData and returns a UseCaseResult wrapping a
 * Double.
 */
package io.garlafen.appflow.interactor.steps.piecereview

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.appflow.interactor.data.CurrentOrderData

interface SyncPiecesDataUseCase :
    SuspendingUseCase<CurrentOrderData, UseCaseResult<Double>>
