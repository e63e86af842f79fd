/*
 * Sends transaction history for a date range to one email address, wrapped as a single-item list
 * for the repository. Success always carries true. Any exception is logged, printed and then
 * converted by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.historicaltransaction

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.SendEmailUseCase

class SendEmailUseCaseImpl(private val repo: WorkerTransactionRepository) : SendEmailUseCase {
    override suspend operator fun invoke(input: SendEmailUseCase.Input): UseCaseResult<Boolean> {
        return try {
            val emailList = listOf(input.email)
            // endDate is passed before startDate; keep this order aligned with the repository's
            // parameter order.
            repo.sendTransactionEmail(emailList, input.endDate, input.startDate)
            UseCaseResult.success(true)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }
}
