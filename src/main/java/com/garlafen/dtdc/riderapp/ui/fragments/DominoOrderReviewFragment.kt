/*
 * Shows the review screen for one order, looked up in the local database by reference number, and
 * completes the delivery when the rider finishes the slider. newInstance packs the reference, an
 * optional discount and the payment mode into the arguments. onViewCreated reads them into fields,
 * loads the order, fills the views through setupView and attaches the slider listener. The
 * discount and paymentMode fields must be read before setupView runs, because both the displayed
 * amount and the discount row depend on them.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.utils.completeDeliveryAndMarkOrderDelivered
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import java.util.Locale
import kotlin.math.roundToLong

class DominoOrderReviewFragment : RiderFragment() {

    /**
     * Assigned only when the database lookup returns a match, so it is checked with isInitialized
     * before any use.
     */
    private lateinit var currentlyShowingOrder: CurrentOrder
    /**
     * A null value means no discount: setupView hides the discount row and the collectible amount
     * equals codAmount.
     */
    private var discount: Discount? = null
    private var paymentMode: String = ""

    companion object {
        const val DISCOUNT_TAG = "DISCOUNT_TAG"
        const val PAYMENT_TAG = "PAYMENT_TAG"
        val TAG: String = DominoOrderReviewFragment::class.java.simpleName

        /**
         * currentOrder is the order reference number, not the order itself; it is stored under
         * "current_order", the same key onViewCreated reads back.
         */
        fun newInstance(
            currentOrder: String,
            discount: Discount?,
            paymentMode: String
        ): DominoOrderReviewFragment {
            return DominoOrderReviewFragment().apply {
                arguments = Bundle().apply {
                    putString("current_order", currentOrder)
                    putSerializable(DISCOUNT_TAG, discount)
                    putString(PAYMENT_TAG, paymentMode)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays empty when the fragment has no arguments, and the database is then queried with an
        // empty reference.
        var currentOrder = ""
        arguments?.let {
            currentOrder = it.getString("current_order", "")
            discount = (it.getSerializable(DISCOUNT_TAG) as Discount?)
            paymentMode = it.getString(PAYMENT_TAG, "")
        }
        context?.let {
            val orders =
                convertCurrentOrderDataItemListToCurrentOrderList(
                    AppDatabase.getInstance(it)
                        .currentOrderDAO().getOrderByReferenceNumber(currentOrder)
                )
            // When several rows share a reference, only the first is shown and delivered.
            if (orders.size > 0) {
                currentlyShowingOrder = orders[0]
            }
        }
        // Requires a stored order matching the reference number; if none matched,
        // the view is left unpopulated.
        if (!::currentlyShowingOrder.isInitialized) return
        setupView(currentlyShowingOrder)
        view.findViewById<SlideToActView>(R.id.deliveredSlider).onSlideCompleteListener =
            object : SlideToActView.OnSlideCompleteListener {
                // Worked example: codAmount 250.0 with discountAmount 30 gives 220.0, while a
                // discount of 300 is clamped to 0.0; a missing codAmount counts as 0.0.
                override fun onSlideComplete(view: SlideToActView) {
                    // The double-bang operator throws if the fragment is detached when the slide
                    // completes.
                    context!!.let {
                        // This amount is codAmount minus discount, never below zero, rounded to
                        // two decimals, matching the amount shown on screen.
                        completeDeliveryAndMarkOrderDelivered(
                            it,
                            currentOrder,
                            ((Math.max((currentlyShowingOrder.codAmount ?: 0.0) - (discount?.discountAmount?.toDouble()
                                ?: 0.0), 0.0) * 100.0).roundToLong()).toDouble() / 100,
                            discount, paymentMode
                        )
                    }
                }
            }
    }

    private fun setupView(currentOrder: CurrentOrder) {
        // The name view is hidden when the name is null or empty, so no blank line is left in the
        // layout.
        if (!currentOrder.location?.name.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_customer_name).text =
                currentOrder.location?.name
        } else {
            view!!.findViewById<TextView>(R.id.tv_customer_name).visibility = View.GONE
        }
        (activity as DominoMainLandingActivity).title =
            getString(R.string.order_text) + currentOrder.orderNumber
        // The map and call icons are hidden on this screen whatever the order data contains.
        view!!.findViewById<ImageView>(R.id.iv_map_navigation).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.iv_call_to_customer).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_customer_address).text =
            RiderUtils.getFormattedAddress(currentOrder.location)
        view!!.findViewById<TextView>(R.id.amountToBeCollectedText).text =
            getString(R.string.amountCollected)
        // Amount due after discount, never below zero, rounded to two decimals
        view!!.findViewById<TextView>(R.id.tv_amount_to_be_collected).text = (((Math.max(
            ((currentOrder.codAmount ?: 0.0) - (discount?.discountAmount?.toDouble()
                ?: 0.0)), 0.0
        ) * 100.0).roundToLong()).toDouble() / 100).toString()

        // Unlike the collectible amount, finalAmount is shown as stored, with no discount applied.
        view!!.findViewById<TextView>(R.id.tv_bill_amount).text =
            currentOrder.finalAmount.toString()
        view!!.findViewById<ImageView>(R.id.iv_vip_tag).visibility =
            if (currentOrder.isVip) View.VISIBLE else View.GONE
        // Only the first and third components of each piece are kept, so each line reads like "2 x
        // Veg Pizza"; a null piecesDetail leaves the food list view untouched.
        currentOrder.piecesDetail?.map {
            val (qty, _, desc) = it
            return@map Pair(qty, desc)
        }?.run {
            val foodItemListString = StringBuilder()
            forEach {
                val (qty, desc) = it
                foodItemListString.apply {
                    append("$qty x $desc")
                    append("\n")
                }
            }
            view!!.findViewById<TextView>(R.id.tv_food_items).text = foodItemListString.toString()
        }

        view!!.findViewById<TextView>(R.id.tv_special_instruction).text = currentOrder.notes
        // Uppercased with the device locale, so the output can differ by locale for some letters.
        view!!.findViewById<TextView>(R.id.tv_pay_mode_type).text =
            paymentMode.uppercase(Locale.getDefault())

        view!!.findViewById<LinearLayout>(R.id.llDiscount).visibility =
            if (discount == null) View.GONE else View.VISIBLE
        // The type is compared case-insensitively, and any type other than "late_discount",
        // including a null discount, gets the TSG label; with discountAmount 30 the text reads
        // "LATE (₹ 30.0)" after the rupee symbol resource. The label is still built when discount
        // is null, but that row is hidden.
        view!!.findViewById<TextView>(R.id.tv_discount_applied).text =
            if (discount?.discountType.equals("late_discount", true)) "LATE (${getString(R.string.rupee_symbol)} ${discount?.discountAmount?.toFloat()})" else "TSG (${getString(R.string.rupee_symbol)} ${discount?.discountAmount?.toFloat()})"

    }
}
