/*
 * Converts a positional array of column values into a Task and matches
 * TasksByReferenceNumberAndTaskTypeMapper column for column. The untyped invoke validates the
 * count, casts every slot and delegates to the typed invoke. The typed invoke feeds its 80
 * parameters to Task unchanged and in declaration order. No fields exist, so there is no shared
 * state and no required call order. Arity 80 on Lambda plus FunctionN lets this object serve as an
 * 80-parameter function, which ordinary Kotlin function types cannot express past 22 parameters.
 */
package io.garlafen.mobileapp.db

import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.OtpHistory
import io.garlafen.mobileapp.interactor.model.TaskExtraDetails
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

// Builds a Task from the 80 decoded column values of a task row.
private object TasksByStatusAndDataTypeMapper : Lambda<Task>(80), FunctionN<Task> {
  /**
   * A caller going through FunctionN lands here with all values packed in one array. The Task
   * returned is the one built by the typed overload.
   */
  override fun invoke(vararg args: Any?): Task {
    // An array of the wrong length is rejected here with an IllegalArgumentException carrying this
    // message. An array of 81 values, for instance, never reaches the casts or an index error.
    require(args.size == 80) { "Expected 80 arguments" }
    // Each index is tied to one parameter. For example, args[60] must be an Int or null for
    // defaultPos, and args[62] a Long or null for warehouseId. A null or non-String at args[0]
    // throws here. The nullable casts let null through for every other slot. Elements of args[63],
    // args[77] and args[78] are not checked by these erased generic casts.
    return invoke(args[0] as String, args[1] as Boolean?, args[2] as String?, args[3] as String?, args[4] as String?, args[5] as String?, args[6] as String?, args[7] as String?, args[8] as Int?, args[9] as Int?, args[10] as Location?, args[11] as Location?, args[12] as String?, args[13] as String?, args[14] as String?, args[15] as String?, args[16] as String?, args[17] as String?, args[18] as Boolean?, args[19] as String?, args[20] as String?, args[21] as String?, args[22] as String?, args[23] as String?, args[24] as String?, args[25] as String?, args[26] as String?, args[27] as String?, args[28] as String?, args[29] as String?, args[30] as Boolean?, args[31] as Boolean?, args[32] as String?, args[33] as Double?, args[34] as String?, args[35] as String?, args[36] as Double?, args[37] as String?, args[38] as String?, args[39] as String?, args[40] as String?, args[41] as String?, args[42] as String?, args[43] as String?, args[44] as String?, args[45] as String?, args[46] as String?, args[47] as String?, args[48] as Long?, args[49] as Long?, args[50] as Double?, args[51] as String?, args[52] as String?, args[53] as String?, args[54] as String?, args[55] as Boolean?, args[56] as String?, args[57] as String?, args[58] as String?, args[59] as String?, args[60] as Int?, args[61] as Int?, args[62] as Long?, args[63] as List<OtpHistory>?, args[64] as TaskExtraDetails?, args[65] as String?, args[66] as String?, args[67] as String?, args[68] as String?, args[69] as String?, args[70] as String?, args[71] as String?, args[72] as String?, args[73] as String?, args[74] as String?, args[75] as String?, args[76] as String?, args[77] as List<String>?, args[78] as List<String>?, args[79] as String?)
  }

  /**
   * This overload only forwards its values to Task in parameter order. Any change to the column
   * set has to keep this list, the cast list, the 80s and the constructor call in step.
   */
  public fun invoke(
    task_id: String,
    shouldShowOldUi: Boolean?,
    taskType: String?,
    trackingLink: String?,
    referenceNumber: String?,
    eventTime: String?,
    shippingLabel: String?,
    stopDetails: String?,
    attemptCount: Int?,
    numPieces: Int?,
    location: Location?,
    ocrLocation: Location?,
    taskStatus: String?,
    taskData: String?,
    metaData: String?,
    `data`: String?,
    serviceTime: String?,
    truckCapacityJson: String?,
    isAllocated: Boolean?,
    label: String?,
    cartage: String?,
    arrivalDatetime: String?,
    departureDatetime: String?,
    dataType: String?,
    startDatetime: String?,
    endDatetime: String?,
    warehouseCode: String?,
    eventType: String?,
    column28: String?,
    column29: String?,
    isEventPast: Boolean?,
    isBreak: Boolean?,
    lpnNumber: String?,
    network: Double?,
    lpnDimensions: String?,
    imagesRequired: String?,
    imagesUrl: Double?,
    imagesBase64: String?,
    requiredVideo: String?,
    videoUrl: String?,
    videoMimeType: String?,
    commentMandatory: String?,
    packageType: String?,
    productName: String?,
    productType: String?,
    productDescription: String?,
    podIdentifier: String?,
    column47: String?,
    column48: Long?,
    column49: Long?,
    column50: Double?,
    itemId: String?,
    clientName: String?,
    column53: String?,
    column54: String?,
    isPodCapture: Boolean?,
    column56: String?,
    column57: String?,
    column58: String?,
    column59: String?,
    defaultPos: Int?,
    selfSortPos: Int?,
    warehouseId: Long?,
    otpHistory: List<OtpHistory>?,
    extraDetails: TaskExtraDetails?,
    otpValue: String?,
    customExternalTrackingText: String?,
    finalDestCode: String?,
    currentTaskNumber: String?,
    totalTaskNumber: String?,
    tran: String?,
    itemName: String?,
    shipmentId: String?,
    shipperRef: String?,
    taskImportance: String?,
    column75: String?,
    column76: String?,
    previousTaskImages: List<String>?,
    previousTaskVideos: List<String>?,
    pku: String?,
  ): Task = Task(task_id, shouldShowOldUi, taskType, trackingLink, referenceNumber, eventTime, shippingLabel, stopDetails, attemptCount, numPieces, location, ocrLocation, taskStatus, taskData, metaData, data, serviceTime, truckCapacityJson, isAllocated, label, cartage, arrivalDatetime, departureDatetime, dataType, startDatetime, endDatetime, warehouseCode, eventType, column28, column29, isEventPast, isBreak, lpnNumber, network, lpnDimensions, imagesRequired, imagesUrl, imagesBase64, requiredVideo, videoUrl, videoMimeType, commentMandatory, packageType, productName, productType, productDescription, podIdentifier, column47, column48, column49, column50, itemId, clientName, column53, column54, isPodCapture, column56, column57, column58, column59, defaultPos, selfSortPos, warehouseId, otpHistory, extraDetails, otpValue, customExternalTrackingText, finalDestCode, currentTaskNumber, totalTaskNumber, tran, itemName, shipmentId, shipperRef, taskImportance, column75, column76, previousTaskImages, previousTaskVideos, pku)
}
