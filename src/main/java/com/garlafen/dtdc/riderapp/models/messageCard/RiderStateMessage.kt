/*
 * Gson model of a rider state message card with an optional click action, plus a DiffUtil callback
 * for RecyclerView adapters.
 */
package com.garlafen.dtdc.riderapp.models.messageCard

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class RiderStateMessage(
    val type: String,
    val title: String,
    val text: String,
    val icon: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("click_action")
    val clickAction: MessageClickAction?
){
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RiderStateMessage>() {
            // Both checks compare all six fields, so any edited message counts as a new item, not
            // an in-place change.
            override fun areItemsTheSame(oldItem: RiderStateMessage, newItem: RiderStateMessage): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: RiderStateMessage, newItem: RiderStateMessage): Boolean {
                return oldItem == newItem
            }
        }
    }
}
