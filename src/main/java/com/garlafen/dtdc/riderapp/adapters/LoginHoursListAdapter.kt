/*
 * Renders login hours as a three-level list. Each RecyclerView row is a week with its total hours,
 * each week holds an inflated row per day, and each day holds an inflated row per time slot.
 * onBindViewHolder clears the week container and calls addWeekDataLayout for each day, which in
 * turn calls addHourlyDataLayout for each slot and adds it to that day's own loginHoursLayout. Day
 * and slot rows are plain inflated views rebuilt on every bind, not recycled holders.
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
import com.garlafen.dtdc.riderapp.models.LoginData
import com.garlafen.dtdc.riderapp.models.LoginHoursResponseData
import com.garlafen.dtdc.riderapp.models.SlotData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class LoginHoursListAdapter(
    val context: Context?, hoursList: List<LoginHoursResponseData>
) : RecyclerView.Adapter<LoginHoursListAdapter.LoginHoursListViewHolder>() {

    private val hoursList: List<LoginHoursResponseData> = hoursList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginHoursListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_login_hours, parent, false)
        return LoginHoursListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hoursList.size
    }

    override fun onBindViewHolder(holder: LoginHoursListViewHolder, position: Int) {
        holder.tvWeekText.text = "Week " + hoursList[position].week
        holder.tvWorkHours.text = hoursList[position].hours.toString()

        // A recycled holder still carries the rows of the week it showed before
        holder.weekDataLayout.removeAllViews()
        if (hoursList[position].data.isNotEmpty()) {
            for (data in hoursList[position].data) {
                addWeekDataLayout(holder, data)
            }
        }
    }

    private fun addWeekDataLayout(holder: LoginHoursListViewHolder, loginData: LoginData) {

        // Requires context to be an Activity; any other Context, or null, makes this cast throw.
        val layoutInflater = (context as Activity).layoutInflater
        // With a null root, the layout params written on the tab's root in XML are dropped, and
        // addView later gives it the container's default params.
        val view =
            layoutInflater.inflate(R.layout.item_login_hours_week_tab, null)

        val tvDate = view.findViewById<TextView>(R.id.tvDateText)
        val tvDay = view.findViewById<TextView>(R.id.tvDay)
        val tvWorkHours = view.findViewById<TextView>(R.id.tvWorkHours)
        val ivImageDrop = view.findViewById<ImageView>(R.id.ivImageDrop)
        var loginHoursLayout = view.findViewById<LinearLayout>(R.id.loginHoursLayout)

        // Each listener captures its own day's loginHoursLayout, so tapping one day's icon shows
        // or hides only that day's slots.
        ivImageDrop.setOnClickListener { toggleHoursLayout(loginHoursLayout) }

        // A date that fails to parse comes back as null, which leaves the date text empty.
        tvDate.text = parseDateToddMMMyyyy(loginData.date)
        tvDay.text = loginData.day
        tvWorkHours.text = loginData.hours.toString()

        for (data in loginData.data) {
            addHourlyDataLayout(loginHoursLayout, data)
        }

        holder.weekDataLayout.addView(view)
    }


    private fun addHourlyDataLayout(
        loginHoursLayout: LinearLayout,
        slotData: SlotData
    ) {

        // Needs an Activity context for the same cast as the day rows.
        val layoutInflater = (context as Activity).layoutInflater
        val view =
            layoutInflater.inflate(R.layout.item_login_hours_hourly_tab, null)

        val tvShiftText = view.findViewById<TextView>(R.id.tvShiftText)
        val tvShiftHours = view.findViewById<TextView>(R.id.tvShiftHours)

        tvShiftText.text = slotData.slot.toString()
        tvShiftHours.text = slotData.duration.toString()


        loginHoursLayout.addView(view)
    }

    private fun toggleHoursLayout(loginHoursLayout: LinearLayout) {
        // VISIBLE becomes GONE, so hidden slots take no space. Anything else, including INVISIBLE,
        // becomes VISIBLE.
        if (loginHoursLayout.visibility == View.VISIBLE) loginHoursLayout.visibility =
            View.GONE else loginHoursLayout.visibility = View.VISIBLE
    }

    /**
     * Reformats a yyyy-MM-dd string for display. For example, year Y, month 04 and day 05 gives
     * "05 Apr Y", and the three-letter year pattern still prints the full year. Month names follow
     * the default locale. On a ParseException it prints the stack trace and returns null.
     */
    private fun parseDateToddMMMyyyy(time: String): String? {
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = "dd MMM yyy"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)

        var date: Date? = null
        var str: String? = null
        try {

            date = inputFormat.parse(time)
            str = outputFormat.format(date)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }


    class LoginHoursListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var tvWeekText: TextView = view.findViewById(R.id.tvWeekText)
        var tvWorkHours: TextView = view.findViewById(R.id.tvWorkHours)
        var weekDataLayout: LinearLayout = view.findViewById(R.id.weekDataLayout)
    }
}
