/*
 * Merges scan results into the HU list received for an order, producing the list to send back.
 * Scanned entries are indexed by binding number. Each received HU with a binding number then does
 * one of three things: it takes status, scan type, failure reason, image and flags from a matching
 * scanned entry; it inherits them from a scanned bulk object keyed by its bulk number; or it
 * passes through unchanged. Matched received objects are mutated in place, so the caller's input
 * list shows the same changes. Any exception is reported and returned as a general-error result.
 */
package com.garlafen.dtdc.riderapp.usecase.sortinghu

import android.util.Log
import androidx.core.os.bundleOf
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

/**
 *
 * extracting a list of updated HU details to be synced with the server.
 * It takes two input lists: [huDetailsReceived] and [huDetailsScanned].
 *
 * Return:
 * result [UseCaseResult] containing the list of updated HU details.
 *
 */

class HuForPostUseCaseImpl: HuForPostUseCase {
    override fun invoke(input: HuForPostUseCase.Input): UseCaseResult<ArrayList<HUDetail>> {
        val huDetailsReceived = input.huDetailsReceived
        val huDetailsScanned = input.huDetailsScanned
        val huDetailsToPost: ArrayList<HUDetail> = arrayListOf()
        try {
            // With nothing to merge, the received list itself is returned, including HUs without a
            // binding number, which the main path drops.
            if (huDetailsReceived.isEmpty() || huDetailsScanned.isEmpty())
            {
                Log.d("HuForPostUseCaseTag", "Either received or scanned hu details are empty")
                return UseCaseResult.success(huDetailsReceived)
            }
            // toMap keeps the last scanned entry when two entries share a binding number.
            val huDetailsToCompareMap = huDetailsScanned.filterNot { it.huNumberBinding.isNullOrEmpty() }.map { it.huNumberBinding!! to it }.toMap()
            huDetailsReceived.filterNot { it.huNumberBinding.isNullOrEmpty() }.forEach { huDetailReceived ->
                val bindingNumber = huDetailReceived.huNumberBinding!!
                val bulkNumber = huDetailReceived.bulkNumber
                val huDetailToCompare = huDetailsToCompareMap[bindingNumber]
                when {
                    //if serial number already exists in multi-scanned list
                    huDetailsToCompareMap.containsKey(bindingNumber) -> {
                        updateHu(huDetailReceived, huDetailToCompare, huDetailsToPost)
                    }
                    //if the bulk number already exists but not the serial number as it is a new serial number
                    !bulkNumber.isNullOrEmpty() && huDetailsToCompareMap.containsKey(bulkNumber) -> {
                        val bulkObject = huDetailsToCompareMap[bulkNumber]
                        if (bulkObject?.isBulkObject == true)
                            updateHu(huDetailReceived, bulkObject, huDetailsToPost)
                    }
                    else -> huDetailsToPost.add(huDetailReceived)
                }
            }
            FirebaseEventHandler.logFunctionEvent(HuForPostUseCase::class.simpleName.orEmpty(), bundleOf("received_HUs" to input.huDetailsReceived, "scanned_HUs" to input.huDetailsScanned, "output_HUs" to huDetailsToPost))
            return UseCaseResult.success(huDetailsToPost)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            return UseCaseResult.failure(ErrorData.GeneralError(e.message.toString()))
        }
    }

    /**
     * A null scannedHu clears the strings to empty and both flags to false; isScanned and
     * isBulkObject become true only when the scanned value is exactly true.
     */
    private fun updateHu(receivedHu: HUDetail, scannedHu: HUDetail?, huDetailsToPost: ArrayList<HUDetail>) {
        receivedHu.apply {
            status = scannedHu?.status.orEmpty()
            scanType = scannedHu?.scanType.orEmpty()
            failureReason = scannedHu?.failureReason.orEmpty()
            image = scannedHu?.image.orEmpty()
            isScanned = scannedHu?.isScanned == true
            isBulkObject = scannedHu?.isBulkObject == true
        }
        huDetailsToPost.add(receivedHu)
    }
}
