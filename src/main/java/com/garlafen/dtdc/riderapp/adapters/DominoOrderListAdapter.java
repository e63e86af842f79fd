/*
 * Binds the rider's current orders into expandable RecyclerView rows and routes taps to map
 * navigation, customer calls through the owning DominoOrderListFragment, or the order detail
 * screen. onBindViewHolder fills each row from a CurrentOrder, including remaining promise time,
 * VIP badge, task type, payment mode, amounts, contact, address, items and notes. The
 * SHARED_PREF_ENABLE_PICKUP_DELIVERY flag decides both the row shade and what a tap does. When it
 * is set, setBackgroundShade and the click handler follow the same task-type and status rules, so
 * grey rows are the ones that answer with a toast. When it is clear, a tap expands or collapses
 * the row, and lastSelectedPosition keeps at most one row expanded.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.models.PieceDetails;
import com.garlafen.dtdc.riderapp.models.UndeliveredReason;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;
import com.garlafen.dtdc.riderapp.utils.UiUtilsKt;

import java.util.ArrayList;
import java.util.List;

public class DominoOrderListAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Read live by getItemCount, onBindViewHolder and getOrders; the caller owns it and must
     * notify the adapter after changing it.
     */
    private final ArrayList<CurrentOrder> orderArrayList;
    /**
     * Receives map and call taps from rows.
     */
    private final DominoOrderListFragment dominoOrderListFragment;
    /**
     * Replaced on every bind that has a location, so after a pass it holds the last bound row's
     * numbers; call taps use the captured local list instead.
     */
    private List<String> phoneNumberList;
    private UndeliveredReason callReason;
    /**
     * Adapter position of the single expanded row, or -1 when none is expanded.
     */
    private int lastSelectedPosition = -1;

    public DominoOrderListAdapter(Context context,
                                  ArrayList<CurrentOrder> orderArrayList, DominoOrderListFragment dominoOrderListFragment) {
        this.context = context;
        this.orderArrayList = orderArrayList;
        this.dominoOrderListFragment = dominoOrderListFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new DominoOrderListViewHolder(layoutInflater.inflate(R.layout.order_list_item_layout, parent, false));
    }

    /**
     * Works out the time left in the delivery promise and renders it as HTML in the row. The
     * window is the promised minutes in milliseconds, and the elapsed time is the current
     * timestamp minus the promise start. The window minus the elapsed time is what remains. For
     * example, 30 minutes gives 1,800,000; with 1,200,000 elapsed, 600,000 remain, and the value
     * goes negative once the window has passed.
     */
    private void SetDelayedLeftTime(DominoOrderListViewHolder dominoOrderListViewHolder, CurrentOrder currentOrder) {
        // The 60L and 1000L literals make the product a long, so large minute counts do not
        // overflow int arithmetic.
        long orderPickUpDurationCalculated = currentOrder.getDeliveryPromiseMinutes()*60L*1000L;
        long orderPickUpActualDurationSeconds = Long.valueOf(RiderUtils.getCurrentTimestamp()) - currentOrder.getOrderPromiseStartTime();
        long leftTimeToReachDropSeconds = orderPickUpDurationCalculated - orderPickUpActualDurationSeconds;
        String delayLeftTime = UiUtilsKt.getDelayedLeftTimeUIText(
                currentOrder.getOrderPromiseStartTime(), orderPickUpDurationCalculated, leftTimeToReachDropSeconds, Long.parseLong(RiderUtils.getCurrentTimestamp()));
        dominoOrderListViewHolder.tvLeftTime.setText(Html.fromHtml(delayLeftTime), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            final DominoOrderListViewHolder dominoOrderListViewHolder = (DominoOrderListViewHolder) holder;
            final CurrentOrder currentOrder = orderArrayList.get(position);

            dominoOrderListViewHolder.tvOrderNumber.setText("Order " + currentOrder.getOrderNumber());
            SetDelayedLeftTime( dominoOrderListViewHolder, currentOrder);
            if(currentOrder.isVip()){
                dominoOrderListViewHolder.ivVipTag.setVisibility(View.VISIBLE);
            }else {
                dominoOrderListViewHolder.ivVipTag.setVisibility(View.GONE);
            }

            // Pickup-delivery mode comes from shared prefs and defaults to false. In that mode a
            // null task type shows empty and matches no type on click.
            if(RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY",false)){
                dominoOrderListViewHolder.tvTaskType.setVisibility(View.VISIBLE);
                String taskType="Task Type : <font color='#065492'><b>"+(currentOrder.getTaskType() != null ? currentOrder.getTaskType().toUpperCase() : "")+"</b></font>";
                dominoOrderListViewHolder.tvTaskType.setText(Html.fromHtml(taskType));
            }else {
                dominoOrderListViewHolder.tvTaskType.setVisibility(View.GONE);
            }
            // Only the first payment entry's collection mode is shown; with a null or empty list
            // the view keeps its previous state.
            if (currentOrder.getPaymentDetails() != null && currentOrder.getPaymentDetails().size()>0 ) {
                if(currentOrder.getPaymentDetails().get(0).getCodCollectionMode()!=null &&
                        !currentOrder.getPaymentDetails().get(0).getCodCollectionMode().equals("")) {
                    dominoOrderListViewHolder.tvPayModeType.setVisibility(View.VISIBLE);
                    dominoOrderListViewHolder.tvPayModeType.setText(currentOrder.getPaymentDetails().get(0).getCodCollectionMode());
                }else {
                    dominoOrderListViewHolder.tvPayModeType.setVisibility(View.GONE);
                }
            }
            // Amounts are shown raw via String.valueOf, with no decimal formatting; a null amount
            // leaves the text unchanged.
            if(currentOrder.getFinalAmount()!=null)
              dominoOrderListViewHolder.tvBillAmount.setText(String.valueOf(currentOrder.getFinalAmount()));

            if(currentOrder.getCodAmount()!=null)
                dominoOrderListViewHolder.tvAmountToBeCollected.setText(String.valueOf(currentOrder.getCodAmount()));

            if (currentOrder.getLocation() != null) {
                if(currentOrder.getLocation().getName()!=null && !currentOrder.getLocation().getName().equals("")) {
                    dominoOrderListViewHolder.tvCustomerName.setVisibility(View.VISIBLE);
                    dominoOrderListViewHolder.tvCustomerName.setText(currentOrder.getLocation().getName());
                } else
                    dominoOrderListViewHolder.tvCustomerName.setVisibility(View.GONE);

                // The listener captures this row's order, so each map tap navigates to that
                // order's own location.
                dominoOrderListViewHolder.ivMapNavigation.setOnClickListener(view -> dominoOrderListFragment.onMapClick(currentOrder.getLocation()));
                // A fresh list per bind, captured by the call listener below, so each row dials
                // its own numbers even though phoneNumberList is replaced on the next bind.
                final List<String> phoneNumbers = new ArrayList<>();
                phoneNumberList = phoneNumbers;
                if (currentOrder.getLocation().getPhone() != null && !currentOrder.getLocation().getPhone().equals("")) {
                    dominoOrderListViewHolder.ivCallToCustomer.setVisibility(View.VISIBLE);
                    phoneNumberList.add(currentOrder.getLocation().getPhone());
                } else {
                    dominoOrderListViewHolder.ivCallToCustomer.setVisibility(View.GONE);
                }

                // An alternate number alone is enough to show the call icon; with both numbers the
                // list holds primary then alternate.
                if (currentOrder.getLocation().getAlternate_phone() != null && !currentOrder.getLocation().getAlternate_phone().equals("")) {
                    dominoOrderListViewHolder.ivCallToCustomer.setVisibility(View.VISIBLE);
                    phoneNumberList.add(currentOrder.getLocation().getAlternate_phone());
                }

                dominoOrderListViewHolder.ivCallToCustomer.setOnClickListener(view -> dominoOrderListFragment.checkCallPermission(phoneNumbers,
                        currentOrder.getReferenceNumber()));

                // The same formatted address feeds the collapsed one-line view and the expanded
                // detail view; a null result leaves both unchanged.
                String formattedAddress = RiderUtils.getFormattedAddress(currentOrder.getLocation());
                if (formattedAddress != null) {
                    dominoOrderListViewHolder.tvCustomerAddress.setText(formattedAddress);
                    dominoOrderListViewHolder.tvOrderAddress.setText(formattedAddress);
                }

                if (currentOrder.getPiecesDetail() != null) {
                    StringBuilder pieceDetails = new StringBuilder();
                    // Each piece becomes "quantity x description" on its own line, with a newline
                    // after the last too, e.g. "2 x A\n1 x B\n".
                    for (PieceDetails detail : currentOrder.getPiecesDetail()) {
                        pieceDetails.append(detail.getQuantity() + " x " + detail.getMenuDescription());
                        pieceDetails.append("\n");
                    }
                    dominoOrderListViewHolder.tvFoodItems.setText(pieceDetails.toString());
                }

                if(currentOrder.getNotes()!=null && !currentOrder.getNotes().equals("")){
                    dominoOrderListViewHolder.tvSpecialInstruction.setText(currentOrder.getNotes());
                } else {
                    // Cleared explicitly because this adapter uses one view type, so a recycled
                    // holder may still show another order's notes.
                    dominoOrderListViewHolder.tvSpecialInstruction.setText("");
                }
                if(dominoOrderListViewHolder.handler != null){
                    dominoOrderListViewHolder.handler.removeCallbacks(dominoOrderListViewHolder.runnable);
                }
            } else {
                // Without a location every customer field and both tap listeners are cleared, so a
                // recycled holder cannot dial or navigate for a different order.
                dominoOrderListViewHolder.tvCustomerName.setText("");
                dominoOrderListViewHolder.ivMapNavigation.setOnClickListener(null);
                dominoOrderListViewHolder.ivCallToCustomer.setOnClickListener(null);
                dominoOrderListViewHolder.ivCallToCustomer.setVisibility(View.GONE);
                dominoOrderListViewHolder.tvCustomerAddress.setText("");
                dominoOrderListViewHolder.tvOrderAddress.setText("");
                dominoOrderListViewHolder.tvFoodItems.setText("");
                dominoOrderListViewHolder.tvSpecialInstruction.setText("");
            }

            // Shading is recomputed on every bind so it tracks the order's current status and task
            // type.
            setBackgroundShade(dominoOrderListViewHolder, currentOrder);

            dominoOrderListViewHolder.llDropMenuOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read at tap time, so a changed preference affects clicks before
                    // any rebind.
                    if (RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY",false)) {
                        // RTO is matched against the string resource case-insensitively; a null
                        // task type matches neither this nor "PICKUP", since
                        // equalsIgnoreCase(null) is false.
                        if (context.getResources().getString(R.string.task_type_rto).equalsIgnoreCase(currentOrder.getTaskType())) {
                            orderDetail(currentOrder);
                        }else if (currentOrder.getStatus().equalsIgnoreCase("pickup_completed")) {
                            if ("PICKUP".equalsIgnoreCase(currentOrder.getTaskType())) {
                                Toast.makeText(context, "Order has already been picked Up", Toast.LENGTH_SHORT).show();
                            }else
                                orderDetail(currentOrder);
                        } else if ("PICKUP".equalsIgnoreCase(currentOrder.getTaskType())) {
                            orderDetail(currentOrder);
                        } else
                            Toast.makeText(context, "You can opt for the option after you have completed pickup", Toast.LENGTH_LONG).show();
                    }else
                        setupOpenClosedItem(dominoOrderListViewHolder);
                }
            });

            // Applied on every bind, so the rebinds requested by setupOpenClosedItem show the
            // change: details visible, short address hidden and arrow at 0 degrees when expanded,
            // arrow at -90 degrees when collapsed.
            if(lastSelectedPosition == position){
                dominoOrderListViewHolder.orderDetailsLayout.setVisibility(View.VISIBLE);
                dominoOrderListViewHolder.tvOrderAddress.setVisibility(View.GONE);
                dominoOrderListViewHolder.ivDropdownView.setRotation(0);
            }else{
                dominoOrderListViewHolder.orderDetailsLayout.setVisibility(View.GONE);
                dominoOrderListViewHolder.tvOrderAddress.setVisibility(View.VISIBLE);
                dominoOrderListViewHolder.ivDropdownView.setRotation(-90);
            }

        } catch (Exception e) {
            // A failed bind leaves the row partly filled; the exception is logged and sent to
            // Crashlytics.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Mirrors the tap rules in onBindViewHolder: white where a tap opens details (RTO, non-pickup
     * after pickup, pickup not yet done), light_grey2 where it shows a toast. With the flag off,
     * the background is not set here.
     */
    private void setBackgroundShade(DominoOrderListViewHolder dominoOrderListViewHolder, CurrentOrder currentOrder) {
        if (RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY",false)) {
            if (context.getResources().getString(R.string.task_type_rto).equalsIgnoreCase(currentOrder.getTaskType())) {
                dominoOrderListViewHolder.llDropMenuOrder.setBackgroundColor(context.getResources().getColor(R.color.white));
            }else if (currentOrder.getStatus().equalsIgnoreCase("pickup_completed")) {    //pickup completed
                if ("PICKUP".equalsIgnoreCase(currentOrder.getTaskType())) {
                    dominoOrderListViewHolder.llDropMenuOrder.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));
                } else
                    dominoOrderListViewHolder.llDropMenuOrder.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else if ("PICKUP".equalsIgnoreCase(currentOrder.getTaskType())) {
                dominoOrderListViewHolder.llDropMenuOrder.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else
            dominoOrderListViewHolder.llDropMenuOrder.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));
        }
    }

    /**
     * Toggles which row is expanded by updating lastSelectedPosition and asking RecyclerView to
     * rebind the affected rows. onBindViewHolder then applies the new state. For example, with row
     * 2 expanded, tapping row 5 rebinds row 2 (now collapsed) and row 5 (now expanded).
     */
    private void setupOpenClosedItem(DominoOrderListViewHolder dominoOrderListViewHolder) {
        if (lastSelectedPosition == -1) {
            // getAdapterPosition returns NO_POSITION (-1) while updates are pending, so storing it
            // here counts as nothing selected.
            int selectedPosition = dominoOrderListViewHolder.getAdapterPosition();
            lastSelectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            return;
        } else if (lastSelectedPosition == dominoOrderListViewHolder.getAdapterPosition()) {
            // The rebind runs on a later layout pass, after the field is reset to -1 below, so the
            // tapped row collapses.
            notifyItemChanged(lastSelectedPosition);
            lastSelectedPosition = -1;
            return;
        } else {
            // The previously expanded row is rebound to collapse. The tapped row's views are then
            // also set directly, so it expands at once rather than waiting for its rebind.
            notifyItemChanged(lastSelectedPosition);
            int selectedPosition = dominoOrderListViewHolder.getAdapterPosition();
            lastSelectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            dominoOrderListViewHolder.tvOrderAddress.setVisibility(View.GONE);
            dominoOrderListViewHolder.orderDetailsLayout.setVisibility(View.VISIBLE);
            dominoOrderListViewHolder.ivDropdownView.setRotation(0);
        }
    }

    @Override
    public int getItemCount() {
        return orderArrayList.size();
    }

    public ArrayList<CurrentOrder> getOrders() {
        // Returns the live list, not a copy; changes made through it need an adapter notify.
        return orderArrayList;
    }

    /**
     * Caches each row's views once, looked up from two resource packages.
     */
    public class DominoOrderListViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvLeftTime;
        private final TextView tvTaskType;
        private final ImageView ivDropdownView;
        private final TextView tvOrderNumber;
        private final TextView tvOrderAddress;
        private final LinearLayout orderDetailsLayout;
        private final TextView tvCustomerName;
        private final ImageView ivCallToCustomer;
        private final TextView tvCustomerAddress;
        private final ImageView ivMapNavigation;
        private final TextView tvBillAmount;
        private final TextView tvPayModeType;
        private final TextView tvFoodItems;
        private final TextView tvSpecialInstruction;
        private final LinearLayout llDropMenuOrder;
        private final TextView tvAmountToBeCollected;
        private final ImageView ivVipTag;

        private final Handler handler = null;
        private final Runnable runnable = null;

        DominoOrderListViewHolder(View itemView) {
            super(itemView);

            ivDropdownView = (ImageView) itemView.findViewById(R.id.iv_dropdown_menu);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            tvOrderAddress = (TextView) itemView.findViewById(R.id.tv_order_address);
            orderDetailsLayout = (LinearLayout) itemView.findViewById(R.id.order_details_layout);
            tvCustomerName = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_name);
            ivCallToCustomer = (ImageView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.iv_call_to_customer);
            tvCustomerAddress = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_address);
            ivMapNavigation = (ImageView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.iv_map_navigation);
            tvBillAmount = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_bill_amount);
            tvPayModeType = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type);
            tvFoodItems = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_food_items);
            tvSpecialInstruction = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_special_instruction);
            llDropMenuOrder = (LinearLayout) itemView.findViewById(R.id.ll_drop_menu_order);
            tvAmountToBeCollected = (TextView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tv_amount_to_be_collected);
            ivVipTag = (ImageView) itemView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag);
            tvLeftTime = (TextView) itemView.findViewById(R.id.tv_left_time);
            tvTaskType= (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Saves the reference number under "current_order" in shared prefs, then opens
     * DominoOrderDetailFragment for that reference. apply() updates the in-memory prefs at once
     * and writes to disk in the background. The context must be a RiderActivity, or the cast
     * throws when the row is tapped.
     */
    private void orderDetail(CurrentOrder currentOrder) {
        RiderUtils.getSharedPrefEditor(context).putString("current_order",
                currentOrder.getReferenceNumber()).apply();

        RiderActivity context = (RiderActivity) this.context;
        ArrayList<CurrentOrder> orders = new ArrayList<>();
        orders.add(currentOrder);
        DominoOrderDetailFragment dominoOrderDetailFragment =DominoOrderDetailFragment.
                newInstance(currentOrder.getReferenceNumber());
        FragmentManager fragmentManager = context.getSupportFragmentManager();

        context.switchFragment(fragmentManager, dominoOrderDetailFragment,
                this.context.getResources().getString(R.string.domino_order_detail_fragment),
                "ADD");
    }

    /**
     * Shows a "cannot access" dialog whose OK button only dismisses it.
     */
    public void showAccessAlert() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.cannot_access)
                .setMessage(R.string.access_denied_message)
                .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

}
