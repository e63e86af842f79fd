/*
 * Holds the Compose-observable state for a scan step in an app flow and reacts to scans, removals
 * and the responses the flow sends back. onAppear must run first, because it stores the UserState
 * that the loading and error calls use and reads the step's UI text and config. A scan either goes
 * straight into scannedItems when child validation is on, or is passed to the flow communicator as
 * intermediate input. The flow's answer comes back through onIntermediateResponse or onScanResult,
 * which rewrite scannedItems, ignorantItems and the invalid and missing flags.
 * validateChildScanningViaApi then sends the scanned items, minus the ignored parents, back to the
 * flow for child validation.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState

class ScannerViewModel : ViewModel() {
    val title = mutableStateOf("")


    val scannerTextInputHint = mutableStateOf<String?>(null)

    // Scanner state
    val isTorchOn = mutableStateOf(false)
    val isReleaseScanner = mutableStateOf(false)
    val scannedItems = mutableStateOf<List<String>>(emptyList())
    val validOptions = mutableStateOf<List<String>?>(null)
    /**
     * Parent references that onIntermediateResponse added to scannedItems;
     * validateChildScanningViaApi leaves these out of the list it sends.
     */
    val ignorantItems = mutableStateOf<List<String>>(emptyList())
    /**
     * With the default "single_full_scanner", each successful ScanResult replaces the list instead
     * of adding to it.
     */
    private val scannerType = mutableStateOf("single_full_scanner")

    val scannedItemCount: Int
        get() = scannedItems.value.size

    val isNextButtonEnable: Boolean
        get() = scannedItemCount > 0

    val isShowMissingChild = mutableStateOf(false)
    val isShowInvalidCns = mutableStateOf(false)
    val missingChildCns = mutableStateOf<List<String>>(emptyList())
    val invalidConsignments = mutableStateOf<List<String>>(emptyList())
    var isParentValidationEnabled = mutableStateOf(false)
    var isPartialEnable = mutableStateOf(false)

    val isChildValidationEnabled =mutableStateOf( false)
    /**
     * Keeps the config's child-validation value, because responses and onPartialScan change
     * isChildValidationEnabled; onScan copies this value back before every scan.
     */
    private var childValidationEnabled = false
    private val isScanAndPopEnable = mutableStateOf(false)


    /**
     * Set only in onAppear; every method that uses it, except onScanResult, throws
     * UninitializedPropertyAccessException if onAppear has not run.
     */
    private lateinit var userState: UserState

    fun onAppear(flowCommunicator: AppFlowViewModel?, userState: UserState) {
        this.userState = userState
        // Update UI from step UI if available
        flowCommunicator?.appFlowStep?.value?.let { step ->
            (step.ui as? MultipleScanUseCase.Ui)?.let { ui ->
                title.value = ui.title ?: ""
                scannerTextInputHint.value = ui.scannerTextInputHint
                // Show the back button unless the config hides it
                flowCommunicator.showBackButton.value = ui.hideBackButtonByConfig != true
            }
        }
        // Read config; a missing config resets to defaults
        val stepConfig = flowCommunicator?.appFlowStep?.value?.config
        // A null config resets every field below to its default, while a config of another type
        // changes nothing and keeps the previous values.
        if (stepConfig == null || stepConfig is MultipleScanUseCase.Config) {
            val config = stepConfig as? MultipleScanUseCase.Config
            scannerType.value = config?.scannerType ?: "single_full_scanner"
            // Only the exact value "child-validation" turns this on; any other string or null
            // turns it off.
            isChildValidationEnabled.value = config?.validationType == "child-validation"
            childValidationEnabled= isChildValidationEnabled.value
            isParentValidationEnabled.value = config?.isParentValidation == true
            isScanAndPopEnable.value = config?.scanAndPop == true
            isPartialEnable.value = config?.isPartial == true
        }
    }

    fun onScan(data: String, flowCommunicator: AppFlowViewModel? ) {
        userState.showLoading(true)
        // Duplicates are rejected before anything else: loading is switched off and a snackbar is
        // shown.
        if (scannedItems.value.contains(data)) {
            userState.showLoading(false)
            showError("Item already scanned")
            return
        }

        isChildValidationEnabled.value = childValidationEnabled

        // With child validation on, the item is added locally and the flow is not called;
        // otherwise loading stays on until the flow's response reaches onIntermediateResponse or
        // onScanResult.
        if (isChildValidationEnabled.value) {
            userState.showLoading(false)
            scannedItems.value =scannedItems.value + data
        } else {
            flowCommunicator?.intermediateInput?.invoke(StepStatus.intermediate, data)
        }
    }

    fun onRemove(data: String?) {
        userState.showLoading(true)
        // An empty list returns early, and a null argument leaves the list unchanged; list minus
        // removes only the first matching entry.
        if (scannedItems.value.isEmpty()) {
            userState.showLoading(false)
            return
        }
        if(data !=null){
            scannedItems.value = scannedItems.value - data
        }
        userState.showLoading(false)
    }

    fun onIntermediateResponse( response: Any?,flowCommunicator: AppFlowViewModel?,) {
        userState.showLoading(false)
        when (response) {
            is MultipleScanUseCase.ChildValidationResult -> {
                userState.showLoading(false)
                if (response.error != null) {
                    showError(response.error ?: "Something went wrong")
                } else if (response.cnData != null) {
                    // Missing entries whose child reference is null or empty are dropped rather
                    // than shown.
                    missingChildCns.value =
                        response.cnData?.missingConsignments
                            ?.filter { !it.childReferenceNumber.isNullOrEmpty() }
                            ?.map { it.childReferenceNumber!! } ?: emptyList()
                    // Replaces the whole list, so earlier scans that are absent from the response
                    // disappear; for example, valid [A1] and partial [B2] give [A1, B2].
                    scannedItems.value =
                        (response.cnData?.validConsignments
                            ?.mapNotNull { it.childReferenceNumber }
                            ?: emptyList()) +
                                (response.cnData?.partialScannedChildCns
                                    ?.mapNotNull { it.childReferenceNumber }
                                    ?: emptyList())
                    // The ignored parents are rebuilt below from this response only.
                    ignorantItems.value = emptyList()
                    // A parent is appended only when parent validation is on and the list does not
                    // already hold it; it is also recorded in ignorantItems so it is not sent for
                    // validation again.
                    response.cnData?.validConsignments
                        ?.mapNotNull { it.parentReferenceNumber }
                        ?.filter { !it.isNullOrEmpty() }
                        ?.forEach { parent ->
                            if (!scannedItems.value.contains(parent) && isParentValidationEnabled.value) {
                                scannedItems.value = scannedItems.value + parent
                                ignorantItems.value = ignorantItems.value + parent
                            }
                        }
                    // Check partial scanned parent CNs
                    response.cnData?.partialScannedChildCns
                        ?.mapNotNull { it.parentReferenceNumber }
                        ?.filter { !it.isNullOrEmpty() }
                        ?.forEach { parent ->
                            if (!scannedItems.value.contains(parent) && isParentValidationEnabled.value) {
                                ignorantItems.value = ignorantItems.value + parent
                                scannedItems.value = scannedItems.value + parent
                            }
                        }
                    // Handle invalid consignments
                    val invalidCns = response.cnData?.invalidConsignments ?: emptyList()
                    if (invalidCns.isNotEmpty()) {
                        invalidConsignments.value = invalidCns
                        isShowInvalidCns.value = true
                    } else {
                        isShowInvalidCns.value = false
                        invalidConsignments.value = emptyList()
                    }
                    // Toggle missing child UI
                    isShowMissingChild.value = response.cnData?.missingConsignments?.isNotEmpty() == true
                    // Child validation stays on only while children are missing; onScan overwrites
                    // this from the config value, so the change lasts only until the next scan.
                    isChildValidationEnabled.value =missingChildCns.value.isNotEmpty()
                }
            }
            is MultipleScanUseCase.ScanResult, is MultipleScanUseCase.IntermediateResponse -> {
                // Response types that match no branch are silently ignored, and loading has
                // already been switched off.
                onScanResult(response, flowCommunicator)
            }
        }
    }

    fun onScanResult(response: Any?, flowCommunicator: AppFlowViewModel?) {
        // This is the only method that guards userState, so it can run before onAppear.
        if (::userState.isInitialized) {
            userState.showLoading(false)
        }
        when (response) {
            is MultipleScanUseCase.ScanResult -> {
                if (response.error != null) {
                    showError(response.error ?: "Something went wrong")
                } else {
                    val data = response.data
                    if (data != null) {
                        // In single mode, scanning Y after [X] gives [Y], while other scanner
                        // types give [X, Y]; no duplicate check is made here.
                        if (scannerType.value == "single_full_scanner"){
                            scannedItems.value = emptyList()
                            scannedItems.value = scannedItems.value + data
                        } else {
                            scannedItems.value = scannedItems.value + data
                        }
                        // Scan-and-pop hands the whole list to the flow with success status right
                        // after each successful scan.
                        if (isScanAndPopEnable.value && flowCommunicator != null) {
                            flowCommunicator.intermediateInput?.invoke(StepStatus.success, scannedItems.value)
                        }
                    }
                }
            }
            is MultipleScanUseCase.IntermediateResponse.ScannedItems -> {
                scannedItems.value = response.items
                // An empty validOptions keeps whatever options were set before.
                if (response.validOptions.isNotEmpty()) {
                    validOptions.value = response.validOptions
                }
            }
            is MultipleScanUseCase.IntermediateResponse.Init  ->{
                scannedItems.value  = emptyList()
                ignorantItems.value = emptyList()
            }

        }
    }

    /**
     * Only the title, torch, release flag and the two item lists are reset; the validation,
     * invalid and missing-child states keep their values.
     */
    fun onDisAppear() {
        title.value = "Scanner"
        // Reset scanner state
        isReleaseScanner.value = false
        isTorchOn.value = false
        scannedItems.value = emptyList()
        ignorantItems.value = emptyList()
    }

    fun onTorchClick() {
        isTorchOn.value = !isTorchOn.value
    }



    fun releaseScanner() {
        isReleaseScanner.value = true
    }

    /**
     * Shows the message as a snackbar with a duration of 1000 ms.
     */
    fun showError(message: String) {
        userState.showError(
            ErrorData.GeneralError(
                true,
                DisplayType.SnackBar(message, 1000L)
            )
        )
    }

    fun validateChildScanningViaApi(flowCommunicator: AppFlowViewModel){
        userState.showLoading(true)
        // For example, scanned [P, C1] with ignored [P] sends [C1]; loading stays on until the
        // response reaches onIntermediateResponse.
        val cns = scannedItems.value.filter{it !in ignorantItems.value}
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate, MultipleScanUseCase.ChildValidation(cns))
    }
    fun onPartialScan() {
        // Only hides child validation until the next scan, when onScan restores the config value.
        isChildValidationEnabled.value = false
    }
}
