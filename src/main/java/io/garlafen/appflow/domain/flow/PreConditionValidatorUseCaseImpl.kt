/*
 * Checks groups of preconditions against previous step outputs and returns whether any group
 * holds. Step-output checks also mark a question output as failed when no answer matches.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.data.PreConditionStrategy
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase

class PreConditionValidatorUseCaseImpl(private val appFlowDao: AppFlowDao) : PreConditionValidatorUseCase {
    override suspend fun invoke(input: PreConditionValidatorUseCase.Input): Boolean {
        val resultExpressions = input.resultExpressions

        // With nothing to check, the step is allowed.
        if (resultExpressions.isNullOrEmpty())
            return true

        val prevDataMap = input.prevOutput

        var result = false

        // Groups are OR-ed together; conditions inside a group are AND-ed
        PE@ for (expression in resultExpressions) {
            // Each group starts as passing, and any failing condition clears it, so an empty group
            // passes. The loop stops at the first passing group. Example: [[A fails],[B passes]]
            // gives true.
            result = true
            for (preCondition in expression) {
                when (preCondition.getStrategy()) {
                    PreConditionStrategy.DataQuery -> if (preCondition.queryExpression?.query == "hasPieces") {
                        if (appFlowDao.getPieceCount(0L) <= 0L) {
                            result = false
                            continue
                        }
                    }

                    PreConditionStrategy.StepOutput -> {
                        // The check passes when the output whose key equals the code has a
                        // simplified entry whose code or result equals the expected result. A
                        // missing output counts as failed.
                        val tempStatus = prevDataMap.firstOrNull { it?.key == preCondition.code }
                        val tempResult = tempStatus?.getSimplifiedOutput()?.firstOrNull { output ->
                            output?.code == preCondition.result || output?.result == preCondition.result
                        }
                        val noMatchingOutput = tempResult == null
                        (tempStatus?.output as? QuestionUseCase.Output)?.isFailed = noMatchingOutput
                        if (noMatchingOutput)
                            result = false
                    }
                    else -> continue
                }
            }
            if (result)
                break@PE
        }

        return result
    }
}
