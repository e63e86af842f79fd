package com.garlafen.payment.paymentlist.model

import androidx.recyclerview.widget.DiffUtil

data class PaymentItem(
    val referenceId: String,
    val title: String,
    val iconUrl: String,

    val isVisible: Boolean? = true,

    var isSelected: Boolean? = false,
    val isRequired: Boolean? = null,
    val paymentType: PaymentType
) {
    companion object {
        /**
         * Identity here is full equality, so an item whose isSelected or isVisible changes is
         * diffed as a removal plus an insertion rather than an in-place update.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PaymentItem> = object : DiffUtil.ItemCallback<PaymentItem>() {
            override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
                // Items are the same only when all their properties are equal
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
                // Check if the content of the items has changed
                return oldItem == newItem
            }
        }
    }
}
