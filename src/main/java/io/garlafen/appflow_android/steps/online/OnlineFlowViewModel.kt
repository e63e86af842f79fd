/*
 * Runs an online pickup step. When the screen appears, it loads the first task and either reports
 * the step done at once or asks the surrounding flow for its collected outputs. Those outputs come
 * back through onIntermediateResponse, which starts a background submission. The submission
 * post-processes them, records a success or failure pickup transaction, syncs it, and deletes it
 * after a confirmed sync. onAppear must run first, because it stores the ids, communicator and
 * user state that later calls read.
 */
package io.garlafen.appflow_android.steps.online

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.online.OnlineUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.framework.main.AppFlowHelper
import io.garlafen.mobileapp.framework.main.SyncHelper
import io.garlafen.mobileapp.framework.main.TaskHelper
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SyncPickupTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.UpdatePickupTaskTransactionUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineFlowViewModel(
    private val appFlowHelper: AppFlowHelper,
    private val syncHelper: SyncHelper,
    private val taskHelper: TaskHelper,
    private val removeTaskRequestUploadByTaskIdDataUseCase: RemoveTaskRequestUploadByTaskIdDataUseCase,
) : ViewModel() {

    /**
     * Set on every intermediate response, and set to null when the reply is not a list; null
     * entries are dropped before post-processing.
     */
    private var appFlowOutput: List<AppFlowOutput<*>?>? = null
    private var flowCommunicator: AppFlowViewModel? = null
    /**
     * Filled only by onAppear, so reading it earlier throws. Only the first id is used to look up
     * the task and the transaction, but all ids go to post-processing and the transaction update.
     */
    private lateinit var listOfTaskIds: List<String>
    private var userState: UserState? = null

    val showErrorDialog = mutableStateOf(false)
    val showSuccessDialog = mutableStateOf(false)
    val isNextButtonEnabled = mutableStateOf(false)

    /**
     * The cast is unchecked, so any List passes; any other value shows the error dialog and stops
     * before submitting.
     */
    fun onIntermediateResponse(it: Any?) {
        val response = it as? List<AppFlowOutput<*>?>
        appFlowOutput = response
        if (response == null) {
            userState?.showSnackBar("Error in found app flow output")
            showSuccessDialog.value = false
            showErrorDialog.value = true
            return
        }
        submitServer()
    }

    fun onAppear(flowCommunicator: AppFlowViewModel, userState: UserState) {
        listOfTaskIds = flowCommunicator.taskIdentifier
        this.flowCommunicator = flowCommunicator
        this.userState = userState

        // Delivery tasks finish this step directly, others ask for the app flow output first
        viewModelScope.launch {
            val fetchTaskModel = taskHelper.fetchTaskModelByTaskIdentifier
            val param = FetchTaskModelByTaskIdentifier.Input(listOfTaskIds.getOrNull(0) ?: "")
            fetchTaskModel(param)?.also { result ->
                flowCommunicator.run {
                    // If the fetch returns null or fails without a value, nothing is reported to
                    // the flow. A null task, or one that is not a delivery, takes the intermediate
                    // branch.
                    if (result.isSuccess || result.getOrNull() != null) {
                        val task = result.getOrNull() as? TaskModel

                        // Note: it is nullable so need to handle cautiously
                        if (task?.isDelivery() ?: false) {
                            intermediateInput?.invoke(StepStatus.success, null)
                        } else {
                            intermediateInput?.invoke(
                                StepStatus.intermediate,
                                OnlineUseCase.IntermediateInput.FetchAppFlowOutput
                            )
                        }
                    }
                }
            }
        }
    }

    private fun submitServer() {
        viewModelScope.launch(Dispatchers.IO) {
            // One request covers all task ids with the pickup type; jobList below is only logged
            // as each output's type and child count.
            val param = PostProcessorUseCase.Input(appFlowOutput?.filterNotNull(), listOfTaskIds, "pickup", false)

            param.let { input ->
                val jobList = input.outputs?.map {
                    "${it?.type} (${it?.childOutput?.size})"
                }

                println("Post Process App Flow Steps: \n${jobList}\n.")

                val response = appFlowHelper.postProcessorUseCase(input)

                val requestStatus = response.requestBody?.status
                println("Post Process App Flow Steps: status: $requestStatus")
                // Only the "success" and "delivered" server statuses count as success. For
                // example, "delivered" becomes "success", giving flow type SUCCESS and transaction
                // status "post", while "failed" or a missing status gives FAILURE with
                // "post_online".
                val status = if (requestStatus == "success" || requestStatus == "delivered") "success" else "failure"

                val paramForLightVersion = listOfTaskIds.let {
                    UpdatePickupTaskTransactionUseCase.Input(
                        flowType = if (status == "success") UpdatePickupTaskTransactionUseCase.PickupFlowType.SUCCESS else UpdatePickupTaskTransactionUseCase.PickupFlowType.FAILURE,
                        taskIds = it,
                        status = if (status == "success") "post" else "post_online",
                    )
                }

                paramForLightVersion.let { input ->
                    appFlowHelper.updatePickupTaskTransactionUseCase(
                        input
                    )
                }

                // If no created pickup transaction exists for the first id, or it is not a
                // RiderAppTransacton, the coroutine ends and neither dialog changes.
                val txn = taskHelper.transactionRepository.fetchCreatedTransactionByIdAndType(
                    listOfTaskIds.elementAtOrNull(0)!!,
                    "pickup"
                ) as? RiderAppTransacton ?: return@launch

                val result = syncHelper.syncPickupTransactionUseCase(
                    SyncPickupTransactionUseCase.Input(txn, true)
                )

                // Only an explicit true counts as synced; false, null or a failed result shows the
                // error dialog and keeps the transaction.
                if (result.getOrNull() == true) {
                    showErrorDialog.value = false
                    showSuccessDialog.value = true

                    // remove txn once request is done
                    taskHelper.transactionRepository.removeTransactionByTxId(txn.transactionId)
                    removeTaskRequestUploadByTaskIdDataUseCase(txn.foreignId)

                    userState?.showSnackBar("Pickup task successfully sync")
                } else {
                    showSuccessDialog.value = false
                    showErrorDialog.value = true
                    userState?.showSnackBar("Error in sync pickup task")
                }
            }
        }
    }

}
