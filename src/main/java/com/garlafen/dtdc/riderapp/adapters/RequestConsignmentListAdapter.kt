/*
 * Shows each CashSettlementData as a row with an identifier, an order date and a COD amount. The
 * identifier is the order number, or the fixed text "Petty Cash" for petty cash entries. The
 * amount is prefixed with a currency symbol read from the app's shared preferences each time a row
 * is bound.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class RequestConsignmentListAdapter(private val activity: Activity,
                                    private val unsettledCNDetails: List<CashSettlementData>) : RecyclerView.Adapter<RequestConsignmentListAdapter.OpenConsignmentListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenConsignmentListViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_raised_cn_list, parent, false)
        return OpenConsignmentListViewHolder(v)
    }

    override fun onBindViewHolder(holder: OpenConsignmentListViewHolder, position: Int) {

        holder.tvCnNumber.text = if (unsettledCNDetails[position].isPettyCash)
            "Petty Cash"
        else
            unsettledCNDetails[position].orderNumber

        holder.tvCnTime.text = unsettledCNDetails[position].orderDate
        // The symbol is read on every bind rather than once, so a changed symbol appears at the
        // next bind. "₹" is used when the key is absent.
        val currencySymbol = RiderUtils.getSharedPrefs(activity).
        getString("SHARED_PREF_CURRENY_SYMBOL", "₹")
        // For example, the symbol "₹" and a codAmount of 500 give "₹ 500", with a single space
        // between them.
        holder.tvCnAmount.text = currencySymbol + " "+ unsettledCNDetails[position].codAmount
    }

    override fun getItemCount() = unsettledCNDetails.size

    class OpenConsignmentListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemParent: ViewGroup = itemView.findViewById(R.id.openCnListItemParent)
        val tvCnNumber: TextView = itemView.findViewById(R.id.tvCnNumber)
        val tvCnTime: TextView = itemView.findViewById(R.id.tvCnTime)
        val tvCnAmount: TextView = itemView.findViewById(R.id.tvCnAmount)
    }
}
