/*
 * Builds the reason popup for a handling unit's pickup scan. The unit's status picks one of four
 * popup kinds, and each kind has its own title and its own reason list read from the local store.
 * Both required flags also come from the store. The status checks run in order, and a unit that
 * matches none of them falls back to the scan-failed popup.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.pickupprocess

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.ScanReasonPopupState
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanReasonDialogStateUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FetchPickupScanReasonDialogStateUseCaseImpl(val localStore: LocalStore) : FetchPickupScanReasonDialogStateUseCase {
  companion object{
    private const val MANUAL_PICKUP_FAILED = "MANUAL_DELIVERY_FAILED"
    private const val MANUAL_PICKUP = "MANUAL_PICKUP"
    private const val SCAN_FAILED = "SCAN_FAILED"
    private const val ENTER_MANUALLY_FAILED = "ENTER_MANUALLY_FAILED"
  }
  /**
   * Every type passed from here matches a branch in getOutput, so the else arm there is reached
   * only by other strings.
   */
  override fun invoke(input: HUDetail): ScanReasonPopupState? {
    return when{
      input.isStatusManualOrSuccess() -> getOutput(input,MANUAL_PICKUP)
      input.isScanFailed() -> getOutput(input,MANUAL_PICKUP_FAILED)
      input.isEnterManuallyFailed() -> getOutput(input,ENTER_MANUALLY_FAILED)
      else -> getOutput(input,SCAN_FAILED)
    }
  }
  private fun getOutput(input: HUDetail,type: String) : ScanReasonPopupState?{
    // Both flags default to false when nothing is stored. They are read again on every call, so a
    // changed setting takes effect on the next popup.
    val isFailureReasonRequired = localStore.getValue("FAILURE_REASON_REQUIRED",false)
    val isFailureImageRequired = localStore.getValue("FAILURE_IMAGE_REQUIRED",false)
    return when(type){
      // Every branch asserts hu_number is non-null, so a unit without one throws a
      // NullPointerException whatever its status.
      MANUAL_PICKUP -> ScanReasonPopupState(
        input.hu_number!!,"Manual Pickup",getReason("MANUAL_PICKUP_REASON_LIST"),isFailureReasonRequired,isFailureImageRequired)
      MANUAL_PICKUP_FAILED -> ScanReasonPopupState(
        input.hu_number!!,"Manual Pickup Failed",getReason(
          "NOT_MANUAL_PICKUP_REASON_LIST"),isFailureReasonRequired,isFailureImageRequired)
      ENTER_MANUALLY_FAILED -> ScanReasonPopupState(
        input.hu_number!!,"Manual Entry Failed",getReason("MANUAL_ENTRY_FAILED_REASON_LIST"),isFailureReasonRequired,isFailureImageRequired
      )
      SCAN_FAILED -> ScanReasonPopupState(
        input.hu_number!!,"Scan Failed",getReason("SCAN_FAILED_REASON_LIST"),isFailureReasonRequired,isFailureImageRequired
      )
      else -> null
    }
  }
  // Reasons are stored as a JSON array of strings under the given key
  private fun getReason(key: String): List<String> {
    // A missing key yields the blank default, which gives an empty reason list instead of a parse
    // error; a non-blank value that is not a JSON string array makes decodeFromString throw.
    val json = localStore.getValue(key, "")
    if (json.isBlank()) return emptyList()
    return Json.decodeFromString(ListSerializer(String.serializer()),json)
  }
}
