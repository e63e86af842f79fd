/*
 * Stores configured app flow steps and the progress of the current task, on top of the generated
 * AppFlowDatabaseQueries. Flow configs are written as flat rows in which each branch step points
 * at the row id of its parent step. They are read back by rebuilding that tree from the parentless
 * rows downward, grouping children by their flow_id. Creating a task transaction clears the old
 * transaction, step and scanned-item rows before inserting the new one, so later step results and
 * scans belong to that transaction. Step results are stored as JSON text and decoded into typed
 * outputs chosen by step type, while order, piece and reason rows have thin transactional
 * wrappers.
 */
package io.garlafen.appflow.db.dao

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.framework.uuid.Uuid
import io.garlafen.appflow.db.AppFlowDatabaseQueries
import io.garlafen.appflow.db.mapper.toAppFlowStep
import io.garlafen.appflow.db.migrations.AppFlowStepTable
import io.garlafen.appflow.db.migrations.OrderDBO
import io.garlafen.appflow.db.migrations.PieceDBO
import io.garlafen.appflow.db.migrations.ReasonDBO
import io.garlafen.appflow.db.migrations.ScannedItemsTable
import io.garlafen.appflow.db.migrations.TransactionStepsTable
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import io.garlafen.appflow.interactor.data.PostCondition
import io.garlafen.appflow.interactor.data.ResultExpression
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.toStepConst
import io.garlafen.appflow.interactor.data.toStepStatus
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

/**
 * Holds no state of its own beyond the query object, so every method goes straight to the database
 * and sees whatever the other methods last wrote.
 */
