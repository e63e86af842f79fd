/*
 * Holds the Compose state for a consignment-number list step: a title, the picked-up and
 * not-picked-up CN lists with their counts, visibility flags, a parent-to-child CN map and whether
 * the next button is enabled. onAppear sets the title, reads the partial pickup setting and loads
 * each task's consignments into the not-picked-up list. The flow then calls
 * onIntermediateResponse: an Output replaces the lists, recomputes the flags and is sent back as
 * initial data, while a Flow reports the current lists with success status. The click handlers ask
 * the flow to run a child step, passing one of the config keys below with a CN list.
 */
package io.garlafen.appflow_android.steps.cnList

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.framework.main.settings.SettingsHelper
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import kotlinx.coroutines.launch
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

// Child step configuration keys
private const val SCANNER_CONFIG = "scanner_config"
/**
 * Scanner and failure child steps receive the not-picked-up list, while partial and success child
 * steps receive the picked-up list.
 */
private const val FAILURE_CONFIG = "failure_config"
private const val PARTIAL_CONFIG = "partial_config"
private const val SUCCESS_CONFIG = "success_config"

class CNListViewModel(private val mainHelper: MainHelper, private val settingsHelper:SettingsHelper) : ViewModel() {
    private val _title = mutableStateOf("")
    /**
     * Each public property is the same MutableState object as its private field, so a holder of
     * the public property can also write the value.
     */
    val title: MutableState<String> = _title
    private val _pickedUpCns = mutableStateOf<List<String>>(listOf())
    val pickedUpCns: MutableState<List<String>> = _pickedUpCns

    private val _nonPickedUpCns = mutableStateOf<List<String>>(listOf())
    val nonPickedUpCns: MutableState<List<String>> = _nonPickedUpCns

    private val _pickedUpCount = mutableIntStateOf(0)
    val pickedUpCount: MutableIntState = _pickedUpCount

    private val _nonPickedUpCount = mutableIntStateOf(0)
    val nonPickedUpCount: MutableIntState = _nonPickedUpCount

    private val _isFailVisible = mutableStateOf(true)
    val isFailVisible: MutableState<Boolean> = _isFailVisible

    private val _isSuccessVisible = mutableStateOf(false)
    val isSuccessVisible: MutableState<Boolean> = _isSuccessVisible

    private val _isPartialPicked = mutableStateOf(false)
    val isPartialPicked: MutableState<Boolean> = _isPartialPicked

    private val _isNextButtonEnable = mutableStateOf(false)
    val isNextButtonEnable: MutableState<Boolean> = _isNextButtonEnable

    private val _isPartialFlow = mutableStateOf(false)
    val isPartialFlow: MutableState<Boolean> = _isPartialFlow

    /**
     * Set only from an incoming Output and passed back unchanged in every Output this class sends.
     */
    private val _mapOfParentAndChildCnData = mutableStateOf<Map<String, List<String>>>(mapOf())
    val mapOfParentAndChildCnData: MutableState<Map<String, List<String>>> = _mapOfParentAndChildCnData


    /**
     * A null title in the UI model becomes an empty string; any other UI type leaves the title as
     * it was.
     */
    fun onAppear(flowCommunicator: AppFlowViewModel?){
        val ui = flowCommunicator?.appFlowStep?.value?.ui
        if (ui is CnListUseCase.Ui)
            _title.value = ui.title ?: ""

        // The partial pickup setting is read when the step appears, apart from the task fetches.
        viewModelScope.launch {
            // This coroutine runs apart from the task fetches, so the two may finish in either
            // order.
            _isPartialFlow.value = settingsHelper.isPartialPickupAllowedUseCase()
            // Only the partial flow changes the button here; otherwise it stays disabled until an
            // Output arrives.
            if (_isPartialFlow.value) _isNextButtonEnable.value = _pickedUpCns.value.isNotEmpty()
        }

        // With no task identifiers, nothing is fetched and the lists stay empty.
        flowCommunicator?.taskIdentifier?.let {
            fetchPickupTaskByTaskIds(it)
        }
    }


