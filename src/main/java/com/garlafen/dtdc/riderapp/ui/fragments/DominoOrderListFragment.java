/*
 * Shows the rider's orders that are not yet delivered, read from the local database, and drives
 * three server actions from this screen: starting the bike (optionally after a pickup check),
 * checking out of the shift, and logging a call reason before phoning a customer. Each request
 * goes out through RetrofitNetworkCalls with a string tag, and the result comes back later as an
 * EventBus event that onRetrofitSuccessEvent or onRetrofitError handles by that tag.
 * loadDataFromDB reads orders on a worker thread and hands them to setUpRecyclerView on the UI
 * thread. setUpRecyclerView rebuilds the list, refills the shared orderList of reference numbers
 * that the start-bike paths send, and arms a countdown that keeps the slider locked. onAttach must
 * have set activity before onCreateView runs, and the EventBus registration made in onCreateView
 * lasts until onDestroy.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.adapters.DominoOrderListAdapter;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.db_helpers.DataTypeConvertersKt;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao;
import com.garlafen.dtdc.riderapp.events.AddTaskEvent;
import com.garlafen.dtdc.riderapp.events.CancelDataEvent;
import com.garlafen.dtdc.riderapp.events.NewEventAdded;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.BaseResponse;
import com.garlafen.dtdc.riderapp.models.CallLogs;
import com.garlafen.dtdc.riderapp.models.CallStatusRequest;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel;
import com.garlafen.dtdc.riderapp.models.DutyStatus;
import com.garlafen.dtdc.riderapp.models.Reason;
import com.garlafen.dtdc.riderapp.models.ResponseStatus;
import com.garlafen.dtdc.riderapp.models.RiderStateEvent;
import com.garlafen.dtdc.riderapp.models.RiderStateRequest;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.models.UndeliveredReason;
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest;
import com.garlafen.dtdc.riderapp.models.ValidForPickupResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.service.FirebaseService;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.dialogs.GenericDialogWithOption;
import com.garlafen.dtdc.riderapp.utils.LocationTrackingUtil;
import com.garlafen.dtdc.riderapp.utils.RiderStateUtilsKt;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import io.garlafen.location.LocationModule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Besides the views, the fragment keeps call-flow state in fields (callReason, phoneNumber,
 * referenceNumber). This lets the asynchronous CALL_STATUS_TAG response resume the call that
 * started the flow.
 */
public class DominoOrderListFragment extends RiderFragment {

