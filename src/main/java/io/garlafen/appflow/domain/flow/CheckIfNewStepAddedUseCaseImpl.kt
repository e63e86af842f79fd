/*
 * Compares the number of distinct step types stored through the DAO with the count of StepConst
 * values to spot extra types. No stored steps gives false.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.flow.CheckIfNewStepAddedUseCase

class CheckIfNewStepAddedUseCaseImpl(
  private val appFlowDao: AppFlowDao
) : CheckIfNewStepAddedUseCase {
  override suspend fun invoke(): Boolean {
    try {
      val fetchedSteps = appFlowDao.getAllFlowSteps().distinctBy { it.type }
      if (fetchedSteps.isEmpty()) return false
      return fetchedSteps.size > StepConst.values().size
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Reached only after an exception, so a failed lookup reports true.
    return true
  }

}