    /***
     * Fetch task based on task ids to get details of CNs
     */
    private fun fetchPickupTaskByTaskIds(taskIds: List<String>) {
        // A single coroutine fetches the tasks one after another; a failed or empty result is
        // skipped without changing any state.
        viewModelScope.launch {
            taskIds.forEach { id ->
                val result =
                    mainHelper.fetchTaskModelByTaskIdentifier(FetchTaskModelByTaskIdentifier.Input(id))
                if (result?.isSuccess == true && result.getOrNull() != null) {
                    val data = result.getOrNull()
                    data?.consignments?.let { cnList->
                        if (cnList.isNotEmpty()){
                            // Appends rather than replaces, so CNs from all tasks accumulate: a
                            // task with 2 CNs and one with 3 give a list and count of 5.
                            _nonPickedUpCns.value += cnList.map { it.reference_number!! }
                            _nonPickedUpCount.intValue = _nonPickedUpCns.value.size
                        }

                    }

                }
            }
        }

    }

    fun onIntermediateResponse(response: Any?, flowCommunicator: AppFlowViewModel?) {
        // A null response hides only the success action; the lists and counts stay as they were.
        if (response == null){
            _isSuccessVisible.value = false
            return
        }

        when(response){
            is CnListUseCase.Output -> {
                // The lists are replaced outright, so CNs loaded in onAppear are discarded in
                // favour of the response's lists.
                _pickedUpCns.value = response.scannedConsignment
                _nonPickedUpCns.value = response.unScannedConsignment
                _pickedUpCount.intValue = response.scannedConsignment.size
                _nonPickedUpCount.intValue = response.unScannedConsignment.size
                _isSuccessVisible.value = _pickedUpCns.value.isNotEmpty()
                _isPartialPicked.value = response.isPartialPicked
                _mapOfParentAndChildCnData.value = response.mapOfParentAndChildCns

                //enable or disable next button in non-partial pickup case
                if (!_isPartialFlow.value){
                    // For example, 3 picked and 1 left keeps the button disabled, while 4 picked
                    // and 0 left enables it.
                    _isNextButtonEnable.value =  _pickedUpCns.value.isNotEmpty() && _nonPickedUpCns.value.isEmpty()
                }else{
                    //In case of partial pickup, next button is enabled once any CN is picked up
                    _isNextButtonEnable.value =  _pickedUpCns.value.isNotEmpty()
                }

                // Sends the updated state back to the flow as initial data, so the flow holds the
                // same lists as this screen.
                flowCommunicator?.intermediateInput?.invoke(
                    StepStatus.intermediate,
                    CnListUseCase.InputType.SetInitialData(
                        CnListUseCase.Output(
                            _pickedUpCns.value,
                            _nonPickedUpCns.value,
                            mapOfParentAndChildCns = _mapOfParentAndChildCnData.value,
                            _isPartialPicked.value
                        )
                    )
                )
            }
            is CnListUseCase.Flow ->{
                //Report the current CN lists as the step's result
                flowCommunicator?.intermediateInput?.invoke(
                    StepStatus.success,CnListUseCase.Output(
                        _pickedUpCns.value,
                        _nonPickedUpCns.value,
                        mapOfParentAndChildCns = _mapOfParentAndChildCnData.value,
                        _isPartialPicked.value
                    )
                )
            }

        }

    }

    /**
     * The scanner child step receives only the CNs not yet picked up.
     */
    fun onFloatingButtonClick(flowCommunicator: AppFlowViewModel) {
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate,
            CnListUseCase.InputType.ExecuteChildStep(_nonPickedUpCns.value, SCANNER_CONFIG)
        )
    }

    fun onFailedClick(flowCommunicator: AppFlowViewModel?) {
        flowCommunicator?.intermediateInput?.invoke(
            StepStatus.intermediate,
            CnListUseCase.InputType.ExecuteChildStep(_nonPickedUpCns.value, FAILURE_CONFIG)
        )
    }

    fun onSuccessClick(flowCommunicator: AppFlowViewModel?) {
        // A partial pickup takes precedence; the success step runs only when every CN is picked
        // up, and in any other case nothing is sent.
        if (isPartialPicked.value){
            flowCommunicator?.intermediateInput?.invoke(
                StepStatus.intermediate,
                CnListUseCase.InputType.ExecuteChildStep(_pickedUpCns.value, PARTIAL_CONFIG)
            )
        }else if (_pickedUpCns.value.isNotEmpty() && _nonPickedUpCns.value.isEmpty()) {
            flowCommunicator?.intermediateInput?.invoke(
                StepStatus.intermediate,
                CnListUseCase.InputType.ExecuteChildStep(_pickedUpCns.value, SUCCESS_CONFIG)
            )
        }
    }


}
