/*
 * Shows a list of orders as RecyclerView rows for a scan flow and tracks the actual weight and
 * proof image the rider enters for each order. onBindViewHolder works out each row's visibility
 * flags and routes the row's clicks back to the constructor lambdas. setActualWeight and
 * setActualWeightProof store values in a map keyed by reference number and refresh the matching
 * row. Proof capture takes two steps: a row's camera click records the pending reference number,
 * and a later setActualWeightProof call stores the image under it. checkIfMandatoryInputsMissing
 * switches the mandatory flags on and checks the map against the order list.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.ScanOrderItemViewBinding
import com.garlafen.dtdc.riderapp.interfaces.ScanListener
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class PickUpOrderAdapter(
    val scanMode: String,
    val entities: ArrayList<CurrentOrder>,
    private val isScanEnabled: Boolean,
    private val isManualEntryEnabled: Boolean,
    private val scanListener: ScanListener,
    private val showPieceDetails: Boolean,
    private val onMapClick: (Location?) -> Unit = NO_MAP_CLICK,
    private val onPieceDetailClick: (List<PieceDetails>) -> Unit,
    private val isActualWeightInputEnabled: Boolean = false,
    private val isActualWeightProofEnabled: Boolean = false,
    private val onActualWeightClick: (String, Double?) -> Unit = { _, _ -> },
    private val onCameraClick: () -> Unit = {},
    private val onImageClick: (Bitmap) ->Unit = {}
) :
    RecyclerView.Adapter<PickupViewHolder>() {

    // Set by a row's camera click and read by setActualWeightProof, which does nothing while it is
    // null. It is not reset after a proof is stored, so a later proof without a new click goes to
    // the same order.
    private var referenceNumberForImageCapture : String? = null
    // Both stay false until checkIfMandatoryInputsMissing gets a true argument, and nothing sets
    // them back to false.
    private var isActualWeightInputMandatory = false
    private var isActualWeightProofMandatory = false

    // Holds entries only for orders that have been given a weight or a proof, which is why its
    // size can be compared with entities.size.
    private val actualWeightMap = HashMap<String, ActualWeightModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupViewHolder {
        val binding: ScanOrderItemViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.scan_order_item_view,
            parent,
            false
        )

        return PickupViewHolder(binding)
    }


    override fun onBindViewHolder(holder: PickupViewHolder, position: Int) {
        val order = entities[position]
        val referenceNumber = order.referenceNumber
        val piecesDetails = order.piecesDetail
        // A null piece list makes the comparison with true fail, so the details link stays hidden.
        val isAllowedAndDataPresent = piecesDetails?.isNotEmpty() == true && showPieceDetails

        val formattedAddressWithCustomerName =
            getFormattedAddressWithCustomersName(order.location)

        // The map link needs a location, a non-empty address, the pickup flow and a
        // caller-supplied map handler.
        val isMapAllowed =
            order.location != null && !formattedAddressWithCustomerName.isNullOrEmpty() && scanMode == "PICKUP_SCAN_FLOW" && onMapClick !== NO_MAP_CLICK

        val isAddressLayoutVisible = scanMode == "PICKUP_SCAN_FLOW"

        // Null until a weight or proof is set for this order. Each set call refreshes the row, so
        // the row is bound again with the new entry.
        val actualWeight = actualWeightMap[referenceNumber]

        holder.onBind(
            order, isScanEnabled, isManualEntryEnabled, scanListener, isAllowedAndDataPresent,
            isMapAllowed, formattedAddressWithCustomerName, isAddressLayoutVisible,
            isActualWeightInputEnabled, isActualWeightProofEnabled,
            isActualWeightInputMandatory, isActualWeightProofMandatory, actualWeight,
            onMapClickListener = { onMapClick(order.location) },
            onViewDetailClickListener = {
                piecesDetails?.let {
                    onPieceDetailClick(it)
                }
            },
            onSetActualWeightClick = {
                onActualWeightClick(
                    referenceNumber,
                    actualWeight?.weight
                )
            },
            onSetActualWeightProofClick = {
                referenceNumberForImageCapture = referenceNumber
                onCameraClick()
            },
            onRemoveProofClick = { removeActualWeightProofImage(referenceNumber) },
            onPreviewImageClick = { actualWeight?.bitmap?.let { Bitmap ->
                onImageClick(Bitmap)
            } },
            order.isConsignmentTypeReverse()
        )
    }

    // Clears only the proof and keeps the weight. Does nothing if the order has no entry.
    private fun removeActualWeightProofImage(referenceNumber: String) {
        actualWeightMap[referenceNumber]?.apply {
            this.image = null
            this.bitmap = null
            notifyItemByReferenceNumber(referenceNumber)
        }
    }

    fun setActualWeight(awb: String, actualWeight: Double) {
        // Reuses an existing entry, so a proof already stored for the same order survives a new
        // weight.
        with(actualWeightMap[awb] ?: ActualWeightModel(awb)) {
            this.weight = actualWeight
            actualWeightMap[awb] = this
            notifyItemByReferenceNumber(awb)
        }
    }

    fun setActualWeightProof(bitmap: Bitmap, uri: Uri?) {
        // Returns without storing anything if no row has asked for the camera.
        val referenceNumber = referenceNumberForImageCapture ?: return
        with(actualWeightMap[referenceNumber] ?: ActualWeightModel(referenceNumber)) {
            this.bitmap = bitmap
            // A null uri leaves image null, which the mandatory check counts as a missing proof.
            this.image = uri?.path
            actualWeightMap[referenceNumber] = this
            notifyItemByReferenceNumber(referenceNumber)
        }
    }

    private fun notifyItemByReferenceNumber(referenceNumber: String) {
        // With duplicate reference numbers, only the first matching row is refreshed.
        val position = entities.indexOfFirst { it.referenceNumber == referenceNumber }
        notifyItemChanged(position)
    }

    // The name is added only when there is an address: name "N" and address "A" give "N\nA". A
    // null or empty address is returned unchanged.
    private fun getFormattedAddressWithCustomersName(location: Location?): String? {
        var formattedAddress: String? = RiderUtils.getFormattedAddress(location)
        val customerName: String? = location?.name
        if (!formattedAddress.isNullOrEmpty()) {
            if (!customerName.isNullOrEmpty()) {
                formattedAddress = "$customerName" + "\n" + formattedAddress
            }
        }
        return formattedAddress
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun checkIfMandatoryInputsMissing(
        isActualWeightInputMandatory: Boolean,
        isActualWeightProofMandatory: Boolean,
    ): Boolean {
        // Returns false when neither input is mandatory.
        if (isActualWeightInputMandatory || isActualWeightProofMandatory) {
            this.isActualWeightInputMandatory = isActualWeightInputMandatory
            this.isActualWeightProofMandatory = isActualWeightProofMandatory
            // Binds every row again so each one shows the mandatory state.
            notifyDataSetChanged()

            val actualWeightList = getActualWeights()
            // Fewer entries than orders means some order has nothing entered: 3 orders with 2
            // entries returns true.
            if (entities.size != actualWeightList.size) return true

            return actualWeightList.any {
                val isMissingWeight = it.weight == null
                val isMissingImage = it.image.isNullOrEmpty()

                (isActualWeightInputMandatory && isMissingWeight) ||
                        (isActualWeightProofMandatory && isMissingImage)
            }
        }
        return false
    }

    // The list follows the HashMap's order, not the order of entities.
    fun getActualWeights(): List<ActualWeightModel> {
        return actualWeightMap.values.toList()
    }

    companion object {
        /**
         * A private sentinel that lets onBindViewHolder tell the default map handler apart from
         * one the caller passed.
         */
        private val NO_MAP_CLICK: (Location?) -> Unit = {}
    }

}
