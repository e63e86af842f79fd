/*
 * Builds, for each order, the list of HUs the rider must scan in the given flow. For each non-null
 * order it first checks whether bulk scanning is on, then walks the order's HUs. With bulk on,
 * each distinct bulk number, or the binding number when an HU has none, yields one synthetic bulk
 * object labelled BIN 1, BIN 2 and so on, seeded from the first HU that carries it. HUs flagged
 * for the flow are then added individually unless their binding number was already used as a bulk
 * key. Results are shallow copies of the orders with the filtered lists.
 */
package com.garlafen.dtdc.riderapp.usecase.sortinghu

import androidx.core.os.bundleOf
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

class HuForScanUseCaseImpl (private val appDatabase: AppDatabase): HuForScanUseCase {
    override fun invoke(input: Pair<ArrayList<CurrentOrder>, String>): UseCaseResult<ArrayList<CurrentOrder>?> {
        val orderDetailsList = input.first
        val flowType = input.second
        try {
            FirebaseEventHandler.logFunctionEvent(HuForScanUseCase::class.simpleName.orEmpty(), bundleOf("flow_type" to flowType))
            val result: ArrayList<CurrentOrder> = arrayListOf()
            orderDetailsList.filterNotNull().forEach { orderDetail ->
                val isBulkEnabled = getBulkScanKey(flowType, orderDetail)

                val huDetailsFiltered = ArrayList<HUDetail>()
                // bulkKey and the set are recreated for each order, so BIN numbering restarts at 1
                // every time; an order with null huDetails gets an empty list.
                orderDetail.huDetails?.let { huDetailsList ->
                    var bulkKey = 0
                    //To avoid adding same serial number multiple times when filtering
                    val serialNumberMap = mutableSetOf<String?>()

                    //here we are adding bulk scan and individual scan items to the list if it doesn't have already. The bulk items will be added only if
                    // the bulk scan flow is enabled for the order.
                    huDetailsList.forEach { huDetail ->
                        var bulkCandidate: String? = null
                        when {
                            isBulkEnabled -> {
                                when {
                                    // An HU with neither a bulk number nor a binding number is
                                    // skipped entirely, including the individual check below.
                                    !huDetail.bulkNumber.isNullOrEmpty() -> bulkCandidate = huDetail.bulkNumber!!
                                    huDetail.huNumberBinding != null -> bulkCandidate = huDetail.huNumberBinding!!
                                    else -> return@forEach
                                }
                                // Only the first HU with a given key creates a bulk object, so
                                // later HUs sharing that key do not change its status or image.
                                if (!serialNumberMap.contains(bulkCandidate)) {
                                    serialNumberMap.add(bulkCandidate)
                                    bulkKey++
                                    val bulkObject = HUDetail("BIN $bulkKey", bulkCandidate)
                                    //As it is a bulk item setting this boolean to true
                                    bulkObject.isBulkObject = true
                                    bulkObject.status = huDetail.status
                                    bulkObject.scanType = huDetail.scanType
                                    bulkObject.isScanned = huDetail.isScanned
                                    bulkObject.failureReason = huDetail.failureReason
                                    bulkObject.image = huDetail.image
                                    huDetailsFiltered.add(bulkObject)
                                }
                            }
                        }
                        // The set holds only bulk keys, so with bulk off every flagged HU is
                        // added. Example: S1 without a bulk number becomes BIN 1 keyed S1 and is
                        // not added again; S2 under bulk B1 is added individually if its flag is
                        // set.
                        if (isIndividualScanEnabled(huDetail, flowType) && !serialNumberMap.contains(huDetail.huNumberBinding))
                            huDetailsFiltered.add(huDetail)
                    }
                }
                // copy shares the HU objects and only swaps the list, leaving the input order's
                // huDetails unchanged.
                result.add(orderDetail.copy(huDetails = huDetailsFiltered))
            }
            FirebaseEventHandler.logFunctionEvent(HuForScanUseCase::class.simpleName.orEmpty(), bundleOf("flow_type" to flowType, "input_orders" to input.first, "output_orders" to result))
            return UseCaseResult.success(result)
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
            return getGeneralError()
        }
    }

    /**
     * With the default empty referenceNo, the failure carries just msg.
     */
    private fun getGeneralError(msg: String = "Some error occurred", referenceNo: String = ""): UseCaseResult<ArrayList<CurrentOrder>> {
        return if (referenceNo.isNotEmpty())
            UseCaseResult.failure(ErrorData.GeneralError("${msg}for reference number $referenceNo"))
        else
            UseCaseResult.failure(ErrorData.GeneralError(msg))
    }

    /**
     * Unknown flow types and null flags both count as disabled.
     */
    private fun isIndividualScanEnabled(hu: HUDetail, flowType: String) = if (flowType == "PICKUP_SCAN_FLOW") hu.pickupScanRequired ?: false
    else if (flowType == "DELIVERY_SCAN_FLOW") hu.deliveryScanRequired ?: false else false

    /**
     * @return [Boolean] value True indicates that bulk scanning is enabled for pickup or delivery while False means it is disabled.
     */
    private fun getBulkScanKey(flowType: String, orderDetail: CurrentOrder) = if (flowType == "PICKUP_SCAN_FLOW") orderDetail.pickupBulkScanRequired
            ?: false else if (flowType == "DELIVERY_SCAN_FLOW") orderDetail.deliveryBulkScanRequired ?: false else false
}
