/*
 * Deletes all stored step progress for the given action id through the DAO. Unlike the others, it
 * is not a suspend function.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.flow.RemoveProgressForActionIdUseCase

class RemoveProgressForActionIdUseCaseImpl(private val appFlowDao: AppFlowDao) :
    RemoveProgressForActionIdUseCase {
    override operator fun invoke(input: String) {
        appFlowDao.removeStepsForAction(input)
    }
}
