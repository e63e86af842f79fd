package com.garlafen.dtdc.riderapp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.models.VehicleScanReason

/**
 * Single-choice list of reasons. The chosen reason is reported through the listener.
 */
class VehicleScnReasonListAdapter(private val context: Activity, private val addressDetailList: ArrayList<VehicleScanReason>, private val listener: OnVehicleSelectedListener) :
    RecyclerView.Adapter<VehicleScnReasonListAdapter.CartViewHolder>() {

    companion object {
        // Selected position, shared by all adapter instances; -1 means none selected
        var checkedPos = -1
    }

    init {
        // A new adapter starts with nothing selected
        checkedPos = -1
    }
    // Create new views (invoked by the layout manager )
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {

        // create a new view
        val rowItem = LayoutInflater.from(context).inflate(R.layout.item_vehicle_scan_reason, parent, false)
        return CartViewHolder(rowItem)
    }

    //this method populates data in each row of the reason list
    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.tvOption.text = "${addressDetailList[position].name}"

        // The check state is recomputed from checkedPos on every bind, so a recycled row never
        // keeps another row's selection.
        holder.checkBox.isChecked = position == checkedPos

        // Tapping anywhere in the row selects it. checkedPos is updated before the listener runs,
        // and the full refresh unchecks the previously selected row.
        holder.llMainFeedbackView.setOnClickListener {
            checkedPos = position
            listener.onVehicleSelected(addressDetailList[position])
            notifyDataSetChanged()
        }

    }

    // This method returns the number of reasons
    override fun getItemCount(): Int {
        return addressDetailList.size
    }

    // This class represents one row in the reason list
    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOption: TextView = itemView.findViewById(R.id.tvOption)
        var llMainFeedbackView: LinearLayout = itemView.findViewById(R.id.llMainFeedbackView)
        var checkBox: RadioButton = itemView.findViewById(R.id.checkBox)
    }
}
