/*
 * Shows unsynced rider state events as a two-section RecyclerView list through a
 * SectionedRecyclerViewAdapter base. getSectionCount() fixes two sections: section 0 has one task
 * card per pending RiderStateEventDataItem, and section 1 has zero items, so only its header
 * appears. onCreateViewHolder picks a header or card layout by view type, and the bind methods
 * fill the title, type badge and timestamp. Nearly every step catches exceptions, prints them and
 * records them to Crashlytics, so a failure leaves a row partly filled instead of throwing out of
 * the adapter.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDataItem;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * This adapter class sets the view for the unsynched transaction list using two sections with
 * a section header layout and a task item layout.
 */
public class SyncStatusRecyclerAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count and bind, and held by reference rather than copied, so edits by the
     * caller show up on the next bind.
     */
    private List<RiderStateEventDataItem> pendingTransactions;
    private Context context;

    public SyncStatusRecyclerAdapter(Context context, List<RiderStateEventDataItem> pendingTransactions) {
        try {
            this.pendingTransactions = pendingTransactions;
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemCount(int section) {
        // Only section 0 has items; a null list throws inside the try, is recorded, and falls
        // through to return 0, as section 1 does.
        if (section == 0) {
            try {
                return pendingTransactions.size();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return 0;
    }

    /**
     * Bind section header layout with data
     *
     * @param viewHolder   header view holder
     * @param sectionIndex is position of section
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int sectionIndex) {

        try {
            final SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;

            String sectionTitle = "";

            //Assigning section title based on section index
            switch (sectionIndex) {
                case 0:
                    sectionTitle = context.getString(R.string.sync_status_section_pending_transactions_label);
                    break;
                case 1:
                    sectionTitle = context.getString(R.string.sync_status_section_pending_poc_label);
                    break;
            }
            // An index other than 0 or 1 leaves sectionTitle empty, so the header shows blank
            // text.
            sectionViewHolder.tvSectionTitle.setText(sectionTitle);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Binds item layout with data
     *
     * @param viewHolder    item view holder
     * @param sectionIndex  section position
     * @param relativePos   position relative to the given section
     * @param absolutePos   absolute position in the whole list
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int sectionIndex, final int relativePos, final int absolutePos) {
        // The cast relies on onCreateViewHolder producing an ItemViewHolder for every non-header
        // type; clear() then resets the recycled card before any field is set.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.clear();

        try {
            String transactionType = "";
            List<String> referenceNumbeList = new ArrayList<>();

            // Only section 0 fills the type, reference numbers and date; for any other section the
            // empty defaults above stay in place, so the title and type end up blank.
            if (sectionIndex == 0){
                RiderStateEventDataItem riderStateEventDataItem = pendingTransactions.get(relativePos);
                transactionType = riderStateEventDataItem.getType();
                referenceNumbeList = riderStateEventDataItem.getReferenceNumberArray();

                itemViewHolder.tvTaskDate.setVisibility(View.VISIBLE);
                // The pattern gives day/month/year, two spaces, a bar, two spaces, then a 12-hour
                // time with an AM/PM marker, in the default locale and time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy  |  hh:mm aa");
                // The timestamp goes through its string form and back to a long; if that text is
                // not a valid long, the NumberFormatException is caught after the date view was
                // already made visible, the title stays cleared, and the type is not updated.
                itemViewHolder.tvTaskDate.setText(dateFormat.format(new Date(Long.parseLong(String.valueOf(riderStateEventDataItem.getTimestamp())))));
            }

            // Set the background color of the service type badge
            GradientDrawable drawable = (GradientDrawable) itemViewHolder.tvTaskType.getBackground();
            // A zero color result skips recoloring and leaves the badge color the layout defined.
            // A background that is not a GradientDrawable throws ClassCastException, which also
            // skips the text updates below.
            int color = RiderUtils.getColor(context, R.color.service_type_background_color);

            if (color != 0) {
                drawable.setColor(color);
            }

            itemViewHolder.tvTaskTitle.setText(createCommaSeparatedList(referenceNumbeList));
            itemViewHolder.tvTaskType.setText(transactionType);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Appends every value followed by a comma, so ["A", "B"] becomes "A,B," and an empty list
     * becomes an empty string; a null list throws, and the caller's catch handles it.
     */
    private String createCommaSeparatedList(List<String> arr) {
        StringBuilder result = new StringBuilder();

        for (String val: arr)
            result.append(val).append(",");

        return result.toString();
    }

    /***
     * Creates different view holders based on viewType
     * @param parent    parent view group
     * @param viewType  view type
     * @return view holder for the given view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // -2 is the section header view type
        int viewLayout = (viewType == -2) ? R.layout.unsynched_section_layout : R.layout.unsynched_task_list_item_index;

        try {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(viewLayout, parent, false);

            if (viewType == -2) {
                return new SectionViewHolder(view);
            } else {
                return new ItemViewHolder(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached only after a caught exception, in which case the caller receives null instead of
        // a holder.
        return null;
    }

    @Override
    public int getSectionCount() {
        // Section 1 is always present but shows only its header, because getItemCount(1) returns
        // 0.
        return 2;
    }


    /***
     * view holder to hold the header layout elements
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        // Layout elements
        TextView tvSectionTitle = null; // Title of section
        /**
         * Looked up with plain findViewById rather than ButterKnife, so these fields stay null
         * when the header layout lacks the id instead of failing.
         */
        LinearLayout llSelectAll = null;
        AppCompatCheckBox cbCheckBox = null;

        SectionViewHolder(View itemView) {
            super(itemView);
            try {
                tvSectionTitle = (TextView) itemView.findViewById(R.id.tv_section_title);
                llSelectAll = (LinearLayout) itemView.findViewById(R.id.ll_select_all_prepare_drs);
                cbCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_select_all);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /***
     * View holder class to hold the item layout of a task card
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        // Layout elements
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_task_address)
        TextView tvTaskAddress;
        @BindView(R.id.tv_task_date)
        TextView tvTaskDate;
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;
        @BindView(R.id.tv_task_time_slot)
        TextView tvTaskTimeSlot;
        @BindView(R.id.ll_pending_task_list_content)
        LinearLayout llPendingTaskListContent;
        @BindView(R.id.rl_task_list_parent)
        RelativeLayout rlTaskListParent;
        @BindView(R.id.tv_task_retained_tag)
        TextView tvTaskRetainedTag;
        @BindView(R.id.ll_no_of_attempts)
        LinearLayout llNoOfAttempts;
        @BindView(R.id.tv_no_of_attempts_count)
        TextView tvNoOfAttemptsCount;
        @BindView(R.id.iv_cod)
        ImageView codImage;
        @BindView(R.id.iv_task_list_more_option)
        ImageView taskMoreOption;

        ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // Runs the ItemViewHolder_ViewBinding lookups; if one fails, the exception is
                // recorded and the fields not yet reached stay null, which makes later clear() and
                // bind calls throw inside their own catches.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /* Clears the title and hides the optional layout elements */
        void clear() {
            // Hides the address, attempt count, date, COD icon, attempts layout and more-option
            // icon. The type, time slot and retained tag are left as they are, and
            // onBindViewHolder re-shows only the date.
            try {
                tvTaskTitle.setText("");
                tvTaskAddress.setVisibility(View.GONE);
                tvNoOfAttemptsCount.setVisibility(View.GONE);
                tvTaskDate.setVisibility(View.GONE);
                codImage.setVisibility(View.GONE);
                llNoOfAttempts.setVisibility(View.GONE);
                taskMoreOption.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
