/*
 * Lets the user pick how many of each ordered piece to keep, using a plus/minus stepper per row
 * bounded by 0 and the piece's own quantity. The init block seeds orderCount from updateOrderList
 * if one is given, otherwise from the pieces' quantities, and then seeds amt from those counts.
 * Every click goes through handleCount, which checks the bounds, updates orderCount and amt, and
 * recolours that holder's buttons. Quantities are strings: null or empty counts as 0, and any
 * other text is parsed with toInt.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.databinding.ItemViewOrderEditBinding
import com.garlafen.dtdc.riderapp.models.PieceDetails
import java.util.Locale

class EditOrderRecyclerViewAdapter(
        private val piecesDetailList: Array<PieceDetails>, updateOrderList: Array<PieceDetails>?
) : RecyclerView.Adapter<EditOrderRecyclerViewAdapter.EditOrderViewHolder>() {

    /**
     * Current count per adapter position. calculateAmount and binding index it by piece position,
     * so updateOrderList must line up one-to-one with piecesDetailList.
     */
    val orderCount = arrayListOf<Int>()
    /**
     * Running total of orderLineTotal times count over all pieces. After each stepper click it is
     * rounded to two decimals.
     */
    private var amt = 0.0

    init {
        if (updateOrderList != null) {
            updateOrderList.forEach { pieceDetails ->
                orderCount.add(pieceDetails.quantity?.let {
                    if (it.isEmpty()) 0
                    else it.toInt()
                } ?: 0)
            }
        } else piecesDetailList.forEach { pieceDetails ->
            orderCount.add(pieceDetails.quantity?.let {
                if (it.isEmpty()) 0
                else it.toInt()
            } ?: 0)
        }
        // amt is still 0.0 here, so it ends up as the plain sum. For example, line totals 10.5 and
        // 4 with counts 2 and 1 give 25.0.
        amt = calculateAmount()
    }

    class EditOrderViewHolder(val binding: ItemViewOrderEditBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditOrderViewHolder {
        return EditOrderViewHolder(
                ItemViewOrderEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: EditOrderViewHolder, position: Int) {
        holder.binding.tvPiecewiseOrderedItem.text = piecesDetailList[position].menuDescription
        holder.binding.tvPiecewiseOrderedCount.text = piecesDetailList[position].quantity.toString()
        holder.binding.include2.tvPieceCount.text = orderCount[position].toString() //buy quantity

        // Plus is grey at maxCount and minus is grey at 0; both are recoloured on every bind.
        val maxCount = piecesDetailList[position].quantity?.let {
            if (it.isEmpty()) 0
            else it.toInt()
        } ?: 0
        holder.binding.include2.tvPlus.setTextColor(if (orderCount[position] != maxCount) Color.BLACK else Color.GRAY)
        holder.binding.include2.tvMinus.setTextColor(if (orderCount[position] != 0) Color.BLACK else Color.GRAY)

        // Each bind sets fresh listeners that replace the earlier ones, so a recycled holder acts
        // on its new position.
        holder.binding.include2.tvMinus.setOnClickListener {
            handleCount(-1, position, holder)
        }
        holder.binding.include2.tvPlus.setOnClickListener {
            handleCount(1, position, holder)
        }
    }

    /**
     * Applies a step of -1 or +1 at pos. For example, with max 3 and count 3, a +1 returns with no
     * change, while a -1 makes the count 2 and subtracts one orderLineTotal from amt.
     */
    private fun handleCount(value: Int, pos: Int, holder: EditOrderViewHolder) {
        val maxCount = piecesDetailList[pos].quantity?.let {
            if (it.isEmpty()) 0
            else piecesDetailList[pos].quantity?.toInt()
        } ?: 0
        if (value == -1) {
            if (orderCount[pos] == 0) return
        }
        if (value == 1) {
            if (orderCount[pos] == maxCount) return
        }

        orderCount[pos] = orderCount[pos]?.plus(value)!!

        // One orderLineTotal per step, which matches calculateAmount multiplying it by the count.
        amt += value * (piecesDetailList[pos].orderLineTotal?.toDouble() ?: 0.0)

        // round to two decimals; a fixed locale keeps '.' as the decimal separator for toDouble()
        amt = String.format(Locale.US, "%.2f",
                amt).toDouble()

        holder.binding.include2.tvPieceCount.text = orderCount[pos]?.toString()

        if (orderCount[pos] != maxCount) holder.binding.include2.tvPlus.setTextColor(Color.BLACK)
        else holder.binding.include2.tvPlus.setTextColor(Color.GRAY)

        if (orderCount[pos] != 0) holder.binding.include2.tvMinus.setTextColor(Color.BLACK)
        else holder.binding.include2.tvMinus.setTextColor(Color.GRAY)
    }

    /**
     * Adds onto the existing amt rather than starting from zero, so the result is only a fresh sum
     * while amt is 0.0.
     */
    private fun calculateAmount(): Double {
        piecesDetailList.forEachIndexed { index, pieceDetails ->
            amt += pieceDetails.orderLineTotal?.toDouble()?.times(orderCount[index]) ?: 0.0
        }
        return amt
    }

    override fun getItemCount() = piecesDetailList.size
}
