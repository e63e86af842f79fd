/*
 * Returns the transaction id for an identifier and flow id, reusing one the DAO already has.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.flow.GetOrCreateFlowTransaction
import io.garlafen.appflow.interactor.flow.PreprocessorUseCase

class GetOrCreateFlowTransactionImpl(
    private val appFlowDao: AppFlowDao,
    private val preprocessorUseCase: PreprocessorUseCase
) : GetOrCreateFlowTransaction {
    override suspend fun invoke(input: GetOrCreateFlowTransaction.Input): GetOrCreateFlowTransaction.Output {
        // Only a null lookup creates a new transaction and then runs the preprocessor.
        // Preprocessing therefore happens after the row exists and is skipped for existing
        // transactions.
        val transactionId = appFlowDao.getTransaction(input.identifier, input.flowId) ?: run {
            val id = appFlowDao.createTaskTransaction(input.identifier, input.flowId)
            preprocessorUseCase()
            return@run id
        }
        return GetOrCreateFlowTransaction.Output(transactionId)
    }
}
