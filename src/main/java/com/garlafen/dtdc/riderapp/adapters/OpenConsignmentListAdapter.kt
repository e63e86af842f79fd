/*
 * Lists unsettled cash consignments with a checkbox, number, date and amount, and petty cash
 * entries show a fixed label in place of an order number. Each row's checkbox mirrors the
 * isChecked flag of its CashSettlementData. A tap anywhere on the row only reports its position to
 * CodCnSelectedListener, so the listener must change that flag and have the row rebound for the
 * box to change.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.interfaces.CodCnSelectedListener
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class OpenConsignmentListAdapter(
    private val activity: Activity,
    private val listener: CodCnSelectedListener,
    private val unsettledCNDetails: MutableList<CashSettlementData>
) : RecyclerView.Adapter<OpenConsignmentListAdapter.OpenConsignmentListViewHolder>() {

    class OpenConsignmentListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemParent: ViewGroup = itemView.findViewById(R.id.openCnListItemParent)
        val itemCheckBox: AppCompatCheckBox = itemView.findViewById(R.id.checkboxCN)
        val tvCnNumber: TextView = itemView.findViewById(R.id.tvCnNumber)
        val tvCnTime: TextView = itemView.findViewById(R.id.tvCnTime)
        val tvCnAmount: TextView = itemView.findViewById(R.id.tvCnAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenConsignmentListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_open_cn_list, parent, false)
        return OpenConsignmentListViewHolder(view)
    }

    override fun onBindViewHolder(holder: OpenConsignmentListViewHolder, position: Int) {
        holder.tvCnNumber.text = if (unsettledCNDetails[position].isPettyCash) {
            "Petty Cash"
        } else unsettledCNDetails[position].orderNumber
        holder.tvCnTime.text = unsettledCNDetails[position].orderDate
        // Read from shared preferences on every bind, falling back to the built-in default symbol
        // when none is stored. With symbol S and codAmount 250, the amount reads "S 250".
        val currencySymbol = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_CURRENY_SYMBOL", "\u20b9")
        holder.tvCnAmount.text = "$currencySymbol ${unsettledCNDetails[position].codAmount}"

        // Set on every bind, so a recycled holder never keeps the previous row's tick.
        holder.itemCheckBox.isChecked = unsettledCNDetails[position].isChecked

        holder.itemParent.setOnClickListener {
            listener.onCnSelected(position)
        }
    }

    override fun getItemCount(): Int {
        return unsettledCNDetails.size
    }
}
