/*
 * Builds the reason-dialog state for one HU detail in the delivery scan flow. invoke picks a popup
 * type from the detail's status checks. getOutput maps that type to a ScanReasonPopupState with a
 * title, a reason list from getStringList and two required flags read from the local store.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.ScanReasonPopupState
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanReasonDialogStateUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class FetchDeliveryScanReasonDialogStateUseCaseImpl(
    val localStore: LocalStore
) : FetchDeliveryScanReasonDialogStateUseCase {

    companion object {
        private const val SCAN_FAILED = "PICKUP_FAILED"
        private const val MANUAL_DELIVERY_FAILED = "MANUAL_DELIVERY_FAILED"
        private const val MANUAL_DELIVERY = "MANUAL_DELIVERY"
        private const val ENTER_MANUALLY_FAILED = "ENTER_MANUALLY_FAILED"
    }

    /**
     * The checks run in order and the first match wins. A detail that matches none of them gets
     * the scan-failed dialog.
     */
    override fun invoke(input: HUDetail) =
        if (input.isStatusManualOrSuccess()) getOutput(input, MANUAL_DELIVERY)
        else if (input.isScanFailed()) getOutput(input, MANUAL_DELIVERY_FAILED)
        else if (input.isEnterManuallyFailed()) getOutput(input, ENTER_MANUALLY_FAILED)
        else getOutput(input, SCAN_FAILED)

    private fun getOutput(huDetail: HUDetail, type: String): ScanReasonPopupState? {
        // Both flags are read once per call and apply to every dialog type alike.
        val isReasonRequired = localStore.getValue("SHARED_PREF_FAILURE_REASON_REQUIRED_DELIVERY", false)
        val isImageRequired = localStore.getValue("SHARED_PREF_FAILURE_IMAGE_REQUIRED_DELIVERY", false)
        return when (type) {
            // Every branch requires hu_number to be non-null.
            MANUAL_DELIVERY -> ScanReasonPopupState(huDetail.hu_number!!, "Manual Delivery", getStringList("SHARED_PREF_MANUAL_DELIVERY_REASON_LIST"), isReasonRequired, isImageRequired)
            ENTER_MANUALLY_FAILED -> ScanReasonPopupState(huDetail.hu_number!!, "Manual Entry Failed", getStringList("MANUAL_ENTRY_FAILED_REASON_LIST"), isReasonRequired, isImageRequired)
            SCAN_FAILED -> ScanReasonPopupState(huDetail.hu_number!!, "Scan Failed", getStringList("SCAN_FAILED_REASON_LIST"), isReasonRequired, isImageRequired)
            MANUAL_DELIVERY_FAILED -> ScanReasonPopupState(huDetail.hu_number!!, "Manual Delivery Failed", getStringList("SHARED_PREF_NOT_MANUAL_DELIVERY_REASON_LIST"), isReasonRequired, isImageRequired)
            else -> null
        }
    }

    private fun getStringList(key: String): List<String> {
        // An empty value, or one that is not a JSON array of strings, gives an empty list, so the
        // dialog shows no reasons. A stored value of ["a","b"] gives two reasons.
        val value = localStore.getValue(key, "")
        return if (value.isEmpty()) emptyList()
        else try {
            Json.decodeFromString(ListSerializer(String.serializer()), value)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
