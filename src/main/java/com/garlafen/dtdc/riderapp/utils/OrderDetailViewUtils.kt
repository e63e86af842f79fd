/*
 * Fills order-detail layouts: the time label and each label/value row are shown only when their
 * text is present, and a LinearLayout is rebuilt with one row per order piece. setupPieceItemView
 * clears the container, splits the pieces with separateBoxTypePieceList and passes each group to
 * setupPieceViewWithChip. That method may first add an image chip, then setupPiecesInView inflates
 * a row per piece. Each public method returns at once on a null binding or container.
 */
package com.garlafen.dtdc.riderapp.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.ItemLayoutOrderPiecesDetailsBinding
import com.garlafen.dtdc.riderapp.databinding.OrderDetailItemRowBinding
import com.garlafen.dtdc.riderapp.databinding.SgTimeLabelBinding
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.separateBoxTypePieceList
import com.garlafen.dtdc.riderapp.utils.extensions.visible

object OrderDetailViewUtils {

    @JvmStatic
    fun setupSgTimeLabel(incSgTimeLabel: SgTimeLabelBinding?, sgTimeMsg: String?) {
        incSgTimeLabel ?: return
        try {
            if (sgTimeMsg == null || sgTimeMsg.isEmpty()) {
                incSgTimeLabel.root.visible(false)
                return
            } else {
                incSgTimeLabel.root.visible(true)
                incSgTimeLabel.tvSgTimeVal.text = sgTimeMsg
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            incSgTimeLabel.root.visible(false)
        }
    }

    @JvmStatic
    fun setupOrderDetailItem(
        incLayout: OrderDetailItemRowBinding?,
        separator: View?,
        value: String?,
        label: String?
    ) {
        incLayout ?: return

        // The row and its separator are hidden together when either text is null, empty or only
        // whitespace, so a row never shows a title without a value or a value without a title.
        if (value.isNullOrBlank() || label.isNullOrBlank()) {
            incLayout.root.visible(false)
            separator?.let { it.visible(false) }
        } else {
            incLayout.root.visible(true)
            separator?.let { it.visible(true) }
            incLayout.tvTitle.text = label
            incLayout.tvValue.text = value
        }
    }

    @JvmStatic
    fun setupPieceItemView(llFoodItems: LinearLayout?, currentOrder: CurrentOrder?) {
        llFoodItems ?: return
        currentOrder ?: return

        // Clearing first keeps repeated calls from stacking duplicate rows, and leaves the
        // container empty when the piece list is null or empty or when the split returns null.
        llFoodItems.removeAllViews()

        if (!currentOrder.piecesDetail.isNullOrEmpty()) {
            val pair = currentOrder.separateBoxTypePieceList() ?: return

            val openBoxes = pair.first
            val nonOpenBoxes = pair.second

            // Open-box pieces are added before the other pieces, so their chip and rows come first
            // in the container.
            if (openBoxes.isNotEmpty()) setupPieceViewWithChip(
                R.drawable.openbox,
                llFoodItems,
                openBoxes
            )

            // Non-open-box pieces only get a chip when open-box pieces are shown too
            if (nonOpenBoxes.isNotEmpty()) if (openBoxes.isNotEmpty()) setupPieceViewWithChip(
                R.drawable.non_openbox, llFoodItems, nonOpenBoxes
            )
            else setupPieceViewWithChip(null, llFoodItems, nonOpenBoxes)
        }
    }

    private fun setupPieceViewWithChip(
        chipImageID: Int? = null,
        llFoodItems: LinearLayout,
        obdPieces: List<PieceDetails>,
    ) {
        if (chipImageID != null) {
            val chip = ImageView(llFoodItems.context)

            val marginLayoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The top margin is 20 raw pixels, while the height is 16 dp scaled by screen
                // density, e.g. 16 × 2.0 = 32 px.
                setMargins(0, 20, 0, 0)
                height = (16 * llFoodItems.context.resources.displayMetrics.density).toInt()
            }

            chip.layoutParams = marginLayoutParams

            chip.setImageResource(chipImageID)
            chip.scaleType = ImageView.ScaleType.FIT_START
            llFoodItems.addView(chip)
        }

        // Rows are added after the chip, so the chip sits above its own group.
        setupPiecesInView(obdPieces, llFoodItems)
    }

    private fun setupPiecesInView(piecesDetailList: List<PieceDetails>, llFoodItems: LinearLayout) {
        piecesDetailList.forEach {
            // The row is inflated without being attached so the parent's layout params apply;
            // addView then attaches it.
            val binding = ItemLayoutOrderPiecesDetailsBinding.inflate(
                LayoutInflater.from(llFoodItems.context), llFoodItems, false
            )

            val displayText = it.getDisplayText()
            binding.tvOrderPiecesDetails.text = displayText
            llFoodItems.addView(binding.root)
        }
    }
}
