/*
 * Runs the QC checklist summary step of an app flow by handing the step to the FlowCommunicator
 * and reacting to the events its callback delivers. invoke suspends on a continuation that the
 * callback paths resume with a status and an output pair. Submitting the checklist, checking it
 * offline and running child branches happen in IO coroutines, which report back through
 * input.intermediateResult or resume the continuation. A failed QC or a child flow's OTP outcome
 * is written to the piece record through AppFlowDao before the step resumes, and a childBack
 * result makes retryStep run the step again.
 */
package io.garlafen.appflow.domain.steps.qcChecklist

import com.garlafen.ondemand.core.domain.helper.safeResumeWith
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.AppFlowCheckListOutput
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.convertAppFlowOutputToAppFlowCheckListOutput
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase.CHECKLIST_TYPE
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.SubmitQcCheckListUseCase
import io.garlafen.appflow.interactor.steps.image.UploadAppFlowImageUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import io.garlafen.appflow.models.RequestAnswerResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Needs the child flow executor for branches, the submit, image upload and piece status use cases
 * for the online checklist path, and the DAO for storing QC and OTP results per order reference.
 */
class QuestionSummaryUseCaseImpl(
    private val childFlowExecutor: ChildFlowExecutor,
    private val submitQcCheckListUseCase: SubmitQcCheckListUseCase,
    private val uploadAppFlowImageUseCase: UploadAppFlowImageUseCase,
    private val updatePieceQCStatusUseCase: UpdatePieceQCStatusUseCase,
    private val emitRiderStateEventUseCase: EmitRiderStateEventUseCase,
    private val appFlowDao : AppFlowDao
) : QuestionSummaryUseCase {

    private val TAG = "QuestionSummaryUseCaseImpl"
    /**
     * Returns either a replayed child branch's outputs or the outcome of waiting on the
     * communicator. extraDetails must hold "task_identifier" as a list of strings, because it is
     * cast without a check.
     */
    override suspend fun invoke(
        step: AppFlowStep<QuestionSummaryUseCase.Config, QuestionSummaryUseCase.UI>,
        input: FlowCommunicator,
        result: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<QuestionSummaryUseCase.Output>?
    ): AppFlowOutput<QuestionSummaryUseCase.Output> {
        println("devon: QuestionSummaryUseCaseImpl: invoke: action_id: ${step.action_id} step: $step input: $input result: $result extraDetails: $extraDetails executeAppFlowStepUseCase: $executeAppFlowStepUseCase previousOutput: $previousOutput")
        // When an earlier run left child outputs, the branch named by the first child output is
        // run again. That first entry must carry a branchStepId.
        previousOutput?.let {
            if (!it.childOutput.isNullOrEmpty()) {
                it.childOutput?.let { childOutput ->
                    val branch = childOutput.first()?.branchStepId
                    Logger.d("ChildFlowExecutorImpl", "AppFlowUiView: onNavigate: child out" + childOutput + "   branch " + branch)
                    val plainResult = childFlowExecutor.invoke(
                        ChildFlowExecutor.Input(
                            flowCommunicator = input,
                            extraDetails = extraDetails,
                            currentStep = step,
                            branchId = childOutput.first()?.branchStepId!!
                        )
                    ).orEmpty()
                    println("AppFlowUiView: onNavigate:  out: $plainResult")
                    // Only a non-empty replay ends the step here, with the earlier output and the
                    // new child results. An empty replay falls through and runs the whole step
                    // again.
                    if (plainResult.isNotEmpty())
                        return AppFlowOutput(
                            step.value,
                            step.type,
                            StepStatus.success,
                            previousOutput.output,
                            plainResult,
                        )
                }
            }
        }
        // A missing key or a value of another type makes this cast throw before any UI is shown.
        val task_identifier: List<String> = extraDetails["task_identifier"] as List<String>
        // Falls back to TASK when the step has no config or no checklist_type.
        val checklistType = step.config?.checklist_type?: CHECKLIST_TYPE.TASK

        // retryStep wraps the block. The status and the output pair returned by the block become
        // the step's final status and payload.
        val (stepStatus, reasonOutput) = retryStep {
            Logger.d(TAG, "previousOutput: $result")
            // Only logs the results in two serialized forms and changes nothing.
            convertToPostRequest(result)
            // The coroutine stays suspended until some callback path calls returnOutput or
            // safeResumeWith. Events that only publish results, such as a PostQCSummary
            // submission, leave it waiting for a later callback.
            val (flowStatus, flowOutput) = suspendCoroutine { cont: Continuation<Pair<StepStatus, Pair<QuestionSummaryUseCase.Output?, List<AppFlowOutput<*>?>?>?>> ->
                val previousList = result
                // The callback may be called several times. Only OnNext, unknown intermediate data
                // and non-intermediate statuses resume the wait.
                input.invoke(step, { status, data ->

                    if (status == StepStatus.intermediate) {
                        if(data is QuestionSummaryUseCase.QCSummaryType.OnNext){
                            // The comparison ignores case, so "SUCCESS" takes the success branch.
                            // Any other value, including an empty status, is treated as a QC
                            // failure.
                            if(!data.qcStatus.equals("success", ignoreCase = true)){

                                val output = QuestionSummaryUseCase.Output(
                                    step.referenceNumber ?: "",
                                    qcPass = "failed",
                                    isOtpVerified = false,
                                    checkListData = data.checkListData,
                                    checkListDataString = JsonHelper.json.encodeToString(QcCheckListRequest.serializer().nullable,data.checkListData)
                                )

                                // Stores the failure on the piece with quantity 0 and OTP
                                // unverified before resuming, so the stored record matches the
                                // returned output.
                                appFlowDao.updatePieceQcStatusAndOtpVerification(
                                    orderReferenceNumber = step.referenceNumber ?: "",
                                    quantity = 0L,
                                    qcStatus = "failed",
                                    otpVerification = false
                                )
                                returnOutput(cont, status, output)
                            }else{
                                // The success branch runs the "qc_success_config" child flow. It
                                // is launched on an IO coroutine so the child flow can run from
                                // the non-suspending callback.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val resultList  = childFlowExecutor.invoke(
                                        ChildFlowExecutor.Input(
                                            flowCommunicator = input,
                                            extraDetails = extraDetails,
                                            currentStep = step,
                                            branchId = "qc_success_config"
                                        )
                                    ).orEmpty()
                                    // Takes the first child result whose output is an OTP output.
                                    // Any other step outputs in the branch are ignored for
                                    // verification.
                                    val otpOutput=  resultList.firstOrNull { it?.output is OtpUseCase.Output }
                                    if(otpOutput != null){
                                        // A null or non-OTP output leaves isOtpSuccess null, and
                                        // null is treated like false below.
                                        val isOtpSuccess =  (otpOutput.output as? OtpUseCase.Output)?.isSuccess

                                        val output = QuestionSummaryUseCase.Output(
                                            step.referenceNumber ?: "",
                                            qcPass = (data).qcStatus,
                                            isOtpVerified = isOtpSuccess == true,
                                            checkListData = data.checkListData,
                                            checkListDataString = JsonHelper.json.encodeToString(QcCheckListRequest.serializer().nullable,(data as QuestionSummaryUseCase.QCSummaryType.OnNext).checkListData)
                                        )
                                        // Quantity follows the OTP result. For example, isSuccess
                                        // true stores quantity 1 with otpVerification true, while
                                        // false or null stores 0 and false.
                                        appFlowDao.updatePieceQcStatusAndOtpVerification(
                                            orderReferenceNumber = step.referenceNumber ?: "",
                                            quantity = if(isOtpSuccess == true) 1L else 0L,
                                            qcStatus = (data).qcStatus,
                                            otpVerification = isOtpSuccess == true
                                        )
                                        returnOutput(cont, status, output)
                                    } else if (resultList.isNotEmpty()) {
                                        val output = QuestionSummaryUseCase.Output(
                                            step.referenceNumber ?: "",
                                            qcPass = (data).qcStatus,
                                            isOtpVerified = false,
                                            checkListData = data.checkListData,
                                            checkListDataString = JsonHelper.json.encodeToString(QcCheckListRequest.serializer().nullable, data.checkListData)
                                        )
                                        returnOutput(cont, status, output)
                                    }
                                    // An empty branch result means the user backed out of the
                                    // branch. childBack makes the block throw below, and retryStep
                                    // then reruns the step.
                                    if(resultList.isEmpty()){
                                        cont.safeResumeWith(
                                            Result.success(Pair(StepStatus.childBack, Pair(null, null)))
                                        )
                                    }
                                }
                            }

                        } else {
                            // Every intermediate event other than OnNext is handled here, and that
                            // includes submitting the checklist.
                            handleIntermediateStep(cont, status, previousList, data, step, input, task_identifier, checklistType)
                        }
                    } else {
                        println("go status for $status")
                        // Any non-intermediate status ends the wait with a failed, unverified
                        // output with no checklist data. The status passed in is kept.
                        val errorMessage = QuestionSummaryUseCase.Output(
                            step.referenceNumber ?: "",
                            "failed",
                            false,
                            null,
                            null
                        )
                        returnOutput(cont, status, errorMessage)
                    }

                }, extraDetails["task_identifier"] as List<String>
                )
                // Sends the accumulated results to the communicator after input.invoke has been
                // given the callback.
                input.intermediateResult(result)
            }
            // A back press inside the branch makes retryStep run this step again
            if(flowStatus is StepStatus.childBack) throw Exception("RETRY_STEP_ON_BRANCH_BACK_PRESSED")
            // flowOutput can be null, and the final AppFlowOutput then has neither output nor
            // child list.
            Pair(flowStatus, flowOutput)
        }
        println("devon: piece review output: reasonOutput?.first: ${reasonOutput?.first}")
        println("devon: piece review output: reasonOutput?.first: ${reasonOutput?.first}")
        println("devon: piece review output: reasonOutput?.first: ${reasonOutput?.first}")
        println("devon: piece review output: reasonOutput?.second: ${reasonOutput?.second}")

        // The child list is cast back to a non-null element type. extraDetails is passed on to
        // later steps.
        return AppFlowOutput(
            step.value,
            step.type,
            stepStatus,
            reasonOutput?.first,
            reasonOutput?.second as List<AppFlowOutput<*>>?,
            null,
            extraDetails,
        )

    }

    /**
     * Builds the request, filling only the id field that matches the checklist type. TASK puts
     * identifier in taskId and TRIP puts it in tripId. CONSIGNMENT uses actionId, not identifier.
     * PIECE puts identifier in consignmentReferenceNumber and referenceNumber in
     * pieceReferenceNumber. A null output list becomes an empty qc list.
     */
    private fun getChecklistRequestToSend(
        identifier: String?,
        appFlowCheckListOutputs: List<AppFlowCheckListOutput>?,
        checklistType: CHECKLIST_TYPE,
        flowType: String?,
        actionId: String?,
        referenceNumber: String?
    ): QcCheckListRequest {
        return when (checklistType) {
            CHECKLIST_TYPE.TASK -> QcCheckListRequest(
                taskId = identifier,
                tripId = null,
                consignmentReferenceNumber = null,
                pieceReferenceNumber = null,
                checklistType = checklistType.name,
                flowType = flowType,
                qc = appFlowCheckListOutputs.orEmpty()
            )

            CHECKLIST_TYPE.TRIP -> QcCheckListRequest(
                taskId = null,
                tripId = identifier,
                consignmentReferenceNumber = null,
                pieceReferenceNumber = null,
                checklistType = checklistType.name,
                flowType = flowType,
                qc = appFlowCheckListOutputs.orEmpty()
            )

            CHECKLIST_TYPE.CONSIGNMENT -> QcCheckListRequest(
                taskId = null,
                tripId = null,
                consignmentReferenceNumber = actionId,
                pieceReferenceNumber = null,
                checklistType = checklistType.name,
                flowType = flowType,
                qc = appFlowCheckListOutputs.orEmpty()
            )

            CHECKLIST_TYPE.PIECE -> QcCheckListRequest(
                taskId = null,
                tripId = null,
                consignmentReferenceNumber = identifier,
                pieceReferenceNumber = referenceNumber,
                checklistType = checklistType.name,
                flowType = flowType,
                qc = appFlowCheckListOutputs.orEmpty()
            )
        }
    }

    /**
     * Resumes the waiting coroutine with the given status and output and always a null child list.
     * It is used for passing outputs as well as failed ones.
     */
    private fun returnOutput(cont: Continuation<Pair<StepStatus, Pair<QuestionSummaryUseCase.Output?, List<AppFlowOutput<*>?>?>?>>, status: StepStatus, errorMessage: QuestionSummaryUseCase.Output?) {
        cont.safeResumeWith(
            Result.success(
                Pair(
                    status,
                    Pair(errorMessage, null)
                )
            )
        )
    }

    /**
     * A PostQCSummary event starts the checklist evaluation and does not resume the wait. Any
     * other data ends the step as failed.
     */
    private fun handleIntermediateStep(cont: Continuation<Pair<StepStatus, Pair<QuestionSummaryUseCase.Output?, List<AppFlowOutput<*>?>?>?>>, status: StepStatus, previousList: List<AppFlowOutput<*>?>, data: Any?, step: AppFlowStep<QuestionSummaryUseCase.Config, QuestionSummaryUseCase.UI>, input: FlowCommunicator, task_identifier: List<String>, checklistType: CHECKLIST_TYPE) {
        if (data is QuestionSummaryUseCase.QCSummaryType.PostQCSummary) {
            CoroutineScope(Dispatchers.IO).launch {
                val successCodeToMatch = step.config?.successCodeToMatch
                // Offline evaluation applies only when the flag is true and a success code is set.
                // Otherwise the checklist goes to the server.
                val isOfflineVerificationEnabled = step.config?.isOfflineValidation == true

                // Only the last QuestionGroup output is mapped. If there is none, a list holding a
                // single null is converted.
                val lastOutput = previousList.lastOrNull { it?.type == StepConst.QuestionGroup }
                val mappedResult = listOf(lastOutput).convertAppFlowOutputToAppFlowCheckListOutput(step.action_id)
                // task_identifier.first() throws on an empty list. The flow type comes from the
                // first earlier output.
                val requestBody: QcCheckListRequest = getChecklistRequestToSend(task_identifier.first(), mappedResult, checklistType, previousList.firstOrNull()?.flowType, step.action_id, step.referenceNumber ?: "")
                if (isOfflineVerificationEnabled && successCodeToMatch != null) {
                    val firstAnswer = mappedResult.firstOrNull()?.output?.answers?.firstOrNull()?.code

                    // Only the first answer's code is compared, ignoring case. With
                    // successCodeToMatch "OK", the code "ok" gives "success", while a missing
                    // answer or code gives "failed".
                    val possibleStatus = if (firstAnswer?.equals(successCodeToMatch, ignoreCase = true) == true) "success" else "failed"

                    input.intermediateResult(
                        QuestionSummaryUseCase.QCSummaryType.OnQCOfflineResult(
                            possibleStatus,
                            requestBody,
                            mappedResult
                        )
                    )
                    // The offline path skips the server call, the piece status update and the
                    // image upload.
                    return@launch
                }
                val result: UseCaseResult<QcCheckListResponse> = submitQcCheckListUseCase.invoke(requestBody)
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        val item = it
                        // Both references are non-null only in a PIECE request, so this update
                        // runs only for the PIECE checklist type.
                        if (requestBody.consignmentReferenceNumber != null && requestBody.pieceReferenceNumber != null) {
                            val obj = UpdatePieceQCStatusUseCase.Input(
                                consignmentReferenceNumber = requestBody.consignmentReferenceNumber!!,
                                pieceReferenceNumber = requestBody.pieceReferenceNumber!!,
                                status = item.status)
                            updatePieceQCStatusUseCase.invoke(obj)
                        }
                        // The image upload runs in its own coroutine and is not awaited, so the
                        // result event below is sent before the uploads finish.
                        uploadImages(item)
                        input.intermediateResult(
                            QuestionSummaryUseCase.QCSummaryType.OnQCSummaryResult(
                                item, null, mappedResult
                            )
                        )
                    } ?: kotlin.run {
                        // A successful call with no response body is reported as a summary result
                        // with no response, the server's error message or a default text, and the
                        // mapped answers.
                        input.intermediateResult(
                            QuestionSummaryUseCase.QCSummaryType.OnQCSummaryResult(
                                null,
                                result.errorData?.errorMessage
                                    ?: "Failed to update quality check",
                                mappedResult
                            )
                        )
                    }
                } else {
                    // On failure, errorData must be present because it is forced to non-null.
                    input.intermediateResult(
                        QuestionSummaryUseCase.QCSummaryType.QCSubmitError(
                            result.errorData!!
                        )
                    )
                }
            }
        } else {
            // The failed output here uses action_id as its reference, while the other paths use
            // referenceNumber.
            val errorMessage = QuestionSummaryUseCase.Output(
                step.action_id,
                "failed",
                false,
                null,
                null
            )
            returnOutput(cont, status, errorMessage)
        }
    }

    /**
     * Pairs each media item's local path with its signed URL by position. Missing fields become
     * empty strings, and null media uploads nothing.
     */
    private fun uploadImages(
        qcCheckListResponse: QcCheckListResponse
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            qcCheckListResponse.media?.let {
                val inputComplex = UploadAppFlowImageUseCase.Input(
                    imagePaths = it.map { media -> media.path ?: "" },
                    imageUrls = it.map { media -> media.s3SignedUrl ?: "" }
                )
                uploadAppFlowImageUseCase(inputComplex)
            }
        }
    }

    private fun isTripFlow(flowId: String?): Boolean {
        return flowId?.contains("trip") == true
    }


    /**
     * Builds two views of the results and only logs them. One is the checklist form of all
     * outputs, the other is the subset whose output is a QuestionUseCase.Output.
     */
    fun convertToPostRequest(result: List<AppFlowOutput<*>?>) {
        val mappedResult = result
            .mapNotNull { appFlowOutput ->
                (appFlowOutput?.output as? QuestionUseCase.Output)
            }

        Logger.d(TAG, "mappedResult: ${JsonHelper.json.encodeToJsonElement(ListSerializer(AppFlowCheckListOutput.serializer()), result.convertAppFlowOutputToAppFlowCheckListOutput())}")
        Logger.d(TAG, "response: ${JsonHelper.json.encodeToString(ListSerializer(QuestionUseCase.Output.serializer()),mappedResult)}")
    }
    fun convertToQcCheckListRequest(
        taskId: String?,
        outputs: List<AppFlowOutput<*>?>?
    ): QcCheckListRequest {
        TODO("ALEX need to implement this")
    }

    private fun convertToAppFlowAnswerResponse(original: QuestionUseCase.AnswerResponse): RequestAnswerResponse {
        val mappedAnswers = when (val answer = original.answer) {
            is QuestionUseCase.AnswerType.RadioButtonAnswer -> {
                answer.radioButtonOptions
            }

            is QuestionUseCase.AnswerType.CheckBoxAnswer -> {
                answer.checkboxOptions
            }

            is QuestionUseCase.AnswerType.FreeTextAnswer -> {
                listOf(answer.placeholder)
            }

            else -> emptyList<String>()
        }

        return RequestAnswerResponse(
            answer = mappedAnswers,
            media = original.media,
        )
    }

    private fun submitDataToServer(response: QcCheckListRequest, input: FlowCommunicator) {
        input.intermediateResult(
            QuestionUseCase.ActionEvents.OnSubmitComplete(
                result = UseCaseResult.success(
                    QcCheckListResponse("success")

                )
            )
        )
    }
}
