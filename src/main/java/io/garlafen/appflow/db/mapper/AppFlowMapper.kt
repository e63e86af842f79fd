package io.garlafen.appflow.db.mapper

import io.garlafen.appflow.db.migrations.AppFlowStepTable
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.toActionData
import io.garlafen.appflow.interactor.data.toPostCondition
import io.garlafen.appflow.interactor.data.toPreConditionExpression
import io.garlafen.appflow.interactor.data.toStepConst

/**
 * Throws NullPointerException when type, value_ or action_id is null. Each step built here starts
 * as pending, and withBranch is passed through unchanged as onSuccess.
 */
fun AppFlowStepTable.toAppFlowStep(withBranch: Map<String, List<AppFlowStep<String, String>>>): AppFlowStep<String, String> {
    println("appflow from db $this")
    return AppFlowStep(
        type = type!!.toStepConst(),
        config = config,
        ui = ui,
        action = action.toActionData(),
        value = value_!!,
        actionId = action_id!!,
        status = StepStatus.pending,
        preConditions = pre_conditions.toPreConditionExpression(),
        postConditions = post_conditions.toPostCondition(),
        onSuccess = withBranch,
    )
}
