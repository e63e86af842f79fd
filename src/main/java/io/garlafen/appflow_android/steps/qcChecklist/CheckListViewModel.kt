/*
 * Holds the Compose state for one QC checklist question step and turns the user's input into the
 * step's result. onAppear reads the current step's UI and config from AppFlowViewModel, which
 * fills the title, question, answer type, options, reference images and image capture slots. Taps
 * update the answer state and write the selection back into the shared config objects. Child
 * steps, retry and completion go out through intermediateInput, and their replies come back
 * through onIntermediateResponse. onAppear must run before any reply that touches userState, and
 * onResult builds the final output from the state at that moment.
 */
package io.garlafen.appflow_android.steps.qcChecklist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState

class CheckListViewModel : ViewModel() {
    /**
     * Set in onAppear; the Loading, OnSubmitComplete and UseCaseResult branches read it, so
     * reaching them before onAppear throws UninitializedPropertyAccessException.
     */
    lateinit var userState: UserState
    /**
     * URL of the image shown enlarged; onImageClick sets it and onImageDialogDismiss puts back the
     * initial empty value.
     */
    val imageModalState = mutableStateOf("")
    val title = mutableStateOf("")
    val isCurrentScreenMandatory = mutableStateOf(false)
    val questionText = mutableStateOf("")
    val questionDescriptionText = mutableStateOf<String?>(null)
    val questionCode = mutableStateOf("")
    /**
     * Drives how answers are stored, checked and returned; optionsToShow is only for display and
     * stays null when no options are configured.
     */
    val answerType = mutableStateOf<AnswerType?>(null)
    val optionsToShow = mutableStateOf<AnswerType?>(null)
    val referenceImages = mutableStateOf<List<String>>(listOf())
    val isImageCaptureVisible = mutableStateOf(false)
    val mediaCaptured = mutableStateOf<List<String>>(listOf())
    val imageCaptureDetails = mutableStateOf<List<QuestionUseCase.ImageCaptureDetails>>(listOf())
    /**
     * Written only inside this class (by updateUserAnswer, taps, scan results and restored
     * answers); the UI reads it through answerByUser.
     */
    private val _answerByUser = mutableStateOf("")
    val answerByUser: State<String> = _answerByUser
    /**
     * Used by MULTIPLE questions; each write path passes the list through toSet, so entries stay
     * unique in first-seen order.
     */
    val selectedCheckBoxes = mutableStateOf<List<String>>(listOf())
    val isLastStep = mutableStateOf(false)
    /**
     * A null value means no status dialog; the initial value is an invisible placeholder.
     */
    var statusModalState = mutableStateOf<StatusModelData?>(
        StatusModelData(
            isVisible = false,
            shouldRetry = false,
            status = ""
        )
    )
    /**
     * The same object the step holds, so isSelected and path changes made here are seen through
     * the flow's config too.
     */
    var config: QuestionUseCase.Config? = null

