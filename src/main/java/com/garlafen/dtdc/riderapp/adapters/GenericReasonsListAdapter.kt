/*
 * Shows a list of reasons as rows with a radio button and a label, and marks as checked only the
 * row whose position equals checkedPos. Taps are only forwarded, with the row index and reason
 * name, to the listener lambda, so any change of selection has to be made there and the list
 * rebound.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.models.Reason

class GenericReasonsListAdapter(
    val context: Context?,
    private val listOfReasons: MutableList<Reason>,
    private val listener: (Int, String) -> Unit
) : RecyclerView.Adapter<GenericReasonsListAdapter.ReasonsListViewHolder>() {

    /**
     * Index of the checked row; the starting value of -1 matches no position, so no row starts
     * checked.
     */
    var checkedPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.reason_list_item, parent, false)
        return ReasonsListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfReasons.size
    }

    override fun onBindViewHolder(holder: ReasonsListViewHolder, position: Int) {
        holder.reasonName.text = listOfReasons[position].reasonName
        holder.radioButton.isChecked = position == checkedPos

        holder.llListItem.setOnClickListener {
            // Needs reasonName to be non-null for every row, because the !! throws on tap for a
            // row whose name is null.
            listener.invoke(position, listOfReasons[position].reasonName!!)
        }
    }

    class ReasonsListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var llListItem: LinearLayout = view.findViewById(R.id.llReasonsListItem)
        var radioButton: RadioButton = view.findViewById(R.id.rbListItem)
        var reasonName: TextView = view.findViewById(R.id.tvListItem)
    }
}
