/*
 * Lists child hubs by their code inside a hub-selection dialog. Tapping a row passes that hub to
 * the listener and then dismisses the dialog given to the adapter, so one tap both selects and
 * closes. Rows are inflated with the context passed to the adapter, not the parent's.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.dialog.OnHubSelectedListener
import com.garlafen.dtdc.riderapp.dialog.SelectHubCardDialog
import com.garlafen.dtdc.riderapp.models.ChildHubModel

class HubListAdapter(
    val context: Context?,
    private val hubList: List<ChildHubModel>,
    private val selectHubCardDialog: SelectHubCardDialog,
    private val listener: OnHubSelectedListener
) : RecyclerView.Adapter<HubListAdapter.HubListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_hub_list, parent, false)
        return HubListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hubList.size
    }

    override fun onBindViewHolder(holder: HubListViewHolder, position: Int) {

        holder.tvHubList.text = hubList[position].code.toString()
        holder.tvHubList.setOnClickListener {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            listener.onHubSelected(hubList[position])
            selectHubCardDialog.dismiss()
        }
    }

    class HubListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        var tvHubList: TextView = view.findViewById(R.id.tvHubList)
    }
}
