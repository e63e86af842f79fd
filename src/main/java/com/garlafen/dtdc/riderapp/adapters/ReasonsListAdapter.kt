/*
 * Binds Reason items to rows that show a name and a radio button. The checked state reflects
 * checkedPos only. A tap reports the row position to ReasonSelectedListener and leaves checkedPos
 * unchanged, so the listener side must update it and refresh the list for the selection to appear.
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
import com.garlafen.dtdc.riderapp.interfaces.ReasonSelectedListener
import com.garlafen.dtdc.riderapp.models.Reason

class ReasonsListAdapter(val context: Context?, private val listOfReasons: List<Reason>,
                         private val listener: ReasonSelectedListener) : RecyclerView.Adapter<ReasonsListAdapter.ReasonsListViewHolder>() {

    /**
     * -1 matches no position, so no row is checked until this is set.
     */
    var checkedPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsListViewHolder {

        val view = LayoutInflater.from(context)
                .inflate(R.layout.reason_list_item, parent, false)
        return ReasonsListViewHolder(view)
    }

    override fun getItemCount() = listOfReasons.size

    override fun onBindViewHolder(holder: ReasonsListViewHolder, position: Int) {

        holder.reasonName.text = listOfReasons[position].reasonName
        holder.radioButton.isChecked = position == checkedPos
        holder.llListItem.setOnClickListener {

            // The position is captured when the row is bound, so it stays accurate only as long as
            // items do not move without a rebind.
            listener.onReasonSelected(position)
        }

    }

    class ReasonsListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        var llListItem: LinearLayout = view.findViewById(R.id.llReasonsListItem)
        var radioButton: RadioButton = view.findViewById(R.id.rbListItem)
        var reasonName: TextView = view.findViewById(R.id.tvListItem)
    }

}