    // Sets up the UI state from the current step
    fun onAppear(
        userState: UserState,
        flowCommunicator: AppFlowViewModel,
        isLast: Boolean,
    ) {
        this.userState = userState
        this.isLastStep.value = isLast

        println("robinworking onAppear: ${flowCommunicator.appFlowStep.value}")
        // Set screen title from UI config
        if (flowCommunicator.appFlowStep.value?.ui is QuestionUseCase.UI) {
            val uiConfig = flowCommunicator.appFlowStep.value?.ui as QuestionUseCase.UI
            title.value = uiConfig.screenTitle ?: "QC Step"
        }

        if (flowCommunicator.appFlowStep.value?.config is QuestionUseCase.Config) {
            val configData = flowCommunicator.appFlowStep.value?.config as QuestionUseCase.Config
            config = configData
            // Set main question text and description
            this.questionText.value = configData.question ?: ""
            // Only the first description entry is used, and a blank one leaves the previous
            // description in place.
            configData.description?.firstOrNull()?.let {
                if (it.isNotBlank()) {
                    this.questionDescriptionText.value = it
                }
            }
            this.questionCode.value = flowCommunicator.appFlowStep.value?.action_id ?: ""

            // Determine the answer type and set options to show
            this.answerType.value = when (configData.optionType?.uppercase()) {
                // With no optionType the answer type stays null, so doesUserAnswered and
                // getOutputToReturn treat it as a free text answer.
                null -> null

                "SINGLE" -> {
                    // Restores a preselected radio choice from the first option flagged isSelected
                    // that has a code.
                    configData.options?.find { it?.isSelected == true }?.let {
                        it.code?.let { code -> _answerByUser.value = code }
                    }
                    AnswerType.RadioButtonAnswer(configData.options?.filterNotNull() ?: emptyList())
                }

                "MULTIPLE" -> {
                    // Keeps options that are already checked or flagged selected; e.g. options A
                    // (selected), B, C with [C] already checked gives [A, C]. A null option that
                    // matches maps to "".
                    selectedCheckBoxes.value = configData.options?.filter {
                        selectedCheckBoxes.value.contains(it?.code) || it?.isSelected == true
                    }?.map { it?.code ?: "" } ?: emptyList()
                    AnswerType.CheckBoxAnswer(configData.options?.filterNotNull() ?: emptyList())
                }

                "INPUT" -> {
                    // INPUT and any unrecognised type both fall back to free text with this
                    // placeholder.
                    AnswerType.FreeTextAnswer("Enter your answer here")
                }

                else -> {
                    AnswerType.FreeTextAnswer("Enter your answer here")
                }
            }

            // Options to display, when any are configured
            this.optionsToShow.value = if (!configData.options.isNullOrEmpty()) {
                when (configData.optionType?.uppercase()) {
                    "SINGLE" -> AnswerType.RadioButtonAnswer(configData.options.filterNotNull())
                    "MULTIPLE" -> AnswerType.CheckBoxAnswer(configData.options.filterNotNull())
                    else -> AnswerType.FreeTextAnswer("Enter your answer here")
                }
            } else null

            // Reference images from the config
            this.referenceImages.value = configData.referenceImageList?.filterNotNull() ?: emptyList()

            // This value is replaced by updateImageCaptureDetails at the end of onAppear.
            // Visibility therefore ends up depending on whether the config lists any capture
            // slots.
            this.isImageCaptureVisible.value = configData.imageRequired?: false

        }

        // The comparison ignores case, so "mandatory" counts as well.
        this.isCurrentScreenMandatory.value =
            flowCommunicator.appFlowStep.value?.action?.visibility?.uppercase() == "MANDATORY"
        updateImageCaptureDetails()
    }

    private fun updateImageCaptureDetails() {
        // Paths that are restored or cleared get written to both this list and config. Reloading
        // from config therefore keeps them.
        this.imageCaptureDetails.value = config?.imageCaptureDetails ?: emptyList()
        this.isImageCaptureVisible.value = this.imageCaptureDetails.value.isNotEmpty()
    }

    fun updateUserAnswer(answer: String) {
        _answerByUser.value = answer
    }

