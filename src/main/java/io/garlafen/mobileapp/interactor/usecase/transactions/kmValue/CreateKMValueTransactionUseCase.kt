/*
 * Declares a suspending use case that takes no input and yields a UseCaseResult wrapping a
 * Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.transactions.kmValue

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface CreateKMValueTransactionUseCase :
    SuspendingOutputUseCase<UseCaseResult<Boolean>>
