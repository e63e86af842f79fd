/*
 * Builds the extra workflow steps for a task. Only when the flow id is "delivered_config" does it
 * load the task's current order. For each piece reference number on that order, it fetches steps
 * from the flow named "qc_data_" plus the order reference number and appends them to one shared
 * list. The result is a single TaskSteps under the input flow id, with an empty step list when the
 * flow id differs, the order is null or the order has no pieces. Private helpers convert server
 * step responses into AppFlowStep objects whose config and ui are JSON strings, recursing through
 * branch steps. Other helpers re-encode existing steps into a "steps" map and build fixed question
 * steps that have image-capture and scanner branches.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.domain.flow.updateReferenceNumber
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.toStepConst
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject

class GetExtraStepsUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val fetchAppFlowStepsUseCase: FetchAppFlowStepsUseCase
) : GetExtraStepsUseCase {

    /**
     * Always returns a one-element list. The suspend fetches run one after another, so steps keep
     * piece order. Example: pieces with references P1, null and P2 on an order with reference R
     * give two fetches, with hash P1 and then P2, both with flowId "qc_data_R". The first fetch's
     * steps come before the second's in the returned list.
     */
    override suspend fun invoke(input: GetExtraStepsUseCase.Input): List<AppFlowUseCase.TaskSteps> {
        // Accumulates steps across every piece; nothing else writes to it, so it stays empty in
        // every non-matching case.
        val steps = mutableListOf<AppFlowStep<String, String>>()

        // Exact, case-sensitive comparison; any other flow id skips all fetching.
        if(input.flowId == "delivered_config") {
            val order = getCurrentOrderUseCase.invoke(input.taskId)

            if(order != null) {
                // A null pieces list makes this null and skips the loop; pieces whose reference
                // number is null are dropped and never fetched.
                val pieceReferenceNumbers = order.pieces?.mapNotNull { it.pieceReferenceNumber }
                pieceReferenceNumbers?.let { pieceReferenceNumbers ->
                    pieceReferenceNumbers.forEach { pieceReferenceNumber ->
                        val output = fetchAppFlowStepsUseCase.invoke(
                            FetchAppFlowStepsUseCase.Input(
                                hash = pieceReferenceNumber,
                                flowId = "qc_data_${order.referenceNumber}"
                            )
                        )
                        // Each fetched step is passed through updateReferenceNumber with the
                        // piece's own reference number before being appended, so steps from
                        // different pieces can be told apart in the combined list.
                        steps.addAll(output.appFlowSteps.map { it.updateReferenceNumber(pieceReferenceNumber) })
                    }
                }
            }
        }

        // The TaskSteps carries the caller's flow id, not the per-order qc_data flow id the steps
        // were fetched from.
        return listOf(AppFlowUseCase.TaskSteps(input.flowId, steps))
    }

    /**
     * Turns a server response into a step with status pending. type must be non-null or the !!
     * throws a NullPointerException. A null config or ui is encoded through the nullable
     * serializer and so becomes the JSON text null. Both value and action_id take the response's
     * action_id, and action takes control. Branch steps go through convertBranchSteps, which calls
     * back into this function, so nested branches of any depth are converted.
     */
    fun AppFlowStepResponse.toAppFlowStep() = AppFlowStep<String, String>(
        type = type!!.toStepConst(),
        config = JsonHelper.json.encodeToString(JsonObject.serializer().nullable, config),
        ui = JsonHelper.json.encodeToString(JsonObject.serializer().nullable, ui),
        action = control,
        value = action_id,
        action_id = action_id,
        status = StepStatus.pending,
        pre_conditions = pre_conditions,
        post_conditions = post_conditions,
        branch_steps = convertBranchSteps(branch_steps),
        evaluation_criteria = evaluation_criteria
    )

    /**
     * Never returns null: a null input yields an empty map. Keys are kept as given, and each list
     * is converted element by element in order. Recursion through toAppFlowStep ends when a nested
     * response has no branch steps.
     */
    private fun convertBranchSteps(branchSteps: Map<String, List<AppFlowStepResponse>>?): Map<String, List<AppFlowStep<String, String>>> {
        val branchStepsResponse =
            mutableMapOf<String, List<AppFlowStep<String, String>>>()
        branchSteps?.forEach { entry ->
            val appFlowSteps = entry.value.map {
                it.toAppFlowStep()
            }
            branchStepsResponse[entry.key] = appFlowSteps
        }
        return branchStepsResponse
    }

    /**
     * config and ui are already strings, so encoding them with the String serializer wraps each in
     * a JSON string literal. For example, config {"a":1} becomes "{\"a\":1}", and a null becomes
     * null. type, action, value, action_id, status and branch_steps are copied unchanged, while
     * both condition lists are set to null.
     */
    fun qualityCheckFlow(qcDetails: List<AppFlowStep<String, String>>): Map<String, List<AppFlowStep<String, String>>> {
        // Create a list to hold the steps
        val steps = qcDetails.map { appFlowStep ->
            AppFlowStep(
                type = appFlowStep.type,
                config = JsonHelper.json.encodeToString(
                    String.serializer().nullable,
                    appFlowStep.config
                ),
                ui = JsonHelper.json.encodeToString(String.serializer().nullable, appFlowStep.ui),
                action = appFlowStep.action,
                value = appFlowStep.value,
                action_id = appFlowStep.action_id,
                status = appFlowStep.status,
                pre_conditions = null,
                post_conditions = null,
                branch_steps = appFlowStep.branch_steps,
            )
        }

        // Return the map with "steps" as the key
        return mapOf("steps" to steps)
    }

    /**
     * Chooses one of three fixed question steps by questionType and then re-encodes its typed
     * config and ui as JSON strings. Every variant has status success, MANDATORY visibility and
     * both "media_step" and "scanner_step" branches.
     */
    private fun getMockSteps(questionType: String): AppFlowStep<String, String> {
        val branchSteps = HashMap<String, List<AppFlowStep<String, String>>>()
        branchSteps.put("media_step", listOf(getImageCaptureMockStep()))
        branchSteps.put("scanner_step", listOf(getScannerMockStep()))

        // Exact match: "radio" gives a single-choice question with three options and "checkbox" a
        // multiple-choice one with three options. Anything else, such as "Radio", falls through to
        // the text question with null options.
        val step = if (questionType == "radio") {
            AppFlowStep(
                type = StepConst.Question,
                config = QuestionUseCase.Config(
                    question = "radio button question",
                    description = listOf("radio button"),
                    referenceImageList = listOf(
                        "https://picsum.photos/200",
                        "https://picsum.photos/200/300"
                    ),
                    optionType = "single",
                    options = listOf(
                        QuestionUseCase.OptionsData(
                            code = "option_1",
                            option = "Option 1",
                            description = listOf("Option 1"),
                            expectedAnswer = null,
                            selectedByUser = null,
                            isExpectedAnswer = null
                        ),
                        QuestionUseCase.OptionsData(
                            code = "option_2",
                            option = "Option 2",
                            description = listOf("Option 2"),
                            expectedAnswer = null,
                            selectedByUser = null,
                            isExpectedAnswer = null
                        ),
                        QuestionUseCase.OptionsData(
                            code = "option_3",
                            option = "Option 3",
                            description = listOf("Option 3"),
                            expectedAnswer = null,
                            selectedByUser = null,
                            isExpectedAnswer = null
                        )
                    )
                ),
                ui = QuestionUseCase.UI(screenTitle = "Quality Check"),
                action = ActionData(visibility = "MANDATORY"),
                value = "qc",
                action_id = "qc",
                status = StepStatus.success,
                pre_conditions = null,
                post_conditions = null,
                branch_steps = mapOf(
                    "media_step" to listOf(getImageCaptureMockStep()),
                    "scanner_step" to listOf(getScannerMockStep())
                )
            )
        } else if (questionType == "checkbox") {
            // Same as the radio variant except for the question text, reference images and
            // optionType "multiple".
            AppFlowStep(
                type = StepConst.Question,
                config = QuestionUseCase.Config(
                    question = "checkbox button question",
                    description = listOf("checkbox button"),
                    referenceImageList = listOf(
                        "https://picsum.photos/200/300",
                        "https://picsum.photos/300/200"
                    ),
                    optionType = "multiple",
                    options = listOf(
                        QuestionUseCase.OptionsData(
                            code = "option_1",
                            option = "Option 1",
                            description = listOf("Option 1"),
                            expectedAnswer = null,
                            selectedByUser = null,
                            isExpectedAnswer = null
                        ),
                        QuestionUseCase.OptionsData(
                            code = "option_2",
                            option = "Option 2",
                            description = listOf("Option 2"),
                            expectedAnswer = null,
                            selectedByUser = null,
                            isExpectedAnswer = null
                        ),
                        QuestionUseCase.OptionsData(
                            code = "option_3",
                            option = "Option 3",
                            description = listOf("Option 3"),
                            expectedAnswer = null,
                            selectedByUser = null,
                            isExpectedAnswer = null
                        )
                    )
                ),
                ui = QuestionUseCase.UI(screenTitle = "Quality Check"),
                action = ActionData(visibility = "MANDATORY"),
                value = "qc",
                action_id = "qc",
                status = StepStatus.success,
                pre_conditions = null,
                post_conditions = null,
                branch_steps = mapOf(
                    "media_step" to listOf(getImageCaptureMockStep()),
                    "scanner_step" to listOf(getScannerMockStep())
                )
            )
        } else {
            // The text variant has no options list and keeps the radio question wording.
            AppFlowStep(
                type = StepConst.Question,
                config = QuestionUseCase.Config(
                    question = "radio button question",
                    description = listOf("radio button"),
                    referenceImageList = listOf(
                        "https://picsum.photos/200/300",
                        "https://picsum.photos/200/300"
                    ),
                    optionType = "text",
                    options = null
                ),
                ui = QuestionUseCase.UI(screenTitle = "Quality Check"),
                action = ActionData(visibility = "MANDATORY"),
                value = "qc",
                action_id = "qc",
                status = StepStatus.success,
                pre_conditions = null,
                post_conditions = null,
                branch_steps = mapOf(
                    "media_step" to listOf(getImageCaptureMockStep()),
                    "scanner_step" to listOf(getScannerMockStep())
                )
            )
        }

        // Template step, built but not used
        AppFlowStep(
            type = StepConst.Question,
            config = QuestionUseCase.Config(
                question = "your_name",
                description = listOf("your_description"),
                referenceImageList = listOf("image_url_1", "image_url_2"),
                optionType = "your_option_type",
                options = emptyList()
            ),
            ui = QuestionUseCase.UI(screenTitle = "Quality Check"),
            action = ActionData(visibility = "MANDATORY"),
            value = "qc",
            action_id = "qc",
            status = StepStatus.success,
            pre_conditions = null,
            post_conditions = null,
            branch_steps = mapOf(
                "media_step" to listOf(getImageCaptureMockStep()),
                "scanner_step" to listOf(getScannerMockStep())
            )
        )

        // The typed Config and UI are serialized through nullable serializers into the
        // string-typed step. Branch steps are passed through as built, and both condition lists
        // are cleared.
        return AppFlowStep(
            type = step.type,
            config = JsonHelper.json.encodeToString(QuestionUseCase.Config.serializer().nullable, step.config),
            ui = JsonHelper.json.encodeToString(QuestionUseCase.UI.serializer().nullable, step.ui),
            action = step.action,
            value = step.value,
            action_id = step.action_id,
            status = step.status,
            pre_conditions = null,
            post_conditions = null,
            branch_steps = step.branch_steps
        )
    }

    /**
     * Built fresh on each call. Limits capture to one photo (maxPhotos 1, minPhotos 1). It
     * shares value "media" and action_id "media_qc" with the scanner step.
     */
    private fun getImageCaptureMockStep(): AppFlowStep<String, String> {
        // The config is encoded with the non-nullable serializer, so the stored string is always a
        // JSON object, while ui is a literal empty object.
        return AppFlowStep(
            type = StepConst.ImageCapture,
            config = JsonHelper.json.encodeToString(
                ImageCaptureUseCase.Config.serializer(), ImageCaptureUseCase.Config(
                    ImageCaptureUseCase.Photos(
                        maxPhotos = 1,
                        minPhotos = 1
                    ), null, true, null, false, false, true, null, null
                )
            ),
            ui = "{}",
            action = ActionData(visibility = "OPTIONAL"),
            value = "media",
            action_id = "media_qc",
            status = StepStatus.success,
            pre_conditions = null,
            post_conditions = null,
            branch_steps = null
        )
    }

    /**
     * Built fresh on each call, with the same ui, action, value, action_id and status as the
     * image-capture step. The two branch entries therefore differ only in type and in their
     * MultipleScanUseCase config, which is encoded as a JSON object.
     */
    private fun getScannerMockStep(): AppFlowStep<String, String> {
        return AppFlowStep(
            type = StepConst.MultiScanner,
            config = JsonHelper.json.encodeToString(
                MultipleScanUseCase.Config.serializer(), MultipleScanUseCase.Config(
                    10,
                    emptyList(),
                    emptyList(),
                    false,
                    null,
                    "SCAN_TYPE_SINGLE_FULL_SCREEN",
                    "",
                    true,
                    true,
                    false,
                    true
                )
            ),
            ui = "{}",
            action = ActionData(visibility = "OPTIONAL"),
            value = "media",
            action_id = "media_qc",
            status = StepStatus.success,
            pre_conditions = null,
            post_conditions = null,
            branch_steps = null
        )
    }
}
