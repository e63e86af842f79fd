/*
 * Runs a multi-scan flow step. It announces the step and may replay earlier scanned items and
 * valid options, then suspends until the flow communicator reports a final status. Each
 * intermediate scan is validated on a background coroutine, either as a child-to-parent
 * consignment check or as a plain scan check, and the verdict is posted back to the communicator
 * on the main dispatcher. Child validations also feed a parent-to-child map and a
 * missing-consignment flag, which the coroutines share under one lock. When the final status
 * arrives, the returned items are stored per transaction and step action, and the output carries
 * them along with a snapshot of the map and flag.
 */
package io.garlafen.appflow.domain.steps.scanner

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.model.scanner.ChildCnData
import io.garlafen.appflow.domain.model.scanner.ValidationOutput
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.scanner.ChildValidationUseCase
import io.garlafen.appflow.interactor.steps.scanner.GetValidScanOptionsUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.ChildValidation
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.ChildValidationResult
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.Config
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.IntermediateResponse
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.Output
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.ScanResult
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase.Ui
import io.garlafen.appflow.interactor.steps.scanner.ScanValidationUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MultipleScanUseCaseImpl(private val scannerValidationUseCase: ScanValidationUseCase,
                                       private val appFlowDao: AppFlowDao,
                                       private val childValidationUseCase: ChildValidationUseCase,
                                       private val getValidScanOptionsUseCase: GetValidScanOptionsUseCase) :
  MultipleScanUseCase {

  /**
   * Returns once the communicator calls back with a status other than intermediate. Any number of
   * intermediate callbacks may arrive before that, and each is handed off without blocking this
   * suspension.
   */
  override suspend operator fun invoke(
    step: AppFlowStep<Config, Ui>,
    input: FlowCommunicator,
    list: List<AppFlowOutput<*>>,
    extraDetails: Map<String, Any>,
    executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
    previousOutput: AppFlowOutput<Output>?
  ): AppFlowOutput<Output> {
    // Merged from every successful child validation. Because putAll overwrites, a later result for
    // the same parent key replaces the earlier child list.
    var missingReferenceCns :MutableMap<String, List<String>> = mutableMapOf()
    // Overwritten rather than accumulated by each successful child validation, so it holds
    // whatever the latest such result reported.
    var missingConsignments : Boolean = false
    // Guards the two values above, which are written from IO-dispatcher coroutines and read here
    // after the scan ends.
    val mappingLock = Any()
    // Both keys must be present with these types, otherwise the casts throw before any UI message
    // is sent.
    val taskIdentifiers = extraDetails["task_identifier"] as List<String>
    val transactionId = extraDetails["transaction_id"] as String
    // Init goes out first so the UI is prepared before any scanned items or options are delivered.
    input.intermediateResult(
      IntermediateResponse.Init
    )
    val showValidOptionsOnScreen = step.config?.showValidOptionsOnScreen ?: false
    // Stored scans are reloaded only when the step is re-entered with a previous output, and valid
    // options are fetched only when config asks for them. Either source alone still sends one
    // ScannedItems message, with the other list empty.
    if(previousOutput != null || showValidOptionsOnScreen) {
      val scannedItems =
        if(previousOutput != null) appFlowDao.getScannedItems(transactionId, step.action_id)
        else emptyList()
      val validOptions =
        if(showValidOptionsOnScreen) getValidScanOptionsUseCase.invoke()
        else emptyList()
      input.intermediateResult(
        IntermediateResponse.ScannedItems(scannedItems, validOptions)
      )
    }
    var t = 0L
    // Suspends until the flow reports a non-intermediate status; intermediate scans are validated in the background
    val (status, data) = suspendCoroutine { cont ->
      input.invoke(step, { status, data ->
        if (status == StepStatus.intermediate) {
          handleIntermediateStep(data, step, input, taskIdentifiers){
            synchronized(mappingLock) {
              missingConsignments = it.second
              missingReferenceCns.putAll(it.first ?: emptyMap())
            }
          }
        } else {
          t = DateTime.currentTimeMillis()
          cont.resume(Pair(status, data))
          println("Alexworking:1 ${DateTime.currentTimeMillis() - t}")
        }
      }, taskIdentifiers)
    }
    println("Alexworking:2 ${DateTime.currentTimeMillis() - t}")
    // Any payload that is not a list, including null, counts as no items, so nothing is stored and
    // taskIds is empty.
    val returnData = data as? List<String> ?: emptyList()
    returnData.forEach {
      // Stored under the transaction id and step action id, the same key that getScannedItems
      // reads when the step is re-entered.
      appFlowDao.insertScannedItem(transactionId, it, step.action_id)
    }
    println("Alexworking:3 ${DateTime.currentTimeMillis() - t}")
    // Copies the map and flag together under the lock, so the output is not altered by coroutines
    // that write to the shared values afterwards.
    val (mappingSnapshot, partialPickedSnapshot) = synchronized(mappingLock) {
      Pair(missingReferenceCns.toMutableMap(), missingConsignments)
    }
    return AppFlowOutput(
      step.value,
      step.type,
      status,
      Output(taskIds = returnData, mapOfParentCnAndChildScannedCn = mappingSnapshot, isPartialPicked = partialPickedSnapshot)
    )
  }

  /**
   * Launches one IO coroutine per scan and returns at once, so the flow callback never waits for
   * validation to finish.
   */
  private fun handleIntermediateStep(data: Any?,
                                     step: AppFlowStep<Config, Ui>,
                                     flowCommunicator: FlowCommunicator,
                                     taskIdentifier: List<String>,
                                     parentAndChildMapping: (Pair<Map<String, List<String>>?, Boolean>) -> Unit = {}
  ) {
    CoroutineScope(Dispatchers.IO).launch {
      // Child validation expects data to be a ChildValidation, while every other validation type
      // expects a raw String.
      if(step.config?.validationType == "child-validation") {
        val result = (data as ChildValidation).let {
          childValidationUseCase.invoke(
            ChildValidationUseCase.Input(it.childValidation)
          )
        }
        // There are three outcomes. A failure or null value gives an error message. A success
        // containing any half-filled consignment pair is rejected as a wrong child scan. Otherwise
        // the mapping is reported and the child data is passed on.
        val intermediateResult = if (result.isSuccess && result.getOrNull() != null) {
            if (isWrongChildScan(result.getOrNull()?.childCnData)) {
              ChildValidationResult(
                null,
                result.errorData?.errorMessage
                  ?: "Invalid Item: $data"
              )
            }else{
              // Called on the IO coroutine, so the lock inside the callback passed from invoke is
              // what keeps the shared map and flag consistent across concurrent scans.
              parentAndChildMapping.invoke(
                fetchScannedParentAndChildCnData(
                  result.getOrNull()?.childCnData
                )
              )
              ChildValidationResult(
                result.getOrNull()?.childCnData,
                null
              )
            }
        } else {
          ChildValidationResult(
            null,
            result.errorData?.errorMessage
              ?: "Invalid Item: $data"
          )
        }
        // Every verdict, success or error, is handed to the communicator on the main dispatcher.
        withContext(Dispatchers.Main) {
          flowCommunicator.intermediateResult(
            intermediateResult
          )
        }
      }
      else{
        val result = scannerValidationUseCase.invoke(
          ScanValidationUseCase.Input(
            data as String,
            step.config?.validationType ?: "",
            taskIdentifier
          )
        )
        // A scan passes only when the call succeeded, returned a value and that value's success
        // flag is true. On rejection, the output's message replaces the default text when it is
        // present.
        val intermediateResult =
          if (result.isSuccess && result.getOrNull() != null && (result.getOrNull())?.success == true)
            ScanResult(data.toString(), null)
          else        ScanResult(
            null,
            (result.getOrNull() as ValidationOutput?)?.message ?: "Invalid Item: $data"
          )
        withContext(Dispatchers.Main) {
          flowCommunicator.intermediateResult(
            intermediateResult
          )
        }
      }
    }
  }

  /**
   * Returns true if any entry in either list lacks a parent or child reference. Null data and
   * empty or null lists count as a correct scan.
   */
  private fun isWrongChildScan(childCnData: ChildCnData?): Boolean {
    childCnData?.validConsignments.let { validConsignments ->
      if (!validConsignments.isNullOrEmpty()) {
        validConsignments.forEach {
          if (it.parentReferenceNumber == null || it.childReferenceNumber == null) return true
        }
      }
    }

    childCnData?.partialScannedChildCns.let { partialScannedChildCns ->
      if (!partialScannedChildCns.isNullOrEmpty()) {
        partialScannedChildCns.forEach {
          if (it.parentReferenceNumber == null || it.childReferenceNumber == null) return true
        }
      }
    }

    return false
  }

  /**
   * Groups child references under their parent, valid consignments first and then partial scans,
   * keeping duplicates and order. Example: valid [(P1,C1),(P2,"")] and partial [(P1,C3)] give
   * {P1:[C1,C3]}, because P2's empty child is skipped. The flag is true when missingConsignments
   * is non-empty.
   */
  private fun fetchScannedParentAndChildCnData(childCnData: ChildCnData?): Pair<Map<String, List<String>>?, Boolean> {
    if (childCnData == null) return Pair(null , false)

    // With both lists null or empty, the flag is reported false without consulting
    // missingConsignments.
    if (childCnData.validConsignments.isNullOrEmpty() && childCnData.partialScannedChildCns.isNullOrEmpty()) return Pair(null, false)

    val parentAndChildCnData = mutableMapOf<String, List<String>>()
    childCnData.validConsignments?.let { validConsignments ->
      if (validConsignments.isNotEmpty()) {

        for (consignment in validConsignments) {
          if (consignment.parentReferenceNumber != null && consignment.childReferenceNumber != null) {
            val parentCn = consignment.parentReferenceNumber!!
            val childCn = consignment.childReferenceNumber!!

            if (parentCn.isNotEmpty() && childCn.isNotEmpty()) {
              if (!parentAndChildCnData.containsKey(parentCn)) {
                parentAndChildCnData[parentCn] = listOf(childCn)
              } else {
                // Appending builds a new list each time, so the map always holds immutable lists.
                parentAndChildCnData[parentCn] = parentAndChildCnData[parentCn]!! + childCn
              }
            }
          }
        }
      }
    }

    childCnData.partialScannedChildCns?.let { partialScannedChildCns ->
      if (partialScannedChildCns.isNotEmpty()) {
        for (consignment in partialScannedChildCns) {
          if (consignment.parentReferenceNumber != null && consignment.childReferenceNumber != null) {
            val parentCn = consignment.parentReferenceNumber!!
            val childCn = consignment.childReferenceNumber!!

            if (parentCn.isNotEmpty() && childCn.isNotEmpty()) {
              if (!parentAndChildCnData.containsKey(parentCn)) {
                parentAndChildCnData[parentCn] = listOf(childCn)
              } else {
                parentAndChildCnData[parentCn] = parentAndChildCnData[parentCn]!! + childCn
              }
            }
          }
        }
      }
    }

    return Pair(parentAndChildCnData, childCnData.missingConsignments.isNotEmpty())
  }
}
