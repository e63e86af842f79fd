/*
 * Turns a stored step row into an AppFlowStep, attaching the branch map the caller passes and
 * converting text columns with the imported helpers.
 */
package io.garlafen.appflow.db.mapper

import io.garlafen.appflow.db.migrations.AppFlowStepTable
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.toActionData
import io.garlafen.appflow.interactor.data.toPostCondition
import io.garlafen.appflow.interactor.data.toPreConditionExpression
import io.garlafen.appflow.interactor.data.toStepConst

/**
 * Throws NullPointerException if type, value_ or action_id is null; a null config or ui becomes
 * the text "null", and each step starts pending.
 */
fun AppFlowStepTable.toAppFlowStep(withBranch: Map<String, List<AppFlowStep<String, String>>>): AppFlowStep<String, String> {
    println("appflow from db $this")
    return AppFlowStep(
        type = type!!.toStepConst(),
        config = config ?: "null",
        ui = ui ?: "null",
        action = action.toActionData(),
        value = value_!!,
        action_id = action_id!!,
        status = StepStatus.pending,
        pre_conditions = pre_conditions.toPreConditionExpression(),
        post_conditions = post_conditions.toPostCondition(),
        branch_steps = withBranch,
    )
}
