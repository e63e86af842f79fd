/*
 * Shows one stored order, looked up by reference number, and takes the rider through its swipe
 * steps: going for and completing a pickup, reaching the gate, and marking the order delivered or
 * undelivered. Each swipe compares the rider's cached location with per-event geofence settings; a
 * breach opens a warning dialog and records a suspicious-warning event in place of the action.
 * Delivery runs through a chain of gates in markDelivered (app flow, receiver relation,
 * handling-unit scan, proof photos, cash dialog). Each gate's answer calls markDelivered again,
 * until completeDelivery stores a rider state event and starts the upload service. Shared
 * preferences carry state across screens, such as the chosen payment mode, the saved discount and
 * the reached-gate time. EventBus and fragment results bring back answers from network calls,
 * dialogs and child screens.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.DataTypeConvertersKt;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao;
import com.garlafen.dtdc.riderapp.events.CancelDataEvent;
import com.garlafen.dtdc.riderapp.events.DBDataSync;
import com.garlafen.dtdc.riderapp.events.DeliveryActionEvent;
import com.garlafen.dtdc.riderapp.events.NewEventAdded;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.PaymentModeEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.events.UnDeliveredCancelEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.interfaces.LateDiscountConfirmClickListener;
import com.garlafen.dtdc.riderapp.interfaces.TsgDialogConfirmClickListener;
import com.garlafen.dtdc.riderapp.models.HUDetail;
import com.garlafen.dtdc.riderapp.models.AutomatedSwipe;
import com.garlafen.dtdc.riderapp.models.BaseResponse;
import com.garlafen.dtdc.riderapp.models.CallLogs;
import com.garlafen.dtdc.riderapp.models.CallStatusRequest;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.models.Discount;
import com.garlafen.dtdc.riderapp.models.DominoReachedDestinationWarningModel;
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel;
import com.garlafen.dtdc.riderapp.models.GeoConfigModel;
import com.garlafen.dtdc.riderapp.models.PaymentDetails;
import com.garlafen.dtdc.riderapp.models.PaymentMode;
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeRequest;
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeResponse;
import com.garlafen.dtdc.riderapp.models.PieceDetails;
import com.garlafen.dtdc.riderapp.models.QRCodeData;
import com.garlafen.dtdc.riderapp.models.QrData;
import com.garlafen.dtdc.riderapp.models.Reason;
import com.garlafen.dtdc.riderapp.models.RelationData;
import com.garlafen.dtdc.riderapp.models.RiderStateEvent;
import com.garlafen.dtdc.riderapp.models.RiderStateRequest;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.models.Transaction;
import com.garlafen.dtdc.riderapp.models.UndeliveredReason;
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest;
import com.garlafen.dtdc.riderapp.models.ValidForPickupResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.service.UploadDataService;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.dialogs.GenericDialogWithOption;
import com.garlafen.dtdc.riderapp.ui.dialogs.LateDiscountDialog;
import com.garlafen.dtdc.riderapp.ui.dialogs.PaymentCashDetailsDialog;
import com.garlafen.dtdc.riderapp.ui.dialogs.SuspiciousEventDialog;
import com.garlafen.dtdc.riderapp.ui.dialogs.TsgDialog;
import com.garlafen.dtdc.riderapp.ui.dialogs.UndeliveredReasonsDialog;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.LocationUtilsKt;
import com.garlafen.dtdc.riderapp.utils.QrManagerKt;
import com.garlafen.dtdc.riderapp.utils.QrState;
import com.garlafen.dtdc.riderapp.utils.RiderStateUtilsKt;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import io.garlafen.location.LocationModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.garlafen.dtdc.riderapp.root.viewmodel.OrderDetailViewModel;
import com.garlafen.dtdc.riderapp.ui.fragments.appflow.AppFlowContainerFragment;
import io.garlafen.appflow.domain.constants.AppFlowConfigConstants;
import org.koin.android.compat.ViewModelCompat;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both discount confirm listeners. onConfirmClick(String, Reason) answers the TSG
 * dialog and onConfirmClick(Reason) answers the late discount dialog; both apply a discount only
 * while the order is inside its time window.
 */
public class DominoOrderDetailFragment extends RiderFragment implements TsgDialogConfirmClickListener, LateDiscountConfirmClickListener {
    /**
     * Loaded in onCreateView from the database rows that match the reference number in the
     * arguments. Most methods dereference it without a null check, and onCancelData sets it to
     * null when this order is cancelled.
     */
    private CurrentOrder currentlyShowingOrder;
    /**
     * Set once in onAttach when the host is a RiderActivity. Several calls cast it further to
     * DominoMainLandingActivity or DrawerLockerInterface.
     */
    private RiderActivity activity;
    /**
     * prb and crb form a hand-kept exclusive pair. Every handler that checks one of them unchecks
     * the other, and prb stands for the PAYMENT_MODE_PAYTM value.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.prbPaymentOption)
    RadioButton prb;
    @BindView(com.garlafen.dtdc.riderapp.R.id.crbPaymentOption)
    RadioButton crb;


    @BindView(com.garlafen.dtdc.riderapp.R.id.ll_time)
    LinearLayout llTime;

    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_left_time)
    TextView tvLeftTime;

    @BindView(com.garlafen.dtdc.riderapp.R.id.ll_message)
    LinearLayout tvRiderMessage;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_amount_to_be_collected)
    TextView amountToBeCollected;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_bill_amount)
    TextView tvBillAmount;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_pay_mode_type)
    TextView tvPayModeType;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_task_type_detail)
    TextView tvTaskTypeDetail;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_food_items)
    TextView tvFoodItems;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tsgTextView)
    TextView tsgTextView;
    @BindView(com.garlafen.dtdc.riderapp.R.id.lateDiscountTextView)
    TextView lateDiscountTextView;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_discount_applied)
    TextView tvDiscountApplied;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.tv_special_instruction)
    TextView tvSpecialInstruction;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_undelivered)
    TextView tvUndelivered;

    /**
     * Row containers around the two radio buttons. A click on either row selects its mode,
     * rewrites the slider label through changeSliderText and stores the mode under
     * SHARED_PREF_PAYMENT_SELECTED.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.pll)
    LinearLayout pll;
    @BindView(com.garlafen.dtdc.riderapp.R.id.cll)
    LinearLayout cll;

    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.llDiscount)
    LinearLayout llDiscount;

    @BindView(com.garlafen.dtdc.riderapp.R.id.llDiscountHolder)
    LinearLayout llDiscountHolder;
    @BindView(com.garlafen.dtdc.riderapp.R.id.llPaymentMode)
    LinearLayout llPaymentMode;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.iv_map_navigation)
    ImageView ivMapNavigation;
    /**
     * Main action slider. Its current label, compared case-insensitively with string resources and
     * the literals GOING FOR PICKUP and COMPLETE PICKUP, decides what a completed swipe does, so
     * any label change also changes the next action.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.slide_act)
    SlideToActView slideToActView;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.iv_call_to_customer)
    ImageView ivCallToCustomer;
    @BindView(in.garlafen.riderapp.ondemand.generic.R.id.iv_vip_tag)
    ImageView ivVipTag;
    @BindView(com.garlafen.dtdc.riderapp.R.id.tv_timer_text)
    TextView tvTimerText;

    /**
     * Second slider for reporting the order undelivered. It is shown only at the delivery step,
     * when SHARED_PREF_UNDELIVERED_ENABLED is on and the task is not RTO.
     */
    @BindView(com.garlafen.dtdc.riderapp.R.id.undeliveredSlideBtn)
    com.ncorti.slidetoact.SlideToActView undeliveredSlideBtn;

    /**
     * REQUEST_CALL is the request code for the CALL_PHONE permission. DIALOG_FRAGMENT_CODE tags
     * every SuspiciousEventDialog so that onActivityResult can route its answer.
     */
    private final static int REQUEST_CALL = 1100, DIALOG_FRAGMENT_CODE = 8239;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    private final StringBuffer whereClause = new StringBuffer();
    private String currentOrder;
    private RiderApplication application;
    /**
     * Promise start time, copied in getDeliveryLeftTime and read by the runnable of
     * showDelayedTime to measure the delay.
     */
    private long orderTime;
    /**
     * Counts down the remaining delivery promise on the time label, then hands over to
     * showDelayedTime. It is cancelled in onDestroy and in executeBackpress.
     */
    private CountDownTimer countDownTimer;
    /**
     * Keeps the sliders locked until a disable window ends. It is started by setTimeLeftTimer and
     * cancelled in onDestroy.
     */
    private CountDownTimer lockTimer;
    /**
     * Once the promise has passed, this pair redraws the delay every second. markReachGate,
     * completeDelivery, the undelivered result and onDestroy remove the callback.
     */
    private Handler handler = null;
    private Runnable runnable = null;
    /**
     * Primary and then alternate customer phone, each added only when not empty. Filled by
     * setUpView and read by checkCallPermission to choose between a direct dial and a chooser.
     */
    private List<String> phoneNumberList;
    /**
     * Holds PAYMENT_MODE_CASH or PAYMENT_MODE_PAYTM and mirrors SHARED_PREF_PAYMENT_SELECTED.
     * getPaymentMode turns it into the value sent with events.
     */
    private String selectedPaymentMode = "PAYMENT_MODE_CASH";
    /**
     * The TSG or late discount applied to this order, or null. getOrderAmount subtracts it, and it
     * is mirrored to storage through QrManagerKt.saveDiscountApplied so that onResume can bring it
     * back.
     */
    private Discount discount = null;
    /**
     * Starts at one minute and is replaced in onCreateView by the undelivered disable duration.
     * setTimeLeftTimer locks the undelivered slider only when this value differs from exactly
     * 60000.
     */
    private long disableUndeliver = 1 * 60000L;
    /**
     * Action codes for showOtpDialog, which decide what a correct OTP continues with. They are
     * boxed Integers, but showOtpDialog compares them with equals, so the values 0, 1 and 2
     * compare by value.
     */
    private Integer ACTION_PICKUP = 0, ACTION_DELIVERED = 1, ACTION_UNDELIVERED = 2;

    /**
     * Set in onResume when the status check reports TXN_SUCCESS. markReachGate then opens the
     * payment success dialog right after recording the gate event.
     */
    private boolean moveToReviewScreenOnAfterReachedGate;

    /**
     * receiverRelation is the receiver chosen in showDeliverReceiverRelation; it is cleared at
     * each main swipe and attached to every stored event. callReason is the reason picked before a
     * call; checkCallPermission clears it when dialling, so the next tap asks again.
     */
    private UndeliveredReason receiverRelation, callReason;
    // Proof-of-delivery photos of this swipe (local paths); null until PodFragment or the app flow has answered.
    private ArrayList<String> podImageUrls;
    // The order's handling units as the delivery scan left them; null until DeliveryScanFragment has answered.
    private ArrayList<HUDetail> scannedHuDetails;
    // Set once the order's app flow has answered for this swipe.
    private boolean appFlowDone;
    /**
     * Resolved lazily through Koin. It provides the app flow config hash and the proof-of-delivery
     * photo list that the app flow fills.
     */
    private final Lazy<OrderDetailViewModel> orderDetailViewModel = ViewModelCompat.viewModel(this, OrderDetailViewModel.class);

    /**
     * Result-type keys passed to SuspiciousEventDialog and compared with its RESULT_TYPE extra in
     * onActivityResult to resume the step that was held back.
     */
    String REACHED_GATE = "reached gate", UNDELIVERED = "undelivered", DELIVERED = "delivered";
    /**
     * Request codes for the undelivered reasons dialog, the receiver relation dialog and the call
     * reason dialog. Only UNDELIVERED_DIALOG_CODE has a case in onActivityResult; the other two
     * dialogs answer through completion listeners.
     */
    private static final int UNDELIVERED_DIALOG_CODE = 2964;
    private static final int DELIVERED_DIALOG_CODE = 2965;
    private static final int CALL_OPTIONS_DIALOG_CODE = 2966;

    public DominoOrderDetailFragment() {
    }

