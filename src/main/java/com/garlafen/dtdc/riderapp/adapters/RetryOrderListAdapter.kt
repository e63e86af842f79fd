/*
 * Shows current orders as rows with an order number, a formatted address and a radio button, and
 * passes row taps to the listener by position. Which radio button is checked comes only from
 * `checkedPos`. Tapping a row does not change it, so the caller must set `checkedPos` and notify
 * the adapter to redraw the rows.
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
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.interfaces.RetryOrderSelectedListener
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class RetryOrderListAdapter(
    private val context: Context?,
    private val listOfOrders: List<CurrentOrderDataItem>,
    private val listener: RetryOrderSelectedListener
) : RecyclerView.Adapter<RetryOrderListAdapter.RetryOrderListViewHolder>() {
    /**
     * Starts at `NO_POSITION`, so no row is checked until the caller sets an index.
     */
    var checkedPos:Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RetryOrderListViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_retry_order_list, parent, false)
        return RetryOrderListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfOrders.size;
    }

    override fun onBindViewHolder(holder: RetryOrderListViewHolder, position: Int) {

        // Adds no separator, so an order number of 123 shows as "Order123".
        holder.orderNumber.text = "Order".plus(listOfOrders.get(position).orderNumber)
        holder.orderAddress.text = RiderUtils.getFormattedAddress(listOfOrders.get(position).location)
        holder.radioButton.isChecked = position == checkedPos
        // The lambda keeps the position from this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.llListItem.setOnClickListener {
            listener.onOrderSelectedForRetry(position)
        }


    }

    class RetryOrderListViewHolder(val view: View):RecyclerView.ViewHolder(view) {
        var llListItem: LinearLayout = view.findViewById(R.id.llRetryListItem)
        var radioButton: RadioButton = view.findViewById(R.id.rbListItem)
        var orderNumber: TextView = view.findViewById(R.id.tvOrderNumber);
        var orderAddress: TextView = view.findViewById(R.id.tvOrderAddress);

    }


}
