/*
 * Declares a suspending use case whose output is a UseCaseResult carrying a
 * WorkerTransactionHistoryModel. The out projection also admits its subtypes.
 */
package io.garlafen.mobileapp.interactor.usecase.worker

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel

interface FetchTransactionsUseCase :
    SuspendingOutputUseCase<UseCaseResult<out WorkerTransactionHistoryModel>>
