/*
 * Shows one order, found in the local database by the reference number passed in the arguments,
 * and lets the rider slide to accept or reject it. onCreateView loads the order into
 * currentlyShowingOrder, starts the delivery timer through getDeliveryLeftTime, fills the views
 * through setUpView and wires both sliders. Each slide builds a RiderStateEvent and sends it with
 * the stored events in one Retrofit call. The result comes back as an EventBus event, so the
 * fragment stays registered from onAttach until its view or itself is destroyed.
 * currentlyShowingOrder and orderTime are shared by the timer, the delay loop, the cancel handler
 * and the back handling.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.DataTypeConvertersKt;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao;
import com.garlafen.dtdc.riderapp.events.CancelDataEvent;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.NotificationSoundHelper;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel;
import com.garlafen.dtdc.riderapp.models.PieceDetails;
import com.garlafen.dtdc.riderapp.models.RiderStateEvent;
import com.garlafen.dtdc.riderapp.models.RiderStateRequest;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.RiderStateUtilsKt;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import in.garlafen.riderapp.ondemand.generic.R;

import io.garlafen.location.LocationModule;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class DominoOrderAcceptFragment extends RiderFragment {

    /**
     * Set in onAttach from the attached activity, and again in onCreateView if still null.
     */
    private RiderApplication application;
    /**
     * Host activity, kept from the first onAttach. Later code casts it to
     * DominoMainLandingActivity and DrawerLockerInterface, so the host must be both.
     */
    private RiderActivity activity;
    @BindView(R.id.iv_call_to_customer)
    ImageView ivCallToCustomer;
    @BindView(R.id.iv_vip_tag)
    ImageView ivVipTag;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    @BindView(com.garlafen.dtdc.riderapp.R.id.ll_address_view)
    LinearLayout llAddressView;
    @BindView(com.garlafen.dtdc.riderapp.R.id.v_address_separator)
    View vAddressSeparator;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.iv_map_navigation)
    ImageView ivMapNavigation;


    @BindView(R.id.tv_amount_to_be_collected)
    TextView amountToBeCollected;
    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;

    @BindView(R.id.tv_pay_mode_type)
    TextView tvPayModeType;


    @BindView(R.id.tv_discount_applied)
    TextView tvDiscountApplied;


    @BindView(com.garlafen.dtdc.riderapp.R.id.llPaymentMode)
    LinearLayout llPaymentMode;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_timer_text)
    TextView tvTimerText;
    @BindView(R.id.tv_special_instruction)
    TextView tvSpecialInstruction;
    @BindView(R.id.tv_food_items)
    TextView tvFoodItems;
    @BindView(com.garlafen.dtdc.riderapp.R.id.cll)
    LinearLayout cll;
    @BindView(com.garlafen.dtdc.riderapp.R.id.pll)
    LinearLayout pll;
    @BindView(com.garlafen.dtdc.riderapp.R.id.prbPaymentOption)
    RadioButton prb;
    @BindView(com.garlafen.dtdc.riderapp.R.id.crbPaymentOption)
    RadioButton crb;

    @BindView(com.garlafen.dtdc.riderapp.R.id.slide_act)
    SlideToActView slideToActView;

    @BindView(com.garlafen.dtdc.riderapp.R.id.undeliveredSlideBtn)
    SlideToActView undeliveredSlideBtn;

    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_undelivered)
    TextView tvUndelivered;


    @BindView(com.garlafen.dtdc.riderapp.R.id.ll_message)
    LinearLayout tvRiderMessage;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tsgTextView)
    TextView tsgTextView;
    @BindView(com.garlafen.dtdc.riderapp.R.id.llDiscountHolder)
    LinearLayout llDiscountHolder;

    @BindView(com.garlafen.dtdc.riderapp.R.id.lateDiscountTextView)
    TextView lateDiscountTextView;
    /**
     * The order on screen. It is null if the database has no row for the reference number, and it
     * is set back to null by onCancelData. The delay loop stops when it is null.
     */
    private CurrentOrder currentlyShowingOrder;
    private Unbinder unbinder;
    @BindView(com.garlafen.dtdc.riderapp.R.id.ll_time)
    LinearLayout llTime;
    /**
     * Start of the delivery promise in milliseconds, copied in getDeliveryLeftTime.
     * showDelayedTime measures lateness from it, so it must be set before that loop starts.
     */
    private long orderTime;

    /**
     * Counts down to the promise deadline. It is cancelled in onDestroy and on back press.
     */
    private CountDownTimer countDownTimer;
    /**
     * Handler and runnable of the once-a-second delay loop, created only in showDelayedTime and
     * removed in onDestroy.
     */
    private Handler handler = null;
    /**
     * Read from shared preferences in onCreateView, with cash as the fallback when no choice is
     * stored.
     */
    private String selectedPaymentMode = "PAYMENT_MODE_CASH";
    private Runnable runnable = null;
    /**
     * Reference number read from the arguments. It is the key for the database lookup.
     */
    private String currentOrder;
    private long disableUndeliver = 60000;
    /**
     * Stores the reference number under "current_order", the key onCreateView reads.
     */
    public static DominoOrderAcceptFragment newInstance(String refrenceNumber) {
       DominoOrderAcceptFragment orderDetailFragment = new DominoOrderAcceptFragment();
        Bundle args = new Bundle();
        args.putString("current_order", refrenceNumber);
        orderDetailFragment.setArguments(args);
        return orderDetailFragment;
    }

    public DominoOrderAcceptFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Re-applies the title "order text + order number" on each resume. The title is skipped while
     * no order is loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(currentlyShowingOrder!=null) ((DominoMainLandingActivity) activity).setTitle(getString(com.garlafen.dtdc.riderapp.R.string.order_text) + currentlyShowingOrder.getOrderNumber());

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(com.garlafen.dtdc.riderapp.R.layout.fragment_domino_order_details, container, false);
        try {

            // Uses activity, so onAttach must have run first. Any failure here is caught below,
            // and the view is still returned.
            selectedPaymentMode = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_PAYMENT_SELECTED", "PAYMENT_MODE_CASH");
            unbinder = ButterKnife.bind(this, view);
            if (application == null) {
                application = (RiderApplication) activity.getApplication();
            }

            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            if (getArguments() != null) {
                // An empty string is used when the key is missing, and the lookup below then finds
                // nothing.
                currentOrder = getArguments().getString("current_order", "");
                boolean isFirstOrder = getArguments().getBoolean("is_first_order", false);


            }

            // EventBus throws if the same subscriber registers twice, so every registration here
            // and in onAttach is guarded by isRegistered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            AppDatabase appDatabase = AppDatabase.Companion.getInstance(getContext());
            // Only the first matching row is used.
            ArrayList<CurrentOrder> orders = DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList( appDatabase.currentOrderDAO().getOrderByReferenceNumber(currentOrder));
            if (orders != null && orders.size() > 0) {
                currentlyShowingOrder = orders.get(0);

            }

            // Reads currentlyShowingOrder directly. With no order found it throws, and the outer
            // catch then skips setUpView and the slider listeners.
            getDeliveryLeftTime();

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

          setUpView(currentlyShowingOrder);
            // The field can be null once ButterKnife has unbound the view. resetSlider puts the
            // knob back, so a failed or offline attempt can be swiped again.
            slideToActView.setOnSlideCompleteListener(view1 -> {
                if(slideToActView==null) return;

                FirebaseEventHandler.logButtonSwipeEvent(view1.getText().toString());
                view1.resetSlider();
                updateOrderAccept();
            });

            // Same pattern as the accept slider, but it sends the rejection.
            undeliveredSlideBtn.setOnSlideCompleteListener(view1 -> {
                if (undeliveredSlideBtn == null) return;
                FirebaseEventHandler.logButtonSwipeEvent(view1.getText().toString());
                undeliveredSlideBtn.resetSlider();
                updateOrderReject();
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return view;
    }


    /**
     * Sends an "ORDER_ACCEPTED" state event only when the device is online. The stored events go
     * with it in one request tagged "ACCEPT_ORDER". Nothing here sends the request again; the
     * answer arrives through onRetrofitSuccessEvent or onRetrofitError.
     */
    private void updateOrderAccept() {
        try {
            if (RiderUtils.isNetworkConnected(requireContext())) {

                DominoStartBikeModel acceptModel = new DominoStartBikeModel();
                // The cached fix is copied only when a location is reported available. Otherwise
                // lat and lng stay at whatever defaults the model has.
                Location loc = LocationModule.INSTANCE.getCacheLocation(requireContext());

                if (LocationModule.INSTANCE.getIsLocationAvailable(requireContext())) {
                    acceptModel.setLat(loc.getLatitude());
                    acceptModel.setLng(loc.getLongitude());
                }
                acceptModel.setTime(RiderUtils.getCurrentTimestamp());
                // The model's transaction id is separate from the one generated for the event
                // below.
                acceptModel.setTransaction_id(RiderUtils.generateTransactionId());

                // A null order leaves the reference unset here. The event below also reads the
                // order, so the outer catch then ends the call before any request is made.
                try {
                    acceptModel.setReference_number(currentlyShowingOrder.getReferenceNumber());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

                NotificationSoundHelper.INSTANCE.stopNotificationSound();

                RiderStateEventDao riderStateEventDao = AppDatabase.Companion.getInstance(requireContext()).riderStateEventDAO();
                // Copies the events held in the database into a mutable list. The request then
                // carries all of them plus the new accept event at the end.
                ArrayList<RiderStateEvent> riderStateEvents = new ArrayList<> ( RiderStateUtilsKt.getRiderStateEvents(riderStateEventDao.getRiderStateEventDataItems()));

                ArrayList<String> list = new ArrayList<>();
                list.add(acceptModel.getReference_number());

                RiderStateEvent riderStateEvent = new RiderStateEvent( "ORDER_ACCEPTED",list, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), acceptModel.lat,acceptModel.lng,currentlyShowingOrder.getPaymentDetails(),false,null,null,null);
                FirebaseEventHandler.logRiderStateEvent(riderStateEvent.getType(),riderStateEvent.getReferenceNumberArray());
                riderStateEvents.add(riderStateEvent);
                // The tag is the only link to the response handlers. Both switches match on this
                // exact string.
                RetrofitNetworkCalls.<RiderStateResponse>makeRetrofitCall(requireContext(),
                        RiderApplication.riderService.updateRiderState(HeaderGenerator.createHeaderMap(activity),new RiderStateRequest(false,riderStateEvents)),
                        "ACCEPT_ORDER");


                // The dialog is removed only by the two EventBus handlers for these tags.
                RiderUtils.showSimpleProgressDialog(requireContext());
            } else {
                // Offline: only a snackbar is shown, and no event is built or stored.
                RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.no_internet), Snackbar.LENGTH_LONG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }


    /**
     * Mirrors updateOrderAccept with the type "ORDER_REJECTED" and the tag "REJECT_ORDER". The
     * header map is built from requireContext() instead of activity.
     */
    private void updateOrderReject() {
        try {
            if (RiderUtils.isNetworkConnected(requireContext())) {

                DominoStartBikeModel rejectModel = new DominoStartBikeModel();
                Location loc = LocationModule.INSTANCE.getCacheLocation(requireContext());

                if (LocationModule.INSTANCE.getIsLocationAvailable(requireContext())) {
                    rejectModel.setLat(loc.getLatitude());
                    rejectModel.setLng(loc.getLongitude());
                }
                rejectModel.setTime(RiderUtils.getCurrentTimestamp());

                rejectModel.setTransaction_id(RiderUtils.generateTransactionId());
                try {
                    rejectModel.setReference_number(currentlyShowingOrder.getReferenceNumber());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

                NotificationSoundHelper.INSTANCE.stopNotificationSound();
                RiderStateEventDao riderStateEventDao = AppDatabase.Companion.getInstance(requireContext()).riderStateEventDAO();
                // Stored events plus the new rejection, sent together.
                ArrayList<RiderStateEvent> riderStateEvents=new ArrayList<>(RiderStateUtilsKt.getRiderStateEvents(riderStateEventDao.getRiderStateEventDataItems()));

                ArrayList<String> list = new ArrayList<>();
                list.add(rejectModel.getReference_number());

                RiderStateEvent riderStateEvent = new RiderStateEvent("ORDER_REJECTED",list, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), rejectModel.lat,rejectModel.lng,currentlyShowingOrder.getPaymentDetails(),false,null,null,null);
                riderStateEvents.add(riderStateEvent);
                // Logged after being added to the list. The list sent is the same either way.
                FirebaseEventHandler.logRiderStateEvent(riderStateEvent.getType(),riderStateEvent.getReferenceNumberArray());
                RetrofitNetworkCalls.<RiderStateResponse>makeRetrofitCall(requireContext(),
                        RiderApplication.riderService.updateRiderState(HeaderGenerator.createHeaderMap(requireContext()),new RiderStateRequest(false,riderStateEvents)), "REJECT_ORDER");

                RiderUtils.showSimpleProgressDialog(requireContext());
            } else {
                RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.no_internet), Snackbar.LENGTH_LONG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Every registered subscriber gets every RetrofitSuccessEvent, so the switch ignores tags it
     * does not own. A null tag makes the string switch throw, and the catch reports it.
     */
    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent retrofitSuccessEvent) {
        try {
            Response response = retrofitSuccessEvent.getResponse();

            String tag = retrofitSuccessEvent.getTag();

            switch (tag) {
                case "ACCEPT_ORDER":
                case "REJECT_ORDER":
                    RiderUtils.removeSimpleProgressDialog();
                    if (response.isSuccessful()) {
                        RiderStateResponse resp = (RiderStateResponse) response.body();
                        if (resp != null) {
                            // A body is handed to RiderStateHandler with both flags true, and the
                            // rider state is rebuilt from it.
                            RiderStateHandler.INSTANCE.hardUpdateState(requireContext(), resp, true, true);
                        } else {
                            // A successful status with an empty body gets the generic error
                            // message.
                            RiderUtils.showSnackbar(slideToActView, requireContext().getResources().getString(com.garlafen.dtdc.riderapp.R.string.generic_error_msg), Snackbar.LENGTH_SHORT);

                        }
                    } else {


                        // A non-success status shows the message that RiderUtils extracts from the
                        // raw error body.
                        RiderUtils.showSnackbar(slideToActView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }

                    break;


            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Handles failed calls for the same two tags. It clears the progress dialog and shows the
     * server message, or the generic text when that message is null or empty.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent retrofitErrorEvent) {
        try {
            com.garlafen.dtdc.riderapp.models.Error apiError = retrofitErrorEvent.getApiError();

            String tag = retrofitErrorEvent.getTag();
            switch (tag) {
                case "ACCEPT_ORDER":
                case "REJECT_ORDER":
                    RiderUtils.removeSimpleProgressDialog();
                    if (apiError.getMessage() != null && !apiError.getMessage().equals("")) {
                        RiderUtils.showSnackbar(slideToActView, apiError.getMessage(), Snackbar.LENGTH_LONG);

                    } else
                        RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.generic_error_msg), Snackbar.LENGTH_LONG);

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }






    /**
     * Remaining = promise window minus time already elapsed since the promise start. Example: 30
     * minutes gives 1,800,000 ms; with start 1,000,000 and now 1,600,000, remaining is 1,200,000,
     * so the countdown runs. At now 3,000,000, remaining is -200,000, so the delay display starts.
     * A start time of 0 shows nothing.
     */
    private void getDeliveryLeftTime() {
        if (currentlyShowingOrder.getOrderPromiseStartTime() != 0) {
            long orderPromiseStartTime=currentlyShowingOrder.getDeliveryPromiseMinutes() * 60L * 1000L;
            orderTime = currentlyShowingOrder.getOrderPromiseStartTime();
            // The current timestamp string is parsed as a long and compared with the millisecond
            // values above.
            long remainingTime = (orderPromiseStartTime)-(Long.parseLong(RiderUtils.getCurrentTimestamp()) - orderTime);
            if (remainingTime >= 0) {
                showLeftTimeForDelivery(remainingTime);
            } else {
                showDelayedTime();
            }

        }
    }

    /**
     * Ticks once a second from remainingTime down to zero. When it reaches zero, onFinish hands
     * over to showDelayedTime.
     */
    private void showLeftTimeForDelivery(long remainingTime) {
        try {
            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onTick(long milliseconds) {
                    try {
                        int remainingtImee = (int) (milliseconds / 1000);
                        if (remainingtImee / 60 >= 0) {
                            // Minutes are rounded up, so 61 seconds shows "2 Min" and 59 seconds
                            // shows "1 Min".
                            String time = String.valueOf((int) Math.ceil(remainingtImee / 60.0f));
                            Log.e("remainingtImee", time);
                            String data = "<font color='red'><b>" + time + " Min </b></font>" + "left to Deliver";

                            // The timer can outlive the unbound view until onDestroy cancels it,
                            // so the view is null-checked.
                            if (tvLeftTime != null)
                                tvLeftTime.setText(Html.fromHtml(data), TextView.BufferType.SPANNABLE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(ex);

                    }

                }

                @Override
                public void onFinish() {
                    showDelayedTime();
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Runs once at once, then reposts itself every 1000 ms through the handler. The loop ends only
     * when the order becomes null or onDestroy removes the callback.
     */
    private void showDelayedTime() {
        handler = new Handler();
        runnable = () -> {
            if (currentlyShowingOrder == null) return;

            long startTime = (currentlyShowingOrder.getDeliveryPromiseMinutes() * 60L * 1000) + orderTime;
            long currentTime = Long.parseLong(RiderUtils.getCurrentTimestamp());
            // Whole minutes past the deadline, rounded down. During the first minute after the
            // deadline diffTime is 0, and the previous text stays.
            int diffTime = (int) ((currentTime - startTime) / 60000);
            if (diffTime > 0) {

                String data;
                // Only values above 60 are split into hours. 135 becomes "2 Hr 15 Min", while
                // exactly 60 still reads "60 Min".
                if (diffTime > 60) {
                    data = " Delayed by " +
                            "<font color='red'>" +
                            "<b>" + (diffTime / 60) + " Hr " + (diffTime % 60) + " Min " + "</b>" +
                            "</font>";

                } else {
                    data = " Delayed by " +
                            "<font color='red'>" +
                            "<b>" + diffTime + " Min " + "</b>" +
                            "</font>";
                }

                if (tvLeftTime != null) tvLeftTime.setText(Html.fromHtml(data), TextView.BufferType.SPANNABLE);

            }
            // Posts the runnable field, so the loop keeps running whatever showDelayedTime last
            // stored there.
            handler.postDelayed(runnable, 1000);

        };
        runnable.run();

    }


    /**
     * Registers for EventBus as soon as the fragment attaches, before any view exists. A later
     * attach keeps the first activity reference.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof RiderActivity) {
                if (activity != null) {

                } else {
                    activity = (RiderActivity) context;
                }
                application = (RiderApplication) activity.getApplication();
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Unbinding nulls the bound views, which is why the callbacks check them. Unregistering here
     * is undone by the registration in onCreateView if the view is created again.
     */
    @Override
    public void onDestroyView() {
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        super.onDestroyView();
    }

    /**
     * All slider, payment and address setup depends on the order having a location. The VIP tag,
     * items and notes below are filled either way. A null order throws, and the catch reports it.
     */
    private void setUpView(CurrentOrder currentOrder) {
        try {
            if (currentOrder.getLocation() != null) {

                if (currentOrder.getLocation().getName() != null && !currentOrder.getLocation().getName().equals("")) {
                    tvCustomerName.setText(currentOrder.getLocation().getName());
                } else{
                    tvCustomerName.setVisibility(View.GONE);
                }
                ((DominoMainLandingActivity) activity).setTitle(getString(com.garlafen.dtdc.riderapp.R.string.order_text) + currentOrder.getOrderNumber());
                llPaymentMode.setVisibility(View.GONE);
                tsgTextView.setVisibility(View.GONE);
                lateDiscountTextView.setVisibility(View.GONE);
                // The main slider accepts. The second slider is shown as the reject action, with
                // inverted colours.
                slideToActView.setText("ACCEPT");
                undeliveredSlideBtn.setText("REJECT");
                tvRiderMessage.setVisibility(View.GONE);
                undeliveredSlideBtn.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                slideToActView.setLocked(false);

                slideToActView.setOuterColor(getResources().getColor(com.garlafen.dtdc.riderapp.R.color.SuccessDark));
                undeliveredSlideBtn.setLocked(false);
                undeliveredSlideBtn.setInnerColor(getResources().getColor(com.garlafen.dtdc.riderapp.R.color.SuccessDark));
                undeliveredSlideBtn.setTextColor(getResources().getColor(com.garlafen.dtdc.riderapp.R.color.SuccessDark));
                undeliveredSlideBtn.setOuterColor(getResources().getColor(com.garlafen.dtdc.riderapp.R.color.white));

                ivCallToCustomer.setVisibility(View.GONE);
                llAddressView.setVisibility(View.GONE);

                vAddressSeparator.setVisibility(View.GONE);
                if (currentOrder.getCodAmount() != null) {
                    // getOrderAmount reads the field, not the parameter. In the one shown call
                    // both are the same object.
                    amountToBeCollected.setText(String.valueOf(getOrderAmount()));
                }

                if (currentOrder.getFinalAmount() != null) {
                    tvBillAmount.setText(String.valueOf(currentOrder.getFinalAmount()));
                }

                try {
                    if (currentOrder.getPaymentDetails() != null) {
                        // Only the first payment detail is shown. An empty list throws, and the
                        // inner catch keeps the rest of the setup running.
                        tvPayModeType.setText(currentOrder.getPaymentDetails().get(0).getCodCollectionMode());
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            }




            if (currentOrder.isVip()) {
                ivVipTag.setVisibility(View.VISIBLE);
            } else {
                ivVipTag.setVisibility(View.GONE);
            }
            AppDatabase appDatabase = AppDatabase.Companion.getInstance(getContext());
            ArrayList<CurrentOrder> orders = DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList(appDatabase.currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing()));

            if (currentOrder.getPiecesDetail() != null) {
                StringBuilder s = new StringBuilder();
                for (PieceDetails pieceDetails : currentOrder.getPiecesDetail()) {
                    // One line per piece, for example "2 x" followed by the menu description.
                    s.append(pieceDetails.getQuantity() + " x " + pieceDetails.getMenuDescription());
                    s.append("\n");
                }
               tvFoodItems.setText(s.toString());


            }

            if (currentOrder.getNotes() != null && !currentOrder.getNotes().equals("")) {
              tvSpecialInstruction.setText(currentOrder.getNotes());


            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }




    /**
     * Counts orders in the currently serving status in the database. onBackPressed uses it to
     * decide whether leaving is allowed.
     */
    private int getOngoingOrdersSize() {

        AppDatabase appDatabase = AppDatabase.Companion.getInstance(getContext());

        return appDatabase.currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing()).size();
    }




    /**
     * Stops both timing mechanisms so no callbacks run after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }


        }
        super.onDestroy();
    }


    /**
     * Compares the cancelled reference with the order on screen. String.valueOf turns a null
     * reference into "null", and an empty shown reference matches nothing real.
     */
    @Subscribe
    public void onCancelData(CancelDataEvent cancelDataEvent) {
        String refNo = cancelDataEvent.getRefNo();
        String presentlyShownRefNo = currentlyShowingOrder !=null ? currentlyShowingOrder.getReferenceNumber(): "";
        if (presentlyShownRefNo.equals(String.valueOf(refNo))) {

            //if currently showing data is cancelled
            currentlyShowingOrder = null;

           // After clearing the order, a rider response rebuilt from local data is posted for
           // other subscribers to refresh from.
           EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(getContext()) ) );

        }else if(currentlyShowingOrder != null) {

            //if there is still other current orders available

            ((DominoMainLandingActivity) activity).setTitle(getString(com.garlafen.dtdc.riderapp.R.string.order_text) + currentlyShowingOrder.getOrderNumber());
        }

    }


    /**
     * Returns the fragment label once it has removed itself, or "" when it stays. Leaving is
     * allowed only when more than one order is being served and the order is not in "reachedgate"
     * status.
     */
    @Override
    public String onBackPressed() {

        if(getOngoingOrdersSize() > 1){
            if(currentlyShowingOrder!=null && currentlyShowingOrder.getStatus().equals("reachedgate"))
            {
                return "";
            }

            super.onBackPressed();

            Log.e("onBackPress", "called");
            if (isVisible()) {
                ((DrawerLockerInterface) activity).setDrawerEnabled(true);
                ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // The countdown is cancelled first, so it cannot write to a removed view. The
                // delay loop is left for onDestroy.
                removeSelf((RiderActivity) getActivity(), this);
                return getString(com.garlafen.dtdc.riderapp.R.string.domino_order_detail_fragment);
            }

        }
        return "";
    }


    /**
     * Returns 0.0 when no order is loaded. getCodAmount is unboxed, so a null amount would throw;
     * the only shown caller checks for that first.
     */
    private double getOrderAmount() {
        if(currentlyShowingOrder==null) return 0.0;
        return currentlyShowingOrder.getCodAmount();
    }

}