    /**
     * Stores the reference number under current_order; onCreateView reads it back to load the
     * order from the database.
     */
    public static DominoOrderDetailFragment newInstance(String currentOrderRefNo) {
        DominoOrderDetailFragment fragment = new DominoOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("current_order", currentOrderRefNo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each resume brings the payment choice and any saved discount back onto the screen. While
     * this fragment is the top back-stack entry, it also asks the server whether the QR payment
     * has already gone through. Any exception is reported and does not escape.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (currentlyShowingOrder != null) {
                ((DominoMainLandingActivity) activity).setTitle(
                        getString(R.string.order_text) + currentlyShowingOrder.getOrderNumber());
            }
            // Clears the automated swipe flag that completeDelivery sets when pickup-delivery is
            // enabled, so the flag does not carry over into this visit.
            RiderUtils.getSharedPrefEditor(getContext()).putBoolean("AUTOMATED_SWIPE_DONE", false).apply();
            // Re-reads the stored payment mode, cash by default, and checks the matching radio
            // button; any value other than PAYMENT_MODE_PAYTM checks cash.
            selectedPaymentMode = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_PAYMENT_SELECTED", "PAYMENT_MODE_CASH");
            if (selectedPaymentMode != null && !selectedPaymentMode.isEmpty() && selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_PAYTM")) {
                prb.setChecked(true);
                crb.setChecked(false);
            } else {
                crb.setChecked(true);
                prb.setChecked(false);
            }
            // Restores a discount saved through QrManagerKt only when none is held in memory, so
            // an in-memory discount takes precedence.
            if (discount == null) {
                discount = QrManagerKt.getSavedDiscount(activity);
            }
            if (discount != null) {
                // A late_discount type highlights the late label and hides the TSG label; any
                // other type is treated as TSG. Either way the collected amount is redrawn through
                // getOrderAmount with the discount taken off.
                if (discount.getDiscountType().equalsIgnoreCase("late_discount")) {
                    lateDiscountTextView.setTextColor(getResources().getColor(R.color.white));
                    lateDiscountTextView.setBackground(getResources().getDrawable(R.drawable.background_blue_round_corners));
                    tsgTextView.setVisibility(View.GONE);
                    llDiscount.setVisibility(View.VISIBLE);
                    tvDiscountApplied.setText("LATE (" + getString(R.string.rupee_symbol) + " " + discount.getDiscountAmount() + ")");
                } else {

                    tsgTextView.setTextColor(getResources().getColor(R.color.white));
                    tsgTextView.setBackground(getResources().getDrawable(R.drawable.background_blue_round_corners));
                    lateDiscountTextView.setVisibility(View.GONE);
                    llDiscount.setVisibility(View.VISIBLE);
                    tvDiscountApplied.setText("TSG (" + getString(R.string.rupee_symbol) + " " + discount.getDiscountAmount() + ")");
                }
                amountToBeCollected.setText(String.valueOf(getOrderAmount()));
            }
            if (currentlyShowingOrder.getTaskType() != null) {
                tvTaskTypeDetail.setText(currentlyShowingOrder.getTaskType().toUpperCase());
            }
            // The status check runs only when the name of the last back-stack entry matches this
            // fragment's name resource.
            if (activity.getSupportFragmentManager().getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equalsIgnoreCase(getString(R.string.domino_order_detail_fragment))) {
                RiderUtils.showSimpleProgressDialog(activity);
                // Asks with action check_status whether the amount was already paid for this
                // reference number. On TXN_SUCCESS it sets the review flag, and it shows the
                // success dialog only when the slider already reads proceed to payment.
                RiderApplication.riderService.paytmQRCode(
                        HeaderGenerator.createHeaderMap(activity),
                        new PaytmQRCodeRequest(
                                currentlyShowingOrder.getReferenceNumber(),
                                String.valueOf(getOrderAmount()),
                                "check_status")
                ).enqueue(new Callback<PaytmQRCodeResponse>() {
                    @Override
                    public void onResponse(Call<PaytmQRCodeResponse> call, Response<PaytmQRCodeResponse> response) {
                        try {
                            RiderUtils.removeSimpleProgressDialog();
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getData().getPaymentResultInfo() != null && response.body().getData().getPaymentResultInfo().getResultStatus() != null) {
                                    if (response.body().getData().getPaymentResultInfo().getResultStatus().equalsIgnoreCase("TXN_SUCCESS")) {
                                        moveToReviewScreenOnAfterReachedGate = true;
                                        if (slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment))) {
                                            QrManagerKt.showPaymentSuccessDialog(activity, currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), discount, slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment)), getPaymentMode());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ErrorUtil.reportException(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaytmQRCodeResponse> call, Throwable t) {
                        RiderUtils.removeSimpleProgressDialog();
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }


    /**
     * Loads the order, chooses between the delivery step (status reachedgate) and the travel step,
     * wires every click and swipe listener, and starts the slider lock window. Everything runs
     * inside one try, so an exception part-way leaves the later listeners unset and only reports
     * the error.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domino_order_details, container, false);
        try {
            selectedPaymentMode = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_PAYMENT_SELECTED", "PAYMENT_MODE_CASH");
            // Binds the @BindView fields; every view access below depends on this running before
            // it.
            unbinder = ButterKnife.bind(this, view);
            Log.e("viewCreated", "called");
            if (application == null) {
                application = (RiderApplication) activity.getApplication();
            }
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            if (getArguments() != null) {
                // A missing argument falls back to an empty reference number, which matches no
                // stored order.
                currentOrder = getArguments().getString("current_order", "");
                getArguments().getBoolean("is_first_order", false);
            }
            // The isRegistered guard matters because onAttach also registers, and EventBus throws
            // when the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            // Keeps the first row stored for this reference number; with no rows the field keeps
            // its earlier value.
            List<CurrentOrder> currentOrdersList = DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList(AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().getOrderByReferenceNumber(currentOrder));
            if (currentOrdersList != null && currentOrdersList.size() > 0) {
                currentlyShowingOrder = currentOrdersList.get(0);
            }

            // An order already at reachedgate reopens at the delivery step. It shows the message
            // and payment or discount views, shows the undelivered slider when enabled for a
            // non-RTO task, and lets disableSlider keep the main slider locked while the delivered
            // window runs. Any other status shows the countdown view and a travel label.
            if (currentlyShowingOrder.getStatus().equalsIgnoreCase("reachedgate")) {
                if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_UNDELIVERED_ENABLED", false) && !currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
                    undeliveredSlideBtn.setVisibility(View.VISIBLE);
                }
                tvRiderMessage.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                changeSliderText();
                showDiscounts();

                if (selectedPaymentMode != null && !selectedPaymentMode.isEmpty() && selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_PAYTM")) {
                    crb.setChecked(false);
                    prb.setChecked(true);
                } else {
                    crb.setChecked(true);
                    prb.setChecked(false);
                }

                disableSlider();
            } else {
                llPaymentMode.setVisibility(View.GONE);
                tsgTextView.setVisibility(View.GONE);
                lateDiscountTextView.setVisibility(View.GONE);
                undeliveredSlideBtn.setVisibility(View.GONE);
                tvRiderMessage.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);

                // With pickup-delivery enabled, PICKUP tasks use two labels of their own: GOING
                // FOR PICKUP before starting and COMPLETE PICKUP once the status is
                // pickup_started. The slide listener matches these same literals.
                if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false) && currentOrdersList.get(0).getTaskType().equalsIgnoreCase("PICKUP")) {
                    if (currentOrdersList.get(0).getStatus().equalsIgnoreCase("pickup_started")) {
                        slideToActView.setText("COMPLETE PICKUP");

                    } else {
                        slideToActView.setText("GOING FOR PICKUP");


                    }
                } else {
                    slideToActView.setText(getString(R.string.reached_gate));
                }
                getDeliveryLeftTime();
            }
            // Selecting a mode rewrites the label and stores the choice, so onResume and the
            // delivery path read the same value.
            cll.setOnClickListener(view1 -> {
                crb.setChecked(true);
                prb.setChecked(false);
                selectedPaymentMode = "PAYMENT_MODE_CASH";
                changeSliderText();
                RiderUtils.getSharedPrefEditor(activity).putString("SHARED_PREF_PAYMENT_SELECTED", selectedPaymentMode).apply();
            });
            pll.setOnClickListener(view1 -> {
                prb.setChecked(true);
                crb.setChecked(false);
                selectedPaymentMode = "PAYMENT_MODE_PAYTM";
                changeSliderText();
                RiderUtils.getSharedPrefEditor(activity).putString("SHARED_PREF_PAYMENT_SELECTED", selectedPaymentMode).apply();
            });
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

            setUpView(currentlyShowingOrder);

            // Locks both sliders until the reacheddestination window, counted from
            // bike_start_time, has passed. Example: a 120000 window with the start 45000 ago
            // leaves 75000 for setTimeLeftTimer; a start 130000 ago unlocks both sliders now. A
            // missing start time reads as 0, which unlocks them.
            long disableTime = RiderUtils.getDurationToDisableEvent(activity, "reacheddestination");
            disableUndeliver = RiderUtils.getDurationToDisableEvent(activity, "undelivered");
            long currentTime = Long.parseLong(RiderUtils.getCurrentTimestamp());
            long prefTime = RiderUtils.getSharedPrefs(activity).getLong("bike_start_time", 0);
            long difference = currentTime - prefTime;
            if (difference < disableTime) {
                long remainDisable = disableTime - difference;
                setTimeLeftTimer(remainDisable);
            } else {
                // Unlocked state: the main slider gets the success outer color, and the
                // undelivered slider gets inverted colors on a white outer ring.
                slideToActView.setLocked(false);
                slideToActView.setOuterColor(getResources().getColor(R.color.SuccessDark));

                undeliveredSlideBtn.setLocked(false);
                undeliveredSlideBtn.setInnerColor(getResources().getColor(R.color.SuccessDark));
                undeliveredSlideBtn.setTextColor(getResources().getColor(R.color.SuccessDark));
                undeliveredSlideBtn.setOuterColor(getResources().getColor(R.color.white));

            }
            Log.e("lastOrder", RiderUtils.getSharedPrefs(activity).getString("last_order_id", ""));
            // One listener serves every label. It first clears the answers of the previous swipe
            // (receiver relation, photos, scanned units, app flow flag), so each delivery attempt
            // passes through every gate in markDelivered again.
            slideToActView.setOnSlideCompleteListener(slideToActView -> {
                if (getContext() == null) {
                    return;
                }
                try {
                    FirebaseEventHandler.logButtonSwipeEvent(slideToActView.getText().toString());
                    receiverRelation = null;
                    podImageUrls = null;
                    scannedHuDetails = null;
                    appFlowDone = false;
                    // The reachedgate geofence settings are used for both the reached gate and the
                    // delivered checks below; only the delivered check reads its own config as
                    // well.
                    GeoConfigModel event = RiderUtils.findModelAccordingToKey("reachedgate", getContext());
                    long geofence_distance = event.getGeofence_distance();
                    Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());
                    // The distance stays -1 when location is unavailable or the order's location
                    // is invalid. -1 never exceeds a positive geofence, so such swipes skip the
                    // warning.
                    double distanceInMetres = -1.0;
                    if (LocationModule.INSTANCE.getIsLocationAvailable(getContext()) && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid()) {
                        distanceInMetres = LocationUtilsKt.calculateDistanceBetweenLocations(currentlyShowingOrder.getLocation().getLat(), currentlyShowingOrder.getLocation().getLng(), currentLocation.getLatitude(), currentLocation.getLongitude());
                    }
                    double finalDistanceInMetres = distanceInMetres;
                    // Warns when the rider is farther than a positive geofence_distance. Example:
                    // a 200 m geofence with the rider 350 m away opens the dialog and records
                    // SUSPICIOUS_WARNING_REACHED_GATE; at 150 m it goes straight to markReachGate.
                    // A distance of 0 turns the check off, and unlike the delivered and
                    // undelivered checks this one does not read display_warning.
                    if (slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.reached_gate))) {
                        boolean reachedGateGeofence = event.getGeofence();
                        if (LocationModule.INSTANCE.getIsLocationAvailable(getContext()) && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid() && geofence_distance > 0
                                && finalDistanceInMetres > geofence_distance) {
                            SuspiciousEventDialog dialog = SuspiciousEventDialog.Companion.newInstance(REACHED_GATE, reachedGateGeofence);
                            dialog.setTargetFragment(this, DIALOG_FRAGMENT_CODE);
                            dialog.show(getFragmentManager(), "SuspiciousEventDialog");

                            DominoReachedDestinationWarningModel model = new DominoReachedDestinationWarningModel(currentLocation.getLatitude(), currentLocation.getLongitude(), "SUSPICIOUS_WARNING_REACHED_GATE", currentlyShowingOrder.getReferenceNumber(),
                                    RiderUtils.getCurrentTimestamp(), RiderUtils.generateTransactionId());
                            insertTransactionForSuspiciousEventWarning(model);
                            // Posted sticky, so a subscriber registering later still receives the
                            // request to sync the stored warning.
                            EventBus.getDefault().postSticky(new DBDataSync());
                        } else {
                            markReachGate(slideToActView);
                        }
                    } else if (slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.order_delivered)) || slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment))) {

                        // Before delivering, the server is asked whether the QR payment already
                        // succeeded; if so, only the success dialog opens. The distance measured
                        // at the swipe is reused inside the callback.
                        RiderUtils.showSimpleProgressDialog(activity);
                        RiderApplication.riderService.paytmQRCode(
                                HeaderGenerator.createHeaderMap(activity),
                                new PaytmQRCodeRequest(
                                        currentlyShowingOrder.getReferenceNumber(),
                                        String.valueOf(getOrderAmount()),
                                        "check_status")
                        ).enqueue(new Callback<PaytmQRCodeResponse>() {
                            @Override
                            public void onResponse(Call<PaytmQRCodeResponse> call, Response<PaytmQRCodeResponse> response) {
                                RiderUtils.removeSimpleProgressDialog();
                                // The response can arrive after the fragment has detached, so
                                // nothing below runs without a context.
                                if (getContext() == null) {
                                    return;
                                }
                                if (response.isSuccessful() && response.body() != null
                                        && response.body().getData().getPaymentResultInfo() != null
                                        && response.body().getData().getPaymentResultInfo().getResultStatus() != null
                                        && response.body().getData().getPaymentResultInfo().getResultStatus().equalsIgnoreCase("TXN_SUCCESS")) {
                                    QrManagerKt.showPaymentSuccessDialog(activity, currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), discount, slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment)), getPaymentMode());
                                    return;
                                }
                                // The delivered geofence warns only when its display_warning flag
                                // is on as well, and it uses its own distance setting.
                                GeoConfigModel event1 = RiderUtils.findModelAccordingToKey("delivered", getContext());
                                boolean deliveredGeofence = event1.getGeofence();
                                long geofence_distance_deliver = event1.getGeofence_distance();
                                if (LocationModule.INSTANCE.getIsLocationAvailable(getContext()) && event1.getDisplay_warning() && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid() && geofence_distance_deliver > 0
                                        && finalDistanceInMetres > geofence_distance_deliver) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    try {
                                        SuspiciousEventDialog dialog = SuspiciousEventDialog.Companion.newInstance(DELIVERED, deliveredGeofence);
                                        dialog.setTargetFragment(DominoOrderDetailFragment.this, DIALOG_FRAGMENT_CODE);
                                        dialog.show(getFragmentManager(), "SuspiciousEventDialog");
                                        DominoReachedDestinationWarningModel model = new DominoReachedDestinationWarningModel(currentLocation.getLatitude(), currentLocation.getLongitude(), "SUSPICIOUS_WARNING_DELIVERED", currentlyShowingOrder.getReferenceNumber(),
                                                RiderUtils.getCurrentTimestamp(), RiderUtils.generateTransactionId());

                                        insertTransactionForSuspiciousEventWarning(model);
                                        EventBus.getDefault().postSticky(new DBDataSync());
                                    } catch (Exception e) {
                                        ErrorUtil.reportException(e);
                                    }
                                } else {
                                    // PAYMENT_MODE_PAYTM goes to the QR screen. Cash asks for the
                                    // OTP first when OTP validation is on, and otherwise goes to
                                    // markDelivered. A mode that matches neither value does
                                    // nothing.
                                    try {
                                        if (selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_PAYTM")) {
                                            createQRCodeAndMoveToNextScreen();
                                        } else if (selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_CASH")) {
                                            if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ALLOW_OTP_VALIDATION", false)) {

                                                showOtpDialog(slideToActView, currentlyShowingOrder.getOtp(), ACTION_DELIVERED);
                                            } else {
                                                markDelivered(slideToActView);
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<PaytmQRCodeResponse> call, Throwable t) {
                                RiderUtils.removeSimpleProgressDialog();
                                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else if (slideToActView.getText().toString().equalsIgnoreCase("GOING FOR PICKUP")) {
                        // Records the start of the pickup and relabels the slider to COMPLETE
                        // PICKUP.
                        sendGoingForPickupDetail(slideToActView);
                    } else if (slideToActView.getText().toString().equalsIgnoreCase("COMPLETE PICKUP")) {

                        // The OTP, when required, guards completing the pickup in the same way it
                        // guards a cash delivery.
                        if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ALLOW_OTP_VALIDATION", false)) {

                            showOtpDialog(slideToActView, currentlyShowingOrder.getOtp(), ACTION_PICKUP);
                        } else {
                            completePickupFlow(slideToActView);
                        }


                    }

                } catch (Exception e) {
                    ErrorUtil.reportException(e);
                }
            });

            // A swipe on the undelivered slider runs the undelivered geofence check and then opens
            // the reasons dialog.
            undeliveredSlideBtn.setOnSlideCompleteListener(undeliveredSlideBtn -> {
                if (getContext() == null) {
                    return;
                }
                FirebaseEventHandler.logButtonSwipeEvent(undeliveredSlideBtn.getText().toString());
                slidedUndelived(undeliveredSlideBtn);
            });
            // Works as a toggle. With no discount it opens the TSG dialog, answered through
            // onConfirmClick(String, Reason). With a discount applied it removes that discount,
            // whichever kind it is, together with its saved copy, and restores the full amount and
            // the slider label.
            tsgTextView.setOnClickListener(view12 -> {
                if (discount == null) {
                    TsgDialog tsgDialog = TsgDialog.Companion.newInstance(currentlyShowingOrder.getFinalAmount());
                    tsgDialog.setTargetFragment(DominoOrderDetailFragment.this, 0);
                    tsgDialog.show(activity.getSupportFragmentManager(), "TSG_DIALOG");
                } else {
                    showDiscounts();
                    // The payment row comes back only when the order has an amount to collect.
                    if (currentlyShowingOrder.getCodAmount() > 0) {
                        llPaymentMode.setVisibility(View.VISIBLE);

                    } else {
                        llPaymentMode.setVisibility(View.GONE);

                    }
                    llDiscount.setVisibility(View.GONE);
                    discount = null;
                    QrManagerKt.saveDiscountApplied(activity, null);
                    amountToBeCollected.setText(String.valueOf(getOrderAmount()));
                    // A positive amount on a non-RTO task still needs payment; otherwise the
                    // slider reads delivered.
                    if (getOrderAmount() > 0 && !(currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto)))) {
                        slideToActView.setText(getString(R.string.proceed_to_payment));
                    } else {
                        slideToActView.setText(getString(R.string.delivered_text));
                    }
                }
            });
            // The same toggle as the TSG label, but it opens LateDiscountDialog, which answers
            // through onConfirmClick(Reason).
            lateDiscountTextView.setOnClickListener(view1 -> {
                if (discount == null) {
                    LateDiscountDialog lateDiscountDialog = LateDiscountDialog.Companion.newInstance();
                    lateDiscountDialog.setTargetFragment(DominoOrderDetailFragment.this, 1);
                    lateDiscountDialog.show(activity.getSupportFragmentManager(), "LATE_DISCOUNT_DIALOG");
                } else {
                    showDiscounts();
                    if (currentlyShowingOrder.getCodAmount() > 0) {
                        llPaymentMode.setVisibility(View.VISIBLE);

                    } else {
                        llPaymentMode.setVisibility(View.GONE);

                    }
                    llDiscount.setVisibility(View.GONE);
                    discount = null;
                    QrManagerKt.saveDiscountApplied(activity, null);
                    amountToBeCollected.setText(String.valueOf(getOrderAmount()));
                    if (getOrderAmount() > 0 && !(currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto)))) {
                        slideToActView.setText(getString(R.string.proceed_to_payment));
                    } else {
                        slideToActView.setText(getString(R.string.delivered_text));
                    }
                }
            });
            // Orders with nothing to collect never show the payment mode row.
            if (currentlyShowingOrder.getCodAmount().doubleValue() == 0) llPaymentMode.setVisibility(View.GONE);

        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
        return view;
    }

    /**
     * When SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED is on, it asks the server whether
     * the order is valid for pickup. The answer reaches onRetrofitSuccessEvent under
     * VERIFY_PICKUP_COMPLETE, which calls completePickUp only when the order is valid. Otherwise
     * the pickup completes at once.
     */
    private void completePickupFlow(SlideToActView slideToActView) {

        if (getContext() == null) {
            return;
        }

        // Reset first, so the rider can swipe again if the server says the order is not ready.
        slideToActView.resetSlider();

        if (RiderUtils.getSharedPrefs(requireContext()).getBoolean("SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED", false)) {

            ArrayList<String> orderToSend = new ArrayList<String>();
            orderToSend.add(currentOrder);

            RetrofitNetworkCalls.makeRetrofitCall(activity, RiderApplication.riderService.isValidForPickup(HeaderGenerator.createHeaderMap(activity), new ValidForPickupRequest(orderToSend)), "VERIFY_PICKUP_COMPLETE");
            RiderUtils.showSimpleProgressDialog(activity);
        } else {
            completePickUp(slideToActView);
        }
    }

    /**
     * Wraps the geofence check so that an exception inside it is reported and does not escape the
     * slide listener.
     */
    private void slidedUndelived(SlideToActView undeliveredSlideBtn) {
        if (getContext() == null) {
            return;
        }

        try {
            suspiciousUndeliveredCheck();
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    /**
     * Warns only when location is known, the order's location is valid, the undelivered geofence
     * distance is positive and exceeded, and display_warning is on. In every other case it opens
     * the reasons dialog through markUndelivered.
     */
    private void suspiciousUndeliveredCheck() {
        if (getContext() == null) {
            return;
        }

        GeoConfigModel event = RiderUtils.findModelAccordingToKey("undelivered", getContext());
        Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());

        double distance = -1.0;
        if (LocationModule.INSTANCE.getIsLocationAvailable(getContext()) && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid()) {
            distance = LocationUtilsKt.calculateDistanceBetweenLocations(currentlyShowingOrder.getLocation().getLat(), currentlyShowingOrder.getLocation().getLng(), currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        boolean reachedGateGeofence = event.getGeofence();
        boolean reachedGateSuspiciousWarning = event.getDisplay_warning();

        long geofence_distance = event.getGeofence_distance();
        if (LocationModule.INSTANCE.getIsLocationAvailable(getContext()) && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid() && geofence_distance > 0 &&
                distance > geofence_distance && reachedGateSuspiciousWarning) {

            SuspiciousEventDialog dialog = SuspiciousEventDialog.Companion.newInstance(UNDELIVERED, reachedGateGeofence);
            dialog.setTargetFragment(DominoOrderDetailFragment.this, DIALOG_FRAGMENT_CODE);
            dialog.show(getFragmentManager(), "SuspiciousEventDialog");

            DominoReachedDestinationWarningModel model = new DominoReachedDestinationWarningModel(currentLocation.getLatitude(), currentLocation.getLongitude(), "SUSPICIOUS_WARNING_UNDELIVERED", currentlyShowingOrder.getReferenceNumber(),

                    RiderUtils.getCurrentTimestamp(), RiderUtils.generateTransactionId());

            insertTransactionForSuspiciousEventWarning(model);
            EventBus.getDefault().postSticky(new DBDataSync());
            // Resets the undelivered slider after the warning. An OK from the dialog still reaches
            // markUndelivered through onActivityResult.
            undeliveredSlideBtn.resetSlider();

        } else {
            markUndelivered();
        }
    }

    /**
     * Locks the main slider while the reasons dialog is open, and drops any applied discount both
     * in memory and in storage. The chosen reason comes back to onActivityResult under
     * UNDELIVERED_DIALOG_CODE; onUndeliveredCancel handles a cancel.
     */
    private void markUndelivered() {
        slideToActView.setLocked(true);
        UndeliveredReasonsDialog undeliveredReasonsDialog = UndeliveredReasonsDialog.Companion.newInstance();
        undeliveredReasonsDialog.setTargetFragment(DominoOrderDetailFragment.this, UNDELIVERED_DIALOG_CODE);

        undeliveredReasonsDialog.show(DominoOrderDetailFragment.this.getFragmentManager(), "UndeliveredReasonsDialog");
        discount = null;
        QrManagerKt.saveDiscountApplied(DominoOrderDetailFragment.this.activity, null);
    }

    /**
     * Connects the app flow. markDelivered asks the view model for the config hash, the observer
     * opens the flow screen, and the fragment result listener takes the flow's answer back into
     * the delivery or undelivery path.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer opens the flow only while this swipe has no answer from the flow yet, so a
        // repeated emission after the flow has answered does not open it again.
        orderDetailViewModel.getValue().getOnConfigHashFetch().observe(getViewLifecycleOwner(), configHash -> {
            if (!appFlowDone && currentlyShowingOrder != null) {
                activity.switchFragment(activity.getSupportFragmentManager(), AppFlowContainerFragment.newInstance("ORDER_DETAIL",
                        configHash, AppFlowConfigConstants.APP_FLOW_DELIVERED_CONFIG, currentlyShowingOrder.getReferenceNumber()), "APP_FLOW", "ADD");
            }
        });
        // The flow's answer: an undelivery reason goes on to the undelivered path, anything else completes the delivery.
        getParentFragmentManager().setFragmentResultListener(AppFlowContainerFragment.REQUEST_KEY, getViewLifecycleOwner(), (key, result) -> {
            // With this flag set, markDelivered skips the flow, delivery scan, photo and cash
            // dialog gates on the way back; the receiver relation gate still applies.
            appFlowDone = true;
            // The delivery carries the mode that the flow's payment step stored (AppFlowContainerFragment).
            selectedPaymentMode = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_PAYMENT_SELECTED", "PAYMENT_MODE_CASH");
            // The photos that the flow's photo step stored go on the delivery as PodFragment's do, and are not kept for the next order.
            podImageUrls = orderDetailViewModel.getValue().getPodImageUrls();
            orderDetailViewModel.getValue().removePodImageListSharedPref();
            try {
                if (result.getString(AppFlowContainerFragment.RESULT_DATA_UN_DELIVERY_REASON) != null) {
                    markUndelivered();
                } else {
                    markDelivered(slideToActView);
                }
            } catch (JSONException e) {
                ErrorUtil.reportException(e);
            }
        });
    }

    /**
     * Sends all stored rider state events to the server in one request and applies the response.
     * The screen is then left through onBackPressed whether the call succeeds or fails; with no
     * stored events no request is sent and the screen stays.
     */
    private void syncUnsyncedEvents() {
        RiderUtils.showSimpleProgressDialog(activity);
        RiderStateEventDao riderStateEventDao = AppDatabase.Companion.getInstance(activity).riderStateEventDAO();
        ArrayList<RiderStateEvent> riderStateEvents = new ArrayList(RiderStateUtilsKt.getRiderStateEvents(riderStateEventDao.getRiderStateEventDataItems()));

        if (!riderStateEvents.isEmpty()) {
            RiderApplication.riderService.updateRiderState(HeaderGenerator.createHeaderMap(activity), new RiderStateRequest(false, riderStateEvents)).enqueue(new Callback<RiderStateResponse>() {
                @Override
                public void onResponse(Call<RiderStateResponse> call, Response<RiderStateResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        RiderStateResponse riderStateResponse = response.body();
                        RiderStateHandler.INSTANCE.updateRiderState(activity, riderStateResponse, false);
                        RiderUtils.removeSimpleProgressDialog();
                        onBackPressed();
                    } else {
                        RiderUtils.removeSimpleProgressDialog();
                        onBackPressed();
                    }

                }

                @Override
                public void onFailure(Call<RiderStateResponse> call, Throwable t) {
                    RiderUtils.removeSimpleProgressDialog();
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Locks the main slider while the delivered window, counted from reached_gate_time, is still
     * running. Example: a 60000 window with the gate reached 20000 ago locks it and starts a 40000
     * timer; at 60000 or more it leaves the slider as it is. An unlocked slider is not unlocked
     * again here.
     */
    private void disableSlider() {
        long disableTime = RiderUtils.getDurationToDisableEvent(activity, "delivered");
        long reachedTime = RiderUtils.getSharedPrefs(activity).getLong("reached_gate_time", 0);
        long currentTime = RiderUtils.getCurrentTimestampLong();
        long difference = currentTime - reachedTime;
        if (difference < disableTime) {
            slideToActView.setLocked(true);
            slideToActView.setOuterColor(getResources().getColor(R.color.TextTertiaryDark));
            long remainDisable = disableTime - difference;
            setTimeLeftTimer(remainDisable);
        }
    }

    /**
     * Offers discount labels by how late the gate was reached: reached_gate_time minus the promise
     * start time. Each limit comes from the order's discount config when present, or from a
     * default preference; limits are multiplied by 1000 before comparison. This method only shows
     * labels and never hides them.
     */
    private void showDiscounts() {
        long timeDiff = RiderUtils.getSharedPrefs(activity).getLong("reached_gate_time", 0) - currentlyShowingOrder.getOrderPromiseStartTime();
        long currentTsgMinDuration;
        long currentTsgMaxDuration;
        long currentLateMinDuration;
        long currentLateMaxDuration;

        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg().getMinDuration() != null) {
            currentTsgMinDuration = currentlyShowingOrder.getOnDemandDiscount().getTsg().getMinDuration();
        } else {
            currentTsgMinDuration = RiderUtils.getSharedPrefs(activity).getInt("SHARED_PREF_DEFAULT_TSG_MIN_DURATION", 0);
        }

        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg().getMaxDuration() != null) {
            currentTsgMaxDuration = currentlyShowingOrder.getOnDemandDiscount().getTsg().getMaxDuration();
        } else {
            currentTsgMaxDuration = RiderUtils.getSharedPrefs(activity).getInt("SHARED_PREF_DEFAULT_TSG_MAX_DURATION", 0);
        }

        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getLate() != null && currentlyShowingOrder.getOnDemandDiscount().getLate().getMinDuration() != null) {
            currentLateMinDuration = currentlyShowingOrder.getOnDemandDiscount().getLate().getMinDuration();
        } else {
            currentLateMinDuration = RiderUtils.getSharedPrefs(activity).getInt("SHARED_PREF_DEFAULT_LATE_MIN_DURATION", 0);
        }

        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getLate() != null && currentlyShowingOrder.getOnDemandDiscount().getLate().getMaxDuration() != null) {
            currentLateMaxDuration = currentlyShowingOrder.getOnDemandDiscount().getLate().getMaxDuration();
        } else {
            currentLateMaxDuration = RiderUtils.getSharedPrefs(activity).getInt("SHARED_PREF_DEFAULT_LATE_MAX_DURATION", 0);
        }

        // A label is offered only when the order's config exists and its allow flag is set; the
        // default preferences supply limits but never enable a label on their own.
        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg().getAllow()) {
            // Example: TSG limits of 600 and 1200 with the gate reached 900000 after the start
            // show the label; 1300000 does not. Both ends are inclusive.
            if (timeDiff >= (currentTsgMinDuration * 1000) && timeDiff <= (currentTsgMaxDuration * 1000)) {
                tsgTextView.setVisibility(View.VISIBLE);
                tsgTextView.setTextColor(getResources().getColor(R.color.Primary));
                tsgTextView.setBackground(getResources().getDrawable(R.drawable.background_curved_corner_blue_border));
            }
        }

        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getLate() != null && currentlyShowingOrder.getOnDemandDiscount().getLate().getAllow()) {
            if (timeDiff >= (currentLateMinDuration * 1000) && timeDiff <= (currentLateMaxDuration * 1000)) {
                lateDiscountTextView.setVisibility(View.VISIBLE);
                lateDiscountTextView.setTextColor(getResources().getColor(R.color.Primary));
                lateDiscountTextView.setBackground(getResources().getDrawable(R.drawable.background_curved_corner_blue_border));
            }
        }
    }

    /**
     * Reuses a stored QR when QrManagerKt reports it for this reference number and amount as
     * neither expired nor built for different data. Otherwise it requests a new QR, which
     * onRetrofitSuccessEvent handles under PAYTM_CALL_TAG. With nothing to collect no QR is made,
     * and the order goes to review or completes directly.
     */
    private void createQRCodeAndMoveToNextScreen() {
        slideToActView.resetSlider();
        slideToActView.setText(getString(R.string.proceed_to_payment));
        tvRiderMessage.setVisibility(View.VISIBLE);
        QrState qrState = QrManagerKt.getQrState(activity, currentlyShowingOrder.getReferenceNumber(), getOrderAmount());
        if (qrState != QrState.EXPIRED && qrState != QrState.DIFFERENT_DATA) {
            QrData qrSharedPrefsData = QrManagerKt.getData(activity);
            if (qrSharedPrefsData != null) {
                PaytmQrCodeFragment fragment = PaytmQrCodeFragment.Companion.newInstance(qrSharedPrefsData.getQrData(), qrSharedPrefsData.getExpiryTimeSeconds(), qrSharedPrefsData.getReferenceNumber(), qrSharedPrefsData.getAmount(), qrSharedPrefsData.getQrGenerationTime(), discount);
                activity.switchFragment(activity.getSupportFragmentManager(), fragment, "PAYTM_QR_CODE_FRAGMENT_TAG", "ADD");
            } else {
                Toast.makeText(activity, "No QR data found locally", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (getOrderAmount() > 0) {
                RiderUtils.showSimpleProgressDialog(getContext());
                // The create_qr action asks for a new code for this amount. The response arrives
                // on the bus, not in a callback here.
                Call<PaytmQRCodeResponse> call1 = RiderApplication.riderService.paytmQRCode(HeaderGenerator.createHeaderMap(getContext()), new PaytmQRCodeRequest(currentlyShowingOrder.getReferenceNumber(), String.valueOf(getOrderAmount()), "create_qr"));
                RetrofitNetworkCalls.makeRetrofitCall(getContext(), call1, "PAYTM_CALL_TAG");

            } else {
                if (slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment))) {
                    QrManagerKt.moveToReviewOrderScreen(activity, currentOrder, discount, getPaymentMode());
                } else {
                    QrManagerKt.completeDeliveryAndMarkOrderDelivered(activity, currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), discount, getPaymentMode());
                }
            }
        }
    }

    /**
     * Turns the internal mode into the value sent with events and screens: cash for
     * PAYMENT_MODE_CASH, paytm for anything else, including an unexpected stored value.
     */
    public String getPaymentMode() {
        String paymentMode;
        if (selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_CASH")) {
            paymentMode = "cash";
        } else {
            paymentMode = "paytm";
        }
        return paymentMode;
    }

    /**
     * Routes dialog answers by request code. Any exception, such as one from a missing data
     * intent, is recorded and not rethrown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            switch (requestCode) {
                // RESULT_OK records an UNDELIVERED event, or RTO_UNDELIVERED for an RTO task,
                // carrying the chosen reason and receiver relation, and marks the order attempted.
                // It then publishes the new state and starts the upload service.
                case UNDELIVERED_DIALOG_CODE: {
                    if (resultCode == Activity.RESULT_OK) {

                        UndeliveredReason undeliveredReason = new UndeliveredReason(data.getStringExtra("ReasonId"), data.getStringExtra("ReasonName"));
                        // delivery_time is stored for an undelivery as well as for a delivery.
                        RiderUtils.getSharedPrefEditor(activity).putLong("delivery_time", System.currentTimeMillis()).apply();
                        Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());
                        ArrayList<String> referenceNumbers = new ArrayList<>();
                        referenceNumbers.add(currentlyShowingOrder.getReferenceNumber());
                        String eventType;
                        if (currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
                            eventType = "RTO_UNDELIVERED";
                        } else
                            eventType = "UNDELIVERED";

                        RiderStateEvent r = new RiderStateEvent(eventType, referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), currentLocation.getLatitude(), currentLocation.getLongitude(), null, false, null, undeliveredReason, receiverRelation);
                        RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, r);
                        RiderStateUtilsKt.updateOrderStatus("attempted", getContext(), currentlyShowingOrder.getReferenceNumber());
                        receiverRelation = null;

                        // The count runs after the status update, so it reflects this order's new
                        // status; with no orders left in service the worker status becomes
                        // returning_to_store.
                        if (getOngoingOrdersSize() == 0) {
                            RiderUtils.getSharedPrefEditor(getContext()).putString("RIDER_STATE_RESPONSE_WORKER_STATUS", "returning_to_store").apply();
                        }
                        EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(getContext())));
                        Intent intent = new Intent(activity, UploadDataService.class);
                        activity.startService(intent);
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                    }
                    break;
                }
                // On RESULT_OK the step that the geofence warning held back continues just as the
                // swipe would have continued it. RESULT_CANCELED resets the slider and its label
                // for that step. A missing RESULT_TYPE ends the handling.
                case DIALOG_FRAGMENT_CODE: {
                    String from = data.getStringExtra("RESULT_TYPE");
                    if (from == null) {
                        return;
                    }
                    switch (resultCode) {
                        case Activity.RESULT_OK: {
                            if (from.equals(REACHED_GATE)) {
                                markReachGate(slideToActView);
                            } else if (from.equals(DELIVERED)) {
                                try {
                                    if (selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_PAYTM")) {
                                        createQRCodeAndMoveToNextScreen();
                                    } else if (selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_CASH")) {
                                        if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ALLOW_OTP_VALIDATION", false)) {

                                            showOtpDialog(slideToActView, currentlyShowingOrder.getOtp(), ACTION_DELIVERED);
                                        } else {
                                            markDelivered(slideToActView);
                                        }

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            } else if (from.equals(UNDELIVERED)) {
                                markUndelivered();
                            }
                            break;
                        }
                        case Activity.RESULT_CANCELED: {
                            if (from.equals(REACHED_GATE)) {
                                slideToActView.resetSlider();
                                slideToActView.setText(getString(R.string.reached_gate));
                                // A cancelled reached gate goes back to the travel step, where the
                                // undelivered slider is not offered.
                                undeliveredSlideBtn.setVisibility(View.GONE);
                            } else if (from.equals(DELIVERED)) {
                                slideToActView.resetSlider();
                                changeSliderText();
                                // A cancelled delivery keeps the delivery step, so the undelivered
                                // slider is shown again when enabled.
                                if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_UNDELIVERED_ENABLED", false) && !currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
                                    undeliveredSlideBtn.resetSlider();
                                    undeliveredSlideBtn.setVisibility(View.VISIBLE);
                                }

                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Builds the reason list from the JSON array under SHARED_PREF_CALL_STATUS_REASONS_LIST; an
     * empty or unparsable value gives an empty list. Choosing a reason stores it in callReason and
     * posts it to the server. The success handler then calls checkCallPermission again, which
     * finds callReason set and dials.
     */
    private void showCallStatusOptions() {
        GenericDialogWithOption newInstance = GenericDialogWithOption.Companion.newInstance();
        String call_reasons_list = RiderUtils.getSharedPrefs(getContext()).getString("SHARED_PREF_CALL_STATUS_REASONS_LIST", "");

        ArrayList<Reason> exampleList = new ArrayList<>();
        if (call_reasons_list != null && !call_reasons_list.isEmpty()) {
            try {
                exampleList.addAll(RiderUtils.convertObjectToReasonsList(new JSONArray(call_reasons_list)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        newInstance.setUpDialogData(exampleList, "Choose a reason to call");
        newInstance.setCompletionListener(new Function1<Reason, Unit>() {
            @Override
            public Unit invoke(Reason reason) {
                callReason = new UndeliveredReason(reason.getReasonId(), reason.getReasonName());
                newInstance.dismiss();
                updateCallStatus(reason);
                return null;
            }
        });
        newInstance.setTargetFragment(DominoOrderDetailFragment.this, CALL_OPTIONS_DIALOG_CODE);

        newInstance.show(getFragmentManager(), "GenericDialogWithOption");
    }

    /**
     * Sends a single call log with this order, the reason and the current time. The answer arrives
     * under CALL_STATUS_START_BIKE_TAG; a failure clears callReason so the next tap asks again.
     */
    private void updateCallStatus(Reason selectedReason) {
        RiderUtils.showSimpleProgressDialog(getContext());
        ArrayList<CallLogs> listCallLogs = new ArrayList<>();
        listCallLogs.add(new CallLogs(currentlyShowingOrder.getReferenceNumber(), selectedReason.getReasonId(), selectedReason.getReasonName(), Calendar.getInstance().getTimeInMillis()));
        RetrofitNetworkCalls.makeRetrofitCall(getContext(), RiderApplication.riderService.updateCallOptionsDetail(HeaderGenerator.createHeaderMap(getContext()), new CallStatusRequest(listCallLogs)), "CALL_STATUS_START_BIKE_TAG");
    }


    /**
     * Opens the delivery scan of this order's handling units; "delivered" resumes markDelivered with the scanned
     * units, "undelivered" goes on to the undelivered reasons.
     */
    @SuppressWarnings("unchecked")
    private void showDeliveryScanFragment(SlideToActView slideToActView) {
        // Registered before the scan screen is added, with this fragment as the lifecycle owner,
        // so the result is delivered to this fragment.
        getParentFragmentManager().setFragmentResultListener(DeliveryScanFragment.REQUEST_KEY, this, (requestKey, result) -> {
            ArrayList<HUDetail> huDetails = (ArrayList<HUDetail>) result.getSerializable("HU_DETAIL");
            // A missing list is stored as empty. It still counts as scanned, so markDelivered does
            // not reopen the scan in this swipe.
            scannedHuDetails = huDetails != null ? huDetails : new ArrayList<>();
            // Choosing undelivered on the scan screen goes through the same geofence check as the
            // undelivered slider.
            if ("undelivered".equals(result.getString("DELIVERY_ACTION"))) {
                slidedUndelived(undeliveredSlideBtn);
                return;
            }
            try {
                markDelivered(slideToActView);
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        Bundle args = new Bundle();
        args.putString("reference_number", currentlyShowingOrder.getReferenceNumber());
        activity.switchFragment(activity.getSupportFragmentManager(), DeliveryScanFragment.newInstance(args), "DELIVERY_SCAN_FRAGMENT", "ADD");
    }

    /** Opens the proof-of-delivery screen; its answer (the photos, or none when skipped) resumes markDelivered. */
    private void showPodFragment(SlideToActView slideToActView) {
        getParentFragmentManager().setFragmentResultListener(PodFragment.REQUEST_KEY, this, (requestKey, result) -> {
            ArrayList<String> urls = result.getStringArrayList("imageUrls");
            // An empty list still marks the step as answered, so a skipped photo step is not asked
            // again in this swipe; completeDelivery attaches photos only when the list is not
            // empty.
            podImageUrls = urls != null ? urls : new ArrayList<>();
            try {
                markDelivered(slideToActView);
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        // SHARED_PREF_IS_POD_IMAGE_MANDATORY is passed on, so the photo screen decides whether
        // skipping is allowed.
        boolean mandatory = RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_IS_POD_IMAGE_MANDATORY", false);
        activity.switchFragment(activity.getSupportFragmentManager(), PodFragment.newInstance(mandatory), "POD_FRAGMENT", "ADD");
    }

    /**
     * Offers the relations stored under SHARED_PREF_RECEIVER_RELATION_LIST. Choosing one sets
     * receiverRelation and enters markDelivered again, which then passes the relation gate; an
     * exception from that call is only printed.
     */
    private void showDeliverReceiverRelation(SlideToActView slideToActView) {
        GenericDialogWithOption newInstance = GenericDialogWithOption.Companion.newInstance();
        String receiverRelationRelationListString = RiderUtils.getSharedPrefs(getContext()).getString("SHARED_PREF_RECEIVER_RELATION_LIST", "");
        ArrayList<Reason> exampleList = new ArrayList<>();
        if (receiverRelationRelationListString != null && !receiverRelationRelationListString.isEmpty()) {
            for (RelationData relationDataItem : RiderUtils.convertStringObjectToObjectArray(receiverRelationRelationListString)) {
                exampleList.add(new Reason(relationDataItem.getId(), relationDataItem.getName()));
            }
        }

        newInstance.setUpDialogData(exampleList, "Receiver Details");
        newInstance.setCompletionListener(new Function1<Reason, Unit>() {
            @Override
            public Unit invoke(Reason reason) {
                receiverRelation = new UndeliveredReason(reason.getReasonId(), reason.getReasonName());
                try {
                    markDelivered(slideToActView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        newInstance.setTargetFragment(DominoOrderDetailFragment.this, DELIVERED_DIALOG_CODE);

        newInstance.show(getFragmentManager(), "GenericDialogWithOption");
    }

    /**
     * Each gate below opens its screen and returns. That screen's answer sets the matching field
     * and calls markDelivered again, which falls through to the next gate. Order: app flow,
     * receiver relation, delivery scan, photos, then payment. Example with scan and photos on: the
     * first call opens the scan, the second opens the photo screen, and the third reaches payment.
     */
    private void markDelivered(SlideToActView slideToActView) throws JSONException {
        // The slider is reset and relabelled first, so each return below leaves it ready for
        // another swipe.
        slideToActView.resetSlider();
        changeSliderText();
        // An order that carries an app-flow config runs its flow steps first; the task is stored for the steps, then
        // onViewCreated's observer opens the flow and its listener comes back here.
        if (!appFlowDone && currentlyShowingOrder.getConfigHash() != null && !currentlyShowingOrder.getConfigHash().isEmpty()) {
            orderDetailViewModel.getValue().getFlowConfigHash(currentlyShowingOrder, getOrderAmount());
            return;
        }
        // The relation gate has no appFlowDone test, so it still applies after an app flow has
        // answered; RTO tasks skip it.
        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ENABLE_RECEIVER_RELATION", false) && receiverRelation == null && !currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {

            showDeliverReceiverRelation(slideToActView);
            return;
        }
        // An order with handling units is scanned bag by bag first, when the delivery scan flow is on.
        if (!appFlowDone && RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ENABLE_DELIVERY_SCAN_FLOW", false) && scannedHuDetails == null
                && currentlyShowingOrder.getHuDetails() != null && !currentlyShowingOrder.getHuDetails().isEmpty()) {
            showDeliveryScanFragment(slideToActView);
            return;
        }
        // Proof-of-delivery photos are taken once per swipe, before the delivery is sent, when the organisation asks for them.
        if (!appFlowDone && RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ENABLE_POD_IMAGE", false) && podImageUrls == null) {
            showPodFragment(slideToActView);
            return;
        }
        // At the payment step the undelivered slider is offered again when enabled for a non-RTO
        // task.
        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_UNDELIVERED_ENABLED", false) && !currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
            undeliveredSlideBtn.resetSlider();
            undeliveredSlideBtn.setVisibility(View.VISIBLE);
        }
        tvRiderMessage.setVisibility(View.VISIBLE);

        double amount = getOrderAmount();
        // A positive amount on a non-RTO order opens the cash details dialog instead of completing
        // here, unless an app flow's payment step has taken it. Otherwise the proceed-to-payment
        // label opens the review screen, and any other label completes the delivery with the computed amount.
        if (!appFlowDone && amount > 0 && !(currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto)))) {
            // No delivery is stored here. This screen completes it in onPaymentModeEvent, using
            // the amount and mode from a PaymentModeEvent.
            PaymentCashDetailsDialog dialog = PaymentCashDetailsDialog.newInstance(new PaymentMode("cash", amount), 0.0, false);
            dialog.show(getChildFragmentManager());
        } else if (slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment))) {
            // The review screen receives the reference number, the discount and the mapped payment
            // mode.
            QrManagerKt.moveToReviewOrderScreen(activity, currentOrder, discount, getPaymentMode());
        } else {
            // A null event makes completeDelivery use getOrderAmount and getPaymentMode for the
            // payment details.
            completeDelivery(null);
        }
    }

    /**
     * Records a geofence warning as a rider state event whose type is the warning's event type.
     * The event carries this order, the cached location, the payment details, any discount and the
     * relation. It then starts the upload service; the callers post DBDataSync afterwards.
     */
    private void insertTransactionForSuspiciousEventWarning(DominoReachedDestinationWarningModel dominoWarningModel) {
        try {
            RiderUtils.showSimpleProgressDialog(activity);
            Transaction transaction = new Transaction();
            String riderId = RiderUtils.getSharedPrefs(getContext()).getString("USER_LOGIN_RIDER_ID", "");
            String accessToken = RiderUtils.getSharedPrefs(getContext()).getString("ACCESS_TOKEN", "");
            transaction.setTransactionId(dominoWarningModel.getTransactionId());
            String currentTimestamp = RiderUtils.getCurrentTimestamp();
            if (!currentTimestamp.equalsIgnoreCase("")) {
                transaction.setCreatedAt(currentTimestamp);
            } else {
                transaction.setCreatedAt("");
            }
            transaction.setWorkerId(riderId);
            transaction.setAccessToken(accessToken);
            // The Gson round trip turns the warning model into a JsonObject for the transaction
            // metadata.
            Gson gson = new Gson();
            JsonObject metaData = gson.fromJson(gson.toJson(dominoWarningModel),
                    JsonObject.class);
            transaction.setMetaData(metaData);

            ArrayList<RiderStateEvent> riderStateEvents = new ArrayList<>();
            ArrayList<String> referenceNumbers = new ArrayList<>();
            referenceNumbers.add(currentlyShowingOrder.getReferenceNumber());
            Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());

            RiderStateEvent r = new RiderStateEvent(dominoWarningModel.getEventType(), referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), currentLocation.getLatitude(), currentLocation.getLongitude(), currentlyShowingOrder.getPaymentDetails(), false, discount, null, receiverRelation);

            // updateRiderStateEvent receives the application context, not this fragment's, for
            // storing the event.
            RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, r);
            Intent intent = new Intent(getActivity(), UploadDataService.class);
            getActivity().startService(intent);
            RiderUtils.removeSimpleProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            RiderUtils.removeSimpleProgressDialog();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Moves the order to the delivery step and records the gate event. It does nothing unless the
     * fragment is resumed, so an answer that arrives while the fragment is paused records nothing.
     */
    private void markReachGate(SlideToActView slideToActView) {
        if (!isResumed()) {
            return;
        }
        // reached_gate_time is written first because disableSlider below, showDiscounts and both
        // discount confirm handlers measure from it.
        RiderUtils.getSharedPrefEditor(getContext()).putLong("reached_gate_time", System.currentTimeMillis()).apply();
        RiderUtils.getSharedPrefEditor(activity).putString("order_status", getString(R.string.order_delivered)).apply();
        // The payment row appears only when SHARED_PREF_SHOW_PAYTM is on and the order has
        // something to collect, and it shows the stored mode.
        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_SHOW_PAYTM", false) && currentlyShowingOrder.getCodAmount() != 0) {

            llPaymentMode.setVisibility(View.VISIBLE);
            if (selectedPaymentMode != null && !selectedPaymentMode.isEmpty() && selectedPaymentMode.equalsIgnoreCase("PAYMENT_MODE_PAYTM")) {
                prb.setChecked(true);
                crb.setChecked(false);
            } else {
                crb.setChecked(true);
                prb.setChecked(false);
            }
        } else {
            llPaymentMode.setVisibility(View.GONE);
        }
        changeSliderText();
        showDiscounts();
        slideToActView.resetSlider();
        // Without SHARED_PREF_SHOW_PAYTM the label is forced to the order_delivered string,
        // replacing what changeSliderText set; the slide listener accepts that string as a
        // delivery swipe.
        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_SHOW_PAYTM", false)) {
            changeSliderText();
        } else {
            slideToActView.setText(getString(R.string.order_delivered));
        }

        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_UNDELIVERED_ENABLED", false) && !currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
            undeliveredSlideBtn.resetSlider();
            undeliveredSlideBtn.setVisibility(View.VISIBLE);
        }
        llTime.setVisibility(View.GONE);
        tvRiderMessage.setVisibility(View.VISIBLE);
        // The delay display stops once the gate is reached.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Starts the delivered lock window right after storing its start time, so the rider cannot
        // deliver at once.
        disableSlider();
        // Stores REACHED_GATE and sets the local status to reachedgate, the value onCreateView
        // checks to reopen at this step.
        sendReachedGateDetail();

        if (moveToReviewScreenOnAfterReachedGate) {
            QrManagerKt.showPaymentSuccessDialog(activity, currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), discount, true, getPaymentMode());
        }
    }

    /**
     * The remaining time is the promise in minutes, converted to milliseconds, minus the time
     * elapsed since the promise start. Example: 30 minutes gives 1800000; after 1200000 elapsed,
     * 600000 remain for a ten-minute countdown; after 2000000 the value is negative and the delay
     * display starts. A promise start of 0 shows neither.
     */
    private void getDeliveryLeftTime() {
        if (currentlyShowingOrder.getOrderPromiseStartTime() != 0) {
            long promiseTime = currentlyShowingOrder.getDeliveryPromiseMinutes() * 60L * 1000;
            orderTime = currentlyShowingOrder.getOrderPromiseStartTime();
            long timeLeft = promiseTime - (Long.parseLong(RiderUtils.getCurrentTimestamp()) - orderTime);
            if (timeLeft >= 0) {
                showLeftTimeForDelivery(timeLeft);
            } else {
                showDelayedTime();
            }
        }
    }

    private void showLeftTimeForDelivery(long timeLeft) {
        try {
            countDownTimer = new CountDownTimer(timeLeft, 1000) {
                public void onTick(long millisUntilFinished) {

                    try {
                        int secs = (int) (millisUntilFinished / 1000);

                        if (secs / 60 >= 0) {
                            // Rounds up to whole minutes, so 61 seconds shows 2 Min and 59 seconds
                            // shows 1 Min.
                            String remainingtImee = String.valueOf((int) Math.ceil((float) secs / 60));

                            Log.e("remainingtImee", remainingtImee);
                            final String timeLeft = "<font color='red'><b>" + remainingtImee + " Min </b></font>left to Deliver";
                            // ButterKnife sets bound views to null on unbind, while the timer runs
                            // until onDestroy cancels it.
                            if (tvLeftTime != null) {

                                tvLeftTime.setText(Html.fromHtml(timeLeft), TextView.BufferType.SPANNABLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);

                    }
                }

                // When the countdown ends the label moves straight to the delay display.
                public void onFinish() {
                    showDelayedTime();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Redraws the delay every second as whole minutes past the promise end, switching to hours and
     * minutes above 60. Example: 135 minutes late shows 2 Hr 15 Min; exactly 60 shows 60 Min,
     * since only values above 60 are split; 0 or less leaves the label unchanged. The runnable
     * reposts itself until a caller removes it.
     */
    private void showDelayedTime() {
        // A new Handler is made on each call and replaces the field, so later removeCallbacks
        // calls target this one.
        handler = new Handler();
        runnable = () -> {
            if (currentlyShowingOrder == null) {
                return;
            }
            long promiseTime = currentlyShowingOrder.getDeliveryPromiseMinutes() * 60L * 1000;
            long currentTime = Long.parseLong(RiderUtils.getCurrentTimestamp());
            int minutes = (int) ((currentTime - (orderTime + promiseTime)) / 60000);
            if (minutes > 0) {
                String timeDelayed;
                if (minutes > 60) {
                    int hours = minutes / 60;
                    minutes = minutes - (hours * 60);
                    timeDelayed = " Delayed by " + "<font color='red'><b>" + hours + " " + "Hr" + " " + minutes + " " + "Min" + " " + "</b></font>";
                } else {
                    timeDelayed = " Delayed by " + "<font color='red'><b>" + minutes + " " + "Min" + " " + "</b></font>";
                }
                if (tvLeftTime != null) tvLeftTime.setText(Html.fromHtml(timeDelayed), TextView.BufferType.SPANNABLE);
            }
            handler.postDelayed(runnable, 1000);
        };
        runnable.run();
    }

    /**
     * Counts down a lock window as HH:MM:SS. Example: 3725000 left is 3725 s, shown as 01:02:05.
     * Each tick locks again any slider found unlocked and hides the discount holder; onFinish
     * unlocks both sliders and shows the holder again.
     */
    private void setTimeLeftTimer(long time) {
        try {
            lockTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long progress) {
                    try {
                        int secs = (int) (progress / 1000);

                        int hours = secs / 3600;
                        secs = secs % 3600;

                        int mins = secs / 60;
                        secs = secs % 60;

                        String remainingtImee = String.format("%02d", hours) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs);

                        Log.e("remainingtImee", remainingtImee);
                        final String pass = "<font color='red'>" + remainingtImee + "</font>";
                        final String timeLeft = "Time Left: " + pass;
                        if (tvTimerText != null) {
                            tvTimerText.setText(Html.fromHtml(timeLeft), TextView.BufferType.SPANNABLE);
                            tvTimerText.setVisibility(View.VISIBLE);
                        }
                        // Checking every tick keeps the main slider locked even when other code,
                        // such as the unlocked branch in onCreateView, unlocked it in the
                        // meantime.
                        if (slideToActView != null && !slideToActView.isLocked()) {
                            slideToActView.setLocked(true);
                            slideToActView.setOuterColor(getResources().getColor(R.color.TextTertiaryDark));

                        }
                        // The undelivered slider is locked only when its disable duration differs
                        // from the one-minute starting value.
                        if (undeliveredSlideBtn != null && disableUndeliver != 1 * 60000L && !undeliveredSlideBtn.isLocked()) {

                            undeliveredSlideBtn.setLocked(true);
                            undeliveredSlideBtn.setInnerColor(getResources().getColor(R.color.White));
                            undeliveredSlideBtn.setTextColor(getResources().getColor(R.color.white));
                            undeliveredSlideBtn.setOuterColor(getResources().getColor(R.color.TextTertiaryDark));

                        }
                        if (llDiscountHolder != null) {
                            llDiscountHolder.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);

                    }
                }

                @Override
                public void onFinish() {

                    if (tvTimerText != null) tvTimerText.setVisibility(View.GONE);
                    if (slideToActView != null) {

                        slideToActView.setLocked(false);
                        slideToActView.setOuterColor(getResources().getColor(R.color.SuccessDark));

                    }
                    if (undeliveredSlideBtn != null) {
                        undeliveredSlideBtn.setLocked(false);
                        undeliveredSlideBtn.setInnerColor(getResources().getColor(R.color.SuccessDark));
                        undeliveredSlideBtn.setTextColor(getResources().getColor(R.color.SuccessDark));
                        undeliveredSlideBtn.setOuterColor(getResources().getColor(R.color.white));
                    }
                    if (llDiscountHolder != null) {
                        llDiscountHolder.setVisibility(View.VISIBLE);
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }


    /**
     * Keeps the first RiderActivity it sees; any other host leaves activity unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof RiderActivity) {
                if (activity == null) activity = (RiderActivity) context;
                application = (RiderApplication) activity.getApplication();
                // Registering here lets bus events reach the fragment before its view exists;
                // onCreateView guards the same registration.
                if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }


    /**
     * Unbinds the views and unregisters from the bus; onCreateView registers again when a new view
     * is made.
     */
    @Override
    public void onDestroyView() {

        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        super.onDestroyView();
    }


    /**
     * Fills the order card. Everything that needs the customer location (name, title, map, phones,
     * address, amounts, payment mode type) is skipped when the order has no location; the VIP tag,
     * items, notes and call click are set either way.
     */
    private void setUpView(CurrentOrder currentlyShowingOrder) {
        try {
            if (currentlyShowingOrder.getLocation() != null) {
                if (currentlyShowingOrder.getLocation().getName() != null && !currentlyShowingOrder.getLocation().getName().equals("")) {
                    tvCustomerName.setText(currentlyShowingOrder.getLocation().getName());
                } else {
                    tvCustomerName.setVisibility(View.GONE);
                }
                ((DominoMainLandingActivity) activity).setTitle(getString(R.string.order_text) + currentlyShowingOrder.getOrderNumber());
                ivMapNavigation.setOnClickListener(view -> {
                    onMapClick(currentlyShowingOrder.getLocation());
                });
                phoneNumberList = new ArrayList<>();

                // The call icon shows when at least one of the two phone numbers is present.
                if (currentlyShowingOrder.getLocation().getPhone() != null && !currentlyShowingOrder.getLocation().getPhone().equals("")) {
                    ivCallToCustomer.setVisibility(View.VISIBLE);
                    phoneNumberList.add(currentlyShowingOrder.getLocation().getPhone());

                } else {
                    ivCallToCustomer.setVisibility(View.GONE);
                }

                if (currentlyShowingOrder.getLocation().getAlternate_phone() != null && !currentlyShowingOrder.getLocation().getAlternate_phone().equals("")) {
                    ivCallToCustomer.setVisibility(View.VISIBLE);
                    phoneNumberList.add(currentlyShowingOrder.getLocation().getAlternate_phone());

                }
                String address = RiderUtils.getFormattedAddress(currentlyShowingOrder.getLocation());
                if (address != null) {
                    tvCustomerAddress.setText(address);
                }
                // The collect label shows getOrderAmount, so an applied discount is already taken
                // off.
                if (currentlyShowingOrder.getCodAmount() != null) {
                    amountToBeCollected.setText(String.valueOf(getOrderAmount()));
                }
                if (currentlyShowingOrder.getFinalAmount() != null) {
                    tvBillAmount.setText(String.valueOf(currentlyShowingOrder.getFinalAmount()));
                }
                try {
                    // Shows the collection mode of the first payment detail; an empty list throws
                    // into this inner catch and the card still fills.
                    if (currentlyShowingOrder.getPaymentDetails() != null) {
                        tvPayModeType.setText(currentlyShowingOrder.getPaymentDetails().get(0).getCodCollectionMode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }
            if (currentlyShowingOrder.isVip()) {
                ivVipTag.setVisibility(View.VISIBLE);
            } else {
                ivVipTag.setVisibility(View.GONE);
            }
            List<CurrentOrder> currentOrdersList = DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList(AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing()));

            // Each piece becomes one line of quantity x menu description.
            if (currentlyShowingOrder.getPiecesDetail() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (PieceDetails pieceDetail : currentlyShowingOrder.getPiecesDetail()) {
                    stringBuilder.append(pieceDetail.getQuantity() + " x " + pieceDetail.getMenuDescription());
                    stringBuilder.append("\n");
                }
                tvFoodItems.setText(stringBuilder.toString());
            }
            if (currentlyShowingOrder.getNotes() != null && !currentlyShowingOrder.getNotes().equals("")) {
                tvSpecialInstruction.setText(currentlyShowingOrder.getNotes());
            }

            ivCallToCustomer.setOnClickListener(view -> {
                checkCallPermission();
            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Without CALL_PHONE it only requests the permission and returns. With the permission it
     * applies the calling geofence and the optional call reason step before dialling.
     */
    private void checkCallPermission() {
        try {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_CALL);
            } else {
                boolean callStatusEnabled = RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_CALL_STATUS_ENABLE", false);
                // Uses the calling geofence config, read through requireContext.
                GeoConfigModel event = RiderUtils.findModelAccordingToKey("calling", requireContext());

                Location currentLocation = LocationModule.INSTANCE.getCacheLocation(RiderApplication.context);
                double distanceInMetres = -1.0;
                if (LocationModule.INSTANCE.getIsLocationAvailable(RiderApplication.context) && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid()) {
                    distanceInMetres = LocationUtilsKt.calculateDistanceBetweenLocations(currentlyShowingOrder.getLocation().getLat(), currentlyShowingOrder.getLocation().getLng(), currentLocation.getLatitude(), currentLocation.getLongitude());
                }

                boolean callGeofence = event.getGeofence();
                long geofence_distance = event.getGeofence_distance();


                // Calls are blocked only when the calling geofence flag is on, location is known,
                // the order's location is valid and the rider is beyond a positive geofence
                // distance. Then a toast appears, a SUSPICIOUS_WARNING_CALL event is recorded, and
                // no call is made.
                if (LocationModule.INSTANCE.getIsLocationAvailable(RiderApplication.context) && callGeofence && currentlyShowingOrder != null && currentlyShowingOrder.getLocation() != null && currentlyShowingOrder.getLocation().isLocationValid()) {

                    if (geofence_distance > 0 && distanceInMetres > geofence_distance) {
                        RiderUtils.showToast(requireContext(), "You need to be close to the customer location to make calls", Toast.LENGTH_SHORT);

                        DominoReachedDestinationWarningModel model = new DominoReachedDestinationWarningModel(currentLocation.getLatitude(), currentLocation.getLongitude(), "SUSPICIOUS_WARNING_CALL", currentlyShowingOrder.getReferenceNumber(),
                                RiderUtils.getCurrentTimestamp(), RiderUtils.generateTransactionId());

                        insertTransactionForSuspiciousEventWarning(model);
                        EventBus.getDefault().postSticky(new DBDataSync());

                        return;
                    }
                }

                // With call status enabled the first tap asks for a reason; the successful upload
                // of that reason comes back here. Clearing callReason before dialling makes the
                // next tap ask again. One number dials directly, several open a chooser, and none
                // does nothing.
                if (callStatusEnabled && callReason == null) {
                    showCallStatusOptions();
                } else {
                    callReason = null;
                    if (phoneNumberList.size() == 1)
                        RiderUtils.call(activity, phoneNumberList.get(0));
                    else if (phoneNumberList.size() > 1)
                        RiderUtils.showCallDialog(activity, phoneNumberList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Coordinates, quoted as "lat,lng", take precedence over the non-empty address parts joined by
     * spaces. The query is URI-encoded into a geo:0,0?q= URI.
     */
    private void onMapClick(com.garlafen.dtdc.riderapp.models.Location location1) {
        try {
            String addressStr = "";
            if (location1.getLat() != null && location1.getLng() != null) {
                String latitude = location1.getLat().toString();
                String longitude = location1.getLng().toString();

                addressStr += "\"" + latitude + "," + longitude + "\"";
                Log.d("Got lat long ", addressStr);
            } else {
                if (location1.getStreet_number() != null && !location1.getStreet_number().equals("")) {
                    addressStr += location1.getStreet_number() + " ";
                }
                if (location1.getAddress_line_1() != null && !location1.getAddress_line_1().equals("")) {
                    addressStr += location1.getAddress_line_1() + " ";
                }
                if (location1.getAddress_line_2() != null && !location1.getAddress_line_2().equals("")) {
                    addressStr += location1.getAddress_line_2() + " ";
                }
                if (location1.getAddress_line_3() != null && !location1.getAddress_line_3().equals("")) {
                    addressStr += location1.getAddress_line_3() + " ";
                }
                if (location1.getAddress_line_4() != null && !location1.getAddress_line_4().equals("")) {
                    addressStr += location1.getAddress_line_4() + " ";
                }
                if (location1.getPincode() != null && !location1.getPincode().equals("")) {
                    addressStr += location1.getPincode();
                }
            }
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(addressStr));
            Intent mapsIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // The intent is limited to the maps app package. When no activity resolves it, a toast
            // is shown and no intent is launched.
            mapsIntent.setPackage("com.google.android.apps.maps");
            if (mapsIntent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(mapsIntent);
            } else {
                RiderUtils.showToast(activity, getString(R.string.maps_not_found_error), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Builds the gate event from the cached location. The coordinates stay at the model's defaults
     * when location is unavailable, and the reference number comes from the current order.
     */
    private void sendReachedGateDetail() {
        try {
            RiderUtils.showSimpleProgressDialog(activity);
            DominoStartBikeModel startBike = new DominoStartBikeModel();
            Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());
            if (LocationModule.INSTANCE.getIsLocationAvailable(getContext())) {
                startBike.setLat(currentLocation.getLatitude());
                startBike.setLng(currentLocation.getLongitude());
            }
            startBike.setTime(RiderUtils.getCurrentTimestamp());
            startBike.setTransaction_id(RiderUtils.generateTransactionId());
            try {
                startBike.setReference_number(currentlyShowingOrder.getReferenceNumber());

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);

            }

            ArrayList<String> referenceNumbers = new ArrayList<>();
            referenceNumbers.add(startBike.getReference_number());

            // RTO tasks record RTO_REACHED_GATE; every other task records REACHED_GATE.
            String eventType;
            if (currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
                eventType = "RTO_REACHED_GATE";
            } else
                eventType = "REACHED_GATE";

            RiderStateEvent r = new RiderStateEvent(eventType, referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), startBike.lat, startBike.lng, currentlyShowingOrder.getPaymentDetails(), false, discount, null, receiverRelation);


            RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, r);
            RiderStateUtilsKt.updateOrderStatus("reachedgate", getContext(), startBike.getReference_number());

            // The event is stored locally first, and the upload service sends it later.
            Intent intent = new Intent(getActivity(), UploadDataService.class);
            getActivity().startService(intent);
            RiderUtils.removeSimpleProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            RiderUtils.removeSimpleProgressDialog();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Records GOING_FOR_PICKUP with the amount and payment mode, sets the order status to
     * pickup_started and the worker status to out_for_delivery. It then relabels the slider so the
     * next swipe completes the pickup.
     */
    private void sendGoingForPickupDetail(SlideToActView slideToActView) {
        try {
            RiderUtils.showSimpleProgressDialog(activity);
            DominoStartBikeModel startBike = new DominoStartBikeModel();
            Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());
            if (LocationModule.INSTANCE.getIsLocationAvailable(getContext())) {
                startBike.setLat(currentLocation.getLatitude());
                startBike.setLng(currentLocation.getLongitude());
            }
            startBike.setTime(RiderUtils.getCurrentTimestamp());
            startBike.setTransaction_id(RiderUtils.generateTransactionId());
            try {
                startBike.setReference_number(currentlyShowingOrder.getReferenceNumber());

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);

            }

            ArrayList<String> referenceNumbers = new ArrayList<>();
            referenceNumbers.add(startBike.getReference_number());
            String eventTYpe = "GOING_FOR_PICKUP";
            RiderStateEvent r = new RiderStateEvent(eventTYpe, referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), currentLocation.getLatitude(), currentLocation.getLongitude(), Collections.singletonList(new PaymentDetails(getOrderAmount(), getPaymentMode())), false, discount, null, receiverRelation);


            RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, r);
            RiderStateUtilsKt.updateOrderStatus("pickup_started", getContext(), startBike.getReference_number());
            RiderUtils.getSharedPrefEditor(requireContext()).putString("RIDER_STATE_RESPONSE_WORKER_STATUS", "out_for_delivery").apply();

            Intent intent = new Intent(getActivity(), UploadDataService.class);
            getActivity().startService(intent);
            slideToActView.resetSlider();
            slideToActView.setText("COMPLETE PICKUP");
            RiderUtils.removeSimpleProgressDialog();


        } catch (Exception e) {
            e.printStackTrace();
            RiderUtils.removeSimpleProgressDialog();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Locks the slider, records PICKUP_COMPLETED, sets the status to pickup_completed, then syncs
     * all stored events; syncUnsyncedEvents leaves the screen once the server answers.
     */
    private void completePickUp(SlideToActView slideToActView) {
        try {
            slideToActView.setLocked(true);
            RiderUtils.showSimpleProgressDialog(activity);
            DominoStartBikeModel startBike = new DominoStartBikeModel();
            Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());
            if (LocationModule.INSTANCE.getIsLocationAvailable(getContext())) {
                startBike.setLat(currentLocation.getLatitude());
                startBike.setLng(currentLocation.getLongitude());
            }
            startBike.setTime(RiderUtils.getCurrentTimestamp());
            startBike.setTransaction_id(RiderUtils.generateTransactionId());
            try {
                startBike.setReference_number(currentlyShowingOrder.getReferenceNumber());
                // The order number is copied as well, unlike in the other event builders.
                startBike.setOrder_id(currentlyShowingOrder.getOrderNumber());

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);

            }

            String eventType = "PICKUP_COMPLETED";
            ArrayList<String> referenceNumbers = new ArrayList<>();
            referenceNumbers.add(startBike.getReference_number());
            RiderStateEvent r = new RiderStateEvent(eventType, referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), currentLocation.getLatitude(), currentLocation.getLongitude(), Collections.singletonList(new PaymentDetails(getOrderAmount(), getPaymentMode())), false, discount, null, receiverRelation);


            RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, r);
            RiderStateUtilsKt.updateOrderStatus("pickup_completed", getContext(), startBike.getReference_number());

            slideToActView.resetSlider();

            disableSlider();
            syncUnsyncedEvents();
            RiderUtils.removeSimpleProgressDialog();


        } catch (Exception e) {
            e.printStackTrace();
            RiderUtils.removeSimpleProgressDialog();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Locks the slider so a second swipe cannot start another delivery. On the payment label it
     * opens the review screen, using the event's mode type only when pickup-delivery is enabled;
     * otherwise it completes the delivery with the event's amount and mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentModeEvent(PaymentModeEvent paymentModeEvent) {
        slideToActView.setLocked(true);
        if (slideToActView.getText().toString().equalsIgnoreCase(getString(R.string.proceed_to_payment))) {
            String mode = getPaymentMode();
            String paymentModeOfOptionSelected;
            if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)) {
                paymentModeOfOptionSelected = paymentModeEvent.getPaymentMode().getType();
            } else {
                paymentModeOfOptionSelected = mode;
            }
            QrManagerKt.moveToReviewOrderScreen(activity, currentOrder, discount, paymentModeOfOptionSelected);
        } else {
            completeDelivery(paymentModeEvent);
        }

    }

    /**
     * Stores the final DELIVERED event, or RTO_DELIVERED for RTO tasks. A null event takes its
     * payment details from getOrderAmount and getPaymentMode; otherwise they come from the event.
     * The stored mode goes back to cash and the saved discount is cleared, so the next order
     * starts from defaults.
     */
    private void completeDelivery(PaymentModeEvent paymentModeEvent) {
        slideToActView.setLocked(true);
        disableSlider();
        RiderUtils.showSimpleProgressDialog(activity);
        if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)) {
            // With pickup-delivery enabled, it sets the automated swipe flag that onResume clears,
            // and announces AutomatedSwipe on the bus.
            RiderUtils.getSharedPrefEditor(getContext()).putBoolean("AUTOMATED_SWIPE_DONE", true).apply();
            EventBus.getDefault().post(new AutomatedSwipe());
        }

        RiderUtils.getSharedPrefEditor(activity).putString("SHARED_PREF_PAYMENT_SELECTED", "PAYMENT_MODE_CASH").apply();
        QrManagerKt.saveDiscountApplied(activity, null);
        RiderUtils.getSharedPrefEditor(activity).putLong("delivery_time", System.currentTimeMillis()).apply();

        RiderStateEvent event;
        Location currentLocation = LocationModule.INSTANCE.getCacheLocation(getContext());
        ArrayList<String> referenceNumbers = new ArrayList<>();
        referenceNumbers.add(currentlyShowingOrder.getReferenceNumber());
        String eventType;
        if (paymentModeEvent == null) {

            if (currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
                eventType = "RTO_DELIVERED";
            } else
                eventType = "DELIVERED";

            event = new RiderStateEvent(eventType, referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), currentLocation.getLatitude(), currentLocation.getLongitude(), Collections.singletonList(new PaymentDetails(getOrderAmount(), getPaymentMode())), false, discount, null, receiverRelation);
        } else {
            if (currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto))) {
                eventType = "RTO_DELIVERED";
            } else
                eventType = "DELIVERED";

            event = new RiderStateEvent(eventType, referenceNumbers, RiderUtils.generateTransactionId(), Calendar.getInstance().getTimeInMillis(), currentLocation.getLatitude(), currentLocation.getLongitude(), Collections.singletonList(new PaymentDetails(paymentModeEvent.getPaymentMode().getAmount(), paymentModeEvent.getPaymentMode().getType())), false, discount, null, receiverRelation);
        }
        // Photos and scanned units are attached only when non-empty, so a skipped step adds
        // nothing to the event.
        if (podImageUrls != null && !podImageUrls.isEmpty()) {
            event.setPodImage(podImageUrls);
        }
        if (scannedHuDetails != null && !scannedHuDetails.isEmpty()) {
            event.setHuDetails(scannedHuDetails);
        }
        // The discount is already built into the event, so the field can be cleared before
        // storing.
        discount = null;
        RiderStateUtilsKt.updateRiderStateEvent(RiderApplication.context, event);
        RiderStateUtilsKt.updateOrderStatus("delivered", getContext(), currentlyShowingOrder.getReferenceNumber());
        // Counted after the status becomes delivered; with no orders left in service the worker
        // status becomes returning_to_store.
        if (getOngoingOrdersSize() == 0) {
            RiderUtils.getSharedPrefEditor(getContext()).putString("RIDER_STATE_RESPONSE_WORKER_STATUS", "returning_to_store").apply();
        }
        EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(getContext())));
        Intent intent = new Intent(activity, UploadDataService.class);
        activity.startService(intent);
        // After storing and starting the upload, it posts DeliveryActionEvent and, last,
        // NewEventAdded.
        EventBus.getDefault().post(new DeliveryActionEvent());
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        RiderUtils.removeSimpleProgressDialog();

        EventBus.getDefault().post(new NewEventAdded());
    }

    /**
     * Counts stored orders whose status is one that RiderUtils.orderStatusCurrentlyServing lists.
     */
    private int getOngoingOrdersSize() {
        return AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing()).size();
    }

    /**
     * Removes any existing ongoing list by tag before adding a new one, so the stack holds only
     * one.
     */
    private void openOngoingList() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(getString(R.string.ongoing_orders_list_fragment));
        if (fragment instanceof OngoingOrdersListFragment) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
        OngoingOrdersListFragment fragmentNew = new OngoingOrdersListFragment();
        activity.switchFragment(activity.getSupportFragmentManager(), fragmentNew, getString(R.string.ongoing_orders_list_fragment), "ADD");
    }

    /**
     * Stops both timers and the delay runnable so that none of them touches the fragment after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * String.valueOf turns a null refNo into "null", so the comparison cannot throw. A cancel of
     * this order clears currentlyShowingOrder and publishes the new state; any other cancel only
     * refreshes the title.
     */
    @Subscribe
    public void onCancelData(CancelDataEvent cancelDataEvent) {
        String refNo = cancelDataEvent.getRefNo();
        String currentOrderRefNo = currentlyShowingOrder != null ? currentlyShowingOrder.getReferenceNumber() : "";
        if (currentOrderRefNo.equals(String.valueOf(refNo))) {
            currentlyShowingOrder = null;
            EventBus.getDefault().post(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(getContext())));
        } else if (currentlyShowingOrder != null) {
            ((DominoMainLandingActivity) activity).setTitle(getString(R.string.order_text) + currentlyShowingOrder.getOrderNumber());
        }
    }

    /**
     * Runs when a cancel of the undelivered dialog is announced, freeing the undelivered slider
     * for another swipe.
     */
    @Subscribe
    public void onUndeliveredCancel(UnDeliveredCancelEvent unDeliveredCancelEvent) {
        undeliveredSlideBtn.setLocked(false);
        undeliveredSlideBtn.resetSlider();
    }

    /**
     * PICKUP tasks under pickup-delivery always try to leave. Otherwise the screen leaves only
     * when more than one order is in service and this one is not at reachedgate. The return value
     * is this fragment's name when it removed itself and an empty string otherwise; in the PICKUP
     * branch it is null when the fragment is not visible.
     */
    @Override
    public String onBackPressed() {
        if (RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false) && currentlyShowingOrder != null && currentlyShowingOrder.getTaskType().equalsIgnoreCase("PICKUP")) {
            return executeBackpress();
        } else {
            if (getOngoingOrdersSize() > 1 && (currentlyShowingOrder == null || !currentlyShowingOrder.getStatus().equals("reachedgate"))) {
                super.onBackPressed();
                String fragmentName = executeBackpress();
                return fragmentName != null ? fragmentName : "";
            } else {
                return "";
            }
        }
    }

    /**
     * Only a visible fragment removes itself. It first re-enables the drawer, restores the
     * organisation title and cancels the promise countdown.
     */
    private String executeBackpress() {
        Log.e("onBackPress", "called");
        if (this.isVisible()) {
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            removeSelf((RiderActivity) getActivity(), this);
            return getString(R.string.domino_order_detail_fragment);
        }
        return null;
    }

    /**
     * Checks the TSG window against reached_gate_time again before applying, so a dialog answered
     * outside the window shows a toast and applies nothing. The typed amount is parsed as a float;
     * a value that is not a number throws into the catch and applies nothing.
     */
    @Override
    public void onConfirmClick(String tsgAmount, Reason selectedReason) {
        try {
            long timeDiff = RiderUtils.getSharedPrefs(activity).getLong("reached_gate_time", 0) - currentlyShowingOrder.getOrderPromiseStartTime();
            long currentTsgMinDuration;
            long currentTsgMaxDuration;
            if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg().getMinDuration() != null) {
                currentTsgMinDuration = currentlyShowingOrder.getOnDemandDiscount().getTsg().getMinDuration();
            } else {
                currentTsgMinDuration = RiderUtils.getSharedPrefs(getContext()).getInt("SHARED_PREF_DEFAULT_TSG_MIN_DURATION", 0);
            }

            if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg() != null && currentlyShowingOrder.getOnDemandDiscount().getTsg().getMaxDuration() != null) {
                currentTsgMaxDuration = currentlyShowingOrder.getOnDemandDiscount().getTsg().getMaxDuration();
            } else {
                currentTsgMaxDuration = RiderUtils.getSharedPrefs(getContext()).getInt("SHARED_PREF_DEFAULT_TSG_MAX_DURATION", 0);
            }

            float discountNew = Float.parseFloat(tsgAmount);

            // Example: limits 300 and 900 with the gate reached 450000 after the start apply the
            // discount; 950000 is past the window.
            if (timeDiff >= (currentTsgMinDuration * 1000) && timeDiff <= (currentTsgMaxDuration * 1000)) {
                tsgTextView.setTextColor(getResources().getColor(R.color.white));
                tsgTextView.setBackground(getResources().getDrawable(R.drawable.background_blue_round_corners));
                lateDiscountTextView.setVisibility(View.GONE);
                llDiscount.setVisibility(View.VISIBLE);
                tvDiscountApplied.setText("TSG (" + getString(R.string.rupee_symbol) + " " + discountNew + ")");

                // The applied discount is saved so onResume can restore it, and the label and
                // amount are redrawn from it.
                discount = new Discount(selectedReason.getReasonId(), selectedReason.getReasonName(), "tsg", discountNew);
                QrManagerKt.saveDiscountApplied(activity, discount);
                amountToBeCollected.setText(String.valueOf(getOrderAmount()));
                changeSliderText();
            } else {

                Toast.makeText(getContext(), R.string.discount_unavailable, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    /**
     * Applies the late discount inside its time window, with limits compared after multiplying by
     * 1000 as for TSG. Unlike the TSG path it has no catch, so an exception here propagates to the
     * dialog that called it.
     */
    @Override
    public void onConfirmClick(Reason selectedReason) {
        long timeDiff = RiderUtils.getSharedPrefs(activity).getLong("reached_gate_time", 0) - currentlyShowingOrder.getOrderPromiseStartTime();
        long currentLateMinDuration;
        long currentLateMaxDuration;
        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getLate() != null && currentlyShowingOrder.getOnDemandDiscount().getLate().getMinDuration() != null) {
            currentLateMinDuration = currentlyShowingOrder.getOnDemandDiscount().getLate().getMinDuration();
        } else {
            currentLateMinDuration = RiderUtils.getSharedPrefs(getContext()).getInt("SHARED_PREF_DEFAULT_LATE_MIN_DURATION", 0);
        }

        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getLate() != null && currentlyShowingOrder.getOnDemandDiscount().getLate().getMaxDuration() != null) {
            currentLateMaxDuration = currentlyShowingOrder.getOnDemandDiscount().getLate().getMaxDuration();
        } else {
            currentLateMaxDuration = RiderUtils.getSharedPrefs(getContext()).getInt("SHARED_PREF_DEFAULT_LATE_MAX_DURATION", 0);
        }
        float discountNew;
        // The amount comes from the order's config when it is non-zero, otherwise from
        // SHARED_PREF_DEFAULT_LATE_DISCOUNT; a default of 0 applies a zero discount.
        if (currentlyShowingOrder.getOnDemandDiscount() != null && currentlyShowingOrder.getOnDemandDiscount().getLate() != null && currentlyShowingOrder.getOnDemandDiscount().getLate().getDiscount() != 0) {
            discountNew = currentlyShowingOrder.getOnDemandDiscount().getLate().getDiscount();
        } else {
            discountNew = RiderUtils.getSharedPrefs(getContext()).getLong("SHARED_PREF_DEFAULT_LATE_DISCOUNT", 0);
        }
        if (timeDiff >= (currentLateMinDuration * 1000) && timeDiff <= (currentLateMaxDuration * 1000)) {
            lateDiscountTextView.setTextColor(getResources().getColor(R.color.white));
            lateDiscountTextView.setBackground(getResources().getDrawable(R.drawable.background_blue_round_corners));
            tsgTextView.setVisibility(View.GONE);
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscountApplied.setText("LATE (" + getString(R.string.rupee_symbol) + " " + discountNew + ")");

            discount = new Discount(selectedReason.getReasonId(), selectedReason.getReasonName(), "late_discount", discountNew);
            QrManagerKt.saveDiscountApplied(activity, discount);
            amountToBeCollected.setText(String.valueOf(getOrderAmount()));
            changeSliderText();

        } else {

            Toast.makeText(getContext(), R.string.discount_unavailable, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sets the slider label from the amount, the review setting and the task type. Example: 250 to
     * collect with review on and a non-RTO task gives proceed_to_payment; after a 250 discount the
     * amount is 0 and the label is delivered_text. The payment row follows SHARED_PREF_SHOW_PAYTM
     * only in the payment case.
     */
    private void changeSliderText() {
        try {
            boolean show_review_order = RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_SHOW_REVIEW_ORDER", false);
            if (getOrderAmount() == 0 || !show_review_order) {
                slideToActView.setText(getString(R.string.delivered_text));
                llPaymentMode.setVisibility(View.GONE);
            } else {
                if ((currentlyShowingOrder.getTaskType().equalsIgnoreCase(getContext().getString(R.string.task_type_rto)))) {

                    slideToActView.setText(getString(R.string.delivered_text));
                    llPaymentMode.setVisibility(View.GONE);

                } else {
                    slideToActView.setText(getString(R.string.proceed_to_payment));
                    if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_SHOW_PAYTM", false)) {
                        llPaymentMode.setVisibility(View.VISIBLE);
                    } else {
                        llPaymentMode.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Handles the three tags this screen sends; any other tag arriving on the bus passes through
     * without effect.
     */
    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent retrofitSuccessEvent) {
        Response response = retrofitSuccessEvent.getResponse();
        String tag = retrofitSuccessEvent.getTag();
        switch (tag) {
            // TXN_SUCCESS shows the success dialog. A new QR is saved with the current time
            // through QrManagerKt.setData and opened. Otherwise a QR result status other than
            // SUCCESS shows its message.
            case "PAYTM_CALL_TAG":
                RiderUtils.removeSimpleProgressDialog();
                PaytmQRCodeResponse data = (PaytmQRCodeResponse) response.body();
                if (data != null) {
                    if (data.getData().getPaymentResultInfo() != null && data.getData().getPaymentResultInfo().getResultStatus() != null && data.getData().getPaymentResultInfo().getResultStatus().equalsIgnoreCase("TXN_SUCCESS")) {
                        QrManagerKt.showPaymentSuccessDialog(requireContext(), currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), discount, true, getPaymentMode());
                    } else if (data.getSuccess() && data.getData().getQrData() != null && !data.getData().getQrData().isEmpty()) {
                        QRCodeData qrCodeData = data.getData();
                        QrData qrData = new QrData(qrCodeData.getQrData(), qrCodeData.getExpiryTimeSeconds(), currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), RiderUtils.getCurrentTimestampLong());
                        QrManagerKt.setData(activity, qrData);
                        // A generation time of 0 is passed to the QR screen here, while the stored
                        // copy keeps the real time.
                        PaytmQrCodeFragment fragment = PaytmQrCodeFragment.Companion.newInstance(qrCodeData.getQrData(), qrCodeData.getExpiryTimeSeconds(), currentlyShowingOrder.getReferenceNumber(), getOrderAmount(), 0, discount);
                        // The QR screen is added with a back-stack entry under its tag, so back
                        // returns to this screen.
                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frame_fragments_container, fragment, "PAYTM_QR_CODE_FRAGMENT_TAG");
                        fragmentTransaction.addToBackStack("PAYTM_QR_CODE_FRAGMENT_TAG");
                        fragmentTransaction.commit();
                    } else {
                        if (data.getData().getQrResultInfo() != null && data.getData().getQrResultInfo().getResultStatus() != null && !data.getData().getQrResultInfo().getResultStatus().equalsIgnoreCase("SUCCESS")) {
                            Toast.makeText(getContext(), data.getData().getQrResultInfo().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case "CALL_STATUS_START_BIKE_TAG":
                RiderUtils.removeSimpleProgressDialog();

                // A successful call-reason upload re-enters checkCallPermission, which dials now
                // that callReason is set.
                if (response.isSuccessful()) {
                    checkCallPermission();
                }
                break;
            case "VERIFY_PICKUP_COMPLETE":

                if (response.isSuccessful()) {

                    BaseResponse<ValidForPickupResponse> validForPickupResponse = (BaseResponse<ValidForPickupResponse>) response.body();
                    if (validForPickupResponse != null) {

                        // Only a valid answer completes the pickup; otherwise a snackbar on the
                        // slider explains why.
                        if (validForPickupResponse.getData().getValid()) {
                            completePickUp(slideToActView);

                        } else {
                            RiderUtils.showSnackbar(slideToActView, "Order is not ready for pickup", Snackbar.LENGTH_SHORT);

                        }
                    } else {
                        RiderUtils.showSnackbar(slideToActView, activity.getString(R.string.generic_error_msg), Snackbar.LENGTH_SHORT);

                    }

                } else {
                    // A server error shows the message parsed from the error body.
                    try {
                        RiderUtils.showSnackbar(slideToActView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    } catch (IOException e) {
                        ErrorUtil.reportException(e);
                    }

                }
                break;

        }
    }

    /**
     * Failure counterpart for the same three tags.
     */
    @Subscribe
    public void onRetrofitFailure(RetrofitErrorEvent errorEvent) {
        com.garlafen.dtdc.riderapp.models.Error apiError = errorEvent.getApiError();
        String tag = errorEvent.getTag();
        switch (tag) {
            // No break here: after clearing callReason the case runs on into PAYTM_CALL_TAG, so
            // both remove the progress dialog and show the generic error.
            case "CALL_STATUS_START_BIKE_TAG":
                callReason = null;
            case "PAYTM_CALL_TAG":
                RiderUtils.removeSimpleProgressDialog();
                Toast.makeText(getContext(), getString(R.string.generic_error_msg), Toast.LENGTH_SHORT).show();
                break;
            // Shows the server's message when there is one, otherwise the generic error, as a long
            // snackbar.
            case "VERIFY_PICKUP_COMPLETE":

                if (apiError.getMessage() != null && !apiError.getMessage().equals("")) {
                    RiderUtils.showSnackbar(slideToActView, apiError.getMessage(), Snackbar.LENGTH_LONG);
                } else
                    RiderUtils.showSnackbar(slideToActView, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                break;


        }
    }

    /**
     * Without a discount it returns the stored amount to collect as is. With one, the result is
     * clamped at 0 and rounded to cents. Example: 199.99 less 50.5 gives 149.49; 199.99 less 250
     * gives 0.
     */
    private double getOrderAmount() {
        if (discount != null) {
            double codAmount = currentlyShowingOrder.getCodAmount();
            double discountAmount = (discount.getDiscountAmount());
            double diff = Math.max((codAmount - discountAmount), 0);
            // rounded to two decimal places
            double newDiff = diff * 100;
            return Math.round(newDiff) / 100d;
        } else {
            return currentlyShowingOrder.getCodAmount();
        }
    }

    /**
     * Compares the typed code with the order's OTP, ignoring case. A match continues with the
     * action and closes the dialog; a mismatch resets the slider, shows an error and keeps the
     * dialog open for another try. Cancel resets the slider and closes it.
     */
    private void showOtpDialog(SlideToActView slideToActView, String otpString, Integer action) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        LayoutInflater inflater = this.getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.dialog_otp, null);
        alert.setView(alertLayout);

        Button btnCancel = alertLayout.findViewById(R.id.btnCancel);
        Button btnConfrim = alertLayout.findViewById(R.id.btnConfirm);
        EditText etOtp = alertLayout.findViewById(R.id.et_otp_code);
        AlertDialog dialog = alert.create();
        // A touch outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        btnCancel.setOnClickListener(view -> {
            slideToActView.resetSlider();
            dialog.dismiss();
        });

        btnConfrim.setOnClickListener(view -> {
            try {
                if (etOtp.getText().toString().equalsIgnoreCase(otpString)) {

                    // ACTION_UNDELIVERED goes to the undelivered geofence check; the other two
                    // actions continue the swipe that asked for the OTP.
                    if (action.equals(ACTION_PICKUP)) {
                        completePickupFlow(slideToActView);

                    } else if (action.equals(ACTION_UNDELIVERED)) {
                        slidedUndelived(slideToActView);

                    } else if (action.equals(ACTION_DELIVERED)) {
                        markDelivered(slideToActView);
                    }
                    dialog.dismiss();
                } else {
                    slideToActView.resetSlider();
                    Toast.makeText(activity, activity.getString(R.string.error_validate_otp), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                ErrorUtil.reportException(e);

            }
        });


    }

}
