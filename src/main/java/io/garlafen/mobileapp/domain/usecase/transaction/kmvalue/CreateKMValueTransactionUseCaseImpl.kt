/*
 * Turns each fetched kilometer record into a KM transaction with status "pending". Failures come
 * back as a result value instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.kmvalue

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.CreateKMValueTransactionUseCase

class CreateKMValueTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val fetchKilometerTransactionUseCase: FetchKilometerTransactionUseCase,
) : CreateKMValueTransactionUseCase{

    override suspend fun invoke(): UseCaseResult<Boolean>{

        return try{

            // If getOrNull gives null, the loop is skipped and success is still returned.
            fetchKilometerTransactionUseCase.invoke().getOrNull()?.forEach{
                println("KM Value = $it")
                transactionRepository.createNewTransaction(it.transactionId, "Transaction_KM")
                // The status is set right after each record is created. An exception from either
                // call stops the loop, and records handled before it stay created.
                transactionRepository.updateTransactionStatus(it.transactionId, "Transaction_KM", "pending")
            }
            UseCaseResult.success(true)
        } catch (e: Exception){
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
