/*
 * Binds a list of past consignments into RecyclerView rows and opens a details fragment when a row
 * is tapped. Each row shows the order number, VIP badge, score, time, address and collected
 * cash-on-delivery amount. The constructor keeps the caller's list and reads it on every bind, so
 * the caller owns it and must notify the adapter after changing it. Each position is its own view
 * type and stable id, so a holder built for one position is not handed to another. Binding errors
 * are caught per row and sent to Crashlytics instead of crashing the list.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderHistoryDetailsFragment;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.ArrayList;

public class DominoOrderHistoryListAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Read live by getItemCount and onBindViewHolder; no copy is taken.
     */
    private final ArrayList<Consignment> orders;

    public DominoOrderHistoryListAdapter(Context context, ArrayList<Consignment> orders) {
        this.context = context;
        this.orders = orders;
        // The id is simply the position (see getItemId), so inserting or removing an order shifts
        // the ids of every later row.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so the recycled-view pool
        // only offers a holder back for the same position; n orders give up to n types.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new OrderHistoryListViewHolder(layoutInflater.inflate(R.layout.order_history_list_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            final Consignment consignment = orders.get(position);
            final OrderHistoryListViewHolder orderHistoryListViewHolder = (OrderHistoryListViewHolder) holder;
            orderHistoryListViewHolder.tvOrderNumber.setText("Order #" + consignment.getOrder_number());

            if(consignment.isVip()){
                orderHistoryListViewHolder.ivVipTag.setVisibility(View.VISIBLE);
            }else {
                orderHistoryListViewHolder.ivVipTag.setVisibility(View.GONE);
            }

            if(consignment.getScore()!=null) {
                String text = context.getResources().getString(R.string.score) + " " + consignment.getScore();
                int textLength = text.length();
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
                // Characters from index 7 to the end of the text get the primary color, and the
                // next span makes the same range bold.
                strBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.Primary)), 7, textLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                strBuilder.setSpan(new StyleSpan(Typeface.BOLD), 7, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderHistoryListViewHolder.tvOrderScore.setText(strBuilder);
            }else {
                // With no score the score view is hidden rather than left with old text.
                orderHistoryListViewHolder.tvOrderScore.setVisibility(View.GONE);
            }

            if (consignment.getOrder_time()!=null)
                orderHistoryListViewHolder.tvTime.setText(RiderUtils.milliToString(consignment.getOrder_time()));

            setAddress(consignment, orderHistoryListViewHolder);

            // The COD amount is formatted to two decimals after the label and a colon.
            if (consignment.getIs_cod())
                orderHistoryListViewHolder.tvAmountCollected.setText(context.getResources().getString(R.string.amount_collected_text)+" :    "+
                        RiderUtils.convertToTwoDecimal(consignment.getCod_amount().doubleValue()));

            orderHistoryListViewHolder.llOrderDetail.setOnClickListener(v -> {
                // The adapter's context must be a RiderActivity; this cast runs at tap time,
                // outside the bind's try block.
                RiderActivity context = (RiderActivity) this.context;

                DominoOrderHistoryDetailsFragment dominoOrderHistoryDetailsFragment = DominoOrderHistoryDetailsFragment.newInstance(consignment);
                FragmentManager fragmentManager = context.getSupportFragmentManager();

                context.switchFragment(fragmentManager, dominoOrderHistoryDetailsFragment,
                        this.context.getString(R.string.domino_order_history_detail_fragment), "ADD");
            });
            // Archived or cancelled orders, matched case-insensitively, get the
            // shift_list_background drawable; a null or empty status leaves the background as
            // inflated.
            if (consignment.getStatus() != null && !consignment.getStatus().equals("")) {
                if (consignment.getStatus().equalsIgnoreCase("archived") ||
                consignment.getStatus().equalsIgnoreCase("cancelled")) {
                    // View.setBackground exists only from API 16 (Jelly Bean), so older devices
                    // use the deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        orderHistoryListViewHolder.llOrderDetail.setBackgroundDrawable(
                                ContextCompat.getDrawable(context, R.drawable.shift_list_background));
                    } else {
                        orderHistoryListViewHolder.llOrderDetail.setBackground(
                                ContextCompat.getDrawable(context, R.drawable.shift_list_background));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure leaves the row partly bound; the trace goes to the log and the exception
            // to Crashlytics.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the address built by RiderUtils.getFormattedAddress from the location, or hides the
     * view when that returns null.
     */
    private void setAddress(Consignment consignment, OrderHistoryListViewHolder orderHistoryListViewHolder) {
        String address = RiderUtils.getFormattedAddress(consignment.getLocation());
        if (address != null)
            orderHistoryListViewHolder.tvOrderAddress.setText(address);
        else
            orderHistoryListViewHolder.tvOrderAddress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Caches the row's views once per holder so binding avoids repeated findViewById lookups.
     */
    class OrderHistoryListViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        private final LinearLayout llOrderDetail;
        private final TextView tvOrderNumber;
        private final TextView tvOrderAddress;
        private final TextView tvAmountCollected;
        private final TextView tvOrderScore;
        private final ImageView ivVipTag;

        OrderHistoryListViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            llOrderDetail = (LinearLayout) itemView.findViewById(R.id.ll_order_detail);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            tvOrderAddress = (TextView) itemView.findViewById(R.id.tv_order_address);
            tvAmountCollected = (TextView) itemView.findViewById(R.id.tv_amount_collected);
            tvOrderScore = (TextView) itemView.findViewById(R.id.tv_order_score);
            ivVipTag = (ImageView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag);
        }
    }
}
