/*
 * Shows a list of shift models as rows with date, weekday, time slot and opt-in or opt-out
 * controls, and sends opt-in and opt-out requests through Retrofit. A tap records which action was
 * chosen in isOptInClicked, and makeRequest stores the tapped row's position in clickedPosition
 * before it fires the tagged request and shows a progress dialog. updateViewAfterOptInOrOptOut
 * reads both of these fields, so it only does useful work after makeRequest has sent a request. It
 * marks that shift as opted, recomputes which other shifts can be opted into, redraws the list and
 * rewrites the stored opt-in list. Every change is made in place on the list passed to the
 * constructor.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.events.ShowOptOutOption;
import com.garlafen.dtdc.riderapp.models.DominoOptInShiftModel;
import com.garlafen.dtdc.riderapp.models.DominoShiftModel;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DominoShiftListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<DominoShiftModel> shiftArrayList;
    /**
     * Stays -1 until makeRequest sends a request; while it is -1, updateViewAfterOptInOrOptOut
     * changes nothing and returns null.
     */
    private int clickedPosition = -1;
    /**
     * The empty list set in onBindViewHolder is replaced by the stored list in
     * updateViewAfterOptInOrOptOut before anything reads it.
     */
    private List<DominoShiftModel> optInShiftList;
    /**
     * True after an opt-in tap and false after an opt-out tap; it becomes is_opt_in on the updated
     * model and decides whether overlapping shifts get disabled.
     */
    private boolean isOptInClicked = false;

    /**
     * Keeps a reference to the caller's list, so the mutations in updateViewAfterOptInOrOptOut are
     * visible to whoever owns that list.
     */
    public DominoShiftListAdapter(Context context, ArrayList<DominoShiftModel> shiftArrayList) {
        this.context = context;
        this.shiftArrayList = shiftArrayList;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.weekly_shift_list_item_layout, parent, false);
        return new DominoWeeklyShiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DominoWeeklyShiftViewHolder dominoWeeklyShiftViewHolder = (DominoWeeklyShiftViewHolder) holder;
        DominoShiftModel model = shiftArrayList.get(position);
        optInShiftList = new ArrayList<>();

        // Three row states: opted in (opted label, opt-out link, default background), opted out
        // (opted-out label, no action controls, list background), and not yet opted (opt-in button
        // only, default background).
        if (model.isHas_opted()) {
            if (model.isIs_opt_in()) {
                dominoWeeklyShiftViewHolder.btOptIn.setVisibility(View.GONE);
                dominoWeeklyShiftViewHolder.tvOptOut.setVisibility(View.VISIBLE);
                dominoWeeklyShiftViewHolder.llOpted.setVisibility(View.VISIBLE);
                dominoWeeklyShiftViewHolder.tvOptedOptout.setText(context.getString(R.string.opted_text));
                // Below Jelly Bean only setBackgroundDrawable exists, so each background change
                // branches on the API level.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    dominoWeeklyShiftViewHolder.rlShift.setBackgroundDrawable(dominoWeeklyShiftViewHolder.defaultShiftBackground);
                else
                    dominoWeeklyShiftViewHolder.rlShift.setBackground(dominoWeeklyShiftViewHolder.defaultShiftBackground);
            } else {
                dominoWeeklyShiftViewHolder.btOptIn.setVisibility(View.GONE);
                dominoWeeklyShiftViewHolder.tvOptOut.setVisibility(View.GONE);
                dominoWeeklyShiftViewHolder.llOpted.setVisibility(View.VISIBLE);
                dominoWeeklyShiftViewHolder.tvOptedOptout.setText(context.getString(R.string.opted_out_text));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    dominoWeeklyShiftViewHolder.rlShift.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shift_list_background));
                else
                    dominoWeeklyShiftViewHolder.rlShift.setBackground(ContextCompat.getDrawable(context, R.drawable.shift_list_background));
            }
        } else {
            dominoWeeklyShiftViewHolder.btOptIn.setVisibility(View.VISIBLE);
            dominoWeeklyShiftViewHolder.llOpted.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                dominoWeeklyShiftViewHolder.rlShift.setBackgroundDrawable(dominoWeeklyShiftViewHolder.defaultShiftBackground);
            else
                dominoWeeklyShiftViewHolder.rlShift.setBackground(dominoWeeklyShiftViewHolder.defaultShiftBackground);
        }

        // canOptIn is set by disableOverLappingShifts; both branches set clickable, enabled and
        // colour because a recycled holder may still carry the other state.
        if(!model.canOptIn()){
            dominoWeeklyShiftViewHolder.btOptIn.setClickable(false);
            dominoWeeklyShiftViewHolder.btOptIn.setEnabled(false);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                dominoWeeklyShiftViewHolder.btOptIn.setBackgroundDrawable( ContextCompat.getDrawable(context, R.drawable.grey_rectangle_rounded_corner ));
            else
                dominoWeeklyShiftViewHolder.btOptIn.setBackgroundColor(context.getResources().getColor(R.color.TextSecondaryDark));

        } else {
            dominoWeeklyShiftViewHolder.btOptIn.setClickable(true);
            dominoWeeklyShiftViewHolder.btOptIn.setEnabled(true);

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                dominoWeeklyShiftViewHolder.btOptIn.setBackgroundDrawable( ContextCompat.getDrawable(context, R.drawable.green_rectangle_rounded_corner ));
            else
                dominoWeeklyShiftViewHolder.btOptIn.setBackgroundColor(context.getResources().getColor(R.color.SuccessDark));

        }

        // This overrides the opt-out visibility chosen above, so an opted-in row whose can_opt_out
        // is false still hides the link.
        dominoWeeklyShiftViewHolder.tvOptOut.setVisibility(model.isCan_opt_out() ? View.VISIBLE : View.GONE);

        // Once a shift has started, opting out is hidden; for example a start_time of 1000 against
        // a current timestamp of 2000 hides the link.
        if (model.getStart_time() < Long.valueOf(RiderUtils.getCurrentTimestamp()))
            dominoWeeklyShiftViewHolder.tvOptOut.setVisibility(View.GONE);
        // The start time is formatted to a dd-MM-yyyy string and parsed back, which gives a Date
        // at the start of that day; if this fails, the date and day views keep whatever text the
        // recycled holder had.
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").
                    parse(RiderUtils.convertDate(String.valueOf(model.getStart_time()), "dd-MM-yyyy"));
            String dayStr = (String) DateFormat.format("EEEE", date); //Thursday
            String dateText = (String) DateFormat.format("dd", date); //20
            String monthStr = (String) DateFormat.format("MMM", date); //Jun
            String yearStr = (String) DateFormat.format("yyyy", date); //2013
            // Joins the parts into text such as "20 Jun , 2013", with the weekday shown in its own
            // view.
            dateText = dateText + " " + monthStr + " , " + yearStr;
            dominoWeeklyShiftViewHolder.tvDate.setText(dateText);
            dominoWeeklyShiftViewHolder.tvDay.setText(dayStr);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        String startTime = RiderUtils.milliToString(String.valueOf(model.getStart_time()));
        String endTime = RiderUtils.milliToString(String.valueOf(model.getEnd_time()));
        String timeSlot = startTime + " - " + endTime;
        dominoWeeklyShiftViewHolder.tvTimeSlot.setText(timeSlot);

        // The position is read when the tap happens, not captured at bind time, so a row that has
        // moved still sends the correct shift.
        dominoWeeklyShiftViewHolder.btOptIn.setOnClickListener(view -> {
            isOptInClicked = true;
            makeRequest(dominoWeeklyShiftViewHolder.getAdapterPosition(), true, "UPDATE_OPT_SHIFT");
        });

        dominoWeeklyShiftViewHolder.tvOptOut.setOnClickListener(view -> {
            isOptInClicked = false;
            // A missing checked-in flag counts as checked in; if the rider is checked in on this
            // same shift, an event is posted instead of sending the opt-out request.
            boolean isCheckedIn = RiderUtils.getSharedPrefs(context).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", true);
            String currentShiftId = RiderUtils.getSharedPrefs(context).getString("current_shift_id", "true");

            if (isCheckedIn && currentShiftId.equals(model.getShift_id())) {
                EventBus.getDefault().post(new ShowOptOutOption());
            } else
                makeRequest(dominoWeeklyShiftViewHolder.getAdapterPosition(), false, "OPT_OUT_SHIFT");
        });
    }

    /**
     * b becomes the opt-in flag in the request body. Without a network connection only a toast is
     * shown and clickedPosition keeps its earlier value.
     */
    private void makeRequest(int adapterPosition, boolean b, String reqTag) {
        if (RiderUtils.isNetworkConnected(context)) {
            DominoOptInShiftModel model = new DominoOptInShiftModel(shiftArrayList.get(adapterPosition).getShift_id(), b);
            clickedPosition = adapterPosition;
            RetrofitNetworkCalls.makeRetrofitCall(context,
                    RiderApplication.riderService.updateOptInShift(HeaderGenerator.createHeaderMap(context), model), reqTag);
            // The dialog opened here is closed at the start of updateViewAfterOptInOrOptOut.
            RiderUtils.showSimpleProgressDialog(context);
        } else
            RiderUtils.showToast(context, context.getString(R.string.no_internet), 0);
    }

    @Override
    public int getItemCount() {
        return shiftArrayList.size();
    }

    /**
     * isOptedOut is true when an opt-out has completed. The model gets has_opted true, is_opt_in
     * from the last tap and can_opt_out as the inverse of isOptedOut. Returns that model, or null
     * if no request was ever sent.
     */
    public DominoShiftModel updateViewAfterOptInOrOptOut(boolean isOptedOut) {

        RiderUtils.removeSimpleProgressDialog();
        if (clickedPosition != -1) {
            DominoShiftModel updatedShiftModel = shiftArrayList.get(clickedPosition);
            updatedShiftModel.setHas_opted(true);
            updatedShiftModel.setIs_opt_in(isOptInClicked);
            updatedShiftModel.setCan_opt_out(!isOptedOut);
            // The model was changed in place, so this puts the same reference back at its
            // position.
            shiftArrayList.set(clickedPosition, updatedShiftModel);
            // Runs before notifyDataSetChanged so the rebind picks up the new canOptIn flags on
            // the other rows.
            disableOverLappingShifts(updatedShiftModel);
            notifyDataSetChanged();

            optInShiftList = RiderUtils.getAllOptInShifts(context, "opt_in_shifts");

            // remove finds its entry through DominoShiftModel's equals, so whether it matches the
            // stored copy depends on that method.
            if (isOptedOut) {
                if (optInShiftList != null && optInShiftList.size() > 0)
                    optInShiftList.remove(shiftArrayList.get(clickedPosition));
            } else
                optInShiftList.add(shiftArrayList.get(clickedPosition));

            RiderUtils.saveAllOtpInShift(optInShiftList, context);
            return updatedShiftModel;
        }
        return null;
    }

    /**
     * Compares every other shift (ids matched ignoring case) with the opted shift using three
     * overlap cases. For an opted shift from 10 to 12: 9–11 overlaps by the first case, 11–13 and
     * 12–14 by the second, 8–13 by the third, but 8–10 matches none. A shift that ends exactly at
     * the start does not count, while one that starts exactly at the end does.
     */
    private void disableOverLappingShifts(DominoShiftModel optedInShift) {

        long optedInShiftStartTime = optedInShift.getStart_time();
        long optedInShiftEndTime = optedInShift.getEnd_time();

        for (DominoShiftModel dsm : shiftArrayList) {
            long currentShiftStartTime = dsm.getStart_time();
            long currentShiftEndTime = dsm.getEnd_time();
            if (!optedInShift.getShift_id().equalsIgnoreCase(dsm.getShift_id())) {
                boolean overlap = ((currentShiftStartTime <= optedInShiftStartTime && currentShiftEndTime > optedInShiftStartTime
                        && currentShiftEndTime <= optedInShiftEndTime) || (currentShiftStartTime >= optedInShiftStartTime
                        && currentShiftStartTime <= optedInShiftEndTime) ||(currentShiftStartTime <= optedInShiftStartTime
                        && currentShiftEndTime >= optedInShiftEndTime));

                // Every other shift is reset to true unless it overlaps an opted-in shift, so an
                // opt-out re-enables its overlaps and also clears flags left by an earlier opt-in.
                dsm.setCanOptIn((overlap && optedInShift.isIs_opt_in()) ? false : true);
            }
        }
    }

    class DominoWeeklyShiftViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDay, tvDate, tvOptOut, tvTimeSlot, tvOptedOptout;
        private final Button btOptIn;
        private final LinearLayout llOpted;
        private final RelativeLayout rlShift;
        private final Drawable defaultShiftBackground;

        DominoWeeklyShiftViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvOptOut = itemView.findViewById(R.id.tv_opt_out);
            tvTimeSlot = itemView.findViewById(R.id.tv_time_slot);
            tvOptedOptout = itemView.findViewById(R.id.tv_opted_optout);
            btOptIn = itemView.findViewById(R.id.bt_opt_in);
            llOpted = itemView.findViewById(R.id.ll_opted);
            rlShift = itemView.findViewById(R.id.rl_shift);
            // Captured from the inflated layout before any bind changes it, so rows can be set
            // back from the opted-out background.
            defaultShiftBackground = rlShift.getBackground();
        }
    }
}
