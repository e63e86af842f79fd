/*
 * Returns the progress output stored for a transaction id by passing the id straight to the DAO
 * and wrapping the result, with no other logic.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.flow.GetFlowProgressUseCase

class GetFlowProgressUseCaseImpl(private val appFlowDao: AppFlowDao) : GetFlowProgressUseCase {
    override suspend fun invoke(input: GetFlowProgressUseCase.Input): GetFlowProgressUseCase.Output {
        return GetFlowProgressUseCase.Output(appFlowDao.getTransactionOutput(input.transactionId))
    }
}
