/*
 * Declares a suspending use-case contract with no input type and a UseCaseResult wrapping a list
 * of KmReadingTransaction as its result type.
 */
package io.garlafen.mobileapp.interactor.usecase.kilometer

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.db.KmReadingTransaction

interface FetchKilometerTransactionUseCase : SuspendingOutputUseCase<UseCaseResult<List<KmReadingTransaction>>>
