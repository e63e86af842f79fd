/*
 * Gson and Serializable model of one payment input field, with a DiffUtil callback for list
 * adapters that display these inputs.
 */
package com.garlafen.payment.config

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInput(
    @SerializedName("id")
        val Id: String,
    @SerializedName("label")
        val inputLabel: String,
    @SerializedName("type")
        val inputType: String,
    @SerializedName("display")
        val display: Boolean,
    @SerializedName("is_required")
        val isRequired: Boolean
        ):Serializable{

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentInput>() {
            override fun areItemsTheSame(
                oldItem: PaymentInput,
                newItem: PaymentInput
            ): Boolean {
                // Identity needs both Id and inputType, so an input whose type changes from text
                // to image under the same Id is treated as a removed item plus a new one, not an
                // update.
                return (oldItem.Id == newItem.Id) && (oldItem.inputType == newItem.inputType)
            }

            override fun areContentsTheSame(
                oldItem: PaymentInput,
                newItem: PaymentInput
            ): Boolean {
                // This compares every field. A change to the label,
                // display or isRequired is treated as changed and rebound.
                return oldItem == newItem
            }
        }

    }
}
