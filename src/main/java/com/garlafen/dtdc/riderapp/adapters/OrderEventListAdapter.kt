/*
 * Shows order events in a RecyclerView through a data-binding layout. Each row is given its
 * DominoEventModel, the DeliveryStateData found under the event's type, and a flag marking the
 * final row. ViewHolder is an inner class, so bind reads the adapter's items and map directly.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.LayoutOrderEventListItemBinding
import com.garlafen.dtdc.riderapp.models.DeliveryStateData
import com.garlafen.dtdc.riderapp.models.DominoEventModel

class OrderEventListAdapter(
    private val items: ArrayList<DominoEventModel>,
    private val deliveryStateData: HashMap<String, DeliveryStateData>
) :
    RecyclerView.Adapter<OrderEventListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<LayoutOrderEventListItemBinding>(
            layoutInflater,
            R.layout.layout_order_event_list_item,
            parent,
            false
        )
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: LayoutOrderEventListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val model = items[position]
            binding.dominoEventModel = model
            // Null when the map has no entry for this event type, so the layout receives no state
            // for that row.
            binding.deliveryStateData = deliveryStateData[model.type]
            // True only at index size - 1; with four items, only position 3 is flagged.
            binding.isLastItem = position == items.size - 1
        }
    }
}
