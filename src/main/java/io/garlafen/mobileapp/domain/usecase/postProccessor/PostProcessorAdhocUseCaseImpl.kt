/*
 * Builds a task request from the results of an adhoc app flow. The invoke method first creates a
 * TaskRequestModel with new ids, a timestamp and one consignment, and adds customer, location and
 * first pickup address when the task lookup succeeds. It then flattens the nested flow outputs
 * depth-first and copies each recognised step result onto that request in order. Because each step
 * branch assigns fields directly, a later output of the same kind overwrites an earlier one. The
 * filled request is returned inside the Output.
 */
package io.garlafen.mobileapp.domain.usecase.postProccessor

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressByCustomerSelectionUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.PieceObject
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorAdhocUseCase

// Post processor for adhoc flow
class PostProcessorAdhocUseCaseImpl(
    private val uuid: Uuid,
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
    private val fetchAddressByCustomerSelectionUseCase: FetchAddressByCustomerSelectionUseCase,
) : PostProcessorAdhocUseCase {
    /**
     * The result is built in two phases: choose a base request from the task lookup, then apply
     * the step outputs onto that same instance. The outputs can therefore refine or override what
     * the base phase set.
     */
    override suspend fun invoke(input: PostProcessorAdhocUseCase.Input): PostProcessorAdhocUseCase.Output {
        val task = input.taskId
        // There are three base cases: no task id, a failed or empty lookup, and a found task. Only
        // the found case sets customerId, status "success", the consignment location and the
        // address fields.
        val taskRequestBody = if (task == null) {
            // Create a default task request
            TaskRequestModel().apply {
                // transactionId and id come from two separate generateUuid calls.
                this.transactionId = uuid.generateUuid()
                id = uuid.generateUuid()
                timestamp = DateTime.currentTimeMillis()
                // Initialize consignments with a single empty ConsignmentModel item
                consignments = arrayListOf(
                    ConsignmentModel().apply {
                        is_partial_picked = false
                        not_picked_up = 0
                        num_pieces = "0"
                    }
                )
                loadType = "NON-DOCUMENT"
            }
        } else {
            // The lookup returns a Result, so a failure arrives as a value that is checked below.
            val taskModelResult = fetchTaskModelByTaskIdentifier(
                input = FetchTaskModelByTaskIdentifier.Input(
                    task
                )
            )
            // A failed lookup and a successful lookup that holds null both fall back to the same
            // default request as the no-id case.
            if (!taskModelResult.isSuccess || taskModelResult.getOrNull() == null) {
                // Handle the case where the task was not found or result failed
                TaskRequestModel().apply {
                    this.transactionId = uuid.generateUuid()
                    this.id = uuid.generateUuid()
                    this.timestamp = DateTime.currentTimeMillis()
                    // Initialize consignments with a single empty ConsignmentModel item
                    consignments = arrayListOf(
                        ConsignmentModel().apply {
                            this.is_partial_picked = false
                            this.not_picked_up = 0
                            this.num_pieces = "0"
                        }
                    )
                    this.loadType = "NON-DOCUMENT"
                }

            } else {
                // Result is successful and the task model was found
                val taskModel = taskModelResult.getOrNull()

                // Handle the case where the task was found
                TaskRequestModel().apply {
                    this.transactionId = uuid.generateUuid()
                    this.id = uuid.generateUuid()
                    this.timestamp = DateTime.currentTimeMillis()
                    // By this point the null check above guarantees taskModel is not null, so the
                    // safe calls here always read real values.
                    customerId = taskModel?.customer_id
                    this.status = "success"
                    // Initialize consignments with a single empty ConsignmentModel item
                    consignments = arrayListOf(
                        ConsignmentModel().apply {
                            this.is_partial_picked = false
                            this.not_picked_up = 0
                            this.num_pieces = "0"
                            location = taskModel?.location;
                        }
                    )
                    this.loadType = "NON-DOCUMENT"
                }.also { request ->
                    // Fetch the address by customer selection
                    val address = fetchAddressByCustomerSelectionUseCase(
                        input = FetchAddressByCustomerSelectionUseCase.Input(
                            customerId = taskModel?.customer_id ?: "",
                            flowType = "pickup"
                        )
                    )
                    if (address.isSuccess && address.getOrNull() != null) {
                        // Only the first address in the list is used. An empty list yields null,
                        // which clears addressTypeId and addressType on the request.
                        val pickupAddress = address.getOrNull()?.getOrNull(0)
                        request.addressTypeId = pickupAddress?.id
                        request.addressType = pickupAddress?.name
                    }

                }
            }
        }
        // isSelf is set to true for every base case.
        taskRequestBody?.isSelf = true

        // Flattening places child step outputs in the same list as top-level ones. A parent's
        // result is applied before its children's, so a child of the same step type wins.
        val allOutputs = flattenAppFlowOutputs(input.outputs)

        allOutputs.forEach { output ->
            if (output == null) {
                return@forEach
            }
            when (output.type) {
                // image capture step (photo)
                StepConst.ImageCapture -> {
                    // Image outputs under any other key are ignored.
                    if (output.key == "media_config") {
                        if (output.output is ImageCaptureUseCase.OutputResult) {
                            val imageCaptureUseCaseResult =
                                output.output as ImageCaptureUseCase.OutputResult
                            println("PostProcessor photoPath")
                            // update photoPath
                            taskRequestBody?.photoPath =
                                if (!imageCaptureUseCaseResult.paths.isNullOrEmpty()) {
                                    imageCaptureUseCaseResult.paths?.getOrNull(0) ?: ""
                                } else {
                                    ""
                                }
                        }
                    }
                }
                // comment step
                StepConst.Comment -> {
                    if (output.output is CommentUseCase.Output) {
                        val commentUseCaseOutput = output.output as CommentUseCase.Output
                        // update comment
                        taskRequestBody?.workerComment = commentUseCaseOutput.comment
                    }
                }
                // signature step
                StepConst.Signature -> {
                    if (output.output is SignatureUseCase.Output) {
                        val signatureUseCaseOutput = output.output as SignatureUseCase.Output
                        // update signature
                        taskRequestBody?.signaturePath = signatureUseCaseOutput.imagePath ?: ""
                    }
                }
                // pieces step
                StepConst.Pieces -> {
                    if (output.output is PiecesUseCase.Output) {
                        val piecesUseCaseOutput = output.output as PiecesUseCase.Output
                        // A new piece list is built for each consignment, so consignments never
                        // share a list with each other.
                        taskRequestBody?.consignments?.forEach { consignment ->
                            val pieceList = arrayListOf<PieceObject>()
                            piecesUseCaseOutput.pieceList?.forEach { path ->
                                val stringQuantity = path.quantity.toIntOrNull()
                                if (stringQuantity != null && stringQuantity > 0) {
                                    pieceList.add(
                                        PieceObject().apply {
                                            reference_number = path.refNumber
                                            isChecked = path.isChecked
                                            quantity = path.quantity
                                            description = path.description
                                            totalQuantity = path.totalQuantity
                                            // pickup_completed and delivered both take their value
                                            // from the piece's checked flag.
                                            this.pickup_completed = path.isChecked
                                            this.delivered = path.isChecked
                                        }
                                    )
                                }
                            }
                            // Set the pieces detail for the consignment
                            consignment.pieces_detail = pieceList
                            // pieces_detail and piece_status_list hold the same list instance, so
                            // changing one changes the other.
                            consignment.piece_status_list = pieceList
                            // The count only includes pieces that passed the quantity filter, not
                            // every piece in the step output.
                            consignment.num_pieces = pieceList.size.toString()
                        }
                    }
                }
                StepConst.FetchAddress -> {
                    if (output.output is FetchAddressUseCase.Output) {
                        val fetchAddressUseCaseOutput = output.output as FetchAddressUseCase.Output
                        // This step replaces the customer and address fields and sets status to
                        // "success", even on a default request. A null customer or address clears
                        // the matching field.
                        taskRequestBody?.customerId = fetchAddressUseCaseOutput.customer?.id
                        taskRequestBody?.addressType = fetchAddressUseCaseOutput.customerAddress?.name
                        taskRequestBody?.addressTypeId = fetchAddressUseCaseOutput.customerAddress?.id
                        taskRequestBody?.status = "success"
                    }
                }
                else -> {}
            }
        }
        // The whole request is logged through its string form.
        Logger.i("PostProcessorAdhocUseCaseImpl", "taskRequestBody: $taskRequestBody")
        return PostProcessorAdhocUseCase.Output(taskRequestBody)
    }

    // Flattens the outputs depth-first: each output is followed by its own flattened child outputs
    private suspend fun flattenAppFlowOutputs(outputs: List<AppFlowOutput<*>?>?): List<AppFlowOutput<*>?> {
        val result = mutableListOf<AppFlowOutput<*>?>()
        // A null input yields an empty list rather than null, which the forEach in invoke depends
        // on.
        if (outputs == null) return result

        // Null entries are skipped, so the result never contains null even though its element type
        // allows it.
        for (output in outputs) {
            if (output != null) {
                result.add(output)
                val childOutput = output.childOutput
                if (childOutput != null) {
                    // The recursion preserves order. For A with children B and C, where C has
                    // child D, followed by E, the result is A, B, C, D, E.
                    result.addAll(flattenAppFlowOutputs(childOutput.filterNotNull()))
                }
            }
        }

        return result
    }
}
