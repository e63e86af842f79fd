/*
 * Holds the Compose state for a step where the user picks a receiver relation, name, phone and
 * address type, and decides when the next button is enabled. onAppear reads the current step from
 * the flow view model, sets the title, stores the config, derives field visibility and option
 * lists from it, and then loads the task model in a coroutine. Selection and validation calls
 * update the field values and recompute the next-button flag from the visible fields. onResult
 * either forwards an intermediate handler result to the flow or fills the fields from a step
 * output.
 */
package io.garlafen.appflow_android.steps.relation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.garlafen.appflow.domain.model.receiverrelation.typeNames
import io.garlafen.appflow.domain.steps.relation.RelationIntermediateHandler
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.test.isHidden
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.coroutines.launch

class ReceiverListViewModel: ViewModel() {

    val title : MutableState<String> = mutableStateOf("")
    var phoneNumber : MutableState<String> = mutableStateOf("")
    var name: MutableState<String> = mutableStateOf("")
    var receiverRelation = mutableStateOf("")
    var addressType = mutableStateOf("")

    /**
     * Set asynchronously by the coroutine in onAppear, so it may still be uninitialized when read;
     * readers check isInitialized first.
     */
    lateinit var task : TaskModel

    /**
     * Assigned only in onAppear, and only when the step config has this type; until then any
     * access throws.
     */
    lateinit var config: RelationUseCase.Config

    var isRelationShipVisible = mutableStateOf(false)
    /**
     * Recomputed by onReceiverSelection, validateName and validatePhoneNextButton, but not by
     * onResult.
     */
    var isNextButtonEnabled = mutableStateOf(false)
    var isNameVisible = mutableStateOf(false)
    var isPhoneVisible = mutableStateOf(false)
    var isAddressTypeVisible = mutableStateOf(false)
    var relationNameList = mutableStateOf<List<String>>(emptyList())
    var addressTypeListItem = mutableStateOf<List<String>>(emptyList())

    fun init(ui: RelationUseCase.Ui) {
        title.value = ui.title ?: ""
    }

    /**
     * All visibility flags and option lists come from the same config, so they stay consistent
     * with each other.
     */
    private fun fetchRelationData(config: RelationUseCase.Config) {
        isRelationShipVisible.value = calculateRelationShipVisibility(config)
        isNameVisible.value = calculateNameVisibility(config)
        isAddressTypeVisible.value = calculateAddressTypeVisibility(config)
        isPhoneVisible.value = calculatePhoneVisibility(config)
        relationNameList.value = fetchRelationNameList(config)
        addressTypeListItem.value = fetchAddressTypeList(config)
    }

    /**
     * Comparing to false makes a null config or a missing field count as not visible.
     */
    private fun calculateRelationShipVisibility(config: RelationUseCase.Config?): Boolean {
        return config?.recipientRelationship?.isHidden() == false
    }
    private fun calculateNameVisibility(config: RelationUseCase.Config?): Boolean {
        return config?.recipientName?.isHidden() == false
    }

    private fun calculatePhoneVisibility(config: RelationUseCase.Config?): Boolean {
        return config?.recipientPhone?.isHidden() == false
    }

    private fun calculateAddressTypeVisibility(config: RelationUseCase.Config?): Boolean {
        // Elvis binds tighter than &&, so this reads as (list is non-empty, or false if null) &&
        // the field is not hidden. The field shows only when there are options to pick and it is
        // not hidden.
        return (config?.addressTypes?.isNotEmpty() ?: false && config?.addressType?.isHidden() == false)

    }
    private fun fetchRelationNameList(config: RelationUseCase.Config?): List<String> {
        return config?.receiverRelationList.typeNames()

    }

    private fun fetchAddressTypeList(config: RelationUseCase.Config?): List<String> {
        return config?.addressTypes.typeNames()
    }

    fun onBackPress(flowCommunicator: AppFlowViewModel) {
        // Signals a back step with no payload.
        flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
    }

    fun onAddressSelection(selectedAddressId: String) {
        addressType.value = selectedAddressId.orEmpty()
    }

