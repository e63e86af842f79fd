/*
 * Builds the step list for one flow. It loads the stored steps for the flow id and hash from the
 * DAO, then reads the online configuration. When that flow id is listed under the hash, it returns
 * a copy with one pending online step added at the end. Otherwise it returns the stored list as
 * is.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.FetchFlowOnlineConfigUseCase

class FetchAppFlowStepsUseCaseImpl(
    private val appFlowDao: AppFlowDao,
    private val fetchAppFlowOnlineConfigUseCase: FetchFlowOnlineConfigUseCase
) : FetchAppFlowStepsUseCase {

    override suspend fun invoke(input: FetchAppFlowStepsUseCase.Input): FetchAppFlowStepsUseCase.Output {
        val steps = appFlowDao.getAppFlowSteps(flowId = input.flowId, hash = input.hash)
        val appOnlineConfig = fetchAppFlowOnlineConfigUseCase()
        // Flows configured as online for this hash get an extra sync step appended
        if (appOnlineConfig.onlineConfigList.containsKey(input.hash) && appOnlineConfig.onlineConfigList[input.hash]?.contains(
                input.flowId
            ) == true
        ) {
            // A new list is filled here, so the list the DAO returned is not changed. The
            // synthetic step always comes after every stored step, and its config and ui are empty
            // JSON objects. It is built fresh on every call, so the DAO never sees it.
            return FetchAppFlowStepsUseCase.Output(ArrayList<AppFlowStep<String, String>>().apply {
                addAll(steps)
                add(
                    AppFlowStep(
                        type = StepConst.OnlineStep,
                        config = "{}",
                        ui = "{}",
                        action = ActionData(visibility = "MANDATORY", labelPositive = "Sync Now", labelSkip = "Skip"),
                        value = "online_step",
                        action_id = "online_step",
                        status = StepStatus.pending,
                        branch_steps = null,
                    )
                )
            })
        }
        return FetchAppFlowStepsUseCase.Output(steps)
    }
}
