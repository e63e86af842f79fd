/*
 * Shows weekly rider scores in a RecyclerView, one row per week, with three metric cells, a total
 * payout, an optional two-entry breakdown and a collapsible panel of daily rows. onBindViewHolder
 * fills each row from weekData and weekBreakDownList, then rebuilds the daily panel by inflating
 * one view per DailyScore through DailyScoreValuesUpdate. Tapping the drop icon shows or hides
 * that panel, and tapping a daily payout opens a dialog listing that day's breakdown. Every amount
 * is prefixed with a currency symbol read once when the adapter is built. The context must be an
 * Activity, because the daily rows and the dialog cast it to one.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.DailyPayoutDialogBinding
import com.garlafen.dtdc.riderapp.databinding.DailyPayoutParameterItemViewBinding
import com.garlafen.dtdc.riderapp.databinding.ScoreRecyclerItemViewBinding
import com.garlafen.dtdc.riderapp.models.DailyScore
import com.garlafen.dtdc.riderapp.models.RiderScoreDataModel
import com.garlafen.dtdc.riderapp.models.payout.BreakDown
import com.garlafen.dtdc.riderapp.utils.RiderUtils

/**
 * context is nullable, but DailyScoreValuesUpdate and dailyPayoutDetailPopup cast it with as
 * Activity, so a null or non-Activity context makes those casts throw once a row has daily scores.
 */