    fun onReceiverSelection(selectedName: String) {
        receiverRelation.value = selectedName

        // Needs config already set by onAppear, or this throws. A self relation picked before task
        // loads leaves name untouched. An unmatched name leaves name untouched.
        config.receiverRelationList?.find { it?.name == selectedName }?.let { item ->
            if (item.isSelf == true) {
                (if (::task.isInitialized) task.location else null)?.name?.let { locationName ->
                    name.value = locationName
                }
            } else {
                // Clearing the name for a non-self relation stops a location name left from an
                // earlier self choice from staying in the field.
                name.value = ""
            }
        }

        // A field passes when it is hidden or non-empty. For example, with relationship visible
        // and set to "Son", name hidden and phone visible but empty, this returns false because of
        // the phone.
        fun isFieldValid(
            relationshipValue: String?,
            relationshipVisible: Boolean,
            name: String,
            isNameVisible: Boolean,
            phone: String,
            isPhoneVisible: Boolean
        ): Boolean {
            val relationshipOk = !relationshipVisible || !relationshipValue.isNullOrEmpty()
            val nameOk = !isNameVisible || name.isNotEmpty()
            val phoneOk = !isPhoneVisible || phone.isNotEmpty()
            return relationshipOk && nameOk && phoneOk
        }

        isNextButtonEnabled.value = isFieldValid(
            receiverRelation.value,
            isRelationShipVisible.value,
            name.value,
            isNameVisible.value,
            phoneNumber.value,
            isPhoneVisible.value
        )
    }

    fun validatePhoneNextButton() {
        if (isPhoneVisible.value) {
            isNextButtonEnabled.value = receiverRelation.value.isNullOrEmpty().not() && phoneNumber.value.isNullOrEmpty().not() && name.value.length >= 10
        }
        fun isFieldValid(
            relationshipValue: String?,
            relationshipVisible: Boolean,
            name: String,
            isNameVisible: Boolean,
            phone: String,
            isPhoneVisible: Boolean
        ): Boolean {
            val relationshipOk = !relationshipVisible || !relationshipValue.isNullOrEmpty()
            val nameOk = !isNameVisible || name.isNotEmpty()
            val phoneOk = !isPhoneVisible || phone.isNotEmpty()
            return relationshipOk && nameOk && phoneOk
        }

        isNextButtonEnabled.value = isFieldValid(
            receiverRelation.value,
            isRelationShipVisible.value,
            name.value,
            isNameVisible.value,
            phoneNumber.value,
            isPhoneVisible.value
        )
    }

    /**
     * If the step's ui or config has another type, the casts yield null and that part is skipped,
     * leaving config uninitialized.
     */
    fun onAppear(flowCommunicator: AppFlowViewModel?) {
        val step = flowCommunicator?.appFlowStep?.value

        (step?.ui as? RelationUseCase.Ui)?.let(::init)
        (step?.config as? RelationUseCase.Config)?.let {
            config = it
            fetchRelationData(it)
        }
        viewModelScope.launch {
            // With no flow view model, the task is never loaded.
            if (flowCommunicator == null) return@launch
            val taskModel = flowCommunicator.getTaskModel()
            // A null task model leaves task unset, so a self relation cannot fill the name.
            taskModel?.let {
                task = it
            }
        }
    }

    /**
     * An intermediate handler result is handled first; any other result is tried as a step output.
     */
    fun onResult(result: Any?, context: Context, flowCommunicator: AppFlowViewModel?) {
        (result as? RelationIntermediateHandler.Result)?.let { intermediateResult ->
            intermediateResult.data?.let { data ->
                flowCommunicator?.intermediateInput?.invoke(StepStatus.success, data)
            }

            // Data and error are checked separately, so one result can both forward success and
            // show a toast. When the error is null this block yields null, the elvis branch runs,
            // and its Output cast fails on a handler result, so nothing more happens.
            intermediateResult.error?.let { error ->
                Toast.makeText(context, error, Toast.LENGTH_LONG).show()
            }
        } ?: (result as? RelationUseCase.Output)?.let { output ->
            receiverRelation.value = output.relation.orEmpty()
            // Null output fields become empty strings, which the validity checks treat as not
            // filled.
            name.value = output.receiverName.orEmpty()
            phoneNumber.value = output.receiverPhone.orEmpty()
            addressType.value = output.addressType.orEmpty()
        }
    }

    /**
     * Uses the same visible-field rule as onReceiverSelection, for use after the name is edited.
     */
    fun validateName() {
        fun isFieldValid(
            relationshipValue: String?,
            relationshipVisible: Boolean,
            name: String,
            isNameVisible: Boolean,
            phone: String,
            isPhoneVisible: Boolean
        ): Boolean {
            val relationshipOk = !relationshipVisible || !relationshipValue.isNullOrEmpty()
            val nameOk = !isNameVisible || name.isNotEmpty()
            val phoneOk = !isPhoneVisible || phone.isNotEmpty()
            return relationshipOk && nameOk && phoneOk
        }

        isNextButtonEnabled.value = isFieldValid(
            receiverRelation.value,
            isRelationShipVisible.value,
            name.value,
            isNameVisible.value,
            phoneNumber.value,
            isPhoneVisible.value
        )
    }
}
