/*
 * Backs a KYC step screen with Compose state. init() reads the current step's title and config
 * from the shared AppFlowViewModel, and the enabled flags derive from that config, so init must
 * run before they or selectedKycType are read. User input lands in the MutableState fields, and
 * onNextClick and onValidateButtonCLicked send it to the flow through intermediateInput. The
 * flow's answers come back through onResult, which fills the fields, toggles the loader and maps
 * failures into errorState, the source of showSnackbar.
 */
package io.garlafen.appflow_android.steps.kyc

import io.garlafen.appflow.test.isHidden
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.model.kyc.KycListItem
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ExecutorService

class KycScreenViewModel(
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
    private val flowCommunicator: AppFlowViewModel
) : ViewModel() {
    /**
     * Kept in step with mataData by the public setTaskModel, so the UI can observe it while the
     * validate call reads this copy.
     */
    private var taskModel: TaskModel? = null

    val title: MutableState<String> = mutableStateOf("KYC")
    val showLoader: MutableState<Boolean> = mutableStateOf(true)
    val showReview: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Lazy, so it takes the first KYC type of the config at its first read; if it is read before
     * init(), config is still null and it starts as null.
     */
    val selectedKycType: MutableState<KycListItem?> by lazy { mutableStateOf(kycTypes?.firstOrNull()) }
    val kycDocNumber: MutableState<String> = mutableStateOf("")
    val kycDocName: MutableState<String> = mutableStateOf("")
    val kycDOB: MutableState<String> = mutableStateOf("")
    val imageUri: MutableState<Uri> = mutableStateOf(Uri.EMPTY)
    val executors: MutableState<ExecutorService?> = mutableStateOf(null)
    private val errorState: MutableState<DisplayType?> = mutableStateOf(null)
    val showSnackbar: State<String?> = derivedStateOf { errorState.value?.errorMessage }
    val mataData: MutableState<TaskModel?> = mutableStateOf(null)
    val isDocNameValidated = mutableStateOf(false)

    private var config: KycUseCase.Config? = null

    fun getTaskModel(): TaskModel? {
        return taskModel
    }

    fun setTaskModel(taskModel: TaskModel?) {
        this.taskModel = taskModel
        mataData.value = taskModel
    }






    /**
     * A field counts as enabled only when its config entry is non-blank and isHidden reports
     * false; with no config, isNullOrBlank is true and the flag is false.
     */
    val kycPhotoEnabled: Boolean get() {
        return !config?.kycPhoto.isNullOrBlank() && !config?.kycPhoto.isHidden()
    }




    val isKycDocNumberEnabled: Boolean get() {
        return !config?.kycNumber.isNullOrBlank() && !config?.kycNumber.isHidden()
    }

    val isKycDocNameEnabled: Boolean get() {
        val b =
            !config?.kycName.isNullOrBlank() && !config?.kycName.isHidden()

        return b
    }

    /**
     * Needs both the name field and an explicit true isValidationEnable; a null config or a null
     * flag gives false.
     */
    val isValidateEnabled: Boolean get() {
        val b =
            isKycDocNameEnabled && config?.isValidationEnable == true

        return b
    }

    val isKycDocTypePickerEnabled: Boolean get() {
        val b =
            !config?.kycType.isNullOrBlank() && !config?.kycType.isHidden()

        return b
    }

    val kycTypes: List<KycListItem>? get() {


        return config?.kycList
    }


    fun init() {
        println("alexworking--viewmodel-->" + flowCommunicator)
        showLoader.value = true
        errorState.value = null
        // The as casts throw if the step's ui or config is non-null but of another type; a missing
        // ui falls back to the title KYC.
        title.value = (flowCommunicator.appFlowStep.value?.ui as KycUseCase.Ui?)?.title ?: "KYC"
        config = flowCommunicator.appFlowStep.value?.config as KycUseCase.Config?
        this.setTaskModel()
        showLoader.value = false
    }

    fun onBackPressed(lifecycleOwner: LifecycleOwner) {
        // Observers are dropped for this owner before signalling back, so later transient results
        // no longer reach this screen.
        flowCommunicator.transientResult?.removeObservers(lifecycleOwner)
        flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
    }

    private fun setTaskModel() {
        viewModelScope.launch {
            setTaskModel(
                flowCommunicator.getTaskModel()
            )

        }

    }


    fun onResult(res: Any?) {
        when (res) {
            is KycUseCase.Output -> {
                // Null values in the output leave the current field contents as they are, except
                // docType, which always overwrites and may clear the selection.
                res.docNumber?.let {
                    kycDocNumber.value = it
                }
                res.docName?.let {
                    kycDocName.value = it
                }
                selectedKycType.value = res.docType
                res.dob?.let {
                    kycDOB.value = it
                }
                res.kycImageProof?.let {

                    val file = File(it)

                    imageUri.value = Uri.fromFile(file)


                }

                isDocNameValidated.value = res.isDocNameValidated
            }

            is KycUseCase.ActionEvents.Loading -> {
                showLoader.value = true
            }

            is KycUseCase.ActionEvents.OnComplete -> {
                showLoader.value = false
                isDocNameValidated.value = true
            }

            is UseCaseResult<*> -> {

                // Only failures are handled; a successful result and any unmatched type fall
                // through without effect.
                if (res.isFailure) {

                    val data = res.errorData
                    data?.let {
                        handleUseCaseError(data)
                    }

                }


            }
        }
    }

    fun onNextClick() {
        showLoader.value = true
        val path = imageUri.value.path ?: "NAN"
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate, KycUseCase.Action.Validate(
                KycUseCase.Output(
                    kycDocNumber.value,
                    kycDocName.value,
                    selectedKycType.value,
                    kycDOB.value,
                    path,
                    isDocNameValidated.value,
                )
            )
        )
        showLoader.value = false
    }

    // A confirmed review keeps the photo and leaves review.
    fun onImageClick(uri: Uri) {
        imageUri.value = uri
        showReview.value = false
    }

    fun onKycTypeSelected(item: KycListItem) {
        selectedKycType.value = item
    }

    /**
     * Clearing the error first hides a previous snackbar message until the new answer arrives; a
     * missing task model sends empty reference and location strings.
     */
    fun onValidateButtonCLicked() {
        errorState.value = null
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate, KycUseCase.Action.ValidateName(
                taskModel?.first_consignment_reference_number ?: "",
                taskModel?.location?.name ?: "",
                kycDocName.value
            )
        )
    }

    /**
     * A null errorData, or any variant not listed, reaches else and shows a generic snackbar.
     */
    private fun handleUseCaseError(errorData: ErrorData?) {
        when (errorData) {

            is ErrorData.GeneralError -> {
                errorState.value = errorData.displayType
            }

            is ErrorData.WrongTime -> {
                errorState.value =
                    DisplayType.Alert(errorData.error, errorData.message)
            }

            // These errors leave the error state unchanged
            is ErrorData.Unauthorised -> {

            }

            is ErrorData.AppUpdate -> {

            }

            is ErrorData.AdsIdNeeded -> {

            }

            else -> {
                errorState.value = DisplayType.SnackBar("Some error occurred")

            }
        }

    }

    fun getErrorState(): MutableState<DisplayType?> {
        return errorState
    }

    /**
     * Reads selectedKycType's state, so a composable using it updates when another type is picked.
     */
    val isDOBEnabled: Boolean get() {
        return selectedKycType.value?.hasLiveValidation == true
    }
}
