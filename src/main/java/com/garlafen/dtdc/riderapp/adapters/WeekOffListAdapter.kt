/*
 * Binds a list of `WeekOffData` to rows of the week-hours layout, putting each item's `week` and
 * `day` into two text views. It has no click handling or selection state, and the row count is the
 * list size.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.models.WeekOffData

class WeekOffListAdapter(val context: Context?, private val hoursList: kotlin.collections.List<WeekOffData>): RecyclerView.Adapter<WeekOffListAdapter.LoginHoursListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginHoursListViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_week_hours, parent, false)
        return LoginHoursListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hoursList.size;
    }

    override fun onBindViewHolder(holder: LoginHoursListViewHolder, position: Int) {

        // `toString()` is called on both values, so a null in a nullable field would show as the
        // text "null".
        holder.tvDateText.text = hoursList.get(position).week.toString()
        holder.tvWorkHours.text = hoursList.get(position).day.toString()

    }

    /**
     * Looks up both text views once per inflated row, so each rebind only sets their text.
     */
    class LoginHoursListViewHolder(val view: View): RecyclerView.ViewHolder(view){

        var tvDateText: TextView = view.findViewById(R.id.tvDateText);
        var tvWorkHours: TextView = view.findViewById(R.id.tvWorkHours);

    }

}
