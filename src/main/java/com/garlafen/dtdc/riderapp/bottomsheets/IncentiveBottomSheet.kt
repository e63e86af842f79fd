/*
 * Builds and shows a bottom sheet that announces an incentive, with the current time and a
 * reference number. Back press and outside taps do not close it, so the user closes it with one of
 * its two buttons. View Payout dismisses the sheet first and then runs the caller's callback.
 */
package com.garlafen.dtdc.riderapp.bottomsheets

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.LayoutIncentiveBottomSheetBinding
import java.text.SimpleDateFormat
import java.util.Date

class IncentiveBottomSheet {
    companion object {
        @JvmStatic
        fun show(
            context: Context,
            incentive: String?,
            referenceNumber: String?,
            onViewPayout: () -> Unit,
        ) {
            val dialog = BottomSheetDialog(context, R.style.SheetDialog)
            val binding = LayoutIncentiveBottomSheetBinding.inflate(LayoutInflater.from(context))

            binding.btnOkay.setOnClickListener { dialog.dismiss() }
            binding.btnViewPayout.setOnClickListener {
                dialog.dismiss()
                onViewPayout()
            }
            binding.tvCongratulations.text = incentive
            // The time the sheet is shown, in 12-hour form such as 3:05 PM, using the device's
            // default locale.
            binding.tvTime.text = SimpleDateFormat("h:mm a").format(Date())
            // A null reference number shows as the literal word Order.
            binding.tvReferenceNumber.text = referenceNumber ?: "Order"
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
