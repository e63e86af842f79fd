/*
 * Shows ongoing orders as cards with order number, amount, payment mode, optional task type,
 * address, VIP tag, make-line time, a left or delayed time and a priority number. With
 * activatePriority set, only the first row is tappable and the rest are greyed out; otherwise
 * every row is tappable. A tap saves the order's reference number to shared preferences, removes
 * any order detail fragment already under the shared tag, and adds a new DominoOrderDetailFragment
 * through RiderActivity.switchFragment, so the context must be a RiderActivity.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;
import com.garlafen.dtdc.riderapp.utils.UiUtilsKt;

import java.util.ArrayList;

/**
 * The type Ongoing order list adapter.
 */
public class OngoingOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<CurrentOrder> orderArrayList;
    /**
     * When true, every row after position 0 is greyed out and not clickable.
     */
    private final boolean activatePriority;

    /**
     * Instantiates a new Ongoing order list adapter.
     *
     * @param context        the context
     * @param orderArrayList the order list
     * @param activatePriority the boolean value
     */
    public OngoingOrderListAdapter(Context context, ArrayList<CurrentOrder> orderArrayList, boolean activatePriority) {
        this.context = context;
        this.orderArrayList = orderArrayList;
        this.activatePriority = activatePriority;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new OngoingOrderListViewHolder(inflater.inflate(R.layout.order_detail_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception is recorded, and the row stays partly bound.
        try {
            OngoingOrderListViewHolder orderListViewHolder = (OngoingOrderListViewHolder) holder;
            final CurrentOrder currentOrder = orderArrayList.get(position);

            SetDelayedLeftTime(orderListViewHolder, currentOrder);

            orderListViewHolder.tvBillAmount.setText(String.valueOf(currentOrder.getFinalAmount()));

            String order = "Order " + currentOrder.getOrderNumber();
            orderListViewHolder.tvOrderNumber.setText(order);

            // The mode comes from the first payment detail's COD collection mode and is hidden
            // when that is null or empty; with no payment details, visibility stays as the
            // recycled holder left it.
            if (currentOrder.getPaymentDetails() != null && currentOrder.getPaymentDetails().size() > 0) {
                orderListViewHolder.tvPayModeType.setVisibility(View.VISIBLE);
                if (currentOrder.getPaymentDetails().get(0).getCodCollectionMode() != null && !currentOrder.getPaymentDetails().
                        get(0).getCodCollectionMode().equals(""))
                    orderListViewHolder.tvPayModeType.setText(currentOrder.getPaymentDetails().get(0).getCodCollectionMode());
                else
                    orderListViewHolder.tvPayModeType.setVisibility(View.GONE);

            }
            // Task type appears only when the pickup-delivery preference is on; a null task type
            // shows the label with empty bold text.
            if (RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)) {
                orderListViewHolder.tvTaskType.setVisibility(View.VISIBLE);
                String taskType = currentOrder.getTaskType() != null ? currentOrder.getTaskType().toUpperCase() : "";
                String orderTaskTypeData = "Task Type : <font color='#065492'><b>" + taskType + "</b></font>";
                orderListViewHolder.tvTaskType.setText(Html.fromHtml(orderTaskTypeData));
            } else
                orderListViewHolder.tvTaskType.setVisibility(View.GONE);

            // The address is shown only when both the location and its formatted text are
            // non-null.
            orderListViewHolder.tvOrderAddress.setText("");
            // Cleared first so a recycled row never shows another order's address when this order
            // has none.
            if (currentOrder.getLocation() != null) {
                String orderAddress = RiderUtils.getFormattedAddress(currentOrder.getLocation());
                if (orderAddress != null)
                    orderListViewHolder.tvOrderAddress.setText(orderAddress);
            }

            if (currentOrder.isVip())
                orderListViewHolder.ivVipTag.setVisibility(View.VISIBLE);
            else
                orderListViewHolder.ivVipTag.setVisibility(View.GONE);


            orderListViewHolder.tvTime.setText(RiderUtils.milliToString(String.valueOf(currentOrder.getMakeLineTime())));

            // For example, position 2 is greyed out and labelled "3"; its listener is cleared
            // because a holder recycled from position 0 would still carry one.
            if (activatePriority && position != 0) {

                orderListViewHolder.cvOrder.setBackgroundColor(context.getResources().getColor(R.color.disabledTile));

                orderListViewHolder.rlMainRelative.setOnClickListener(null);
                orderListViewHolder.tvPriority.setBackground(context.getResources().getDrawable(R.drawable.grey_circle_dot));
                orderListViewHolder.tvPriority.setText("" + (position + 1));

            } else {

                orderListViewHolder.cvOrder.setBackgroundColor(context.getResources().getColor(R.color.white));

                orderListViewHolder.rlMainRelative.setOnClickListener(view -> {
                    // The reference number is stored before the detail screen opens.
                    RiderUtils.getSharedPrefEditor(context).putString("current_order", currentOrder.getReferenceNumber()).apply();
                    RiderActivity activity = (RiderActivity) context;
                    ArrayList<CurrentOrder> orderList = new ArrayList<>();
                    orderList.add(currentOrder);

                    // The old detail fragment is removed in its own transaction committed before
                    // switchFragment, so two fragments don't share the tag.
                    Fragment fragment = ((RiderActivity) context).getSupportFragmentManager()
                            .findFragmentByTag(context.getResources().getString(R.string.domino_order_detail_fragment));
                    if (fragment instanceof DominoOrderDetailFragment) {
                        FragmentManager fragmentManager = ((RiderActivity) context).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commit();
                    }
                    // The new fragment is given the reference number and added with mode "ADD".
                    DominoOrderDetailFragment fragment1 = DominoOrderDetailFragment.newInstance(currentOrder.getReferenceNumber());
                    activity.switchFragment(activity.getSupportFragmentManager(), fragment1,
                            context.getResources().getString(R.string.domino_order_detail_fragment), "ADD");
                });

                orderListViewHolder.tvPriority.setBackground(context.getResources().getDrawable(R.drawable.green_circle_dot));
                orderListViewHolder.tvPriority.setText("" + (position + 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Promised duration is minutes × 60,000 and time left is that minus the time since promise
     * start, treating timestamps as milliseconds as the minute conversion implies. For a 30-minute
     * promise started 10 minutes ago: 1,800,000 − 600,000 = 1,200,000 ms left; started 40 minutes
     * ago it gives −600,000. The UiUtilsKt text is rendered as HTML into a spannable buffer.
     */
    private void SetDelayedLeftTime(OngoingOrderListViewHolder ongoingOrderListViewHolder, CurrentOrder currentOrder) {

        long promisedTimeDurationInMillis = currentOrder.getDeliveryPromiseMinutes() * 60L * 1000L;
        long leftTimeDurationInMillis = promisedTimeDurationInMillis - (Long.valueOf(RiderUtils.getCurrentTimestamp()) - currentOrder.getOrderPromiseStartTime());
        String leftTime = UiUtilsKt.getDelayedLeftTimeUIText(currentOrder.getOrderPromiseStartTime(), promisedTimeDurationInMillis, leftTimeDurationInMillis, Long.parseLong(RiderUtils.getCurrentTimestamp()));
        ongoingOrderListViewHolder.tvLeftTime.setText(Html.fromHtml(leftTime), TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        return orderArrayList.size() > 0 ? orderArrayList.size() : 0;
    }

    /**
     * Some ids resolve from in.garlafen.riderapp.ondemand.generic.R. All of them must exist in
     * order_detail_list_item_layout.
     */
    private class OngoingOrderListViewHolder extends RecyclerView.ViewHolder {

        /**
         * tvPriority shows the one-based position, and cvOrder carries the white or disabled tile
         * colour.
         */
        private final TextView tvOrderNumber, tvBillAmount, tvOrderAddress, tvPayModeType, tvTime, tvLeftTime, tvTaskType, tvPriority;
        private final CardView cvOrder;
        private final RelativeLayout rlMainRelative;
        private final ImageView ivVipTag;

        private OngoingOrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvBillAmount = itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_bill_amount);
            tvOrderAddress = itemView.findViewById(R.id.tv_order_address);
            tvPayModeType = itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            rlMainRelative = itemView.findViewById(R.id.rl_main_relative);
            ivVipTag = itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag);
            tvLeftTime = itemView.findViewById(R.id.tv_left_time);
            tvTaskType = itemView.findViewById(R.id.tv_task_type);
            tvPriority = itemView.findViewById(R.id.tv_order_priority);
            cvOrder = itemView.findViewById(R.id.cv_order);
        }
    }
}
