/*
 * Shows one past order's details. newInstance packs a Consignment into the fragment arguments.
 * onCreateView binds the views, registers on the default EventBus, locks the drawer, shows the
 * back arrow and passes the consignment to setUpView, which fills in time, date, customer,
 * payment, event times and discount. The host RiderActivity, cached in onAttach, is shared state
 * that later steps cast to DrawerLockerInterface or BackArrowInterface, so onAttach must run
 * before onCreateView. Leaving through onBackPressed or a BACK_BUTTON_PRESSED event removes the
 * fragment, re-enables the drawer and hides the arrow, and onDestroyView unregisters from the bus.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.events.BackButtonEvent;
import com.garlafen.dtdc.riderapp.interfaces.BackArrowInterface;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.models.DominoEventModel;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import in.garlafen.riderapp.ondemand.generic.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DominoOrderHistoryDetailsFragment extends RiderFragment {

  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_time)
  TextView tvTime;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_date)
  TextView tvDate;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tv_customer_name)
  TextView tvCustomerName;
  @BindView(R.id.tv_customer_address)
  TextView tvCustomeerAddress;
  @BindView(R.id.tv_bill_amount)
  TextView tvBillAmount;
  @BindView(R.id.tv_pay_mode_type)
  TextView tvPayModeType;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_start_bike_time)
  TextView tvStartBikeTime;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_reached_gate_time)
  TextView tvReachedGateTime;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_undelivered_time)
  TextView tvUndeliveredTime;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_reached_store_time)
  TextView tvReachedStoreTime;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_undelivered_text)
  TextView tvUnderliveredText;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_undelivered_reason)
  TextView tvUndeliveredReason;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tv_amount_collected)
  TextView tvAmountCollected;
  @BindView(R.id.iv_vip_tag)
  ImageView ivVipTag;
  @BindView(com.garlafen.dtdc.riderapp.R.id.tvDiscount)
  TextView tvDiscount;
  @BindView(R.id.llDiscount)
  LinearLayout llDiscount;
  /**
   * Host activity, set once in onAttach and null until then; the interface casts in onCreateView
   * and both back handlers rely on it implementing DrawerLockerInterface and BackArrowInterface.
   */
  private RiderActivity activity;

  /**
   * Stores the consignment as a Serializable under the key CONSIGNMENT, the same key onCreateView
   * reads back; keeping it in the arguments bundle lets it survive the system recreating the
   * fragment.
   */
  public static DominoOrderHistoryDetailsFragment newInstance(Consignment consignment) {
    Bundle args = new Bundle();
    args.putSerializable("CONSIGNMENT",consignment);
    DominoOrderHistoryDetailsFragment instance = new DominoOrderHistoryDetailsFragment();
    instance.setArguments(args);
    return instance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(com.garlafen.dtdc.riderapp.R.layout.fragment_domino_order_history_detail, container, false);

    // Any exception during binding, registration or setup is printed and sent to Crashlytics, and
    // the inflated view is still returned, possibly with some fields left at their layout
    // defaults.
    try {

      ButterKnife.bind(this, view);

      // EventBus throws if the same subscriber registers twice, so the check keeps a second view
      // creation from failing while this instance is still registered.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }

      Bundle bundle = getArguments();
      Log.i("Bundle", "is null");

      ((DrawerLockerInterface) activity).setDrawerEnabled(false);
      ((BackArrowInterface) activity).backArrowEnabled(true);

      // Without arguments, as when the fragment is created through its default constructor instead
      // of newInstance, the views keep their layout defaults.
      if (bundle != null) {
        Log.i("Bundle", "is not null");
        Consignment consignment1 = (Consignment) getArguments().getSerializable("CONSIGNMENT");
        setUpView(consignment1);
      }


    } catch (Exception ex) {
      ex.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(ex);
    }

    return view;

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  /**
   * Copies the consignment into the bound views inside one try block, so an exception at any step
   * leaves every later field unset while earlier ones stay filled.
   */
  private void setUpView(Consignment consignment) {

    try {

      tvTime.setText(RiderUtils.milliToString(String.valueOf(consignment.getOrder_time())));

      // The order time is first turned into dd-MM-yyyy text and parsed back into a Date, which is
      // then shown in the form "dd MMM , yyyy", with the short month name taken from the locale.
      SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
      Date date = (formatter.parse(RiderUtils.convertDate(String.valueOf(consignment.getOrder_time()), "dd-MM-yyyy")));
      Log.e("shiftDateadapter", date.toString());
      @SuppressLint("WrongConstant") String consignmentDate = DateFormat.format("dd", date) + " " + DateFormat.format("MMM", date) + " , " + DateFormat.format("yyyy", date);
      tvDate.setText(consignmentDate);
      tvOrderNumber.setText(activity.getResources().getString(com.garlafen.dtdc.riderapp.R.string.order_text) + " " + consignment.getOrder_number());
      // Visibility is set in both branches, so the tag reflects only this consignment and not an
      // earlier state of the view.
      if (consignment.isVip()){
        ivVipTag.setVisibility(View.VISIBLE);
      }else {
        ivVipTag.setVisibility(View.GONE);
      }
      tvCustomerName.setText(consignment.getCustomer_name());
      String address = RiderUtils.getFormattedAddress(consignment.getLocation());
      if (address != null) {
        tvCustomeerAddress.setText(address);
      }
      // Only the first payment entry is shown; a null or empty list leaves the bill amount and
      // mode at their layout text, and a null mode keeps the default mode text.
      if (consignment.getPayment_details() != null && consignment.getPayment_details().size() > 0) {
        tvBillAmount.setText(" " + RiderUtils.convertToTwoDecimal(consignment.getPayment_details().get(0).getValue()));
        if (consignment.getPayment_details().get(0).getMode() != null) {
          tvPayModeType.setText(consignment.getPayment_details().get(0).getMode());
        }
      }
      // The collected amount is filled only for cash-on-delivery orders; other orders keep the
      // layout text.
      if (consignment.getIs_cod()) {
        tvAmountCollected.setText(" " + RiderUtils.convertToTwoDecimal(consignment.getCod_amount().doubleValue()));
      }

      // Events are applied in list order, so when a type repeats, the last one's time wins.
      // Attempted and delivered write to the same status and time views, so whichever of the two
      // comes later decides the shown status, and the reason is visible only after an attempted
      // event. Other types are ignored.
      List<DominoEventModel> dominoEventModels = consignment.getEvent_details();
      for (DominoEventModel model : dominoEventModels) {
        switch (model.getType()) {
          case "reacheddestination":
            tvReachedGateTime.setText(RiderUtils.milliToString(model.getEvent_time()));
            break;
          case "startfordelivery":
            tvStartBikeTime.setText(RiderUtils.milliToString(model.getEvent_time()));
            break;
          case "returntohub":
            tvReachedStoreTime.setText(RiderUtils.milliToString(model.getEvent_time()));
            break;
          case "attempted":
            tvUnderliveredText.setText(getString(com.garlafen.dtdc.riderapp.R.string.undelivered_text));
            tvUndeliveredTime.setText(RiderUtils.milliToString(model.getEvent_time()));
            tvUndeliveredReason.setVisibility(View.VISIBLE);
            tvUndeliveredReason.setText(model.getReason());
            break;
          case "delivered":
            tvUnderliveredText.setText(getString(com.garlafen.dtdc.riderapp.R.string.delivered_text));
            tvUndeliveredTime.setText(RiderUtils.milliToString(model.getEvent_time()));
            tvUndeliveredReason.setVisibility(View.GONE);
        }

      }
      // The discount row shows only when a type is present and the amount text is non-empty,
      // formatted as the upper-cased type followed by the amount in parentheses; for example, type
      // "flat" with amount "50" gives "FLAT (  50 )".
      if(consignment.getDiscountType()!=null&&!consignment.getDiscountAmount().isEmpty()){
        llDiscount.setVisibility(View.VISIBLE);
        tvDiscount.setText( consignment.getDiscountType().toUpperCase()+ " ("+ "  "+consignment.getDiscountAmount()+" )");

      }else {
        llDiscount.setVisibility(View.GONE);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(ex);
    }
  }


  /**
   * Returns this fragment's name string after removing itself when visible, otherwise an empty
   * string, so the caller can tell whether this fragment handled the press.
   */
  @Override
  public String onBackPressed() {
    if (isVisible()) {
      removeSelf((RiderActivity) getActivity(), this);
      ((DrawerLockerInterface) activity).setDrawerEnabled(true);
      ((BackArrowInterface) activity).backArrowEnabled(false);
      return activity.getString(com.garlafen.dtdc.riderapp.R.string.domino_order_history_detail_fragment);
    } else
      return "";
  }

  /**
   * Caches the host only if it is a RiderActivity and only on the first attach; a later attach
   * keeps the first reference.
   */
  @Override
  public void onAttach(Context context) {

    super.onAttach(context);
    try {

      if (context instanceof RiderActivity) {
        if (activity == null) {
          this.activity = (RiderActivity) context;
        }
      }

    } catch (Exception ex) {
      ex.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(ex);
    }
  }

  /**
   * EventBus calls this for events posted while the fragment is registered. It acts only on
   * BACK_BUTTON_PRESSED while visible, doing the same cleanup as onBackPressed but returning
   * nothing, and it skips removal when no activity is attached.
   */
  @Subscribe
  public void onBackButtonPressed(BackButtonEvent backButtonEvent) {

    if ("BACK_BUTTON_PRESSED".equals(backButtonEvent.getTag()) && isVisible()) {
      if (getActivity() != null) {
        removeSelf(((RiderActivity) getActivity()), this);
      }
      ((DrawerLockerInterface) activity).setDrawerEnabled(true);
      ((BackArrowInterface) activity).backArrowEnabled(false);
    }

  }
}
