package com.garlafen.dtdc.riderapp.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.AppFlowCheckListOutput
import io.garlafen.appflow.models.QcCheckListRequest

/**
 * One entry of RiderStateRequest.events. Key reason fills undeliveredReason, and lat, lng and
 * payment_details may be null. Gson bypasses the constructor, so these defaults apply only to
 * events built in code.
 */
data class RiderStateEvent @JvmOverloads constructor(
    @SerializedName("type")
    val type: String,


    @SerializedName("reference_number_array")
    val referenceNumberArray: List<String>,

    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("lat")
    val latitude: Double?,

    @SerializedName("lng")
    val longitude: Double?,

    @SerializedName("payment_details")
    val paymentDetails: List<PaymentDetails>?,

    @SerializedName("auto_swipe")
    val autoSwipe: Boolean = false,

    @SerializedName("discount")
    val discount: Discount? = null,

    @SerializedName("reason")
    val undeliveredReason: UndeliveredReason? = null,

    @SerializedName("receiver_relation")
    val receiver_relation: UndeliveredReason? = null,

    @SerializedName("accuracy")
    val accuracy: Double? = null,

    @SerializedName("check_list_data")
    var checkListData: List<JsonObject>? = null
) {
    /**
     * Set after construction by the flows that collect them (scan, pickup, proof of delivery).
     * They are outside the constructor, so copy() leaves them unset.
     */
    @SerializedName("pod_image")
    var podImage: List<String>? = null

    @SerializedName("hu_details")
    var huDetails: List<HUDetail>? = null

    @SerializedName("actual_weights")
    var actualWeights: List<ActualWeightModel>? = null

    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    @SerializedName("skip_vehicle_scan_reason")
    var skipVehicleScanReason: VehicleScanReason? = null

    @SerializedName("pieces_status_detail")
    var piecesStatusDetail: List<PieceDetails>? = null

    @SerializedName("partial_delivery_reason")
    var partialDeliveryReason: UndeliveredReason? = null

    @SerializedName("multi_delivery_auto_swipe")
    var multiDeliveryAutoSwipe: Boolean = false

    /** A POD, HU, weight or checklist image that still holds a local path. */
    fun imageNotUploaded(): Boolean =
        podImage.orEmpty().any { it.isNotEmpty() && !it.contains("http") } ||
            huDetails.orEmpty().any { it.imageNotUploaded() } ||
            actualWeights.orEmpty().any { it.imageNotUploaded() } ||
            checkListData.orEmpty().any { data ->
                JsonHelper.json.decodeFromString(QcCheckListRequest.serializer(), data.toString()).qc.checkListImageNotUploaded()
            }
}

/** Walked as the upload walks it: a node with child outputs counts only through its children. */
private fun List<AppFlowCheckListOutput>.checkListImageNotUploaded(): Boolean = any { look ->
    if (!look.childOutput.isNullOrEmpty()) look.childOutput.checkListImageNotUploaded()
    else look.output?.image_capture_details.orEmpty().any { it.url?.contains("http") == false }
}

/** True when any event still holds an image that is not uploaded. */
fun List<RiderStateEvent>?.imageNotUploaded(): Boolean = this.orEmpty().any { it.imageNotUploaded() }
