/*
 * Shows activity entries in a RecyclerView through a data-binding row layout. On each bind, the
 * entry's activityType is looked up in the delivery-state map, and the row receives a copy whose
 * activityType is replaced by that state's displayName. The items in the list itself are never
 * modified.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.ActivityTimlineItemViewBinding
import com.garlafen.dtdc.riderapp.models.ActivityData
import com.garlafen.dtdc.riderapp.models.DeliveryStateData

class ActivityTimelineListAdapter(
    private val list: List<ActivityData>,
    private val deliveryStateData: HashMap<String, DeliveryStateData>
): RecyclerView.Adapter<ActivityTimelineListAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ActivityTimlineItemViewBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: ActivityData) {
            binding.data = data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ActivityTimlineItemViewBinding>(
            LayoutInflater.from(parent.context), R.layout.activity_timline_item_view, parent, false
        )
        return ViewHolder(view)
    }
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        data?.run {
            val deliveryState = deliveryStateData[data.activityType]
            // A type with a map entry whose displayName is set shows that name. A type with no
            // entry, or an entry with a null displayName, shows the raw activityType.
            holder.onBind(data.copy(activityType = deliveryState?.displayName ?: data.activityType))
        }
    }
}