    /**
     * The views below are filled by ButterKnife.bind in onCreateView. They are null before that,
     * and they are also touched later from EventBus, thread and timer callbacks.
     */
    @BindView(R.id.order_list_recycler_vie)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.ll_assigned_order)
    LinearLayout llAssignedOrder;
    @BindView(R.id.ll_safety_instructions)
    LinearLayout llSafetyInstructions;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_checkout)
    TextView tvCheckout;
    @BindView(R.id.loading_gif)
    ImageView loadingGif;
    @BindView(R.id.nsv_parent)
    NestedScrollView nsvPArent;
    @BindView(R.id.bt_start_bike)
    Button btnStartBike;
    @BindView(R.id.tv_timer_text)
    TextView tvTimerText;
    @BindView(R.id.slide_act_start_bike)
    SlideToActView slideToActView;
    /**
     * Set by the DaggerDBComponent injection in onCreateView.
     */
    @Inject
    DBInterface dbInterface;
    /**
     * Assigned only in onAttach, and only when the host is a RiderActivity. onCreateView also
     * casts it to DominoMainLandingActivity and DrawerLockerInterface.
     */
    private RiderActivity activity;
    private Context context;
    /**
     * Reference numbers of the orders now on screen, rebuilt on each setUpRecyclerView call. While
     * it is null or empty, both start-bike paths send nothing.
     */
    private ArrayList<String> orderList;
    /**
     * At most one countdown runs at a time. setUpRecyclerView cancels the old timer before arming
     * a new one, and onDestroy cancels it.
     */
    private CountDownTimer shiftCountDownTimer;
    private DominoOrderListAdapter dominoOrderListAdapter;
    /**
     * Read from the "is_app_refreshed" argument. It stays false when the fragment comes from
     * newInstance without arguments.
     */
    private boolean isAppRefreshed = false;
    /**
     * Request code given to the call-reason dialog through setTargetFragment.
     */
    private static final int CALL_OPTIONS_DIALOG_CODE = 2966;
    /**
     * Request code used when asking for the CALL_PHONE permission.
     */
    private static final int REQUEST_CALL = 1100;
    /**
     * Null means no call reason has been chosen yet. It is set when a reason is picked, and
     * cleared when the call is placed or the status upload fails, so the next call asks again.
     */
    private UndeliveredReason callReason;
    /**
     * Remembered so that the CALL_STATUS_TAG success branch can dial the same number without the
     * caller passing it again.
     */
    private String phoneNumber;
    private String referenceNumber;

    public DominoOrderListFragment() {
    }

    /**
     * Sets no arguments, so isAppRefreshed stays false for instances made here.
     */
    public static DominoOrderListFragment newInstance() {
        return new DominoOrderListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_domino_order_list, container, false);
        // Any failure below is logged to Crashlytics and the view is still returned, possibly only
        // partly set up.
        try {
            ButterKnife.bind(this, view);
            context = getContext();
            // The check is needed because EventBus throws if the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Uses activity, so this fails (and is caught below) if onAttach did not get a
            // RiderActivity.
            DaggerDBComponent.builder().dBModule(new DBModule(activity.getApplicationContext())).build().inject(this);

            if (getArguments() != null) {
                isAppRefreshed = getArguments().getBoolean("is_app_refreshed", false);
            }

            ((DominoMainLandingActivity)activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            // onResume calls this again right after. The equality check in loadDataFromDB usually
            // lets that second load skip the rebuild.
            loadDataFromDB(true);

            // for auto refresh
            if (isAppRefreshed) {
                // Runs only after an app refresh. It shows the refresh message and dismisses any
                // progress dialog still on screen.
                RiderUtils.showSnackbar(rlParent, getString(R.string.refresh_msg), Snackbar.LENGTH_LONG);
                RiderUtils.removeSimpleProgressDialog();
            }

            // One full turn about the image centre every 4000 ms, repeated forever, used as the
            // waiting spinner.
            RotateAnimation rotateAnimation1 = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation1.setDuration(4000);
            rotateAnimation1.setRepeatCount(Animation.INFINITE);
            loadingGif.startAnimation(rotateAnimation1);

            // Set to true here and in the empty-list branch of setUpRecyclerView; setTimeLeftTimer
            // sets it back to false.
            RiderUtils.getSharedPrefEditor(activity).putBoolean("IS_TIMER_SHOWN_FIRST_TIME", true).apply();
            // The slider label depends on the in-flow pickup flag: "picked up" when it is true,
            // "start bike" otherwise.
            slideToActView.setText(RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW", false) ?
                    activity.getResources().getString(R.string.picked_up) : activity.getResources().getString(R.string.start_bike));

            // Slider callback: it logs the swipe, then acts only when the label matches one of the
            // two start labels.
            slideToActView.setOnSlideCompleteListener(slider -> {
                FirebaseEventHandler.logButtonSwipeEvent(slider.getText().toString());
                if (slider.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.start_bike)) || slider.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.picked_up))) {
                    // The slider is reset first so it can be swiped again, and the label is
                    // re-read from the flag in case it changed.
                    slider.resetSlider();
                    slider.setText(RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW", false) ? activity.getResources().getString(R.string.picked_up) : activity.getResources().getString(R.string.start_bike));
                    if (RiderUtils.isNetworkConnected(activity)) {
                        // With no orders there is nothing to start. The swipe is silently dropped
                        // after the reset above.
                        if (orderList == null || orderList.size() <= 0)
                            return;
                        DominoStartBikeModel bikeModel = new DominoStartBikeModel();
                        // put the coordinates only if a cached location exists
                        Location location = LocationModule.INSTANCE.getCacheLocation(context);
                        // A latitude of 0 is taken to mean no cached location, so latitude and
                        // longitude are left unset.
                        if (location.getLatitude() != 0)
                        {
                            bikeModel.setLat(location.getLatitude());
                            bikeModel.setLng(location.getLongitude());
                        }

                        bikeModel.setTime(RiderUtils.getCurrentTimestamp());
                        bikeModel.setReferenceNumberArray(orderList);
                        bikeModel.setTransaction_id(RiderUtils.generateTransactionId());
                        // When the verify flag is on, the server is asked first and
                        // performStartBike runs only if the VERIFY_PICKUP response says the orders
                        // are valid. Otherwise the bike starts at once.
                        boolean needToVerifyPickup = RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED", false);
                        if (needToVerifyPickup) {
                            Call<BaseResponse<ValidForPickupResponse>> call = RiderApplication.riderService.isValidForPickup(HeaderGenerator.createHeaderMap(activity), new ValidForPickupRequest(orderList));
                            RetrofitNetworkCalls.makeRetrofitCall(activity, call, "VERIFY_PICKUP");
                            // The progress dialog is dismissed by either the success handler or
                            // the error handler for VERIFY_PICKUP.
                            RiderUtils.showSimpleProgressDialog(activity);
                        } else {
                            performStartBike();
                        }
                    } else {
                        RiderUtils.showSnackbar(rlParent, getString(R.string.no_internet), Snackbar.LENGTH_LONG);
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return view;
    }

    /**
     * Re-checks the network and orderList because it is also reached from the VERIFY_PICKUP
     * response, some time after the swipe. It sends a START_BIKE rider-state event together with
     * every event already stored in the database, in one request.
     */
    private void performStartBike()
    {
        if (RiderUtils.isNetworkConnected(activity) && orderList != null && orderList.size() > 0) {
            DominoStartBikeModel bikeModel = new DominoStartBikeModel();
            // put the coordinates only if a location is available
            Location location = LocationModule.INSTANCE.getCacheLocation(context);
            // Unlike the swipe handler, this path decides on location presence with
            // getIsLocationAvailable rather than a zero-latitude test.
            if (LocationModule.INSTANCE.getIsLocationAvailable(context))
            {
                bikeModel.setLat(location.getLatitude());
                bikeModel.setLng(location.getLongitude());
            }

            bikeModel.setTime(RiderUtils.getCurrentTimestamp());
            bikeModel.setReferenceNumberArray(orderList);
            bikeModel.setTransaction_id(RiderUtils.generateTransactionId());
            RiderStateEventDao riderStateEventDao = AppDatabase.Companion.getInstance(context).riderStateEventDAO();
            // The stored events are copied into a new list, so the event appended below changes
            // only the outgoing request and not the DAO result.
            ArrayList<RiderStateEvent> riderStateEventArrayList = new ArrayList<>(RiderStateUtilsKt.getRiderStateEvents(riderStateEventDao.getRiderStateEventDataItems()));
            // The event gets its own fresh transaction id and a wall-clock time in milliseconds,
            // and reuses the coordinates set on bikeModel.
            RiderStateEvent riderStateEvent = new RiderStateEvent("START_BIKE", orderList, RiderUtils.generateTransactionId(),
                    Calendar.getInstance().getTimeInMillis(), bikeModel.lat, bikeModel.lng, null, false, null, null, null);
            riderStateEventArrayList.add(riderStateEvent);
            FirebaseEventHandler.logRiderStateEvent(riderStateEvent.getType(), riderStateEvent.getReferenceNumberArray());
            Call<RiderStateResponse> call = RiderApplication.riderService.updateRiderState(HeaderGenerator.createHeaderMap(activity), new RiderStateRequest(false, riderStateEventArrayList));
            // The reply arrives as the START_BIKE case of onRetrofitSuccessEvent or
            // onRetrofitError, and both dismiss the dialog shown next.
            RetrofitNetworkCalls.makeRetrofitCall(activity, call, "START_BIKE");
            RiderUtils.showSimpleProgressDialog(activity);
        } else {
            RiderUtils.showSnackbar(rlParent, getString(R.string.no_internet), Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Only the checkout text is bound. A confirm dialog runs checkoutTheRider on the positive
     * button and just closes on the negative one.
     */
    @OnClick({R.id.tv_checkout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_checkout:
                FirebaseEventHandler.logButtonClickEvent("checkout");
                RiderUtils.showAlertDialog(context, activity.getString(R.string.chekout_alert_title),
                        activity.getString(R.string.checkout_alert_message),
                        activity.getString(R.string.alert_button_pos),
                        activity.getString(R.string.alert_button_neg),
                        (dialog, which) -> checkoutTheRider(), (dialog, which) -> dialog.dismiss());
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made elsewhere while it was hidden are
        // shown.
        loadDataFromDB(true);
    }

    /**
     * Every caller passes true. With false, only the adapter refresh and the background read and
     * analytics log would happen, and the UI would not be rebuilt.
     */
    private void loadDataFromDB(final boolean reSetupRecyclerView) {
        try {
            // Returns when the fragment is detached, because the steps below need activity and
            // context.
            if ( getActivity() == null )
            {
                return;
            }
            // Redraws the current adapter at once, before the fresh database read finishes.
            if (dominoOrderListAdapter != null) {
                activity.runOnUiThread(() -> {
                    Log.d("adapter", "loadDataFromDB: notifyDataSetChanged");
                    dominoOrderListAdapter.notifyDataSetChanged();
                });
            }
            // The database query runs on a new thread, and its result is posted back to the UI
            // thread because views are touched.
            Thread thread = new Thread(() -> {
                // Selects every current order whose status is not "delivered".
                ArrayList<CurrentOrder> currentOrderArrayList = DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList(
                        AppDatabase.Companion.getInstance(context).currentOrderDAO().currentOrdersByNotStatus("delivered"));
                FirebaseEventHandler.logOrderDisplayedEvent(currentOrderArrayList);
                activity.runOnUiThread(() -> {
                    if (reSetupRecyclerView) {
                        try {
                            // Rebuilds when there is no adapter, the adapter holds no list, the
                            // empty placeholder is showing but orders now exist, or the lists
                            // differ. For example, if the adapter holds [A, B] and the database
                            // returns [A, B] with the placeholder hidden, nothing is rebuilt. If
                            // it returns [A], the list is rebuilt.
                            if (dominoOrderListAdapter == null ||
                                    dominoOrderListAdapter.getOrders() == null ||
                                    (llAssignedOrder.getVisibility() == View.VISIBLE && currentOrderArrayList.size() > 0) ||
                                    !areCurrentOrderListsEqual(dominoOrderListAdapter.getOrders(), currentOrderArrayList)) {

                                setUpRecyclerView(currentOrderArrayList);
                            }
                            // The progress dialog is removed whether or not a rebuild happened,
                            // which also clears the one shown by onNewEventCompleted.
                            RiderUtils.removeSimpleProgressDialog();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                });
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The comparison depends on order and uses CurrentOrder.equals, so [A, B] against [B, A] is
     * unequal. A null on either side counts as unequal, which forces a rebuild, and two empty
     * lists count as equal.
     */
    private boolean areCurrentOrderListsEqual(ArrayList<CurrentOrder> list1, ArrayList<CurrentOrder> list2) {
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        if (list1.size() == 0) {
            return true;
        }
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the duty-off request: the stored shift id (an empty string if none), the cached
     * coordinates when latitude is not 0, and the device time. It sends this for the stored rider
     * id under CHECK_OUT_TAG.
     */
    private void checkoutTheRider() {
        // Check out the rider
        DutyStatus dutyStatus = new DutyStatus();
        dutyStatus.setShift_id(RiderUtils.getSharedPrefs(activity).getString("current_shift_id", ""));
        // put the coordinates only if a cached location exists
        Location clocation = LocationModule.INSTANCE.getCacheLocation(context);
        if (clocation.getLatitude() != 0)
        {
            dutyStatus.setLat(clocation.getLatitude());
            dutyStatus.setLng(clocation.getLongitude());
        }
        dutyStatus.setMobileTime(RiderUtils.getCurrentTimestamp());
        String riderId = RiderUtils.getSharedPrefs(activity).getString("USER_LOGIN_RIDER_ID", "");
//       calls rest api to checkout and update the status
        Call<ResponseStatus> call = RiderApplication.riderService.updateDutyStatusOff(
                HeaderGenerator.createHeaderMap(context), dutyStatus, riderId);
        RetrofitNetworkCalls.makeRetrofitCall(context, call, "CHECK_OUT_TAG");
        // Dismissed by the CHECK_OUT_TAG branch of either response handler.
        RiderUtils.showSimpleProgressDialog(context);

    }


    /**
     * Receives every Retrofit response posted on EventBus and acts only on this screen's tags; any
     * other tag falls to default and is ignored. A response that arrives here may still be
     * non-2xx, so each branch checks isSuccessful and otherwise shows the parsed error body.
     */
    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent retrofitSuccessEvent) {
        try {
            Response response = retrofitSuccessEvent.getResponse();
            String tag = retrofitSuccessEvent.getTag();
            RiderUtils.removeSimpleProgressDialog();
            switch (tag) {
                case "CHECK_OUT_TAG":
                    if (response.isSuccessful()) {
                        try {
                            ResponseStatus responseStatus = (ResponseStatus) response.body();

                            // Only a status of "OK" (any letter case) ends the shift. Any other
                            // status leaves the rider checked in and shows nothing.
                            if (responseStatus.getStatus() != null && responseStatus.getStatus().equalsIgnoreCase("OK")) {
                                // check out success, now navigate to the home screen
                                RiderUtils.getSharedPrefEditor(activity).putBoolean("SHIFT_ONLINE",
                                        false).apply();
                                RiderUtils.getSharedPrefEditor(activity).putString("current_shift_id",
                                        "").apply();
                                RiderUtils.getSharedPrefEditor(activity).putBoolean("RIDER_STATE_RESPONSE_CHECKED_IN",
                                        false).apply();
                                RiderUtils.getSharedPrefEditor(activity).putString("order_status", getResources().getString(R.string.check_in)).apply();

                                // Records that tracking stopped because of the checkout button,
                                // stops state polling and the Firebase service, then replaces this
                                // screen with the home screen.
                                LocationTrackingUtil.setStopBy(context, LocationTrackingUtil.StopBy.CHECKOUT_BUTTON);
                                // stop polling the rider state
                                RiderStateHandler.INSTANCE.stopPolling();
                                context.stopService(new Intent(context, FirebaseService.class));
                                loadHomeScreen();
                            }
                        } catch (Exception e) {
                            Log.d("hello", "Exception");
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            RiderUtils.removeSimpleProgressDialog();
                            RiderUtils.showSnackbar(rlParent, activity.getString(R.string.main_landing_duty_status_error), Snackbar.LENGTH_LONG);
                        }
                    } else {
                        // The error body can be read only once, so it is passed straight to
                        // getErrorMessage.
                        RiderUtils.showSnackbar(rlParent, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    break;
                case "START_BIKE":
                    if (response.isSuccessful()) {
                        RiderStateResponse riderStateResponse = (RiderStateResponse) response.body();
                        if (riderStateResponse != null) {
                            // Applies the returned rider state, then stores the start time in
                            // milliseconds, sets order_status to the reached-gate label and sets
                            // the bike-started flag.
                            RiderStateHandler.INSTANCE.updateRiderState(requireContext(), riderStateResponse, true);
                            RiderUtils.getSharedPrefEditor(getContext()).putLong("bike_start_time", System.currentTimeMillis()).apply();
                            RiderUtils.getSharedPrefEditor(activity).putString("order_status", getResources().getString(R.string.reached_gate)).apply();
                            RiderUtils.getSharedPrefEditor(activity).putBoolean("is_bike_started", true).apply();
                        } else {
                            RiderUtils.showSnackbar(rlParent, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_SHORT);
                        }
                    } else {
                        RiderUtils.showSnackbar(rlParent, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    break;
                case "VERIFY_PICKUP":
                    if (response.isSuccessful()) {
                        BaseResponse<ValidForPickupResponse> baseResponse = (BaseResponse<ValidForPickupResponse>) response.body();
                        if (baseResponse != null) {
                            // A valid answer goes on to performStartBike, which fires a second
                            // request under START_BIKE. An invalid answer only shows a message.
                            if (baseResponse.getData().getValid()) {
                                performStartBike();
                            } else {
                                RiderUtils.showSnackbar(rlParent, "Order is not ready for pickup", Snackbar.LENGTH_SHORT);
                            }
                        } else {
                            RiderUtils.showSnackbar(rlParent, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_SHORT);
                        }
                    } else {
                        RiderUtils.showSnackbar(rlParent, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    break;
                // Logging the call reason was the step before dialling. On success,
                // checkCallPermission is re-entered with the saved number, and because callReason
                // is now set it dials instead of asking again. On failure, the reason is dropped
                // so the next attempt asks for one.
                case("CALL_STATUS_TAG"):
                    RiderUtils.removeSimpleProgressDialog();
                    if (response.isSuccessful()){
                        List<String> phoneNumberList = new ArrayList<>();
                        phoneNumberList.add(phoneNumber);
                        checkCallPermission(phoneNumberList,referenceNumber);
                    } else {
                        callReason = null;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(rlParent, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }


    /**
     * The upcoming-shift screen is shown only to a "PPO" worker type whose shift flag is on. Every
     * other case goes to the PPH home screen, and both are switched in with the "ADD" mode.
     */
    private void loadHomeScreen() {
        String userType = RiderUtils.getSharedPrefs(activity).getString("USER_LOGIN_WORKER_TYPE", "");
        boolean isUpcomingShiftAvailable = RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_SHOW_SHIFTS", false);
        if (isUpcomingShiftAvailable && "PPO".equalsIgnoreCase(userType)) {
            DominoUpcomingShiftFragment dominoUpcomingShiftFragment = DominoUpcomingShiftFragment.newInstance();
            activity.switchFragment(activity.getSupportFragmentManager(),
                    dominoUpcomingShiftFragment,
                    getResources().getString(R.string.domino_upcoming_shift_fragment), "ADD");
        } else {
            DominoPPHHomeFragment dominoPPHHomeFragment = DominoPPHHomeFragment.newInstance();
            activity.switchFragment(activity.getSupportFragmentManager(),
                    dominoPPHHomeFragment,
                    getResources().getString(R.string.domino_pph_home_fragment), "ADD");

        }


    }

    @Subscribe
    public void onAdditionEvent(AddTaskEvent addTaskEvent) {
        // A task added elsewhere triggers a reload from the database.
        loadDataFromDB(true);
    }

    @Subscribe
    public void onNewEventCompleted(NewEventAdded newEventAdded) {
        // Shows a progress dialog that the next loadDataFromDB pass or response handler removes.
        RiderUtils.showSimpleProgressDialog(context);
    }

    @Subscribe
    public void onCancelData(CancelDataEvent cancelDataEvent) {
        Log.d("CancelDataEvent-xykv", "Subscribe-OrderList");
        // Cancelled data also triggers a reload, so removed orders leave the list.
        loadDataFromDB(true);
    }

    // update order data accordingly
    @Subscribe
    public void onStateUpdatedEvent(OnStateDataUpdatedEvent event) {
        loadDataFromDB(true);
    }

    /**
     * Only this screen's four tags are handled, so errors from requests made by other screens are
     * not shown here.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent retrofitErrorEvent) {
        try {
            com.garlafen.dtdc.riderapp.models.Error apiError = retrofitErrorEvent.getApiError();
            String tag = retrofitErrorEvent.getTag();
            switch (tag) {
                case "CHECK_OUT_TAG":
                case "START_BIKE":
                case "VERIFY_PICKUP":
                case "CALL_STATUS_TAG":
                    RiderUtils.removeSimpleProgressDialog();
                    switch (tag) {
                        case "CHECK_OUT_TAG":
                            // show the api error message unless it is empty or exposes the api host
                            if (apiError.getMessage() != null && !apiError.getMessage().trim().equals("") && !apiError.getMessage().contains("api.vendor.example"))
                                RiderUtils.showSnackbar(rlParent, apiError.getMessage(), Snackbar.LENGTH_LONG);
                            else
                                RiderUtils.showSnackbar(rlParent, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                            break;
                        case "START_BIKE":
                            if (apiError.getMessage() != null && !apiError.getMessage().equals(""))
                                RiderUtils.showSnackbar(rlParent, apiError.getMessage(), Snackbar.LENGTH_LONG);
                            else
                                RiderUtils.showSnackbar(rlParent, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                            break;
                        case "VERIFY_PICKUP":
                            if (apiError.getMessage() != null && !apiError.getMessage().equals(""))
                                RiderUtils.showSnackbar(rlParent, apiError.getMessage(), Snackbar.LENGTH_LONG);
                            else
                                RiderUtils.showSnackbar(rlParent, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                            break;
                        case ("CALL_STATUS_TAG"):
                            // Unlike the other tags, a failed call-status upload clears the chosen
                            // reason and reports through a toast instead of a snackbar.
                            RiderUtils.removeSimpleProgressDialog();
                            callReason = null;
                            Toast.makeText(getContext(),getString(R.string.generic_error_msg),Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(rlParent, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Keeps the first RiderActivity it sees. Any other host leaves activity null.
            if (context instanceof RiderActivity && activity == null) {
                activity = (RiderActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Has two display modes. An empty or null list shows the spinning placeholder and hides the
     * instructions, timer and slider. A non-empty list hides the placeholder, shows the list, and
     * shows the slider unless the pickup-delivery flag hides it.
     */
    private void setUpRecyclerView(ArrayList<CurrentOrder> currentOrderArrayList) {
        Log.e("enter", "ecv");
        if (currentOrderArrayList == null || currentOrderArrayList.size() <= 0)
        {
            RotateAnimation rotateAnimation1 = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation1.setDuration(4000);
            rotateAnimation1.setRepeatCount(Animation.INFINITE);

            llAssignedOrder.setVisibility(View.VISIBLE);
            loadingGif.setVisibility(View.VISIBLE);
            loadingGif.startAnimation(rotateAnimation1);
            llSafetyInstructions.setVisibility(View.GONE);
            tvTimerText.setVisibility(View.GONE);
            slideToActView.setVisibility(View.GONE);
            RiderUtils.getSharedPrefEditor(activity).putBoolean("IS_TIMER_SHOWN_FIRST_TIME", true).apply();

        } else {
            RiderUtils.removeSimpleProgressDialog();
            loadingGif.clearAnimation();
            llAssignedOrder.setVisibility(View.GONE);
            nsvPArent.setVisibility(View.VISIBLE);
            llSafetyInstructions.setVisibility(View.VISIBLE);
            slideToActView.setVisibility(RiderUtils.getSharedPrefs(activity).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false) ? View.GONE : View.VISIBLE);
        }
        // Every call builds a new layout manager and a new adapter, rather than updating the old
        // adapter in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        orderListRecyclerView.setHasFixedSize(false);
        orderListRecyclerView.setNestedScrollingEnabled(true);
        orderListRecyclerView.setLayoutManager(linearLayoutManager);
        dominoOrderListAdapter = new DominoOrderListAdapter(context, currentOrderArrayList, this);
        orderListRecyclerView.setAdapter(dominoOrderListAdapter);
        // orderList is replaced here and stays empty when there are no orders, which is what makes
        // the start-bike paths return without sending.
        orderList = new ArrayList<>();
        if (currentOrderArrayList != null && currentOrderArrayList.size() > 0) {
            for (CurrentOrder co : currentOrderArrayList) {
                orderList.add(co.getReferenceNumber());
                Log.e("refNumAdded", co.getReferenceNumber());
                Log.e("refNumAdded1", orderList.get(0));
            }
            if (orderList != null && orderList.size() > 0) {
                // The reference numbers are saved as a JSON string under shared_pref_order_list,
                // and the last element's number is saved as last_order_id.
                JSONArray jsonArray = RiderUtils.convertRegexListToJsonObject(orderList);

                if (jsonArray != null) {
                    RiderUtils.getSharedPrefEditor(context).putString("shared_pref_order_list", jsonArray.toString()).apply();
                }
            }
            RiderUtils.getSharedPrefEditor(activity).putString("last_order_id", currentOrderArrayList.get(currentOrderArrayList.size() - 1).getReferenceNumber()).apply();
        }
        try {
            if (currentOrderArrayList != null && currentOrderArrayList.size() > 0) {
                // Picks the order with the smallest make-line time. On ties, Collections.min keeps
                // the first one it meets.
                CurrentOrder earliestOrder = Collections.min(currentOrderArrayList, (o1, o2) -> {
                    long makeLineTime1 = o1.getMakeLineTime();
                    long makeLineTime2 = o2.getMakeLineTime();
                    return (makeLineTime1 < makeLineTime2 ? -1 : (makeLineTime1 == makeLineTime2 ? 0 : 1));
                });

                if (currentOrderArrayList.size() > 0) {
                    long earliestMakeLineTime = earliestOrder.getMakeLineTime();
                    long disableTimeDurationInMillis = RiderUtils.getDurationToDisableEvent(activity, "startfordelivery");
                    // The old timer is cancelled so that two countdowns never write to the same
                    // text and slider.
                    if (shiftCountDownTimer != null) {
                        shiftCountDownTimer.cancel();
                    }
                    // Time left equals the make-line time plus the disable duration minus now, all
                    // in milliseconds. For example, 1,000,000 + 600,000 − 1,300,000 = 300,000, so
                    // the slider is locked and the timer shows 00:05:00. With now at 1,700,000 the
                    // result is negative and the slider unlocks at once.
                    long timeToEnableButton = earliestMakeLineTime + disableTimeDurationInMillis - Long.parseLong(RiderUtils.getCurrentTimestamp() );
                    if (timeToEnableButton > 0) {
                        tvTimerText.setVisibility(View.VISIBLE);
                        slideToActView.setLocked(true);
                        slideToActView.setOuterColor(getResources().getColor(R.color.TextTertiaryDark));
                        setTimeLeftTimer(timeToEnableButton);
                    } else {
                        slideToActView.setLocked(false);
                        slideToActView.setOuterColor(activity.getResources().getColor(R.color.SuccessDark));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Counts down in 1000 ms ticks, writing the time left as HH:MM:SS. When it ends, it hides the
     * text and unlocks the slider with the success colour.
     */
    public void setTimeLeftTimer(long timeLeftInMilliSeconds) {
        try {
            RiderUtils.getSharedPrefEditor(activity).putBoolean("IS_TIMER_SHOWN_FIRST_TIME", false).apply();
            shiftCountDownTimer = new CountDownTimer(timeLeftInMilliSeconds, 1000) {
                @Override
                public void onTick(long timeLeftMillis) {
                    try {
                        // Splits whole seconds into hours, minutes and seconds. For example,
                        // 3,725,000 ms is 3725 s, which gives 1 h, then 125 s left, so 2 min 5 s,
                        // shown as "01:02:05".
                        int valuesInSec = (int) (timeLeftMillis / 1000);
                        int valuesHours = valuesInSec / 3600;
                        int temp = valuesInSec - (valuesHours * 60 * 60);
                        int minutes = temp / 60;
                        int seconds = temp - (minutes * 60);
                        String remainingtImee = String.format("%02d", valuesHours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);

                        Log.e("remainingtImee", remainingtImee);
                        String txt = "Time Left: " + remainingtImee;
                        SpannableStringBuilder sb = new SpannableStringBuilder(txt);

                        // colour the remaining time after the "Time Left: " prefix red
                        final ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                        // Offsets 11 to 19 cover the eight characters of HH:MM:SS after the
                        // 11-character "Time Left: " prefix.
                        sb.setSpan(fcsRed, 11, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvTimerText.setText(sb);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onFinish() {
                    tvTimerText.setVisibility(View.GONE);
                    slideToActView.setLocked(false);
                    slideToActView.setOuterColor(activity.getResources().getColor(R.color.SuccessDark));

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void onMapClick(com.garlafen.dtdc.riderapp.models.Location location) {
        String address = "";
        if (location.getLat() != null && location.getLng() != null) {
            address = "\"" + location.getLat().toString() + "," + location.getLng().toString() + "\"";
            Log.d("Got lat long ", address);
        } else {
            if (location.getStreet_number() != null && !location.getStreet_number().equals(""))
                address = location.getStreet_number() + " ";

            if (location.getAddress_line_1() != null && !location.getAddress_line_1().equals(""))
                address = address + location.getAddress_line_1() + " ";

            if (location.getAddress_line_2() != null && !location.getAddress_line_2().equals(""))
                address = address + location.getAddress_line_2() + " ";

            if (location.getAddress_line_3() != null && !location.getAddress_line_3().equals(""))
                address = address + location.getAddress_line_3() + " ";

            if (location.getAddress_line_4() != null && !location.getAddress_line_4().equals(""))
                address = address + location.getAddress_line_4() + " ";

            if (location.getPincode() != null && !location.getPincode().equals(""))
                address = address + location.getPincode();
        }
        // A geo URI with 0,0 and a q parameter asks the maps app to search for the query, not to
        // go to the point 0,0.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
// Attempt to start an activity that can handle the Intent
        mapIntent.setPackage("com.google.android.apps.maps");
        // if device has any installed gmap app
        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(mapIntent);
        }
        else
        {
            RiderUtils.showToast(activity, getString(R.string.maps_not_found_error), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Saves refNum and the first number for a possible re-entry after the call-status upload.
     * Without the CALL_PHONE permission, it only asks for it. With the permission and the
     * call-status flag on and no reason chosen, it shows the reason dialog. Otherwise it clears
     * the reason and dials one number directly, or offers a chooser when there are several. An
     * empty list dials nothing.
     */
    public void checkCallPermission(List<String> phoneNumberList, String refNum) {
        try {
            String[] permission = {Manifest.permission.CALL_PHONE};
            referenceNumber = refNum;
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission[0]);
            if (phoneNumberList.size() >= 1)
                phoneNumber = phoneNumberList.get(0);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permission, REQUEST_CALL);
            } else {
                if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_CALL_STATUS_ENABLE",false)
                        && callReason == null){
                    showCallStatusOptions(refNum);
                }
                else {
                    callReason = null;
                    if (phoneNumberList.size() == 1) {
                        phoneNumber = phoneNumberList.get(0);
                        RiderUtils.call(activity, phoneNumberList.get(0));
                    }
                    else if (phoneNumberList.size() > 1) {
                        phoneNumber = phoneNumberList.get(0);
                        RiderUtils.showCallDialog(activity,phoneNumberList);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showCallStatusOptions(String referenceNumber){

        GenericDialogWithOption callOptions = GenericDialogWithOption.Companion.newInstance();
        // The reasons come from a JSON array string in preferences. If that string is malformed,
        // the stack trace is printed and the dialog opens with an empty list.
        String reasonsList = RiderUtils.getSharedPrefs(getContext()).getString("SHARED_PREF_CALL_STATUS_REASONS_LIST", "");
        ArrayList<Reason> reasons = new ArrayList<>();
        if (reasonsList != null && !reasonsList.isEmpty()){
            try {
                 reasons.addAll(RiderUtils.convertObjectToReasonsList(new JSONArray(reasonsList)));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        callOptions.setUpDialogData(reasons,"Choose a reason to call");
        callOptions.setCompletionListener(new Function1<Reason, Unit>() {
            @Override
            public Unit invoke(Reason reason) {
                // Picking a reason stores it before the upload, so the success branch for
                // CALL_STATUS_TAG finds callReason set and goes straight to dialling.
                callReason = new UndeliveredReason(reason.getReasonId(),reason.getReasonName());
                callOptions.dismiss();
                updateCallStatus(reason,referenceNumber);

                return null;
            }
        });
        callOptions.setTargetFragment(DominoOrderListFragment.this, CALL_OPTIONS_DIALOG_CODE);
        callOptions.show(getFragmentManager(),"GenericDialogWithOption");
    }
    /**
     * Sends a single call log: the reference number, the reason id and name, and the current time
     * in milliseconds. The reply continues in the CALL_STATUS_TAG branches of the two response
     * handlers.
     */
    private void updateCallStatus(Reason reason,String refNum){
        RiderUtils.showSimpleProgressDialog(getContext());
        ArrayList<CallLogs> callLogs = new ArrayList<>();
        callLogs.add(new CallLogs(refNum,reason.getReasonId(), reason.getReasonName(), Calendar.getInstance().getTimeInMillis()));
        RetrofitNetworkCalls.makeRetrofitCall(getContext(),
                RiderApplication.riderService.updateCallOptionsDetail(HeaderGenerator.createHeaderMap(getContext()),new CallStatusRequest(callLogs)),"CALL_STATUS_TAG");
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled so its ticks stop writing to views after the fragment is
        // gone, and unregistering stops EventBus from delivering further events to this instance.
        if (shiftCountDownTimer != null) {
            shiftCountDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
