/*
 * Applies the outputs of finished app-flow steps to the saved upload request of each pending task.
 * For every task id it flattens the step output tree and looks up the created transaction for that
 * task and transaction type. It then sends each output, by step type, to a matching process
 * function. resolveAppFlowOutput is the shared gate: it loads the stored upload body through the
 * transaction's foreignId, checks the output's runtime class, runs the step handler on that body
 * and writes the result back. Each handler's result goes into one Output map keyed by step type
 * name, which is returned after all tasks are done.
 */
package io.garlafen.mobileapp.domain.usecase.postProccessor

import io.ktor.util.reflect.instanceOf
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.consignment.InsertConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.pod.CreateAttemptProofMappingUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.IsMultiplePodConfigEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase

import kotlin.reflect.KClass

import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

/**
 * Keeps no state between calls and gets every dependency through the constructor. The only data
 * changed during a call are the Output built in invoke and the upload bodies handed through
 * resolveAppFlowOutput, including their attemptProofMapping.
 */
class PostProcessorUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val createAttemptProofMappingUseCase: CreateAttemptProofMappingUseCase,
    private val fetchConsignmentByTaskIdUseCase: FetchConsignmentsByTaskIdUseCase,
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase,
    private val insertConsignmentsByTaskIdUseCase: InsertConsignmentsByTaskIdUseCase,
    private val multiplePodConfigEnabledUseCase: IsMultiplePodConfigEnabledUseCase
) : PostProcessorUseCase {

    /**
     * Walks every pending task id and, inside that, every flattened step output, so the work done
     * is tasks times outputs. Each output also triggers its own transaction and consignment
     * lookups. The returned map only holds entries for step types that reached a handler or had a
     * null output.
     */
    override suspend fun invoke(input: PostProcessorUseCase.Input): PostProcessorUseCase.Output {
        println("PostProcessor input: ${input.outputs}")
        val output = input.outputs
        val pendingTaskIds = input.pendingTaskIds
        val transactionType = input.transactionType

        // A task id list and a transaction type are both needed to find a transaction. A null or
        // empty value for either returns a default Output before any task or transaction is looked
        // up.
        if (pendingTaskIds.isNullOrEmpty() || transactionType.isNullOrEmpty()) {
            return PostProcessorUseCase.Output()
        }
        // This single Output collects results for all tasks and outputs. Handlers write into its
        // processStepsMap from inside the onProcess lambdas.
        val postProcessorOutput = PostProcessorUseCase.Output()

        // Tasks run one after another. The map is keyed only by step type name, so an entry
        // written for a later task replaces one from an earlier task with the same step type. The
        // same holds for two outputs of one type within a task.
        pendingTaskIds.forEach { taskId ->
            val taskResponse = fetchTaskModelByTaskIdentifier(FetchTaskModelByTaskIdentifier.Input(taskId))
            // task stays null when the lookup fails or finds nothing. Only the ImageCapture branch
            // reads it, so the other steps still run without it.
            var task = if (taskResponse.isSuccess && taskResponse.getOrNull() != null) {
                println("Task found for this task id: $taskId")
                taskResponse.getOrNull()
            } else {
                println("No task found for this task id: $taskId")
                null
            }

            // The same input tree is flattened again for each task id. For example, outputs
            // [A(children [B, C(children [D])])] become [A, B, C, D], so nested step outputs are
            // dispatched like top-level ones.
            val newOutput: List<AppFlowOutput<*>?> = flattenAppFlowOutputs(output)

            newOutput.forEach { singleOut ->
            if (singleOut == null) {
                println("Output is null")
                return@forEach
            }
                println("PostProcessor key: ${singleOut.key}")
                // Looked up once per output with the same taskId and transactionType. first tells
                // whether the transaction exists, and second carries the transaction whose
                // foreignId resolveAppFlowOutput uses to load the upload body.
                val resultOfTransactionWhetherCreatedOrNot =
                    transactionRepository.isCreatedTransactionExist(
                        taskId,
                        transactionType
                    )
                println("PostProcessor isExist: ${resultOfTransactionWhetherCreatedOrNot.first}, ${resultOfTransactionWhetherCreatedOrNot.second}")
                println("PostProcessor type: ${resultOfTransactionWhetherCreatedOrNot.first}, ${singleOut.type}")
                println("PostProcessor output value: $singleOut")
                // A step without output is recorded as false under its type name. It is then
                // skipped before any consignment lookup or dispatch.
                if (singleOut.output == null) {
                    postProcessorOutput.processStepsMap[singleOut.type.name] = false
                    println("AppFlow output is null so cannot not process: $singleOut")
                    return@forEach
                }
                // Consignments are fetched before dispatch because the ImageCapture branch needs
                // their reference numbers and the CNList branch passes them on. The other branches
                // ignore them.
                val consignments = fetchConsignmentByTaskIdUseCase(
                    FetchConsignmentsByTaskIdUseCase.Input(taskId = taskId)
                )

                // isPieces is only read by the log line below; the when that follows does the
                // actual dispatch.
                val isPieces = singleOut.type == StepConst.Pieces
                println("PostProcessor when (output.type) output.type: ${singleOut.type} output.type == StepConst.Pieces: $isPieces")

                // Types with no branch fall into the empty else and leave no map entry. In every
                // handled branch the entry is set inside the onProcess lambda, so it is written
                // only when resolveAppFlowOutput reaches onProcess. Any early return there leaves
                // the step without an entry.
                when (singleOut.type) {
                    StepConst.SingleChoiceReason -> {
                        // SingleChoiceReason output is matched against the step's Input class, not
                        // an Output class. It goes to the same comment processor as Relation and
                        // Comment.
                        resolveAppFlowOutput<SingleChoiceReasonUseCase.Input>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = SingleChoiceReasonUseCase.Input::class
                        ) { singleChoiceBody, uploadRequestData ->
                            singleChoiceBody.let { body ->
                                println("SingleChoiceBody: $body")
                                // childOutput is passed here as a whole, while those same children
                                // also appear in the flattened list and are dispatched on their
                                // own.
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processCommentStepInput(body, uploadRequestData, singleOut.childOutput)

                            }
                            // Each lambda returns the body it was given, and resolveAppFlowOutput
                            // saves that body if it has a task_id.
                            uploadRequestData
                        }
                    }

                    StepConst.Signature -> {
                        resolveAppFlowOutput<SignatureUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = SignatureUseCase.Output::class
                        ) { signatureBody, uploadRequestData ->
                            signatureBody.let { body ->
                                println("PostProcessor signatureBody $body")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processSignatureStepInput(body, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.ImageCapture -> {
                        // The paths of the captured images become the pathList of the attempt
                        // proof mapping built below.
                        resolveAppFlowOutput<ImageCaptureUseCase.OutputResult>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = ImageCaptureUseCase.OutputResult::class
                        ) { imageCaptureBody, uploadRequestData ->

                            imageCaptureBody.let { body ->
                                println("ImageCapture $body")
                                // referenceNumberList holds every consignment reference_number
                                // that is not null, and is empty when the consignment list is
                                // null. The stored attemptProofMapping is passed as the previous
                                // mapping.
                                val responseAttemptProofMappingUseCase =
                                    createAttemptProofMappingUseCase(
                                        CreateAttemptProofMappingUseCase.Input(
                                            taskId = uploadRequestData.task_id,
                                            pathList = body.paths,
                                            referenceNumberList = consignments.consignments.orEmpty().mapNotNull { it.reference_number },
                                            previousAttemptProofMapping = uploadRequestData.attemptProofMapping
                                        )
                                    ).attemptProofMappingResponse
                                // The proof mapping above is built from the stored mapping. Only
                                // after that, with multiple POD enabled, is the stored mapping
                                // replaced by the new one keyed to the consignments' reference
                                // numbers, so processing and the saved body use the new mapping.
                                if (multiplePodConfigEnabledUseCase() == true && responseAttemptProofMappingUseCase != null)
                                    uploadRequestData.attemptProofMapping = responseAttemptProofMappingUseCase
                                // Both branches pass the same arguments. The mapping outcome only
                                // decides whether consignment reference numbers are logged.
                                if (responseAttemptProofMappingUseCase != null) {
                                    responseAttemptProofMappingUseCase.pocImageUrls.forEach {
                                        println("PostProcessor AttemptProofMappingUseCase: ${it.referenceNumberList}")
                                    }
                                    postProcessorOutput.processStepsMap[singleOut.type.name] =
                                        processTaskImageCaptureInput(
                                            task = task,
                                            consignments = consignments,
                                            data = body,
                                            taskBody = uploadRequestData
                                        )
                                } else {
                                    postProcessorOutput.processStepsMap[singleOut.type.name] =
                                        processTaskImageCaptureInput(
                                            data = body,
                                            taskBody = uploadRequestData,
                                            task = task,
                                            consignments = consignments
                                        )
                                }

                            }
                            uploadRequestData
                        }
                    }

                    StepConst.KYC -> {
                        resolveAppFlowOutput<KycUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = KycUseCase.Output::class
                        ) { kycBody, uploadRequestData ->
                            kycBody.let { body ->
                                println("KycUseCase: $body")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processKycStepInput(body, uploadRequestData)
                            }
                            uploadRequestData
                        }

                    }

                    StepConst.OtpDialog -> {
                        resolveAppFlowOutput<OtpUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = OtpUseCase.Output::class
                        ) { otpBody, uploadRequestData ->
                            otpBody.let { body ->

                                println("OTP Verify $body")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processOTPStepInput(body, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.MultiScanner -> {
                        resolveAppFlowOutput<MultipleScanUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = MultipleScanUseCase.Output::class
                        ) { multipleScanBody, uploadRequestData ->
                            multipleScanBody.let { body ->
                                println("ScannerUseCase: $body")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processMultipleScannerInput(body, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.Relation -> {
                        resolveAppFlowOutput<RelationUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = RelationUseCase.Output::class
                        ) { relationBody, uploadRequestData ->
                            relationBody.let { body ->
                                println("RelationUseCase: $body")
                                // Relation output also goes to the comment processor, together
                                // with this step's child outputs.
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processCommentStepInput(body, uploadRequestData, singleOut.childOutput)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.Comment -> {
                        resolveAppFlowOutput<CommentUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = CommentUseCase.Output::class
                        ) { commentBody, uploadRequestData ->
                            commentBody.let { body ->
                                println("Comment step input: $body")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processCommentStepInput(body, uploadRequestData, singleOut.childOutput)

                            }
                            uploadRequestData
                        }
                    }

                    // The two 2FA OTP step types share one branch and one output class, but each
                    // is recorded under its own type name.
                    StepConst.Otp2faScd, StepConst.Otp2faNdc -> {
                        resolveAppFlowOutput<Otp2FaUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = Otp2FaUseCase.Output::class
                        ) { otp2faBody, uploadRequestData ->
                            otp2faBody.let { body ->
                                println("Otp2FaUseCase: $body")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processOTP2FaStepInput(body, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.CNList -> {
                        resolveAppFlowOutput<CnListUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = CnListUseCase.Output::class
                        ) { cnListBody, uploadRequestData ->
                            cnListBody.let { body ->
                                println("CnListUseCase: $body")
                                // CNList is the only branch that receives the consignments, the
                                // proof-mapping and consignment-insert use cases, and the raw task
                                // id along with the upload body.
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processCnListStepInput(
                                        body,
                                        uploadRequestData,
                                        consignments,
                                        createAttemptProofMappingUseCase,
                                        insertConsignmentsByTaskIdUseCase,
                                        taskId
                                    )
                            }
                            uploadRequestData
                        }

                    }

                    StepConst.Pieces -> {
                        println("PiecesUseCase: StepConst.Pieces: 1")
                        // Pieces, ObjectDetection, Payment, Reschedule and CountEdit all follow
                        // the same pattern: the output is matched to one class and its processor's
                        // result is stored under the step type name.
                        resolveAppFlowOutput<PiecesUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = PiecesUseCase.Output::class
                        ) { output, uploadRequestData ->
                            output.let {
                                println("PiecesUseCase $it")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processPiecesInput(it, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.ObjectDetection -> {
                        println("ObjectDetectionUseCase: StepConst.Pieces: 1")
                        resolveAppFlowOutput<ObjectDetectionUseCase.OutputResult>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = ObjectDetectionUseCase.OutputResult::class
                        ) { output, uploadRequestData ->
                            output.let {
                                println("ObjectDetectionUseCase $it")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processObjectDetectionInput(it, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.RoutingLabel -> {
                        println("ObjectDetectionUseCase: StepConst.Pieces: 1")
                        // RoutingLabel output is checked against
                        // ObjectDetectionUseCase.OutputResult, the same class as ObjectDetection,
                        // but it goes to processRoutingLabelInput instead.
                        resolveAppFlowOutput<ObjectDetectionUseCase.OutputResult>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = ObjectDetectionUseCase.OutputResult::class
                        ) { output, uploadRequestData ->
                            output.let {
                                println("ObjectDetectionUseCase $it")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processRoutingLabelInput(it, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.Payment -> {
                        println("PaymentStep: StepConst.Pieces: 1")
                        resolveAppFlowOutput<PaymentUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = PaymentUseCase.Output::class
                        ) { output, uploadRequestData ->
                            output.let {
                                println("PaymentUseCase $it")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processPaymentInput(it, uploadRequestData)
                            }
                            uploadRequestData
                        }

                    }

                    StepConst.Reschedule -> {
                        println("PaymentStep: StepConst.Pieces: 1")
                        resolveAppFlowOutput<RescheduleUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = RescheduleUseCase.Output::class
                        ) { output, uploadRequestData ->
                            output.let {
                                println("RescheduleUseCase $it")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processRescheduleInput(it, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }

                    StepConst.CountEdit -> {
                        println("PaymentStep: StepConst.CN Count: 1")
                        // The CountEdit step reads CNEditCountUseCase.Output and records the CN
                        // edit count processor's result under its own type name.
                        resolveAppFlowOutput<CNEditCountUseCase.Output>(
                            resultOfTransactionWhetherCreatedOrNot,
                            output = singleOut.output,
                            expectedType = CNEditCountUseCase.Output::class
                        ) { output, uploadRequestData ->
                            output.let {
                                println("CN Count Use Case $it")
                                postProcessorOutput.processStepsMap[singleOut.type.name] =
                                    processCNEditCountInput(it, uploadRequestData)
                            }
                            uploadRequestData
                        }
                    }
                    else -> {}
                }

            }
        }


        // Holds the latest outcome per step type name across all pending tasks, plus false entries
        // for outputs that were null.
        return postProcessorOutput
    }

    /**
     * Flattens depth-first: each non-null output is added before its children, which are flattened
     * the same way after nulls are removed. The result therefore holds no nulls despite its
     * nullable element type. A null input gives an empty list.
     */
    private suspend fun flattenAppFlowOutputs(outputs: List<AppFlowOutput<*>?>?): List<AppFlowOutput<*>?> {
        val list = mutableListOf<AppFlowOutput<*>?>()
        if (outputs == null) return list
        outputs.forEach {
            if (it != null) {
                list.add(it)
                it.childOutput?.let { list.addAll(flattenAppFlowOutputs(it.filterNotNull())) }

            }
        }
        return list
    }

    // Runs onProcess on the stored upload body of an existing transaction when the output has the expected type,
    // then saves the generated body
    private suspend fun <K> resolveAppFlowOutput(
        isExist: Pair<Boolean, RiderAppTransacton?>,
        output: Any?,
        expectedType: KClass<*>,
        onProcess: suspend (K, TaskUploadRequestData) -> TaskUploadRequestData
    ) {
        println("PostProcessor  output: ${output}")
        // Five checks run in order, and each ends the call without processing or saving: no
        // output, no created transaction, a transaction without foreignId, no stored upload body,
        // then an output of the wrong class.
        if (output == null) return
        if (!isExist.first) return
        println("PostProcessor isExist: ${isExist.first}")
        println("PostProcessor isExist: ${isExist.second?.foreignId}")
        // These elvis returns leave the whole function, not just this expression, when the
        // foreignId or the fetched body is null.
        val taskBody =
            fetchTaskRequestUploadByTaskIdDataUseCase(
                isExist.second?.foreignId ?: return
            ) ?: return
        println("PostProcessor appFlowOutput: ${output?.instanceOf(expectedType)}: expectedType: $expectedType")
        // This runtime check is the only guard for the unchecked cast below, because K is erased.
        // Each call site must pass an expectedType that is the class K stands for.
        if (output?.instanceOf(expectedType) != true) return
        println("PostProcessor appFlowOutput: ${output?.instanceOf(expectedType)}")
        // onProcess gets the stored body and returns the body to save. Any side effects, such as
        // the processStepsMap entry, happen here.
        val generatedBody = onProcess(output as K, taskBody)
        println("PostProcessor generatedBody: $generatedBody")

        // The returned body is saved only when it has a task_id. With a null task_id nothing is
        // written, though the map entry set in onProcess remains.
        generatedBody.task_id?.let {
            println("PostProcessor taskBody $taskBody")
            insertAndUpdateTaskRequestUploadDataUseCase(generatedBody)
        }
    }

}
