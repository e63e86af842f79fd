/*
 * Runs an app flow and hands its steps to the UI, acting as the FlowCommunicator for the use case.
 * invokeAppFlow starts AppFlowUseCase in viewModelScope and passes this instance, so the use case
 * can call back with invoke and intermediateResult. invoke publishes each step, stores the step's
 * reply callback and replaces taskIdentifier. The final output is posted to outputResult. The UI
 * replies through intermediateInput, and getTaskModel and getExtraStepsToExecute read whichever
 * task identifiers the latest invoke stored.
 */
package io.garlafen.appflow_android.appflow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier

import kotlinx.coroutines.launch

class AppFlowViewModel(
    private val appFlowUseCase: AppFlowUseCase,
    private val getExtraStepsUseCase: GetExtraStepsUseCase
) : ViewModel(), FlowCommunicator {

    /**
     * Set by each invoke call and null before the first one, so onBackPress does nothing until a
     * step has arrived.
     */
    var intermediateInput: ((StepStatus, Any?) -> Unit)? = null

    val executeStepMap: LinkedHashMap<String, NavigationData> = LinkedHashMap()
    private val _appFlowStep = MutableLiveData<AppFlowStep<*, *>?>(null)
    val appFlowStep: LiveData<AppFlowStep<*, *>?> = _appFlowStep

    // Reads the current step's UI directly from the latest value instead of observing it
    inline fun <reified T> getUI(): T {
        // If no step has been posted yet, null is cast to T, which throws unless T is nullable.
        return appFlowStep.value?.ui as T
    }

    // Reads the current step's config directly from the latest value instead of observing it
    inline fun <reified T> getConfig(): T {
        // Same null rule as getUI applies here.
        return appFlowStep.value?.config as T
    }

    var taskIdentifier: List<String> = emptyList()

    fun onBackPress(lifecycleOwner: LifecycleOwner) {
        // Observers are detached from this owner before the back status is sent, so interim values
        // from the step being left are not delivered to it.
        transientResult?.removeObservers(lifecycleOwner)
        intermediateInput?.invoke(StepStatus.back, null)
    }

    private val _intermediateResult = MutableLiveData<Any?>()
    var transientResult: LiveData<Any?>? = _intermediateResult

    private val _outputResult = MutableLiveData<List<AppFlowOutput<*>>?>(null)
    val outputResult: LiveData<List<AppFlowOutput<*>>?> = _outputResult

    private val _appFlowOutput = MutableLiveData<List<AppFlowOutput<*>>?>()
    var appFlowOutput: LiveData<List<AppFlowOutput<*>>?> = _appFlowOutput

    val showBackButton: MutableState<Boolean> = mutableStateOf(true)

    fun invokeAppFlow(configHash: String, flowId: String) {
        // The launch is cancelled if the ViewModel is cleared before the use case returns, and
        // then nothing is posted to outputResult.
        viewModelScope.launch {
            _outputResult.postValue(
                appFlowUseCase(
                    AppFlowUseCase.Input(
                        flowId = flowId,
                        taskIdentifier = taskIdentifier,
                        configHash = configHash,
                        flowCommunicator = this@AppFlowViewModel
                    )
                )
            )
        }
    }

    override fun invoke(
        appFlowStep: AppFlowStep<*, *>,
        intermediateInput: (StepStatus, Any?) -> Unit,
        taskIdentifier: List<String>
    ) {
        // postValue delivers the step later on the main thread, but the callback and identifiers
        // below change at once, so they can be ahead of what observers have received.
        _appFlowStep.postValue(appFlowStep)
        this.intermediateInput = intermediateInput
        this.taskIdentifier = taskIdentifier
    }

    override fun intermediateResult(result: Any?) {
        _intermediateResult.postValue(result)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getTaskModel(): TaskModel? {
        val mainHelper = MainHelper()
        return taskIdentifier.firstOrNull()?.let {
            val input = FetchTaskModelByTaskIdentifier.Input(it)
            (mainHelper.fetchTaskModelByTaskIdentifier.invoke(input) as? UseCaseResult<TaskModel>)
                ?.takeIf { result -> result.isSuccess }?.getOrNull()
        }
    }

    suspend fun getExtraStepsToExecute(flowId: String?): List<AppFlowUseCase.TaskSteps> {
        // first() throws NoSuchElementException when taskIdentifier is empty, and a null flowId is
        // sent as an empty string.
        return getExtraStepsUseCase(
            GetExtraStepsUseCase.Input(taskIdentifier.first(), flowId.orEmpty())
        )
    }
}
