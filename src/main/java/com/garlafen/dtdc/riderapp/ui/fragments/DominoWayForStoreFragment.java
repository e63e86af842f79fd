/*
 * Screen where the rider reports getting back to the store: it loads the store address and next
 * order details, and offers a slide control that reports arrival. When the view is created it
 * registers on the default EventBus and restores the last-order checkbox. It then either starts a
 * countdown that keeps the slide locked or unlocks it at once, mirroring the result in the
 * REACHED_GATE_BUTTON_ENABLED preference. Network calls are tagged "ORDERS" or "REACH_STORE", and
 * the EventBus success and error handlers match those tags to fill the view or apply the returned
 * rider state. Locally stored attempted orders can also be retried, either directly when there is
 * one or through a dialog that calls back onRetry.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao;
import com.garlafen.dtdc.riderapp.events.NavUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.interfaces.RetryListener;
import com.garlafen.dtdc.riderapp.models.AutomatedSwipe;
import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel;
import com.garlafen.dtdc.riderapp.models.PieceObject;
import com.garlafen.dtdc.riderapp.models.RiderStateEvent;
import com.garlafen.dtdc.riderapp.models.RiderStateRequest;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.models.UpcomingOrdersModel;
import com.garlafen.dtdc.riderapp.models.UpcomingOrdersResponseModel;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.service.UploadDataService;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.dialogs.RetryDialog;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.IsLastOrderSharedPrefs;
import com.garlafen.dtdc.riderapp.utils.RiderStateUtilsKt;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import in.garlafen.riderapp.ondemand.generic.R;

import io.garlafen.location.LocationModule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class DominoWayForStoreFragment extends RiderFragment implements RetryListener {

    /**
     * ButterKnife binds the views below in onCreateView, so they are null until that call. Some
     * ids are resolved through the fully qualified R class and others through the imported R
     * class.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.tvRetry)
    TextView tvRetry;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(com.garlafen.dtdc.riderapp.R.id.llRetry)
    LinearLayout llRetry;


    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.iv_map_navigation)
    ImageView ivMapNavigation;
    @BindView(R.id.tv_food_items)
    TextView tvFoodItems;

    /**
     * Hidden by setUpView when the response carries no positive ETR value.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.ll_etr)
    LinearLayout llEtr;

    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_etr_time)
    TextView tvEtrTime;

    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_timer_text)
    TextView tvTimerText;

    @BindView(com.garlafen.dtdc.riderapp.R.id.slide_act)
    SlideToActView slideToActView;

    /**
     * Mirrors the IsLastOrderSharedPrefs flag, which is sent as the checkout value and request
     * flag in sendReachedStoreDetail.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.cb_last_order)
    CheckBox cbLastOrder;

    /**
     * Host activity, captured in onAttach. It is the Context for preferences, services and
     * dialogs, and onCreateView casts it to other activity and interface types.
     */
    private RiderActivity activity;
    /**
     * The one live lock countdown. setTimeLeftTimer cancels any earlier one before replacing it,
     * and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from preferences in onCreateView. sendReachedStoreDetail adds the current shift id only
     * when this equals "PPO", ignoring case.
     */
    private String workerType;

    /**
     * Sets an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static DominoWayForStoreFragment newInstance() {
        Bundle args = new Bundle();
        DominoWayForStoreFragment fragment = new DominoWayForStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.garlafen.dtdc.riderapp.R.layout.fragment_domino_way_for_store, container, false);
        // A failure anywhere in this setup is reported and the inflated view is still returned, so
        // later steps, listeners among them, may be left unset.
        try {
            // The guard is needed because EventBus throws if a subscriber registers twice, and
            // registration lasts until onDestroy, across any recreation of the view.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            ButterKnife.bind(this, view);

            // Restores the checkbox from the stored flag before its listener is attached, so this
            // restore does not write the flag back.
            cbLastOrder.setChecked(IsLastOrderSharedPrefs.Companion.getIsLastOrder(getContext()));

            ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);

            // The slide stays locked until this configured duration has passed since the stored
            // delivery_time. For example, a duration of 600000 with 200000 already elapsed starts
            // a 400000 countdown. With no stored delivery_time the default 0 makes the elapsed
            // value the whole current timestamp, so the else branch runs unless that timestamp is
            // itself below the duration.
            long maxTimeForDisablingReachGateButton = RiderUtils.getDurationToDisableEvent(activity, "returntohub");
            long deliver_time = RiderUtils.getSharedPrefs(activity).getLong("delivery_time", 0);
            long currentTimeStamp = Long.parseLong(RiderUtils.getCurrentTimestamp());
            long timeElapsed = currentTimeStamp - deliver_time;
            if (timeElapsed < maxTimeForDisablingReachGateButton) {
                setTimeLeftTimer(maxTimeForDisablingReachGateButton - timeElapsed);
                // Records that the slide is still locked. The countdown's onFinish later flips
                // this to true.
                RiderUtils.getSharedPrefEditor(activity).putBoolean("REACHED_GATE_BUTTON_ENABLED", false).apply();
            } else {
                // The wait is already over, so the slide is unlocked and recoloured at once,
                // without a countdown.
                slideToActView.setLocked(false);
                slideToActView.setOuterColor(getResources().getColor(com.garlafen.dtdc.riderapp.R.color.SuccessDark));
                RiderUtils.getSharedPrefEditor(activity).putBoolean("REACHED_GATE_BUTTON_ENABLED", true).apply();
            }

            // Requests the store and order details; the ORDERS branch of the success handler fills
            // the view from the reply.
            getUpcomingOrders();

            workerType = RiderUtils.getSharedPrefs(activity).getString("USER_LOGIN_WORKER_TYPE", "");

            // Each toggle is written straight to the shared flag. A successful REACH_STORE reply
            // clears the flag again.
            cbLastOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                IsLastOrderSharedPrefs.Companion.setIsLastOrder(getContext(), isChecked);
            });

            // Every completed swipe is logged, but only a swipe whose label equals the
            // reached_store string starts the arrival flow. Errors inside are reported, not
            // thrown.
            slideToActView.setOnSlideCompleteListener(slideToActView -> {
                try {
                    FirebaseEventHandler.logButtonSwipeEvent(slideToActView.getText().toString());
                    if (slideToActView.getText().toString().equalsIgnoreCase(getContext().getResources().getString(com.garlafen.dtdc.riderapp.R.string.reached_store))) {

                        // When this preference is on, arrival is accepted only within the
                        // configured distance of the hub. When it is off, the request goes out
                        // from anywhere.
                        boolean isBackToStoreEnabled = RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_BACK_TO_STORE_BOOLEAN", false);
                        if (isBackToStoreEnabled) {
                            if (isRiderNearLocation()) {
                                slideCompleteBackToStore(slideToActView);
                            } else {
                                // Too far away, or no location: an alert is shown, and the slider
                                // is reset and relabelled so the rider can swipe again.
                                RiderUtils.showCheckInAlert(activity);
                                slideToActView.resetSlider();
                                slideToActView.setText(getResources().getString(com.garlafen.dtdc.riderapp.R.string.reached_store));
                            }
                        } else {
                            slideCompleteBackToStore(slideToActView);
                        }
                    }

                } catch (Exception e) {
                    ErrorUtil.reportException(e);
                }
            });

        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows the retry row only when the SHARED_PREF_ONDEMAND_SHOW_RETRY preference is on and the
     * local database holds orders in attempted status. For example, three such orders fill the
     * text with 3 and the plural "orders" string. It runs from onResume and onNavUpdated, and the
     * click listener keeps the list read in this call.
     */
    private void initRetryFlow() {
        List<CurrentOrderDataItem> currentOrderDataItems = AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().getCurrentOrdersByStatus(new String[]{"attempted"});
        boolean showRetry = RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ONDEMAND_SHOW_RETRY", false);
        if (currentOrderDataItems.size() == 0 || !showRetry) {
            llRetry.setVisibility(View.GONE);
        } else {
            llRetry.setVisibility(View.VISIBLE);
            if (currentOrderDataItems.size() == 1) {
                tvRetry.setText(String.format(getString(com.garlafen.dtdc.riderapp.R.string.undelivered_orders_text), 1, getString(com.garlafen.dtdc.riderapp.R.string.order)));
            } else {
                tvRetry.setText(String.format(getString(com.garlafen.dtdc.riderapp.R.string.undelivered_orders_text), currentOrderDataItems.size(), getString(com.garlafen.dtdc.riderapp.R.string.orders)));
            }
        }
        btnRetry.setOnClickListener(v -> {
            // Set before either path, so the retry flag is stored even when the dialog is
            // dismissed without a choice.
            RiderUtils.getSharedPrefEditor(getContext()).putBoolean("RETRY_ORDER", true).apply();
            if (currentOrderDataItems.size() == 1) {
                retryOrder(currentOrderDataItems.get(0).getReferenceNumber());
            } else {
                RetryDialog retryDialog = RetryDialog.Companion.newInstance();
                // Targets this fragment so the dialog can reach it as a RetryListener through
                // onRetry.
                retryDialog.setTargetFragment(this, 0);
                retryDialog.show(activity.getSupportFragmentManager(), RetryDialog.class.getSimpleName());
            }
        });
    }

    /**
     * Turns one attempted order back into an active one. It stamps a new delivery_time, records a
     * local RETRY state event at the cached location, marks the order "reachedgate", sets the
     * worker status to out_for_delivery, posts the rebuilt rider state, and starts the upload
     * service. It returns at once if the fragment has no Context.
     */
    private void retryOrder(String refNumber) {
        if (getContext() == null) return;
        // The next onCreateView measures its lock countdown from this new time, so a retry
        // restarts the lock window.
        RiderUtils.getSharedPrefEditor(activity).putLong("delivery_time", System.currentTimeMillis()).apply();
        Location location = LocationModule.INSTANCE.getCacheLocation(requireContext());
        ArrayList<String> orders = new ArrayList<>();
        orders.add(refNumber);
        RiderStateEvent riderStateEvent = new RiderStateEvent(
                "RETRY",
                orders,
                RiderUtils.generateTransactionId(),
                Calendar.getInstance().getTimeInMillis(),
                location.getLatitude(),
                location.getLongitude(),
                null,
                false,
                null,
                null,
                null);
        // The event is stored locally. The UploadDataService started at the end of this method is
        // where later syncing would happen.
        RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, riderStateEvent);
        RiderStateUtilsKt.updateOrderStatus("reachedgate", getContext(), refNumber);
        RiderUtils.getSharedPrefEditor(getContext()).putString("RIDER_STATE_RESPONSE_WORKER_STATUS", "out_for_delivery").apply();
        // Subscribers get a rider state rebuilt from local data at once, without waiting for the
        // server.
        EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(getContext())));
        Intent dataUploadServiceIntent = new Intent(activity, UploadDataService.class);
        activity.startService(dataUploadServiceIntent);

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Refreshes the retry row each time the screen resumes. It also shows the automated-swipe
     * message once if that flag was set while this fragment was not resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            initRetryFlow();
            boolean isBackToStoreSwiped = RiderUtils.getSharedPrefs(getContext()).getBoolean("AUTOMATED_SWIPE_DONE", false);
            if (isBackToStoreSwiped) {
                // Delayed 150 ms before showing the toast and posting the rebuilt state.
                new Handler().postDelayed(() -> {
                    Toast.makeText(activity, activity.getString(com.garlafen.dtdc.riderapp.R.string.automated_back_to_store_message), Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(activity)));
                }, 150);
                // Cleared straight away, before the delayed task runs, so a second resume cannot
                // show the message again.
                RiderUtils.getSharedPrefEditor(getContext()).putBoolean("AUTOMATED_SWIPE_DONE", false).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts only while resumed. Otherwise the event is ignored here, and onResume shows the same
     * message if the AUTOMATED_SWIPE_DONE preference is set.
     */
    @Subscribe
    public void onAutomatedSwipeComplete(AutomatedSwipe automatedSwipe) {
        if (this.isResumed()) {
            Toast.makeText(activity, getString(com.garlafen.dtdc.riderapp.R.string.automated_back_to_store_message), Toast.LENGTH_LONG).show();
            EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(activity)));
        }
    }


    /**
     * Starts UploadDataService each time it is called.
     */
    private void triggerDataSyncEvent() {
        Intent dataUploadServiceIntent = new Intent(activity, UploadDataService.class);
        activity.startService(dataUploadServiceIntent);
        Log.e("upload-service", "started");

    }

    /**
     * Counts down in one-second ticks. Each tick redraws the remaining hh:mm:ss in red and keeps
     * the enabled flag false. When it finishes it hides the timer text, unlocks and recolours the
     * slide, and stores the flag as true.
     */
    public void setTimeLeftTimer(long timeMillis) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(timeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    try {
                        // Worked example: 3725000 ms left gives 3725 s, so hours 1, minutes (3725
                        // - 3600) / 60 = 2 and seconds 5, shown as "01:02:05".
                        int timeLeftInSeconds = (int) (millisUntilFinished / 1000);
                        int hours = timeLeftInSeconds / 3600;
                        int minutes = (timeLeftInSeconds - (hours * 60 * 60)) / 60;
                        int seconds = timeLeftInSeconds - (hours * 60 * 60) - (minutes * 60);
                        String timeText = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                        Log.e("remainingtImee", timeText);
                        String timeLeft = "Time Left: " + timeText;
                        SpannableStringBuilder timeLeftBuilder = new SpannableStringBuilder(timeLeft);

                        // The span indexes come from lengths: "Time Left: " has 11 characters, and
                        // the two-digit hh:mm:ss text adds 8, ending at 19.
                        ForegroundColorSpan FCS = new ForegroundColorSpan(Color.RED);

                        // colours the hh:mm:ss part that follows "Time Left: "
                        timeLeftBuilder.setSpan(FCS, 11, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvTimerText.setText(timeLeftBuilder);
                        // Written on every tick, so the flag stays false for as long as the
                        // countdown runs.
                        RiderUtils.getSharedPrefEditor(activity).putBoolean("REACHED_GATE_BUTTON_ENABLED", false).apply();

                    } catch (Exception e) {
                        ErrorUtil.reportException(e);
                    }
                }

                // Leaves the slide and preference in the same state as the unlocked branch of
                // onCreateView.
                public void onFinish() {
                    try {
                        tvTimerText.setVisibility(View.GONE);
                        slideToActView.setLocked(false);
                        slideToActView.setOuterColor(getResources().getColor(com.garlafen.dtdc.riderapp.R.color.SuccessDark));
                        RiderUtils.getSharedPrefEditor(activity).putBoolean("REACHED_GATE_BUTTON_ENABLED", true).apply();

                    } catch (Exception e) {
                        ErrorUtil.reportException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    /**
     * Builds and sends the RETURN_TO_HUB request. The location goes in only when the location
     * module reports it available; otherwise the event gets whatever lat and lng the model holds
     * by default. All delivered and attempted references are collected, and the new event is
     * appended to the stored rider state events. The call is tagged REACH_STORE, and errors are
     * printed and recorded rather than thrown.
     */
    public void sendReachedStoreDetail() {
        try {
            DominoStartBikeModel dominoStartBikeModel = new DominoStartBikeModel();
            dominoStartBikeModel.setAutoSwipe(false);
            Location location = LocationModule.INSTANCE.getCacheLocation(RiderApplication.context);
            if (LocationModule.INSTANCE.getIsLocationAvailable(RiderApplication.context)) {
                dominoStartBikeModel.setLat(location.getLatitude());
                dominoStartBikeModel.setLng(location.getLongitude());
            }
            dominoStartBikeModel.setTime(RiderUtils.getCurrentTimestamp());
            if (workerType.equalsIgnoreCase("PPO")) {
                dominoStartBikeModel.setShiftId(RiderUtils.getSharedPrefs(activity).getString("current_shift_id", ""));
            }
            // Both delivered and attempted orders count as done for this event, so every one of
            // their references is reported.
            List<CurrentOrderDataItem> completedOrdersList = AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().currentOrdersByGivenStatuses("delivered", "attempted");
            ArrayList<String> completedReferenceNumbers = new ArrayList<>();
            for (CurrentOrderDataItem item : completedOrdersList) {
                completedReferenceNumbers.add(item.getReferenceNumber());
            }
            dominoStartBikeModel.setCheckout(IsLastOrderSharedPrefs.Companion.getIsLastOrder(getContext()));
            dominoStartBikeModel.setReferenceNumberArray(completedReferenceNumbers);
            dominoStartBikeModel.setTransaction_id(RiderUtils.generateTransactionId());

            RiderStateEventDao riderStateEventDao = AppDatabase.Companion.getInstance(getContext()).riderStateEventDAO();
            // Copies the stored events into a new list, so one request carries both the pending
            // stored events and this new event.
            ArrayList<RiderStateEvent> riderStateEventDataItems = new ArrayList<>(RiderStateUtilsKt.getRiderStateEvents(riderStateEventDao.getRiderStateEventDataItems()));

            RiderStateEvent reachedStoreEvent = new RiderStateEvent(
                    "RETURN_TO_HUB",
                    completedReferenceNumbers,
                    RiderUtils.generateTransactionId(),
                    Calendar.getInstance().getTimeInMillis(),
                    dominoStartBikeModel.lat,
                    dominoStartBikeModel.lng,
                    null,
                    false,
                    null,
                    null,
                    null);
            riderStateEventDataItems.add(reachedStoreEvent);
            FirebaseEventHandler.logRiderStateEvent(reachedStoreEvent.getType(), reachedStoreEvent.getReferenceNumberArray());
            Map<String, String> headerMap = HeaderGenerator.createHeaderMap(activity);
            // The request carries the last-order flag read at send time, the same value set as
            // checkout above.
            Call<RiderStateResponse> call = RiderApplication.riderService.updateRiderState(headerMap, new RiderStateRequest(IsLastOrderSharedPrefs.Companion.getIsLastOrder(getContext()), riderStateEventDataItems));
            RetrofitNetworkCalls.makeRetrofitCall(activity, call, "REACH_STORE");

            // Removed by the REACH_STORE branch of either result handler, or by their catch
            // blocks.
            RiderUtils.showSimpleProgressDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles only the REACH_STORE and ORDERS tags and ignores others. Both branches dismiss the
     * progress dialog. Any exception dismisses it too and shows the generic error snackbar.
     */
    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent retrofitSuccessEvent) {
        try {
            Response response = retrofitSuccessEvent.getResponse();
            String tag = retrofitSuccessEvent.getTag();
            switch (tag) {
                case "REACH_STORE":
                    if (response.isSuccessful()) {
                        RiderStateResponse riderStateResponse = (RiderStateResponse) response.body();
                        if (riderStateResponse != null) {
                            // A non-null reply ends the trip locally. It clears the last-order
                            // flag and the bike-started flag, stamps reached_store_time, sets
                            // order_status to the completed text, and then lets RiderStateHandler
                            // apply the returned state.
                            IsLastOrderSharedPrefs.Companion.setIsLastOrder(getContext(), false);
                            RiderUtils.getSharedPrefEditor(activity).putBoolean("is_bike_started", false).apply();
                            RiderUtils.getSharedPrefEditor(getContext()).putLong("reached_store_time", System.currentTimeMillis()).apply();
                            RiderUtils.getSharedPrefEditor(activity).putString("order_status", getResources().getString(com.garlafen.dtdc.riderapp.R.string.orders_completed)).apply();
                            RiderStateHandler.INSTANCE.updateRiderState(requireContext(), riderStateResponse, true);
                        } else {
                            RiderUtils.showSnackbar(slideToActView, "Might be some problem", Snackbar.LENGTH_SHORT);
                        }
                    } else {
                        // A non-2xx reply has its error body read and reduced to a message by
                        // RiderUtils.getErrorMessage.
                        RiderUtils.showSnackbar(slideToActView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    RiderUtils.removeSimpleProgressDialog();
                    break;
                case "ORDERS":
                    if (response.isSuccessful()) {
                        UpcomingOrdersResponseModel upcomingOrdersResponseModel = (UpcomingOrdersResponseModel) response.body();
                        // The view is filled only when the body's status is "OK", ignoring case;
                        // any other status gets the generic snackbar.
                        if (upcomingOrdersResponseModel != null && upcomingOrdersResponseModel.getStatus().equalsIgnoreCase("OK")) {
                            setUpView(upcomingOrdersResponseModel.getData());

                        } else {
                            RiderUtils.showSnackbar(slideToActView, "Might be some problem", Snackbar.LENGTH_SHORT);
                        }

                    } else {
                        RiderUtils.showSnackbar(slideToActView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    RiderUtils.removeSimpleProgressDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }

    }


    /**
     * Returns early for calls this fragment did not tag, before dismissing the progress dialog, so
     * a dialog shown for another screen's call is left alone.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent retrofitErrorEvent) {
        try {
            com.garlafen.dtdc.riderapp.models.Error error = retrofitErrorEvent.getApiError();
            String tag = retrofitErrorEvent.getTag();

            if (!tag.equalsIgnoreCase("REACH_STORE") && !tag.equalsIgnoreCase("ORDERS"))
                return;

            RiderUtils.removeSimpleProgressDialog();

            switch (tag) {
                case "REACH_STORE":
                    // For REACH_STORE, a null message, one that is empty after trimming, or one
                    // containing the fixed host string is replaced by the generic error text. For
                    // ORDERS, only a null or exactly empty message is replaced.
                    if (error.getMessage() != null && !error.getMessage().trim().equals("") && !error.getMessage().contains("api.logistics.example")) {
                        RiderUtils.showSnackbar(slideToActView, error.getMessage(), Snackbar.LENGTH_LONG);
                    } else {
                        RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                    }
                    break;
                case "ORDERS":
                    if (error.getMessage() != null && !error.getMessage().equals("")) {
                        RiderUtils.showSnackbar(slideToActView, error.getMessage(), Snackbar.LENGTH_LONG);
                    } else {
                        RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                    }
                    break;
                default:
                    break;

            }


        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }

    private void setUpView(UpcomingOrdersModel upcomingOrdersModel) {
        try {
            com.garlafen.dtdc.riderapp.models.Location location = upcomingOrdersModel.getHub_address();
            if (location != null) {
                String storeAddress = "";

                String streetNumber = "";
                if (location.getStreet_number() != null && !location.getStreet_number().equalsIgnoreCase("")) {
                    streetNumber = location.getStreet_number();
                }

                String addressLine1 = "";
                if (location.getAddress_line_1() != null && !location.getAddress_line_1().equalsIgnoreCase("")) {
                    addressLine1 = location.getAddress_line_1();
                }

                String addressLine2 = "";
                if (location.getAddress_line_2() != null && !location.getAddress_line_2().equalsIgnoreCase("")) {
                    addressLine2 = location.getAddress_line_2();
                }

                String addressLine3 = "";
                if (location.getAddress_line_3() != null && !location.getAddress_line_3().equalsIgnoreCase("")) {
                    addressLine3 = location.getAddress_line_3();
                }

                String addressLine4 = "";
                if (location.getAddress_line_4() != null && !location.getAddress_line_4().equalsIgnoreCase("")) {
                    addressLine4 = location.getAddress_line_4();
                }

                String pincode = "";
                if (location.getPincode() != null && !location.getPincode().equalsIgnoreCase("")) {
                    pincode = location.getPincode();
                }

                StringBuilder stringBuilder = new StringBuilder();

                if (!streetNumber.equalsIgnoreCase("")) {
                    stringBuilder.append(streetNumber);
                }
                if (!addressLine1.equalsIgnoreCase("")) {
                    if (!streetNumber.equalsIgnoreCase("")) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(addressLine1);
                }
                if (!addressLine2.equalsIgnoreCase("")) {
                    if (!addressLine1.equalsIgnoreCase("") || !streetNumber.equalsIgnoreCase("")) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(addressLine2);
                }
                if (!addressLine3.equalsIgnoreCase("")) {
                    if (!addressLine2.equalsIgnoreCase("") || !addressLine1.equalsIgnoreCase("") || !streetNumber.equalsIgnoreCase("")) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(addressLine3);
                }
                if (!addressLine4.equalsIgnoreCase("")) {
                    if (!streetNumber.equalsIgnoreCase("") || !addressLine1.equalsIgnoreCase("") || !addressLine2.equalsIgnoreCase("") || !addressLine3.equalsIgnoreCase("")) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(addressLine4);
                }
                if (!pincode.equalsIgnoreCase("")) {
                    if (!streetNumber.equalsIgnoreCase("") || !addressLine1.equalsIgnoreCase("") || !addressLine2.equalsIgnoreCase("") || !addressLine3.equalsIgnoreCase("") || !addressLine4.equalsIgnoreCase("")) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(pincode);
                }

                storeAddress = stringBuilder.toString();
                tvStoreAddress.setText(storeAddress);

                // A positive ETR is shown as "<n> minutes". Zero or less hides the whole ETR row.
                if (upcomingOrdersModel.getEtr() > 0) {
                    String etr = upcomingOrdersModel.getEtr() + " minutes";
                    tvEtrTime.setText(etr);
                } else {
                    llEtr.setVisibility(View.GONE);
                }

                // Only the first consignment is shown. Each of its pieces becomes a "quantity x
                // description" line ending in a newline.
                if (upcomingOrdersModel.getOrders() != null && upcomingOrdersModel.getOrders().size() > 0) {
                    Consignment consignment = upcomingOrdersModel.getOrders().get(0);
                    Log.e("orderMNUm", consignment.getOrder_number());
                    Log.e("customerName", consignment.getCustomer_name());
                    tvOrderNumber.setText("Order " + consignment.getOrder_number());
                    tvCustomerName.setText(consignment.getCustomer_name());

                    if (consignment.getPieces_detail() != null) {
                        StringBuilder stringBuilder1 = new StringBuilder();
                        for (PieceObject pieceObject : consignment.getPieces_detail()) {
                            stringBuilder1.append(pieceObject.getQuantity() + " x " + pieceObject.getMenu_description());
                            stringBuilder1.append("\n");
                        }
                        tvFoodItems.setText(stringBuilder1.toString());
                    }
                }

                // The listener holds this hub location, so the map opens the address shown on the
                // card.
                ivMapNavigation.setOnClickListener(v -> onMapClick(location));
            } else {
                ivMapNavigation.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Opens a maps app for the location. Coordinates, when both are present, are used as a quoted
     * "lat,lng" query; for example 12.5 and 77.25 give "12.5,77.25" in quotes. Otherwise the
     * non-empty address parts are joined with spaces. The query is URI-encoded into a geo:0,0
     * intent aimed at one maps package, and a toast is shown when no activity can handle it.
     */
    public void onMapClick(com.garlafen.dtdc.riderapp.models.Location location) {
        try {
            String geoLocationQueryParam = "";
            if (location.getLat() != null && location.getLng() != null) {
                geoLocationQueryParam = "\"" + location.getLat().toString() + "," +
                        location.getLng().toString() + "\"";
                Log.d("Got lat long ", geoLocationQueryParam);
            } else {
                if (location.getStreet_number() != null && !location.getStreet_number().equals("")) {
                    geoLocationQueryParam = geoLocationQueryParam + location.getStreet_number() + " ";
                }
                if (location.getAddress_line_1() != null && !location.getAddress_line_1().equals("")) {
                    geoLocationQueryParam = geoLocationQueryParam + location.getAddress_line_1() + " ";
                }
                if (location.getAddress_line_2() != null && !location.getAddress_line_2().equals("")) {
                    geoLocationQueryParam = geoLocationQueryParam + location.getAddress_line_2() + " ";
                }
                if (location.getAddress_line_3() != null && !location.getAddress_line_3().equals("")) {
                    geoLocationQueryParam = geoLocationQueryParam + location.getAddress_line_3() + " ";
                }
                if (location.getAddress_line_4() != null && !location.getAddress_line_4().equals("")) {
                    geoLocationQueryParam = geoLocationQueryParam + location.getAddress_line_4() + " ";
                }
                if (location.getPincode() != null && !location.getPincode().equals("")) {
                    geoLocationQueryParam = geoLocationQueryParam + location.getPincode();
                }
            }
            // Create a Uri from an intent string. Use the result to create an Intent.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(geoLocationQueryParam));
            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps");
            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                RiderUtils.showToast(activity, getString(com.garlafen.dtdc.riderapp.R.string.maps_not_found_error), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Keeps the first RiderActivity it is attached to. A non-RiderActivity context leaves the
     * field null, and the later casts in this class depend on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof RiderActivity && activity == null) {
                activity = (RiderActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks for the upcoming orders of the hub stored under HUB_CODE, or an empty code when none is
     * stored. When offline it only shows a toast and sends no request, so the store card keeps its
     * layout defaults.
     */
    private void getUpcomingOrders() {
        Log.e("upcoming", "orders");
        if (RiderUtils.isNetworkConnected(activity)) {
            Map<String, String> headerMap = HeaderGenerator.createHeaderMap(activity);
            String hubCode = RiderUtils.getSharedPrefs(activity).getString("HUB_CODE", "");
            Call<UpcomingOrdersResponseModel> call = RiderApplication.riderService.getUpcomingOrders(headerMap, hubCode);
            RetrofitNetworkCalls.makeRetrofitCall(activity, call, "ORDERS");
        } else {
            RiderUtils.showToast(getContext(), activity.getString(com.garlafen.dtdc.riderapp.R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Cancels the countdown so it cannot touch views or preferences after destruction.
     * Unregistering here matches the registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Compares the cached location with the hub coordinates stored as strings. A missing value
     * defaults to "0", and a non-numeric one throws, which the slide listener's catch reports. It
     * is near only when the distance is strictly below the stored threshold, 500 by default: 499.9
     * passes and 500 does not. With no location available it shows the check-in alert and returns
     * false.
     */
    private boolean isRiderNearLocation() {
        boolean nearToStore;
        Location storeLatLng = new Location("");
        double currentHubLat = Double.valueOf(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LAT", "0"));
        double currentHubLng = Double.valueOf(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LNG", "0"));
        storeLatLng.setLatitude(currentHubLat);
        storeLatLng.setLongitude(currentHubLng);
        long maxDistance = RiderUtils.getSharedPrefs(activity).getLong("SHARED_PREF_BACK_TO_STORE_DISTANCE", 500);
        Location location = LocationModule.INSTANCE.getCacheLocation(requireContext());

        boolean isLocationAvailable = LocationModule.INSTANCE.getIsLocationAvailable(requireContext());

        if (!isLocationAvailable) {
            RiderUtils.showCheckInAlert(activity);
            return false;
        }

        if (RiderUtils.getDistanceBetweenLocationsInMeters(location.getLatitude(), location.getLongitude(), storeLatLng) < maxDistance) {
            nearToStore = true;
        } else {
            nearToStore = false;
        }
        return nearToStore;
    }

    /**
     * Runs in this order: score refresh, upload service start, slider reset and relabel, then the
     * network check. Because the slider is already reset, an offline rider only sees the snackbar
     * and can swipe again once connected.
     */
    private void slideCompleteBackToStore(SlideToActView slideToActView) {
        RiderUtils.updateRiderScoreDetails(RiderApplication.riderService, getContext());
        triggerDataSyncEvent();
        slideToActView.resetSlider();
        slideToActView.setText(getResources().getString(com.garlafen.dtdc.riderapp.R.string.reached_store));
        if (RiderUtils.isNetworkConnected(activity)) {
            sendReachedStoreDetail();
            RiderUtils.showSimpleProgressDialog(activity);
        } else {
            RiderUtils.showSnackbar(slideToActView, getString(com.garlafen.dtdc.riderapp.R.string.no_internet), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * RetryListener callback used by the dialog shown in initRetryFlow; it retries the chosen
     * reference the same way as the single-order path.
     */
    @Override
    public void onRetry(String orderId) {
        retryOrder(orderId);
    }

    /**
     * Rebuilds the retry row whenever navigation changes, since the set of attempted orders may
     * have changed.
     */
    @Subscribe
    public void onNavUpdated(NavUpdatedEvent navUpdatedEvent) {
        initRetryFlow();
    }

    @Override
    public String onBackPressed() {
        return null;
    }
}