    fun onIntermediateResponse(response: Any?, flowCommunicator: AppFlowViewModel?) {
        // Ignores null responses and any response that arrives while the current step is not a
        // Question step.
        if (response == null || flowCommunicator?.appFlowStep?.value?.type != StepConst.Question) return
        when (response) {
            is QuestionUseCase.ActionEvents.ScreenInitData -> {
                flowCommunicator?.showBackButton?.value = response.showBackOption
                response.previousOutput?.let { result ->
                    println("robinworking qcCheckList: $response")
                    // Restores earlier captures by matching slot names; a slot with no match keeps
                    // its current path.
                    result.output?.image_capture_details?.let { imageDetails ->
                        // Update imageCaptureDetails.value
                        val updatedList = imageCaptureDetails.value.map { details ->
                            val image = imageDetails.find { it.name == details.name }
                            if (image != null) {
                                details.copy(path = image.url)
                            } else {
                                details
                            }
                        }
                        imageCaptureDetails.value = updatedList

                        // Also update the config data
                        config?.imageCaptureDetails?.forEachIndexed { index, details ->
                            val updatedPath = updatedList.getOrNull(index)?.path
                            if (updatedPath != null) {
                                details.path = updatedPath
                            }
                        }
                    }
                    result.output?.answers?.let { answers ->
                        if (answers.isNotEmpty()) {
                            // The first answer's code becomes the single answer, and the loop
                            // below also merges every non-empty code into the checkbox selection.
                            answers.first().code.let { code ->
                                if (code.isNotEmpty()) {
                                    _answerByUser.value = code
                                }
                            }
                        }
                    }

                    // Handle multiple selections (checkboxes)
                    result.output?.answers?.let { answers ->
                        if (answers.isNotEmpty()) {
                            answers.forEach { answer ->
                                if (answer.code.isNotEmpty()) {
                                    selectedCheckBoxes.value =
                                        (selectedCheckBoxes.value + answer.code)
                                            .toSet()
                                            .toList()
                                }
                            }
                        }
                    }
                }
            }

            is ImageCaptureUseCase.OutputResult -> {
                // A null path list clears the captured media.
                mediaCaptured.value = response.paths ?: listOf()
                println("robinworking image: $response")
            }

            is MultipleScanUseCase.Output -> {
                println("robinworking scanner: $response")
            }

            is MultipleScanUseCase.ScanResult -> {
                // A scan result replaces the current answer, and a null payload clears it.
                _answerByUser.value = response.data ?: ""
                println("robinworking success: $response")
            }

            is QuestionUseCase.InterMediateOutput -> {
                println("robinworking child: $response")
                onSuccessClick(flowCommunicator)
            }

            is QuestionUseCase.ActionEvents.Loading -> {
                userState.isLoading.value = response.isLoading
            }
            is QuestionUseCase.ActionEvents.OnSubmitComplete -> {
                // Loading is turned off before the result is handled, so the spinner stops on both
                // success and failure.
                userState.isLoading.value = false
                handleSubmitCompleteResponse(response.result)
            }
            is UseCaseResult<*> -> {
                // Only failures that carry errorData are shown, and a successful plain result is
                // ignored.
                if (response.isFailure) {
                    response.errorData?.let {
                        userState.showError(it)
                    }
                }
            }
        }
    }

    fun onStatusDialogDismiss(flowCommunicator: AppFlowViewModel?) {
        // Okay on a submitted checklist: a success completes the step, any other status only closes the dialog.
        val succeeded = statusModalState.value?.status.equals("success", ignoreCase = true)
        this.statusModalState.value = null
        if (succeeded) flowCommunicator?.intermediateInput?.invoke(StepStatus.success, onResult())
    }

    fun onRetryClick(flowCommunicator: AppFlowViewModel?) {
        this.statusModalState.value = null
        // Closes the dialog and asks the flow to resubmit the checklist without completing the
        // step.
        flowCommunicator?.intermediateInput?.invoke(StepStatus.intermediate, QuestionUseCase.InputType.RetryQcCheckList)
    }

    private fun handleSubmitCompleteResponse(result: UseCaseResult<QcCheckListResponse>) {
        if (result.isSuccess) {
            val response = result.getOrNull()
            // A successful result with no body opens no dialog.
            if (response != null) {
                statusModalState.value = StatusModelData(true, response.shouldRetry, response.status)
            }
        } else {
            result.errorData?.let {
                userState.showError(it)
            }
        }
    }

    fun onScannerClick(flowCommunicator: AppFlowViewModel?) {
        // Starts the scanner child step and passes the current answer and checkbox selection along
        // with it.
        flowCommunicator?.intermediateInput?.invoke(StepStatus.intermediate, QuestionUseCase.InputType.ExecuteChildStep("", "scanner_step", null, answerByUser.value, selectedCheckBoxes.value))
    }

    fun onImageCaptureClick(flowCommunicator: AppFlowViewModel?) {
        // Starts the media child step with the current capture slots, so it knows which pictures
        // to take.
        flowCommunicator?.intermediateInput?.invoke(StepStatus.intermediate, QuestionUseCase.InputType.ExecuteChildStep("", "media_step", imageCaptureDetails.value, answerByUser.value, selectedCheckBoxes.value))
    }

