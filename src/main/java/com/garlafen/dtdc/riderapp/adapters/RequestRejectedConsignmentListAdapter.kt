/*
 * Lists cash-settlement records as rows showing the order number, the order date and the COD
 * amount. It uses findViewById lookups done once per holder. Each bind reads the currency symbol
 * from shared preferences and puts it in front of the amount.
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

class RequestRejectedConsignmentListAdapter(
    private val activity: Activity,
    private val unsettledCNDetails: List<CashSettlementData>
): RecyclerView.Adapter<RequestRejectedConsignmentListAdapter.OpenConsignmentListViewHolder>(){

    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set text.
     */
    class OpenConsignmentListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val itemParent: ViewGroup = itemView.findViewById(R.id.openCnListItemParent)
        val tvCnNumber: TextView = itemView.findViewById(R.id.tvCnNumber)
        val tvCnTime: TextView = itemView.findViewById(R.id.tvCnTime)
        val tvCnAmount: TextView = itemView.findViewById(R.id.tvCnAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenConsignmentListViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_raised_cn_list, parent, false)
        return OpenConsignmentListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OpenConsignmentListViewHolder, position: Int) {
            holder.tvCnNumber.text = unsettledCNDetails[position].orderNumber
            holder.tvCnTime.text = unsettledCNDetails[position].orderDate
            // This is read on every bind, so a changed preference shows the next time a row is
            // bound. When the key is absent, the escaped default symbol is used.
            val currencySymbol = RiderUtils.getSharedPrefs(activity)
                .getString("SHARED_PREF_CURRENY_SYMBOL", "\u20B9")
            // For a symbol S and a codAmount of 150, the text is "S 150", with one space between
            // them.
            holder.tvCnAmount.text = "$currencySymbol ${unsettledCNDetails[position].codAmount}"

    }

    override fun getItemCount(): Int {
        return unsettledCNDetails.size
    }
}
