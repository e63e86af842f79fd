/*
 * Shows the rider's next opted-in shift, read from shared preferences, and lets the rider check in
 * to it with a slide control. setUpTheView is the central refresh: it loads and sorts the stored
 * shift lists, prunes ended shifts and saves them back, picks the earliest opted-in shift, and
 * either counts down to its start or unlocks the slider once it is running. A completed slide
 * checks the rider's distance from the hub, using a fresh location fix, before calling
 * checkInTheRider; it skips that check when the hub coordinates are zero. checkInTheRider sends a
 * duty-status request tagged "DUTY_STATUS", and its result comes back through the EventBus success
 * and error handlers, which set the shift-online flags, update the rider state and start the
 * tracking service. The refresh runs again on resume and on several bus events, so upcomingShift,
 * allOptedInShifts and the timer are rebuilt each time.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.CheckInEvent;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.events.ShiftRemovedEvent;
import com.garlafen.dtdc.riderapp.events.UpcomingShiftEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.DominoShiftModel;
import com.garlafen.dtdc.riderapp.models.DutyStatus;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.service.FirebaseService;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.LocationTrackingUtil;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import io.garlafen.location.LocationModule;
import io.garlafen.location.util.LocationAccuracy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import retrofit2.Response;

/**
 * Registered on the default EventBus from onCreateView until onDestroy, so every Retrofit event
 * posted in the app reaches its handlers; each handler filters by tag.
 */
public class DominoUpcomingShiftFragment extends RiderFragment {

    @BindView(R.id.tv_store_id)
    TextView tvStoreId;
    @BindView(R.id.tv_shift_start_time)
    TextView tvShiftStartTime;
    @BindView(R.id.tv_shift_start_time_ampm)
    TextView tvStartTimeAmPm;
    @BindView(R.id.tv_shift_end_time)
    TextView tvShiftEndTime;
    @BindView(R.id.tv_shift_end_time_ampm)
    TextView tvEndTimeAmPm;
    @BindView(R.id.tv_day_date)
    TextView tvDayDate;
    @BindView(R.id.tv_shift_message)
    TextView tvShiftMessage;
    @BindView(R.id.bt_check_in)
    Button btCheckIn;
    /**
     * Set to now at the start of each refresh and replaced with the upcoming shift's day by
     * showUpcomingShift. The header therefore shows the shift's day when there is one and today
     * otherwise.
     */
    private Date shiftDate;
    /**
     * At most one live timer: setUpTheView cancels the old one before any new one is created, and
     * onDestroy cancels it too.
     */
    private CountDownTimer shiftCountDownTimer;
    private RiderActivity activity;
    /**
     * Earliest opted-in shift by start time, or null when none is chosen. checkInTheRider refuses
     * to send anything while it is null or already ended.
     */
    private DominoShiftModel upcomingShift;
    /**
     * Loaded from the "opted_in_shifts" preference and changed in place by onOptInEvent and
     * showUpcomingShift, which save it back after each change.
     */
    private List<DominoShiftModel> allOptedInShifts;
    @BindView(R.id.rl_tv_shift_time)
    RelativeLayout rlShiftTime;
    @BindView(R.id.tv_empty_shift)
    TextView tvEmptyShift;

    @BindView(R.id.slide_act)
    SlideToActView slideToActView;
    @Inject
    DBInterface dbInterface;

    @BindView(R.id.tv_start_shift_left_time)
    TextView tvInitialTime;

    /**
     * Read from the arguments, but newInstance puts nothing in its bundle, so it stays false
     * unless a caller adds the key.
     */
    private boolean isFromLoginScreen;

    /**
     * Hub coordinates read once in onCreateView; a value of 0 means no hub is stored, and the
     * slide handler then skips the distance check.
     */
    private double lat = 0;
    private double lng = 0;
    private Location hubLocation;
    private long thresholdDistance;