class AppFlowDao(
    private val dbQuery: AppFlowDatabaseQueries,
) {

    /**
     * Rebuilds one flow as a tree: it loads every row for the config hash and keeps the parentless
     * rows whose flow_id equals flowId. It then attaches descendants through parent_id. Example:
     * rows A(id 1, no parent, flow "f"), B(id 2, parent 1, flow "yes") and C(id 3, parent 1, flow
     * "no") give [A] with the branches {"yes": [B], "no": [C]}.
     */
    fun getAppFlowSteps(
        flowId: String,
        hash: String,
    ): List<AppFlowStep<String, String>> {
        println("AppFlowDao: getAppFlowSteps: flowId: $flowId, hash: $hash")
        val allSteps = dbQuery.transactionWithResult {
            dbQuery.getAppFlowSteps(hash).executeAsList()
        }
        println("AppFlowDao: getAllFlowSteps > size > $allSteps")
        // Only top-level rows are filtered by flowId; children are found among all rows of the
        // hash by parent_id alone, because their flow_id holds the branch key, not the flow id.
        val stepsWithNoParents = allSteps.filter { it.parent_id == null && it.flow_id == flowId }
        println("AppFlowDao: stepsWithNoParents > size > ${stepsWithNoParents.size}")
        val stepsWithBranches = fillBranchSteps(stepsWithNoParents, allSteps)
        println("AppFlowDao: fillBranchSteps > size > ${stepsWithBranches.size}")
        return stepsWithBranches
    }

    /**
     * Same rebuild as getAppFlowSteps but across every stored hash and flow, so the result is one
     * flat list of top-level steps from all flows, each with its branches filled in.
     */
    fun getAllFlowSteps(): List<AppFlowStep<String, String>> {
        println("AppFlowDao: getAllFlowSteps")
        val allSteps = dbQuery.transactionWithResult {
            dbQuery.getAllAppFlowSteps().executeAsList()
        }
        println("AppFlowDao: getAllFlowSteps > size > ${allSteps.size}")
        val stepsWithNoParents = allSteps.filter { it.parent_id == null }
        return fillBranchSteps(stepsWithNoParents, allSteps)
    }

    /**
     * Recursively converts rows to steps. For each row it collects the rows whose parent_id is its
     * id and groups them by flow_id into branch lists, then converts each group with the same
     * method. Each level rescans allDbRecords, so the cost grows with rows times tree nodes, and
     * the recursion depth equals the branch nesting depth.
     */
    private fun fillBranchSteps(
        dbBranchToConvert: List<AppFlowStepTable>, allDbRecords: List<AppFlowStepTable>
    ): List<AppFlowStep<String, String>> {
        println(
            "AppFlowDao: fillBranchSteps: dbBranchToConvert: ${dbBranchToConvert.size} allDbRecords: ${allDbRecords.size}"
        )
        // Either list being empty ends the recursion; a leaf step reaches here through an empty
        // child group and yields an empty branch list.
        if (allDbRecords.isEmpty()) return emptyList()
        if (dbBranchToConvert.isEmpty()) return emptyList()

        return dbBranchToConvert.map { branchStep ->
            val childBranchSteps = allDbRecords.filter { it.parent_id == branchStep.id }
            println("AppFlowDao: fillBranchSteps: childBranchSteps: ${childBranchSteps.size}")
            // Children whose flow_id is null are left out of every branch and so never appear in
            // the result. distinct keeps the first-seen key order, which associateWith keeps as
            // the map order.
            val branchStepKeys = childBranchSteps.mapNotNull { it.flow_id }.distinct()
            println("AppFlowDao: branchStepKeys: $branchStepKeys")
            // Each branch key maps to its own converted subtree, built from only the children
            // carrying that key.
            val branchSteps = branchStepKeys.associateWith { branchStepKey ->
                fillBranchSteps(
                    childBranchSteps.filter { it.flow_id == branchStepKey }, allDbRecords
                )
            }

            // The mapper receives the finished branch map, so children are converted before their
            // parent.
            val branchStepTransformed = branchStep.toAppFlowStep(branchSteps)

            branchStepTransformed
        }
    }

    /**
     * Deletes stored step rows by config hash, outside an explicit transaction; the rows are gone
     * for the next getAppFlowSteps call with those hashes.
     */
    fun removeConfigs(configHashes: List<String>) {
        dbQuery.deleteAppFlowSteps(configHashes)
    }

    /**
     * Walks each response's config map, where each key becomes the flow_id of the rows written for
     * its step list. Keys mapped to null are skipped. parentId stays null for top-level calls and
     * is set on the recursive calls for branch steps.
     */
    fun insertAppFlowConfig(
        appFlowData: List<AppFlowData>,
        parentId: Long? = null,
    ) {
        appFlowData.forEach { stepResponse ->
            stepResponse.config.keys.forEach { key ->
                stepResponse.config[key]?.let {
                    // The hash is passed down unchanged, so branch rows share their root's
                    // config_hash and are found by getAppFlowSteps for that hash.
                    insertAppFlowConfig(key, stepResponse.config_hash, it, parentId)
                }
            }
        }
    }

    /**
     * Writes one step list in a transaction, serializing the JSON parts of each step to text. It
     * then recurses into branch steps with the new row id as their parent, which is the parent_id
     * link that fillBranchSteps follows when reading.
     */
    private fun insertAppFlowConfig(
        flowId: String,
        configHash: String,
        appFlowSteps: List<AppFlowStepResponse>,
        parentId: Long? = null,
    ) {
        dbQuery.transaction {
            appFlowSteps.forEach { it ->
                println("jordan: config: ${it.control}")
                // Nullable serializers turn an absent config, ui, pre_conditions or
                // post_conditions into the JSON text null rather than failing.
                dbQuery.insertIntoAppFlowSteps(
                    config_hash = configHash,
                    type = it.type,
                    config = JsonHelper.json.encodeToString(
                        JsonObject.serializer().nullable, it.config
                    ),
                    ui = JsonHelper.json.encodeToString(
                        JsonObject.serializer().nullable, it.ui
                    ),
                    action = JsonHelper.json.encodeToString(ActionData.serializer(), it.control),
                    action_id = it.action_id,
                    value_ = it.action_id,
                    pre_conditions = JsonHelper.json.encodeToString(
                        ListSerializer(
                            ListSerializer(ResultExpression.serializer())
                        ).nullable, it.pre_conditions
                    ),
                    post_conditions = JsonHelper.json.encodeToString(
                        ListSerializer(PostCondition.serializer()).nullable, it.post_conditions
                    ),
                    flow_id = flowId,
                    parent_id = parentId

                )
                // Must be read right after the insert and before the recursive call below, since
                // the nested inserts would change the last inserted row id.
                val id = dbQuery.lastInsertRowId().executeAsOne()
                // branch_steps is wrapped as a config map, so its keys become the flow_id of the
                // child rows, matching how fillBranchSteps groups children by flow_id.
                if (!it.branch_steps.isNullOrEmpty()) {
                    insertAppFlowConfig(
                        listOf(AppFlowData(configHash, it.branch_steps)),
                        id,
                    )
                }
            }
        }
    }

    /**
     * Looks up by the same identifier_flowId key that createTaskTransaction writes, e.g. "T9" and
     * "pickup" give "T9_pickup". It returns null when no transaction exists for that pair.
     */
    fun getTransaction(identifier: String, flowId: String): String? = dbQuery.transactionWithResult {
        dbQuery.getTransactionId(identifier + "_" + flowId).executeAsList().firstOrNull()?.transaction_id
    }

    fun getFlowIdOfFirstTransaction(): String? = dbQuery.transactionWithResult {
        dbQuery.getFlowOfFirstTransaction().executeAsOneOrNull()
    }

    /**
     * Returns the first matching identifier or null when the transaction id is unknown.
     */
    fun getTaskIdentifier(transactionId: String): String? = dbQuery.transactionWithResult {
        dbQuery.getTransactionIdentifier(transactionId).executeAsList().firstOrNull()
    }

    /**
     * Starts a fresh task transaction under a new UUID and returns it. Callers must use the
     * returned id for later step and scan writes, because the earlier transaction's rows are
     * deleted here.
     */
    fun createTaskTransaction(identifier: String, flowId: String): String {
        val transactionId = Uuid().generateUuid()
        dbQuery.transaction {
            // The clearing and the insert share one transaction, so a failure leaves the previous
            // transaction's data in place rather than half removed.
            dbQuery.removeAllTransactions()
            dbQuery.removeAllScannedItems()
            dbQuery.removeAllSteps()
            dbQuery.removeAllScannedItems()
            // The row key joins identifier and flow id with an underscore, the form getTransaction
            // queries with.
            dbQuery.insertIntoTransactionTable(
                id = identifier + "_" + flowId,
                transaction_id = transactionId,
                flow_id = flowId,
                task_identifier = identifier,
            )
        }
        return transactionId
    }

    /**
     * Saves one step result under the key transactionId_actionId_referenceNumber. A null
     * referenceNumber becomes the text "null" in the key, e.g. "t1_scan_null", so saving the same
     * action again without a reference number targets the same key.
     */
    fun insertTransactionStepsTable(
        transactionId: String,
        actionId: String,
        type: StepConst,
        status: String,
        response: String,
        parentId: String?,
        branchId: String?,
        referenceNumber: String?,
    ) {
        // The step type is stored as its step_id text and turned back into a StepConst by
        // toStepConst when read in getTransactionOutput.
        dbQuery.transaction {
            dbQuery.insertOrUpdateTransactionStepsTable(
                TransactionStepsTable(
                    id = transactionId + "_" + actionId + "_" + referenceNumber,
                    transaction_id = transactionId,
                    action_id = actionId,
                    type = type.step_id,
                    status = status,
                    response = response,
                    parent_id = parentId,
                    branch_id = branchId,
                    reference_number = referenceNumber,
                ),
            )
        }
    }

    /**
     * Decodes every step row of a transaction into an AppFlowOutput, picking a serializer by step
     * type. Any failure, whether an unknown type or JSON that does not fit its serializer, is
     * caught below and turns the whole result into an empty list rather than a partial one.
     */
    fun getTransactionOutput(transactionId: String): List<AppFlowOutput<Any?>> {
        try {
            return dbQuery.transactionWithResult {
                dbQuery.getTransactionStepsData(transactionId).executeAsList().map {
                    // Alongside the decoded output, extraDetails keeps only the parent, branch and
                    // reference values that are not null, so absent ones leave no key at all.
                    AppFlowOutput(
                        key = it.action_id,
                        type = it.type.toStepConst(),
                        status = it.status.toStepStatus(),
                        output = when {
                            // An empty response gives a null output without looking at the type,
                            // so even an unlisted type does not throw here.
                            it.response.isEmpty() -> null
                            // A "null" response yields no deserializer and therefore no output
                            else -> when (it.type.toStepConst()) {
                                // The chosen serializer fixes the runtime class held in output,
                                // which is typed Any?, so readers must cast by the step type. Some
                                // types share one serializer: Otp2faNdc with Otp2faScd, and
                                // Question with QuestionGroup.
                                StepConst.MultiScanner -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        MultipleScanUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.ImageCapture -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        ImageCaptureUseCase.OutputResult.serializer()
                                    } else null
                                }

                                StepConst.Signature -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        SignatureUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.KYC -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        KycUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Otp2faNdc, StepConst.Otp2faScd -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        Otp2FaUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.OtpDialog -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        OtpUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Pieces -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        PiecesUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Comment -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        CommentUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Question, StepConst.QuestionGroup -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        QuestionUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.CNList -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        CnListUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Payment -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        PaymentUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Relation -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        RelationUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.ObjectDetection -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        ObjectDetectionUseCase.OutputResult.serializer()
                                    } else null
                                }

                                StepConst.SingleChoiceReason -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        SingleChoiceReasonUseCase.Input.serializer()
                                    } else null
                                }

                                StepConst.PieceReview -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        PieceReviewUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.QuestionSummary -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        QuestionSummaryUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.OBDConsent -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        OBDConsentUseCase.Output.serializer()
                                    } else null
                                }

                                StepConst.Action -> {
                                    println("convertToObject ${it.response}")
                                    if (it.response.isNotEmpty() && it.response != "null") {
                                        println("convertToObject not empty ${it.response}")
                                        ActionUseCase.Output.serializer()
                                    } else null
                                }

                                else -> {
                                    // This exception is raised inside map, so one row of an
                                    // unlisted type discards the outputs of all rows through the
                                    // catch below.
                                    throw IllegalArgumentException(
                                        "Flow type converter not found for ${it.type.toStepConst()}. Please add it in AppFlowOutputConverter.kt file"
                                    )
                                }
                            }?.let { deserializer ->
                                JsonHelper.json.decodeFromString(
                                    deserializer = deserializer,
                                    string = it.response
                                )
                            }
                        },
                        extraDetails = mapOf(
                            "parent_id" to it.parent_id,
                            "branch_step_id" to it.branch_id,
                            "reference_number" to it.reference_number,
                        ).filterValues { value -> value != null }.mapValues { (_, value) -> value as Any }
                    )
                }
            }
        } catch (it: Exception) {
            // Errors are only printed; callers cannot tell a failed read from a transaction with
            // no steps, since both return an empty list.
            it.printStackTrace()
            println(it.message)
            println(it.cause)
            println(it)
            return emptyList()
        }
    }

    /**
     * Undoes one step so it can be taken again, deleting its result row and its scanned items
     * inside one transaction. Both the plain and the reference-suffixed scanned-item keys are
     * removed.
     */
    fun removeDataForBack(
        transactionId: String,
        actionId: String,
        referenceNumber: String?,
    ) {
        dbQuery.transaction {
            // Step keys must be composed exactly as in insertTransactionStepsTable, including the
            // "null" text for a missing referenceNumber, and scanned item keys exactly as in
            // insertScannedItem, or nothing matches.
            dbQuery.removeScannedItemsForTransaction(transactionId + "_" + actionId)
            dbQuery.removeStepsForTransaction(transactionId + "_" + actionId + "_" + referenceNumber)
            dbQuery.removeScannedItemsForTransaction(transactionId + "_" + actionId + "_" + referenceNumber)
        }
    }

    /**
     * Deletes step rows by action id alone; no transaction id is passed, so the filter is the
     * action id only.
     */
    fun removeStepsForAction(actionId: String) {
        dbQuery.transaction {
            dbQuery.removeStepsForAction(actionId)
        }
    }

    /**
     * Keys the row as transactionId_actionId, without the scanned value, so all items scanned for
     * one action share that key. That is the key getScannedItems reads and removeDataForBack
     * deletes.
     */
    fun insertScannedItem(
        transactionId: String,
        scannedItem: String,
        actionId: String,
    ) {
        dbQuery.transaction {
            val item = ScannedItemsTable(
                id = transactionId + "_" + actionId,
                transaction_id = transactionId,
                scanned_item = scannedItem,
                action_id = actionId,
            )
            dbQuery.insertScannedItem(item)
        }
    }

    /**
     * Returns the scanned item strings for one action of a transaction, or an empty list when none
     * were stored.
     */
    fun getScannedItems(
        transactionId: String,
        actionId: String,
    ): List<String> = dbQuery.transactionWithResult {
        dbQuery.getScannedItems(transactionId + "_" + actionId).executeAsList()
    }

    fun insertCurrentOrder(order: OrderDBO) {
        dbQuery.transaction {
            dbQuery.insertCurrentOrder(order)
        }
    }

    /**
     * The same reference number is bound to both query parameters. executeAsOneOrNull returns null
     * for no row and throws when more than one row matches.
     */
    fun getCurrentOrderData(referenceNumber: String): OrderDBO? =
        dbQuery.transactionWithResult {
            dbQuery.getCurrentOrderData(
                referenceNumber,
                referenceNumber
            ).executeAsOneOrNull()
        }

    fun deleteCurrentOrderData(){
        dbQuery.transaction { dbQuery.deleteCurrentOrderData() }
    }

    /**
     * All pieces are inserted in one transaction, so a failing insert leaves none of the list
     * written.
     */
    fun insertPieces(pieces: List<PieceDBO>){
        dbQuery.transaction {
            pieces.forEach { piece -> dbQuery.insertPiece(piece) }
        }
    }

    /**
     * executeAsOne requires the query to yield exactly one row and throws otherwise.
     */
    fun getPieceCount(value: Long): Long = dbQuery.transactionWithResult {
        dbQuery.getPieceCount(value).executeAsOne()
    }

    fun getPieceData(orderReferenceNumber: String): List<PieceDBO> {
        return dbQuery.transactionWithResult{
            dbQuery.getPieceData(orderReferenceNumber).executeAsList()
        }
    }

    /**
     * The query takes its arguments in a different order from this method: status, OTP flag,
     * quantity and then reference number.
     */
    fun updatePieceQcStatusAndOtpVerification(orderReferenceNumber: String, quantity: Long,qcStatus: String,otpVerification: Boolean){
        dbQuery.transaction {
            dbQuery.updatePieceQcStatusAndOtpVerification(qcStatus,otpVerification,quantity,orderReferenceNumber)
        }
    }

    /**
     * Note the argument order: quantity comes before the reference number in the query call.
     */
    fun updatePieceQuantity(referenceNumber: String, quantity: Long) {
        dbQuery.transaction {
            dbQuery.updatePieceQuantity(quantity, referenceNumber)
        }
    }

    fun deletePieces(){
        dbQuery.transaction { dbQuery.deletePieceData() }
    }

    fun insertReason(reason: ReasonDBO){
        dbQuery.transaction { dbQuery.insertReason(reason) }
    }

    /**
     * Returns null when no reason is stored for the reference number, and throws if several rows
     * match.
     */
    fun getReasonData(referenceNumber: String): ReasonDBO? =
        dbQuery.transactionWithResult { dbQuery.getReasonData(referenceNumber).executeAsOneOrNull() }

    fun deleteReasonData(){
        dbQuery.transaction { dbQuery.deleteReasonData() }
    }

    /**
     * Passes the input text straight to the lockPieces query inside a transaction.
     */
    fun lockPieces(input: String) {
        dbQuery.transaction {
            dbQuery.lockPieces(input)
        }
    }

}
