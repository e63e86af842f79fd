/*
 * Completes the piece-review step by writing the reviewed COD amount into the task identified by
 * the order's reference number. invoke makes a single call, to UpdateCodAmountInTaskUseCase, with
 * the input's reference number and COD amount.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.piecereview.UpdatePieceReviewRiderStateEventUseCase
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.UpdateCodAmountInTaskUseCase

class UpdatePieceReviewRiderStatEventUseCaseImpl(
    private val appDatabase: AppDatabase,
    private val localStore: LocalStore,
    private val riderStateHandler: RiderStateHandler,
    private val updateCodAmountInTaskUseCase: UpdateCodAmountInTaskUseCase,
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
    private val riderStateRepository: RiderStateRepository,
) : UpdatePieceReviewRiderStateEventUseCase {

    override suspend fun invoke(input: UpdatePieceReviewRiderStateEventUseCase.Input): UseCaseResult<Boolean> {
        updateCodAmountInTaskUseCase.invoke(
            UpdateCodAmountInTaskUseCase.Input(input.referenceNumber, input.codAmount)
        )
        // Success(true) is returned whenever the update call returns without throwing, since its
        // own outcome is not inspected.
        return UseCaseResult.success(true)
    }
}