    /**
     * Arguments are set to an empty bundle, so getArguments is non-null and the login-screen flag
     * defaults to false.
     */
    public static DominoUpcomingShiftFragment newInstance() {
        Bundle bundle = new Bundle();

        DominoUpcomingShiftFragment fragment = new DominoUpcomingShiftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setUpTheView writes to them. Any exception below, including a
        // failed cast of the host activity, is logged to Crashlytics and the inflated view is
        // still returned.
        View view = inflater.inflate(R.layout.fragment_domino_upcoming_shift, container, false);
        try {
            ButterKnife.bind(this, view);

            // Guarded because onCreateView can run again for the same instance when its view is
            // recreated, and registering twice would throw.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);

            if (activity != null) {
                ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));

                // Injection needs the activity stored in onAttach, so it is skipped if onAttach
                // did not store one.
                DaggerDBComponent.builder().dBModule(new DBModule(activity.getApplicationContext())).build().inject(this);
            }


            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            if (getArguments() != null) {
                isFromLoginScreen = getArguments().getBoolean("is_from_login_screen", false);
            }

            Log.e("upcomingShift", "createddddd");

            // A missing preference gives the string "0", which parses to 0.0 and disables the hub
            // distance check.
            lat = Double.valueOf(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LAT", "0"));
            lng = Double.valueOf(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LNG", "0"));
            // Defaults to 500; checkInRiderWithLocationCheck compares it with a distance in
            // metres.
            thresholdDistance = RiderUtils.getSharedPrefs(activity).getLong("ondemand_check_in_distance", 500);
            hubLocation = new Location("");
            hubLocation.setLatitude(lat);
            hubLocation.setLongitude(lng);


            // Cleared so that a shift from an earlier view cannot be checked in before
            // setUpTheView chooses again.
            upcomingShift = null;
            setUpTheView();

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Rebuilds the whole screen from preferences and can run many times. showUpcomingShift may
     * call it again after dropping an ended shift, and each pass removes one shift, so the nesting
     * is bounded by the number of ended shifts at the front of the list.
     */
    private void setUpTheView() {

        try {
            shiftDate = Calendar.getInstance().getTime();
            String storeID = RiderUtils.getSharedPrefs(activity).getString("HUB_CODE", "");
            tvStoreId.setText(storeID);

            // Two separate preference keys: the first list is only pruned and saved back, while
            // the shift shown comes from the second.
            List<DominoShiftModel> optInShifts = RiderUtils.getAllOptInShifts(activity, "opt_in_shifts");
            allOptedInShifts = RiderUtils.getAllOptInShifts(activity, "opted_in_shifts");

            if (optInShifts != null)
                Log.e("optInShift", String.valueOf(optInShifts.size()));


            // Cancelled before a new timer may be started, so two timers never write the message
            // at the same time.
            if (shiftCountDownTimer != null) {
                shiftCountDownTimer.cancel();
            }


            // A present but empty opted-in list shows the default view. A null opted-in list falls
            // through, and with a non-empty first list it reaches the default view at the inner
            // else.
            if (allOptedInShifts != null && allOptedInShifts.isEmpty()) {
                showDefaultView();

            } else if (optInShifts != null && optInShifts.size() > 0) {


                try {
                    // Ascending by start_time, so index 0 is the earliest; Long.compare avoids the
                    // overflow a subtraction of two longs could cause.
                    Collections.sort(optInShifts, (shift1, shift2) -> {
                        long c1 = shift1.getStart_time();
                        long c2 = shift2.getStart_time();
                        return Long.compare(c1, c2);
                    });


                    if (allOptedInShifts != null) {
                        Collections.sort(allOptedInShifts, (shift1, shift2) -> {
                            long c1 = shift1.getStart_time();
                            long c2 = shift2.getStart_time();
                            return Long.compare(c1, c2);
                        });
                    }

                    // drop shifts that have already ended
                    Iterator<DominoShiftModel> iterator = optInShifts.iterator();
                    while (iterator.hasNext()) {
                        DominoShiftModel model = iterator.next();
                        // Read again for each element. With an end time of 1000 and a current time
                        // of 1000, the >= test removes the shift, so a shift counts as ended at
                        // its exact end instant.
                        Long currentTime = Long.valueOf(RiderUtils.getCurrentTimestamp());

                        if (currentTime >= model.getEnd_time()) {
                            iterator.remove();
                        }
                    }

                    // Persists the pruned and sorted lists so the next refresh starts from them.
                    saveAllOtpInShift(optInShifts, "opt_in_shifts");
                    if (allOptedInShifts != null)
                        saveAllOtpInShift(allOptedInShifts, "opted_in_shifts");

                    if (allOptedInShifts != null && !allOptedInShifts.isEmpty()) {
                        // The earliest entry may already have ended, because this list is not
                        // pruned here; showUpcomingShift detects that case and removes it.
                        upcomingShift = allOptedInShifts.get(0);
                        showUpcomingShift();
                    } else {
                        showDefaultView();
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }

            } else {
                showDefaultView();
            }
            // Formats the weekday name, a pipe, the two-digit day, the short month name, a comma
            // and the year, from shiftDate as set above.
            String simpleDate = String.valueOf(DateFormat.format("EEEE", shiftDate)) + " | " + DateFormat.format("dd", shiftDate) + " " + DateFormat.format("MMM", shiftDate) + " , " + DateFormat.format("yyyy", shiftDate);
            tvDayDate.setText(simpleDate);

            // When this preference is set, the slider is unlocked on every refresh, whatever the
            // shift timing.
            if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_DO_NOT_RESTRICT_SHIFT", false)) {
                slideToActView.setLocked(false);
                slideToActView.setText(getResources().getString(R.string.check_in));
                slideToActView.setOuterColor(getResources().getColor(R.color.SuccessDark));
            }

            // Replaces any earlier listener, so repeated refreshes leave a single handler.
            slideToActView.setOnSlideCompleteListener(slideToActView -> {
                FirebaseEventHandler.logButtonSwipeEvent(slideToActView.getText().toString());
                // Reset at once so the rider can slide again if the check-in fails.
                slideToActView.resetSlider();
                slideToActView.setText(getResources().getString(R.string.check_in));
                // The location check runs only when both hub coordinates are nonzero. If either is
                // exactly 0, the rider is checked in without a fix.
                if (lat != 0 && lng != 0) {
                    RiderUtils.showSimpleProgressDialog(getContext(), "Fetching location", false);
                    FirebaseEventHandler.logFunctionEvent("location_requested",null);
                    traceLocation();
                } else {
                    checkInTheRider();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Verifies the location settings first. If they are not met, the system resolution dialog is
     * launched with request code 104; otherwise updates are requested every 1000 ms or 500 m at
     * the highest accuracy. The failure callback dismisses the progress dialog shown by the slide
     * handler and stops the updates.
     */
    private void traceLocation() {
        LocationModule.INSTANCE.checkLocationSettings(this.activity, settingsError -> {
            try {
                settingsError.startResolutionForResult(this.activity, 104);
            } catch (IntentSender.SendIntentException sendException) {
                sendException.printStackTrace();
            }
            // Kotlin callbacks that return Unit need a value when written as Java lambdas, so each
            // one returns null.
            return null;
        }, () -> {
            LocationModule.INSTANCE.getLocationUpdate(requireContext(),locationListener, 1000L, 500.0F, LocationAccuracy.MOST_ACCURATE.INSTANCE, true, () -> {
                RiderUtils.removeSimpleProgressDialog();
                FirebaseEventHandler.logFunctionEvent("location_client_issue",null);
                LocationModule.INSTANCE.stopLocationCallbacks();
                return null;

            });
            return null;
        });

    }

    /**
     * Acts on the first fix only: it stops the callbacks at once, so one slide leads to at most
     * one check-in attempt.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.d("devworkingnow","onLocationResult: checkin "+ location.getLongitude() + " " + location.getLatitude()+" "+location.getProvider());
            RiderUtils.removeSimpleProgressDialog();
            FirebaseEventHandler.logFunctionEvent("location_found",null);
            LocationModule.INSTANCE.stopLocationCallbacks();
            // Skipped when the fragment is no longer attached, since the check below reads
            // preferences and needs a context.
            if (getContext() != null) {
                checkInRiderWithLocationCheck(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        // With GPS turned off no fix will arrive, so the dialog is dismissed and updates are
        // stopped here instead of waiting.
        @Override
        public void onProviderDisabled(String provider) {
            try {
                RiderUtils.removeSimpleProgressDialog();
                RiderUtils.showToast(requireContext(), getString(R.string.activate_GPS_to_use_use_location_services),0);
                FirebaseEventHandler.logFunctionEvent("location_client_issue",null);
                LocationModule.INSTANCE.stopLocationCallbacks();
            }catch (Exception e){
                ErrorUtil.reportException(e);
            }
        }
    };

    private void checkInRiderWithLocationCheck(Location location) {
        // Re-reads the hub and threshold from preferences instead of using the fields, so values
        // changed since onCreateView are used.
        long thresholdDistance = RiderUtils.getSharedPrefs(activity).getLong("ondemand_check_in_distance", 500);
        Location hubLocation = new Location("");
        double lat = Double.parseDouble(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LAT", "0"));
        double lng = Double.parseDouble(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LNG", "0"));
        hubLocation.setLatitude(lat);
        hubLocation.setLongitude(lng);
        double distance = 0.0;
        // When child-hub check-in is allowed, the distance is measured to the nearest hub by a
        // helper; otherwise it is measured to the stored hub only.
        if (RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN", false)) {
            distance = RiderUtils.getDistanceFromNearestHub(location.getLatitude(),location.getLongitude(),thresholdDistance,requireContext());
        } else {
            distance = RiderUtils.getDistanceBetweenLocationsInMeters(location.getLatitude(), location.getLongitude(), hubLocation);
        }
        FirebaseEventHandler.logCheckInEvent(location,distance);
        // Strictly less than: with a threshold of 500, a distance of 499.9 checks in, while 500.0
        // shows the check-in alert.
        if (distance < thresholdDistance)
            checkInTheRider();
        else
            RiderUtils.showCheckInAlert(activity);

    }


    /**
     * If the conversion gives null, nothing is written and the previous stored value stays in
     * place.
     */
    public void saveAllOtpInShift(List<DominoShiftModel> optInShifts, String key) {

        JSONArray jsonArray = RiderUtils.convertShiftModelToJsonObject(optInShifts);
        if (jsonArray != null) {
            RiderUtils.getSharedPrefEditor(activity).putString(key, jsonArray.toString()).apply();

        }

    }


    public void setTimeLeftTimer(long currentTime, long startTime) {
        try {
            // Runs for the milliseconds left until the start, ticking every second; the callbacks
            // run on the main thread that created it.
            shiftCountDownTimer = new CountDownTimer(startTime - currentTime, 1000) {
                @Override
                public void onTick(long l) {

                    try {
                        // Worked example: l = 3,725,400 ms gives progress 3725, hours 1, minutes
                        // (3725 - 3600) / 60 = 2 and seconds 5, shown as "01:02:05". At 100 hours
                        // or more the hour part grows to three digits.
                        int progress = (int) (l / 1000);

                        int hours = progress / 3600;
                        int minutes = (progress - hours * 60 * 60) / 60;
                        int seconds = progress - hours * 60 * 60 - minutes * 60;

                        String timeLeft = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                        Log.e("remainingtImee", timeLeft);
                        String message = getString(R.string.time_left_shift_message) + " " + timeLeft;

                        // The red span starts at the fixed index 32 and covers the length of the
                        // time text, so 8 characters (32 to 40) for "hh:mm:ss".
                        int startIndex = 32;
                        int endIndex = startIndex + timeLeft.length();
                        SpannableStringBuilder builder = new SpannableStringBuilder(message);
                        ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(redForegroundColorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tvShiftMessage.setText(builder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                }

                @Override
                public void onFinish() {

                    try {
                        // At the start instant the shift is marked running and its start time
                        // stored, and the slider is unlocked for check-in without waiting for a
                        // refresh.
                        RiderUtils.getSharedPrefEditor(activity).putBoolean("IS_SHIFT_RUNNING", true).apply();
                        RiderUtils.getSharedPrefEditor(activity).putLong("current_shift_start_time", upcomingShift.getStart_time()).apply();
                        tvShiftMessage.setText(activity.getString(R.string.shift_started_message));
                        slideToActView.setLocked(false);
                        slideToActView.setOuterColor(getResources().getColor(R.color.SuccessDark));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * Uses the same message and span layout as the countdown, with zeros in place of the remaining
     * time.
     */
    private void setDefaultShiftMessage() {

        String timeLeft = "00:00:00";
        String message = getString(R.string.time_left_shift_message) + " " + timeLeft;

        int startIndex = 32;
        int endIndex = startIndex + timeLeft.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redForegroundColorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvShiftMessage.setText(builder);
    }

    /**
     * Handles three cases against the current time. Before the start it starts the countdown;
     * between start and end it shows the started message; after the end it drops the shift and
     * refreshes.
     */
    private void showUpcomingShift() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Converting the start time to a "dd-MM-yyyy" string and parsing it back gives the
            // shift's day at midnight, which the header uses.
            shiftDate = dateFormat.parse(RiderUtils.convertDate(String.valueOf(upcomingShift.getStart_time()), "dd-MM-yyyy"));

            Log.e("shiftDate", shiftDate.toString());
            tvStartTimeAmPm.setVisibility(View.GONE);
            tvEndTimeAmPm.setVisibility(View.GONE);


            tvShiftStartTime.setText(RiderUtils.milliToString(String.valueOf(upcomingShift.getStart_time())));
            tvShiftEndTime.setText(RiderUtils.milliToString(String.valueOf(upcomingShift.getEnd_time())));
            tvEmptyShift.setVisibility(View.GONE);
            rlShiftTime.setVisibility(View.VISIBLE);

            if (Long.parseLong(RiderUtils.getCurrentTimestamp()) >= upcomingShift.getStart_time()) {

                if (Long.parseLong(RiderUtils.getCurrentTimestamp()) < upcomingShift.getEnd_time()) {
                    tvShiftMessage.setText(activity.getString(R.string.shift_started_message));

                    // The slider is unlocked only if the rider is not already online for a shift.
                    if (!RiderUtils.getSharedPrefs(activity).getBoolean("SHIFT_ONLINE", false)) {
                        slideToActView.setLocked(false);
                        slideToActView.setOuterColor(getResources().getColor(R.color.SuccessDark));
                    }

                } else {
                    // upcomingShift is the instance taken from this list, so the removal finds it;
                    // the refresh that follows then picks the next shift.
                    allOptedInShifts.remove(this.upcomingShift);
                    saveAllOtpInShift(allOptedInShifts, "opted_in_shifts");

                    setUpTheView();
                }

            } else {
                setTimeLeftTimer(Long.valueOf(RiderUtils.getCurrentTimestamp()), upcomingShift.getStart_time());
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Used whenever no shift can be shown: it hides the time block, shows the empty-shift text and
     * resets the message to a zero countdown.
     */
    private void showDefaultView() {
        String storeID = RiderUtils.getSharedPrefs(activity).getString("HUB_CODE", "");
        tvStoreId.setText(storeID);

        rlShiftTime.setVisibility(View.GONE);
        tvEmptyShift.setVisibility(View.VISIBLE);

        setDefaultShiftMessage();
    }

    /**
     * Requires a network connection and an upcoming shift that has not ended, checked against the
     * clock in milliseconds. The request is queued first and the progress dialog shown after it;
     * both Retrofit handlers dismiss it.
     */
    private void checkInTheRider() {

        try {
            if (RiderUtils.isNetworkConnected(activity)) {

                if (upcomingShift == null || upcomingShift.getEnd_time() < Calendar.getInstance().getTimeInMillis()) {
                    RiderUtils.showSnackbar(slideToActView, "You have not opted in for any Shift", 0);
                    return;
                }

                DutyStatus dutyStatus = new DutyStatus();
                dutyStatus.setShift_id(upcomingShift.getShift_id());

                Location location = LocationModule.INSTANCE.getCacheLocation(getContext());
                // Coordinates are attached only when the module reports a location available;
                // otherwise the request is sent without them.
                if (LocationModule.INSTANCE.getIsLocationAvailable(getContext())) {
                    dutyStatus.setLat(location.getLatitude());
                    dutyStatus.setLng(location.getLongitude());

                }

                dutyStatus.setMobileTime(RiderUtils.getCurrentTimestamp());

                String riderId = RiderUtils.getSharedPrefs(activity).getString("USER_LOGIN_RIDER_ID", "");
                // The "DUTY_STATUS" tag is what lets onRetrofitSuccessEvent and onRetrofitError
                // pick out the reply to this call.
                RetrofitNetworkCalls.makeRetrofitCall(activity, RiderApplication.riderService.updateDutyStatusOn(HeaderGenerator.createHeaderMap(activity), dutyStatus, riderId), "DUTY_STATUS");

                RiderUtils.showSimpleProgressDialog(activity);
            } else {
                RiderUtils.showSnackbar(slideToActView, getString(R.string.no_internet), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Does nothing if the service is already running. The start reason is recorded before the
     * service starts so it can be read from the start.
     */
    private void startLocationService() {
        try {
            if (!FirebaseService.Companion.isRunning()) {
                LocationTrackingUtil.setStartServiceBy(requireContext(), LocationTrackingUtil.StartedBy.CHECKING_BUTTON);
                LocationModule.INSTANCE.startLocationTrackingService(activity, FirebaseService.class);
            }
        }catch (Exception e){
            ErrorUtil.reportException(e);
        }

    }

    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent event) {

        try {
            Response response = event.getResponse();
            String Tag = event.getTag();

            // The dialog is dismissed for a reply with any tag, before the tag is checked.
            RiderUtils.removeSimpleProgressDialog();
            if ("DUTY_STATUS".equals(Tag)) {

                if (response.isSuccessful()) {

                    RiderStateResponse checkInResponse = (RiderStateResponse) response.body();
                    if (checkInResponse != null) {
                        try {

                        // These flags are written before startLocationService runs at the end of
                        // this block.
                        RiderUtils.getSharedPrefEditor(activity).putBoolean("SHIFT_ONLINE", true).apply();
                        RiderUtils.getSharedPrefEditor(activity).putBoolean("force_checkout", false).apply();
                        RiderUtils.getSharedPrefEditor(activity).putString("current_shift_id", upcomingShift.getShift_id()).apply();
                        // The check-in too: the update stores the rider state off the main thread, and the
                        // service stops for a rider it finds checked out.
                        RiderUtils.getSharedPrefEditor(activity).putBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", checkInResponse.getCurrentState().getCheckedIn()).apply();
                        RiderStateHandler.INSTANCE.updateRiderState(requireContext(),checkInResponse,true);
                        startLocationService();

                        } catch (Exception e) {
                            Log.d("hello","Exception");
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            RiderUtils.removeSimpleProgressDialog();
                            RiderUtils.showSnackbar(slideToActView, getString(R.string.main_landing_duty_status_error), 0);

                        }


                    }
                } else {
                    // The error body can be read only once, so it is read into a string and then
                    // turned into a message.
                    String error = response.errorBody().string();
                    RiderUtils.showSnackbar(slideToActView, RiderUtils.getErrorMessage(error), -1);

                }
            }

        } catch (Exception e) {

            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(slideToActView, getString(R.string.generic_error_msg), 0);
        }

    }

    /**
     * Failed calls with the "DUTY_STATUS" tag show the server message when there is one; otherwise
     * they show the generic error.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent event) {

        try {
            com.garlafen.dtdc.riderapp.models.Error error = event.getApiError();
            String Tag = event.getTag();

            RiderUtils.removeSimpleProgressDialog();
            if ("DUTY_STATUS".equals(Tag)) {

                try {
                    // The dialog has already been dismissed above, but no snackbar is shown once
                    // the activity is finishing or the fragment is not visible.
                    if (getActivity() == null || getActivity().isFinishing() || !isVisible()) {
                        return;
                    }
                    // A blank message, or one containing that host text, is replaced with the
                    // generic error string.
                    if (error.getMessage() != null && !error.getMessage().trim().equals("") && !error.getMessage().contains("api.logistics.example")) {
                        Log.d("hello",error.getMessage());
                        RiderUtils.showSnackbar(slideToActView, error.getMessage(), 0);
                    } else {
                        RiderUtils.showSnackbar(slideToActView, getString(R.string.generic_error_msg), 0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }


            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(slideToActView, getString(R.string.generic_error_msg), 0);
        }

    }

    /**
     * Keeps the stored opted-in list in step with opt-in changes from elsewhere. A shift that is
     * opted in is appended; one no longer opted in but marked as having opted is removed; in every
     * case the screen is rebuilt, and the refresh sorts the list again.
     */
    @Subscribe
    public void onOptInEvent(CheckInEvent checkInEvent) {

        DominoShiftModel shiftModel = checkInEvent.getModel();

        if (shiftModel.isIs_opt_in()) {
            allOptedInShifts.add(shiftModel);
            saveAllOtpInShift(allOptedInShifts, "opted_in_shifts");
        } else if (!shiftModel.isIs_opt_in() && shiftModel.isHas_opted()) {
            allOptedInShifts.remove(shiftModel);
            saveAllOtpInShift(allOptedInShifts, "opted_in_shifts");
        }


        setUpTheView();
    }


    /**
     * A removed shift may have been the one shown, so the whole view is rebuilt from the stored
     * lists.
     */
    @Subscribe
    public void onShiftRemoved(ShiftRemovedEvent event) {
        setUpTheView();
    }

    /**
     * Keeps the first RiderActivity it is attached to. When coming from the login screen it shows
     * a progress dialog, which onUpcomingShiftEvent later dismisses.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            if (context instanceof RiderActivity) {
                if (activity == null) {
                    activity = (RiderActivity) context;
                }

                if (getArguments() != null) {
                    isFromLoginScreen = getArguments().getBoolean("is_from_login_screen", false);
                }
                if (isFromLoginScreen) {
                    RiderUtils.showSimpleProgressDialog(activity);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Rebuilds the screen with the new shift data, then dismisses any dialog shown in onAttach.
     */
    @Subscribe
    public void onUpcomingShiftEvent(UpcomingShiftEvent upcomingShiftEvent) {
        setUpTheView();
        RiderUtils.removeSimpleProgressDialog();
    }

    /**
     * Unregisters from the bus and stops the countdown so neither calls back into this fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (shiftCountDownTimer != null) {
            shiftCountDownTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Refreshes on every resume so the countdown and the shift state are measured against the
     * current time.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUpTheView();
    }

    /**
     * EventBus delivers this on the posting thread by default, which may not be the main thread,
     * so the refresh that touches views is posted to the UI thread.
     */
    @Subscribe
    public void onStateUpdatedEvent(OnStateDataUpdatedEvent event) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUpTheView();
            }
        });
    }
}
