/*
 * Fills the data-binding variables of one scan-order row from a CurrentOrder and the screen's
 * flags, and hands the click lambdas and the ScanListener straight to the layout. The
 * actual-weight section is bound only in the pickup scan flow for orders that are not reverse.
 * Reverse orders also hide the scan-items list.
 */
package com.garlafen.dtdc.riderapp.adapters

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garlafen.dtdc.riderapp.databinding.ScanOrderItemViewBinding
import com.garlafen.dtdc.riderapp.interfaces.ScanListener
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel

class PickupViewHolder(
    private val binding: ScanOrderItemViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * isOrderReverse defaults to false, so callers that leave it out get the forward-order
     * behaviour.
     */
    fun onBind(
        order: CurrentOrder,
        scanEnabled: Boolean,
        manualEntryEnabled: Boolean,
        scanListener: ScanListener,
        showPieceDetailView: Boolean,
        isShowAddress : Boolean,
        address : String?,
        isPickupScanFlow: Boolean,
        isActualWeightInputEnabled: Boolean,
        isActualWeightProofEnabled: Boolean,
        isActualWeightInputMandatory: Boolean,
        isActualWeightProofMandatory: Boolean,
        actualWeight: ActualWeightModel?,
        onMapClickListener : ()->Unit,
        onViewDetailClickListener: () -> Unit,
        onSetActualWeightClick: () -> Unit,
        onSetActualWeightProofClick: () -> Unit,
        onRemoveProofClick :()->Unit,
        onPreviewImageClick : ()->Unit,
        isOrderReverse: Boolean = false,
    ) {
            binding.order = order
            binding.scanEnabled = scanEnabled
            binding.manualEntryEnabled = manualEntryEnabled
            binding.clickHandler = scanListener
            binding.showPieceDetail = showPieceDetailView
            binding.action = onViewDetailClickListener
            binding.showAddress = isShowAddress
            binding.address = address
            binding.onMapClick = onMapClickListener
            binding.showStorageLocation = !order!!.storageLocation.isNullOrEmpty()
            // For example, scanEnabled false, manualEntryEnabled true and two huDetails give true.
            // A null or empty huDetails list, or a reverse order, gives false.
            binding.showScanItems = !isOrderReverse && ((scanEnabled ||manualEntryEnabled) && order.huDetails?.isNotEmpty() == true)

            if (isPickupScanFlow && !isOrderReverse) {
                binding.isActualWeightInputEnabled = isActualWeightInputEnabled
                // A weight of 2.5 gives true here and "2.5 Kg" below, while a null model or a null
                // weight gives false and "-".
                binding.isActualWeightAdded = actualWeight?.weight != null
                // With proof enabled, exactly one of the take-photo and preview flags is true,
                // chosen by whether a bitmap exists. With proof disabled, both stay false.
                binding.showTakeOrderPhoto = (isActualWeightProofEnabled) && actualWeight?.bitmap == null
                binding.showPreview = (isActualWeightProofEnabled) && actualWeight?.bitmap != null
                binding.setActualWeight = onSetActualWeightClick
                binding.actualWeight = if (actualWeight?.weight != null) "${actualWeight.weight} Kg" else "-"
                // A missing order weight shows as an empty string, where a missing actual weight
                // shows "-".
                binding.orderWeight = if (order.orderWeight != null) "${order.orderWeight} Kg" else ""
                binding.takeOrderImage = onSetActualWeightProofClick
                binding.removeOrderImage = onRemoveProofClick
                actualWeight?.bitmap?.let {
                    // The captured bitmap is loaded straight into the preview ImageView, and
                    // nothing is loaded when there is no bitmap.
                    Glide.with(itemView.context).load(it).into(binding.ivImagePreview)
                }
                binding.previewImage = onPreviewImageClick
                binding.actualWeightInputMissing = isActualWeightInputMandatory && actualWeight?.weight == null
                // Proof counts as missing when it is mandatory and the model's image string is
                // null or empty, whatever the preview bitmap holds.
                binding.actualWeightProofMissing = isActualWeightProofMandatory && actualWeight?.image.isNullOrEmpty()
            }
    }

    /**
     * Data class holding an ArrayList of HUDetail, whose equals compares the lists element by
     * element.
     */
    data class HuDetailList(val huDetails : ArrayList<HUDetail>)
}