    fun onAnswerClickFromComponents(answer: String) {
        when (answerType.value) {
            is AnswerType.CheckBoxAnswer -> {
                // Matches config options by their option text, and the same text is toggled in
                // selectedCheckBoxes.
                if (selectedCheckBoxes.value.contains(answer)) {
                    config?.options?.filter { it?.option == answer }?.forEach { it?.isSelected = false }
                    selectedCheckBoxes.value = selectedCheckBoxes.value.minus(answer)
                } else {
                    config?.options?.filter { it?.option == answer }?.forEach { it?.isSelected = true }
                    selectedCheckBoxes.value = (selectedCheckBoxes.value + answer).toSet().toList()
                }
            }

            is AnswerType.RadioButtonAnswer -> {
                (config?.options ?: emptyList()).forEach {
                    // Clears every option first and then flags only those whose text equals the
                    // tapped answer, so only the tapped choice stays selected.
                    it?.isSelected = it?.option == answer
                }
                _answerByUser.value = answer
            }

            else -> {
                _answerByUser.value = answer
            }
        }
        // Re-evaluate image capture details visibility after an answer selection
        updateImageCaptureDetails()
    }

    fun onImageClick(imageUrl: String) {
        imageModalState.value = imageUrl
    }

    // Closing a captured picture's tile clears that slot, so it is taken again.
    fun onImageCloseClickInReview(name: String) {
        // Clears the slot in both the state list and config. A later updateImageCaptureDetails,
        // which reloads from config, cannot bring the path back.
        imageCaptureDetails.value = imageCaptureDetails.value.map { if (it.name == name) it.copy(path = null) else it }
        config?.imageCaptureDetails?.filter { it.name == name }?.forEach { it.path = null }
    }

    fun onImageDialogDismiss() {
        imageModalState.value = ""
    }


    private fun doesUserAnswered(): Boolean {
        return when (answerType.value) {
            is AnswerType.CheckBoxAnswer -> {
                // For checkbox questions one checked box counts as answered; other types need a
                // non-empty answer string.
                selectedCheckBoxes.value.isNotEmpty()
            }

            is AnswerType.RadioButtonAnswer -> {
                answerByUser.value.isNotEmpty()
            }

            else -> {
                answerByUser.value.isNotEmpty()
            }
        }
    }

    fun requiredImageClicked(): Boolean {
        // Returns true when every slot has a non-empty path, and also when there are no slots at
        // all, because any on an empty list is false.
        return !this.imageCaptureDetails.value.any {
            it.path.isNullOrEmpty()
        }
    }

    fun isNextButtonEnabled(): Boolean {
        // Only the answer is checked here, and required images are checked separately through
        // requiredImageClicked.
        return doesUserAnswered()
    }

    fun onResult(): QuestionUseCase.InputType {
        return QuestionUseCase.InputType.CompleteQCChecklist(getOutputToReturn())
    }

    private fun getOutputToReturn(): QuestionUseCase.Output {
        val list = mutableListOf<QuestionUseCase.OptionAnswer>()
        // Checkbox questions return one OptionAnswer per checked entry. Every other type returns
        // exactly one, even when the answer is empty.
        if (this.answerType.value is AnswerType.CheckBoxAnswer) {
            selectedCheckBoxes.value.forEach {
                list.add(QuestionUseCase.OptionAnswer(it))
            }
        } else {
            list.add(QuestionUseCase.OptionAnswer(answerByUser.value))
        }
        return questionOutput(list)
    }

    fun questionOutput(answers: MutableList<QuestionUseCase.OptionAnswer> = mutableListOf()): QuestionUseCase.Output {
        // The step's action_id, stored in questionCode by onAppear, is sent as the transaction id.
        val transaction_id = this.questionCode.value
        val optionType = this.config?.optionType ?: ""
        // Image capture answers from the current image capture details
        val updatedImageCaptureDetails = this.imageCaptureDetails.value.map { details ->
            QuestionUseCase.ImageCaptureAnswer(
                details.name,
                details.path
            )
        }

        return QuestionUseCase.Output(
            transaction_id,
            optionType,
            this.config?.question?.let { listOf(it) } ?: listOf(),
            answers,
            updatedImageCaptureDetails
        )
    }

    fun onFailedClick(flowCommunicator: AppFlowViewModel?) {

    }

    fun onSuccessClick(flowCommunicator: AppFlowViewModel?) {

    }
}
