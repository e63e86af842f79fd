/*
 * Suspending use case contract with no input that returns transaction log data wrapped in a
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.transactionlogs

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.TransactionLogData

interface FetchTransactionLogUseCase: SuspendingOutputUseCase<UseCaseResult<TransactionLogData>>
