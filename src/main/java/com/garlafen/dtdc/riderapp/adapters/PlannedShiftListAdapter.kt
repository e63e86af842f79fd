/*
 * Shows one row per ShiftsResponseData with its label, total shift and peak time summed over its
 * shiftDetails, and a paid or unpaid badge. Each row holds a nested layout with one inflated
 * detail row per ShiftsDetails entry. Those detail rows are removed and rebuilt on every bind.
 * Tapping the row header shows or hides the detail rows. All durations arrive in seconds and are
 * shown as whole hours, a dot, then leftover whole minutes.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.models.ShiftsDetails
import com.garlafen.dtdc.riderapp.models.ShiftsResponseData
import com.garlafen.dtdc.riderapp.utils.RiderUtils

/**
 * Binding needs context to be non-null and an Activity, since onBindViewHolder dereferences it
 * with !! and shiftDataLayout casts it to Activity.
 */
class PlannedShiftListAdapter(val context: Context?, private val list: List<ShiftsResponseData>) :
        RecyclerView.Adapter<PlannedShiftListAdapter.PlannedShiftsListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlannedShiftsListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_planned_hours, parent, false)
        return PlannedShiftsListViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: PlannedShiftsListViewHolder, position: Int) {

        holder.tvWeekLabel.text = list[position].label.toString()
        holder.tvShiftHours.text = getShiftTime(position)

        holder.tvPeakHours.text = getPeakHours(position)

        holder.tvWorkPaid.text = if (isPaid(position))context!!.getString(R.string.paid)
        else context!!.getString(R.string.unpaid)

        // isPaid is evaluated a second time here and scans shiftDetails again; the badge text and
        // the background both follow the same result.
        holder.tvWorkPaid.setBackgroundResource(if (isPaid(position)) R.drawable.border_curved_corner_light_green else R.drawable.border_curved_corner_light_red)

        // Clears weekDataLayout, then appends one detail row per shiftDetails entry. An empty list adds
        // none.
        holder.weekDataLayout.removeAllViews()
        if (list[position].shiftDetails.isNotEmpty()) {
            list[position].shiftDetails.forEach {

                shiftDataLayout(holder, it)
            }
        }
        // The listener is set again on every bind, so it always toggles the weekDataLayout of the
        // holder currently bound.
        holder.llMainHolder.setOnClickListener {

            toggleHoursLayout(holder.weekDataLayout)
        }

    }

    /**
     * Adds up shiftHrsCompleted in seconds across all detail entries, then divides into hours and
     * leftover minutes, dropping spare seconds; e.g. 5400 + 1800 = 7200 gives "2.0". An empty list
     * gives "".
     */
    private fun getShiftTime(position: Int): String {

        if (list[position].shiftDetails.isNotEmpty()) {
            var remainingSeconds = 0L
            val sHours: Long = 3600
            list[position].shiftDetails.forEach {
                remainingSeconds += it.shiftHrsCompleted
            }

            return (remainingSeconds / sHours).toString() + "." + remainingSeconds % sHours / 60
        }
        return ""
    }

    /**
     * Uses the same summing and formatting as getShiftTime but over peakHrsCompleted; e.g. a
     * single entry of 5400 seconds gives "1.30".
     */
    private fun getPeakHours(position: Int): String {

        if (list[position].shiftDetails.isNotEmpty()) {
            var remainingSeconds = 0L
            list[position].shiftDetails.forEach {

                remainingSeconds += it.peakHrsCompleted
            }
            val sHours: Long = 3600
            return (remainingSeconds / sHours).toString() + "." + remainingSeconds % sHours / 60

        }
        return ""

    }

    /**
     * Each entry overwrites isPaid, so the result is the last entry's isMinGuaranteeCompleted. It
     * is false when there are no entries.
     */
    private fun isPaid(position: Int): Boolean {
        var isPaid = false
        if (list[position].shiftDetails.isNotEmpty()) {
            list[position].shiftDetails.forEach {
                isPaid = it.isMinGuaranteeCompleted
            }
        }
        return isPaid
    }

    class PlannedShiftsListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tvWeekLabel: TextView = view.findViewById(R.id.tvWeekLabel)

        var tvShiftHours: TextView = view.findViewById(R.id.tvShiftHours)

        var tvPeakHours: TextView = view.findViewById(R.id.tvPeakHours)
        var tvWorkPaid: TextView = view.findViewById(R.id.tvWorkPaid)
        val ivImageDrop: ImageView = view.findViewById(R.id.ivImageDrop)
        var llMainHolder: LinearLayout = view.findViewById(R.id.llMainHolder)
        var weekDataLayout: LinearLayout = view.findViewById(R.id.weekDataLayout)
    }

    /**
     * Switches between VISIBLE and GONE; any other state, such as INVISIBLE, becomes VISIBLE.
     */
    private fun toggleHoursLayout(loginHoursLayout: LinearLayout) {

        if (loginHoursLayout.visibility == View.VISIBLE)
            loginHoursLayout.visibility = View.GONE
        else
            loginHoursLayout.visibility = View.VISIBLE
    }

    /**
     * Inflates a detail row for one ShiftsDetails entry and fills in its date, shift and peak
     * durations and two status icons. It then appends the row to the holder's weekDataLayout.
     * Because it only appends, the caller clears that layout first so rows do not pile up when a
     * holder is rebound.
     */
    private fun shiftDataLayout(holder: PlannedShiftsListViewHolder, shiftDetails: ShiftsDetails) {

        val inflater: LayoutInflater =
                (context as Activity).layoutInflater
        val childView: View =
                inflater.inflate(R.layout.item_planned_hours_details, null)

        val tvWeekLabel: TextView = childView.findViewById(R.id.tvWeekLabelDetails)
        val tvShiftHours: TextView = childView.findViewById(R.id.tvShiftHoursDetails)
        val tvPeakHours: TextView = childView.findViewById(R.id.tvPeakHoursDetails)
        val ivShift: ImageView = childView.findViewById(R.id.ivShift)
        val ivPeak: ImageView = childView.findViewById(R.id.ivPeak)

        tvWeekLabel.text = RiderUtils.convertTZDate(shiftDetails.shiftDate, "dd/MM/yyyy")
        tvShiftHours.text = getHoursDivided(shiftDetails.shiftHrsCompleted)
        tvPeakHours.text = getHoursDivided(shiftDetails.peakHrsCompleted)

        ivShift.setImageResource(
                if (shiftDetails.isMgShiftHrsCompleted)
                    R.drawable.checked
                else
                    R.drawable.remove)
        ivPeak.setImageResource(
                if (shiftDetails.isMgPeakHrsCompleted)
                    R.drawable.checked
                else
                    R.drawable.remove)

        holder.weekDataLayout.addView(childView)

    }

    /**
     * Formats a single duration in seconds as hours, a dot, then leftover minutes. For example,
     * 9000 gives 2 hours and 1800 seconds, which is 30 minutes, so the result is "2.30". 9059
     * gives the same result because the spare seconds are dropped.
     */
    private fun getHoursDivided(shiftSeconds: Long): String {
        val sHours: Long = 3600

        return (shiftSeconds / sHours).toString() + "." + shiftSeconds % sHours / 60
    }
}