class ScoreRecyclerAdapter(val context: Context?, val detList: List<RiderScoreDataModel>) :
    RecyclerView.Adapter<ScoreRecyclerAdapter.ScoreRecyclerViewHolder>() {

    /**
     * Holds only the binding of the most recently created row. onBindViewHolder does not read it;
     * it looks up each row's own binding with DataBindingUtil.getBinding instead.
     */
    lateinit var binding: ScoreRecyclerItemViewBinding

    /**
     * Computed once at construction; every bind reuses this stored value.
     */
    private val currencySymbol: String = RiderUtils.getCurrencySymbol(context)

    /**
     * Looks up each view by id once per created row, so binding does not search the view tree
     * again.
     */
    class ScoreRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvWeekNo = itemView.findViewById<TextView>(R.id.tv_week_number)
        var tvWeekDataEntry1 = itemView.findViewById<TextView>(R.id.tv_week_data_entry_1)
        var ivWeekDataEntry1 = itemView.findViewById<ImageView>(R.id.iv_week_data_entry_1)
        var tvWeekDataEntry2 = itemView.findViewById<TextView>(R.id.tv_week_data_entry_2)
        var ivWeekDataEntry2 = itemView.findViewById<ImageView>(R.id.iv_week_data_entry_2)
        var tvWeekDataEntry3 = itemView.findViewById<TextView>(R.id.tv_week_data_entry_3)
        var ivWeekDataEntry3 = itemView.findViewById<ImageView>(R.id.iv_week_data_entry_3)
        var tvTotalPayoutdata = itemView.findViewById<TextView>(R.id.tv_week_total_payout)
        var ivWeeklyDataDrop = itemView.findViewById<ImageView>(R.id.iv_weekly_data_drop)
        var llWeekBreakdown = itemView.findViewById<LinearLayout>(R.id.ll_week_breakdown)
        var tvWeekBreakDownDisplayName1 = itemView.findViewById<TextView>(R.id.tv_week_breakdown_display_name_1)
        var tvWeekBreakdownPayoutVal1 = itemView.findViewById<TextView>(R.id.tv_week_breakdown_payout_val_1)
        var tvWeekBreakDownDivider = itemView.findViewById<TextView>(R.id.tv_week_breakdown_divider)
        var tvWeekBreakDownDisplayName2 = itemView.findViewById<TextView>(R.id.tv_week_breakdown_display_name_2)
        var tvWeekBreakdownPayoutVal2 = itemView.findViewById<TextView>(R.id.tv_week_breakdown_payout_val_2)
        var llDailyData = itemView.findViewById<LinearLayout>(R.id.ll_daily_data)
    }

    /**
     * Inflating through DataBindingUtil attaches a binding to the root view, which lets
     * onBindViewHolder fetch it again with getBinding; the cast throws if the layout produces any
     * other binding type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.score_recycler_item_view, parent, false
        )
        this.binding = binding as ScoreRecyclerItemViewBinding
        val view = this.binding.root
        return ScoreRecyclerViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ScoreRecyclerViewHolder, position: Int) {
        // The heading list is copied into a mutable list and handed to the layout's binding
        // variable; the safe call skips this when the view carries no binding.
        DataBindingUtil.getBinding<ScoreRecyclerItemViewBinding>(holder.itemView)?.headingList =
            detList[position].headingList.toMutableList()

        // weekData is read by position: 0 is the week label, 1 to 3 are metric cells and 4 is the
        // total payout, so a list shorter than five entries throws IndexOutOfBoundsException.
        holder.tvWeekNo.text = detList[position].weekData[0]
        // "true"/"false" entries are shown as tick/cross icons, other values as text
        if (detList[position].weekData[1] == "true" || detList[position].weekData[1] == "false") {
            holder.tvWeekDataEntry1.visibility = View.GONE
            holder.ivWeekDataEntry1.visibility = View.VISIBLE
            if (detList[position].weekData[1] == "true") {
                holder.ivWeekDataEntry1.setImageResource(R.drawable.checked)
            } else {
                holder.ivWeekDataEntry1.setImageResource(R.drawable.remove)
            }
        } else {
            holder.tvWeekDataEntry1.visibility = View.VISIBLE
            holder.tvWeekDataEntry1.text = detList[position].weekData[1]
            holder.ivWeekDataEntry1.visibility = View.GONE
        }

        if (detList[position].weekData[2] == "true" || detList[position].weekData[2] == "false") {
            holder.tvWeekDataEntry2.visibility = View.GONE
            holder.ivWeekDataEntry2.visibility = View.VISIBLE
            if (detList[position].weekData[2] == "true") {
                holder.ivWeekDataEntry2.setImageResource(R.drawable.checked)
            } else {
                holder.ivWeekDataEntry2.setImageResource(R.drawable.remove)
            }
        } else {
            holder.tvWeekDataEntry2.visibility = View.VISIBLE
            holder.tvWeekDataEntry2.text = detList[position].weekData[2]
            holder.ivWeekDataEntry2.visibility = View.GONE
        }

        // The third cell also controls the breakdown container and divider: "true" shows a tick
        // and reveals llWeekBreakdown, while a value such as "12" is shown as text and hides both.
        if (detList[position].weekData[3] == "true" || detList[position].weekData[3] == "false") {
            holder.llWeekBreakdown.visibility = View.VISIBLE
            holder.tvWeekBreakDownDivider.visibility = View.VISIBLE
            holder.tvWeekDataEntry3.visibility = View.GONE
            holder.ivWeekDataEntry3.visibility = View.VISIBLE
            if (detList[position].weekData[3] == "true") {
                holder.ivWeekDataEntry3.setImageResource(R.drawable.checked)
            } else {
                holder.ivWeekDataEntry3.setImageResource(R.drawable.remove)
            }
        } else {
            holder.llWeekBreakdown.visibility = View.GONE
            holder.tvWeekDataEntry3.visibility = View.VISIBLE
            holder.tvWeekDataEntry3.text = detList[position].weekData[3]
            holder.ivWeekDataEntry3.visibility = View.GONE
            holder.tvWeekBreakDownDivider.visibility = View.GONE
        }

        // The symbol and the amount are joined with a space, so a symbol "$" and an entry "450"
        // give "$ 450".
        holder.tvTotalPayoutdata.text = "$currencySymbol " + detList[position].weekData[4]

        // The two breakdown slots are filled only when the list has exactly two entries; with 0, 1
        // or 3 entries all four views are hidden and nothing from the list is shown.
        if (detList[position].weekBreakDownList.size == 2) {
            holder.tvWeekBreakDownDisplayName1.visibility = View.VISIBLE
            holder.tvWeekBreakdownPayoutVal1.visibility = View.VISIBLE
            holder.tvWeekBreakDownDisplayName2.visibility = View.VISIBLE
            holder.tvWeekBreakdownPayoutVal2.visibility = View.VISIBLE
            holder.tvWeekBreakDownDisplayName1.text = detList[position].weekBreakDownList[0].displayName + " : "
            holder.tvWeekBreakdownPayoutVal1.text = currencySymbol + " " + detList[position].weekBreakDownList[0].payout
            holder.tvWeekBreakDownDisplayName2.text = detList[position].weekBreakDownList[1].displayName + " : "
            holder.tvWeekBreakdownPayoutVal2.text = currencySymbol + " " + detList[position].weekBreakDownList[1].payout
        } else {
            holder.tvWeekBreakDownDisplayName1.visibility = View.GONE
            holder.tvWeekBreakdownPayoutVal1.visibility = View.GONE
            holder.tvWeekBreakDownDisplayName2.visibility = View.GONE
            holder.tvWeekBreakdownPayoutVal2.visibility = View.GONE
        }

        // Holders are recycled, so without collapsing and clearing the panel here a reused row
        // would keep the previous week's expanded state and stack new daily views on top of the
        // old ones.
        holder.llDailyData.visibility = View.GONE
        holder.llDailyData.removeAllViews()

        if (detList[position].dailyScoreList.isNotEmpty()) {
            for (dailyScore in detList[position].dailyScoreList) {
                DailyScoreValuesUpdate(holder.llDailyData, dailyScore)
            }
        }

        // The listener is set again on every bind so that it refers to this holder's panel; it
        // replaces the one set for the holder's previous position.
        holder.ivWeeklyDataDrop.setOnClickListener { imageDropOnClick(holder.llDailyData) }
    }

    /**
     * Only VISIBLE counts as open; GONE or INVISIBLE both switch the panel to VISIBLE.
     */
    private fun imageDropOnClick(llDailyData: LinearLayout) {
        if (llDailyData.visibility == View.VISIBLE) {
            llDailyData.visibility = View.GONE
        } else {
            llDailyData.visibility = View.VISIBLE
        }
    }

    /**
     * One row per element of detList.
     */
    override fun getItemCount(): Int {
        return detList.size
    }

    @SuppressLint("SetTextI18n")
    private fun DailyScoreValuesUpdate(llDailyData: LinearLayout, dailyScore: DailyScore) {
        val inflater = (context as Activity).layoutInflater
        val viewDaily = inflater.inflate(R.layout.daily_score_item_view, null)

        val tvDate: TextView = viewDaily.findViewById(R.id.tv_date)
        val tvShiftHourVal: TextView = viewDaily.findViewById(R.id.tv_shift_hour_val)
        val ivShiftHourTick: ImageView = viewDaily.findViewById(R.id.iv_shift_hour_tick)
        val tvPeakHourVal: TextView = viewDaily.findViewById(R.id.tv_peak_hour_val)
        val ivPeakHourTick: ImageView = viewDaily.findViewById(R.id.iv_peak_hour_tick)
        val tvOrderVal: TextView = viewDaily.findViewById(R.id.tv_order_val)
        val tvPayoutVal: TextView = viewDaily.findViewById(R.id.tv_payout_val)

        tvDate.text = dailyScore.data[0]

        // Same rule as the weekly cells: only the exact strings "true" and "false" become icons,
        // so "True" or "1" is shown as text.
        if (dailyScore.data[1] == "true" || dailyScore.data[1] == "false") {
            tvShiftHourVal.visibility = View.GONE
            ivShiftHourTick.visibility = View.VISIBLE
            if (dailyScore.data[1] == "true") {
                ivShiftHourTick.setImageResource(R.drawable.checked)
            } else {
                ivShiftHourTick.setImageResource(R.drawable.remove)
            }
        } else {
            tvShiftHourVal.visibility = View.VISIBLE
            tvShiftHourVal.text = dailyScore.data[1]
            ivShiftHourTick.visibility = View.GONE
        }
        if (dailyScore.data[2] == "true" || dailyScore.data[2] == "false") {
            tvPeakHourVal.visibility = View.GONE
            ivPeakHourTick.visibility = View.VISIBLE
            if (dailyScore.data[2] == "true") {
                ivPeakHourTick.setImageResource(R.drawable.checked)
            } else {
                ivPeakHourTick.setImageResource(R.drawable.remove)
            }
        } else {
            tvPeakHourVal.visibility = View.VISIBLE
            tvPeakHourVal.text = dailyScore.data[2]
            ivPeakHourTick.visibility = View.GONE
        }

        tvOrderVal.text = dailyScore.data[3]

        tvPayoutVal.text = "$currencySymbol " + dailyScore.data[4]

        // The raw payout string is passed without the symbol, because the dialog adds the symbol
        // itself.
        tvPayoutVal.setOnClickListener {
            dailyPayoutDetailPopup(dailyScore.data[0], dailyScore.dailyBreakdownList, dailyScore.data[4])
        }

        llDailyData.addView(viewDaily)
    }

    @SuppressLint("SetTextI18n")
    private fun dailyPayoutDetailPopup(date: String?, dailyBreakDownList: ArrayList<BreakDown>, totalAmt: String?) {
        // No title, and not cancelable by back press or outside touch, so the Okay button is the
        // only way to close it.
        val dialog = Dialog(context as Activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val inflater = LayoutInflater.from(context)
        val binding = DailyPayoutDialogBinding.inflate(inflater, null, false)
        dialog.setContentView(binding.root)

        binding.tvDateSelected.text = date

        // Adds one parameter row per breakdown entry; an empty list leaves only the date and the
        // total. A null displayName is shown as blank text.
        for (down in dailyBreakDownList) {
            val inflaterIn = (context as Activity).layoutInflater
            val bindingIn = DailyPayoutParameterItemViewBinding.inflate(inflaterIn, null, false)
            bindingIn.tvBreakdownDisplayName.text = down.displayName ?: ""
            bindingIn.tvBreakdownPayout.text = "$currencySymbol " + down.payout
            binding.llDailyPayoutParameterEntry.addView(bindingIn.root)
        }

        // totalAmt is nullable; string concatenation renders null as the text "null" after the
        // symbol.
        binding.tvTotalAmtDailyPayout.text = "$currencySymbol " + totalAmt

        binding.btnOkayDailyPayout.setOnClickListener { dialog.dismiss() }

        // The width is set on the window's attributes only when the dialog has a window; otherwise
        // show uses the default width.
        val window = dialog.window
        var lp: WindowManager.LayoutParams? = null
        if (window != null) {
            lp = window.attributes
        }
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.show()
    }

}
