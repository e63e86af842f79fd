/*
 * Shows the rider's hub code, today's date and a logo, and lets the rider check in with a slide
 * control. A swipe goes straight to the duty-on request when no hub coordinates are stored.
 * Otherwise it first takes one fresh location fix and checks that the fix is close enough to the
 * hub. The request is sent tagged "DUTY_STATUS", and its outcome returns through EventBus to the
 * two subscriber methods, which are registered in onCreateView and unregistered in onDestroyView.
 * On success the rider state is stored and the location tracking service is started.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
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

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class DominoPPHHomeFragment extends RiderFragment {

    /**
     * Filled by the DaggerDBComponent built in onCreateView, through
     * DominoPPHHomeFragment_MembersInjector.
     */
    @Inject
    DBInterface dbInterface;
    /**
     * These four views are assigned by ButterKnife.bind in onCreateView, through
     * DominoPPHHomeFragment_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.tv_store_id)
    TextView tvStoreId;
    @BindView(R.id.slide_act)
    SlideToActView slideToActView;
    @BindView(R.id.tv_day_date)
    TextView tvDate;
    @BindView(R.id.iv_logo)
    ImageView miniLogo;
    private Context context;
    /**
     * Set only in onAttach. onCreateView also casts it to DrawerLockerInterface and
     * DominoMainLandingActivity, so the host activity must be all three types for setup to
     * complete.
     */
    private RiderActivity activity;



    /**
     * The Bundle is empty and nothing in this class reads the arguments.
     */
    public static DominoPPHHomeFragment newInstance() {

        Bundle args = new Bundle();
        DominoPPHHomeFragment fragment = new DominoPPHHomeFragment();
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
        // The view is inflated outside the try, so it is returned even when setup fails. Any
        // exception inside is recorded to Crashlytics, and every step after the failing one is
        // skipped.
        View rootView = inflater.inflate(R.layout.fragment_domino_pph_home, container, false);
        try {

            context = getContext();

            ButterKnife.bind(this, rootView);

            DaggerDBComponent.builder()
                    .dBModule(new DBModule(context))
                    .build()
                    .inject(this);

            ((DrawerLockerInterface) activity).setDrawerEnabled(true);

            ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));


            SharedPreferences sharedPreferences = RiderUtils.getSharedPrefs(activity);

            // A missing HUB_CODE shows an empty store id.
            String hubcode = sharedPreferences.getString("HUB_CODE",
                    "");

            tvStoreId.setText(hubcode);

            Glide.with(context)
                    .load(RiderUtils.getMiniLogoUrl(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(miniLogo);

            // EventBus rejects a second registration of the same subscriber, so the guard matters
            // when the view is created again for the same fragment instance.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);

            Date currentTime = Calendar.getInstance().getTime();
            CharSequence WeekDay = DateFormat.format("EEEE", currentTime);
            CharSequence dateFormat = DateFormat.format("dd", currentTime);
            CharSequence MonthFormat = DateFormat.format("MMM", currentTime);
            CharSequence YearFormat = DateFormat.format("yyyy", currentTime);

            // Produces "<full weekday> | <two-digit day> <short month> , <four-digit year>" in the
            // device's default locale.
            String day_date = WeekDay + " | " + dateFormat + " " + MonthFormat + " , " + YearFormat;

            tvDate.setText(day_date);

            // Both coordinates are stored as strings, and a missing key becomes 0. They are read
            // once here and captured by the slide listener, so a later change to the stored hub
            // takes effect only when the view is rebuilt.
            double hub_latitude = Double.parseDouble
                    (RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LAT",
                            "0"));
            double hub_longitude = Double.parseDouble
                    (RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LNG",
                            "0"));

            slideToActView.setOnSlideCompleteListener(view -> {
                // The listener can fire after the fragment is detached. The rest of the listener
                // needs a context, so it stops here.
                if (getContext() == null) return;
                try {
                    FirebaseEventHandler.logButtonSwipeEvent(view.getText().toString());
                    // The slider is reset so that it can be swiped again. The swipe event is
                    // logged before this, so it records the label that was shown at swipe time.
                    view.resetSlider();
                    view.setText(requireContext().getResources().getString(R.string.check_in));
                    // If either coordinate is 0, no hub position is treated as known and the rider
                    // checks in with no distance check. Otherwise the progress dialog stays up
                    // until the location fix, the location-client failure callback or the
                    // provider-disabled callback removes it.
                    if (hub_latitude != 0 && hub_longitude != 0) {
                        RiderUtils.showSimpleProgressDialog(getContext(), "Fetching location", false);
                        FirebaseEventHandler.logFunctionEvent("location_requested", null);
                        traceLocation();
                    } else {
                        checkInTheRider();
                    }
                } catch (Exception e) {
                    ErrorUtil.reportException(e);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return rootView;
    }

    /**
     * If the location settings can be resolved, the system resolution dialog is started with
     * request code 104; its result is not handled in this class. If the settings are already
     * satisfied, location updates are requested with the most accurate setting and the arguments
     * 1000 and 500. The failure callback closes the dialog, logs the issue and stops the
     * callbacks.
     */
    private void traceLocation() {
        LocationModule.INSTANCE.checkLocationSettings(activity, resolvable -> {
            try {
                resolvable.startResolutionForResult(activity, 104);
            } catch (IntentSender.SendIntentException sendException) {
                sendException.printStackTrace();
            }
            return null;
        }, () -> {
            LocationModule.INSTANCE.getLocationUpdate(context, locationListener, 1000, 500, LocationAccuracy.MOST_ACCURATE.INSTANCE, true, () -> {
                RiderUtils.removeSimpleProgressDialog();
                FirebaseEventHandler.logFunctionEvent("location_client_issue", null);
                LocationModule.INSTANCE.stopLocationCallbacks();
                return null;
            });
            return null;
        });
    }

    /**
     * Receives the updates requested by traceLocation.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            Log.d("checkinworkingnow", "onLocationResult: checkin " + location.getLongitude() + " " + location.getLatitude() + " " + location.getProvider());
            RiderUtils.removeSimpleProgressDialog();
            FirebaseEventHandler.logFunctionEvent("location_found", null);
            // Updates stop at the first fix, so each swipe leads to at most one distance check and
            // one check-in attempt.
            LocationModule.INSTANCE.stopLocationCallbacks();
            if (getContext() != null) {
                checkInRiderWithLocationCheck(location);
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        // Turning GPS off while a fix is awaited ends the attempt. The dialog is closed, the rider
        // is told to activate GPS, and updates are stopped.
        public void onProviderDisabled(String provider) {
            try {
                RiderUtils.removeSimpleProgressDialog();
                RiderUtils.showToast(context, getString(R.string.activate_GPS_to_use_use_location_services), Toast.LENGTH_SHORT);
                FirebaseEventHandler.logFunctionEvent("location_client_issue", null);
                LocationModule.INSTANCE.stopLocationCallbacks();
            } catch (Exception e) {
                ErrorUtil.reportException(e);
            }
        }
    };

    /**
     * Starts tracking only if FirebaseService is not already running. It first records
     * CHECKING_BUTTON as the starter, so the starter is saved before the service begins.
     */
    private void startLocationService() {
        try {
            if (!FirebaseService.Companion.isRunning()) {
                LocationTrackingUtil.setStartServiceBy(requireContext(), LocationTrackingUtil.StartedBy.CHECKING_BUTTON);
                LocationModule.INSTANCE.startLocationTrackingService(activity, FirebaseService.class);
            }
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    /**
     * Decides whether the fix is close enough to check in. The threshold comes from
     * "ondemand_check_in_distance" and defaults to 500. The comparison is strict: with a limit of
     * 500, a distance of 320 checks in, while a distance of exactly 500 shows the check-in alert.
     */
    private void checkInRiderWithLocationCheck(@NonNull Location location) {

        // The hub coordinates are read again from preferences, so this check uses the values
        // stored at this moment, not the ones captured by the slide listener.
        long allowedCheckInDistance = RiderUtils.getSharedPrefs(activity).getLong("ondemand_check_in_distance", 500);
        double distance = 0;
        // This Location only carries the hub coordinates for the distance call.
        Location hub_location = new Location("");

        double hub_latitude = Double.parseDouble
                (RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LAT",
                        "0"));
        double hub_longitude = Double.parseDouble
                (RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_HUB_LNG",
                        "0"));

        hub_location.setLatitude(hub_latitude);
        hub_location.setLongitude(hub_longitude);
        // When child-hub check-in is allowed, the distance comes from
        // RiderUtils.getDistanceFromNearestHub, which also receives the allowed distance.
        // Otherwise it is the straight distance in meters to the stored hub.
        if(RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN", false)) {
            distance = RiderUtils.getDistanceFromNearestHub(location.getLatitude(),location.getLongitude(),allowedCheckInDistance,requireContext());
        } else {
            distance = RiderUtils.getDistanceBetweenLocationsInMeters(location.getLatitude(), location.getLongitude(),
                    hub_location);
        }


        // The event is logged before the decision, so both the accepted and the rejected outcome
        // are recorded with the measured distance.
        FirebaseEventHandler.logCheckInEvent(location, distance);

        //Check distance between current rider location and hub location

        if (distance < allowedCheckInDistance) {
            checkInTheRider();
        } else {

            RiderUtils.showCheckInAlert(activity);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }




    /**
     * Sends the duty-on request. Without a network, only a snackbar is shown and no request is
     * made.
     */
    private void checkInTheRider() {

        if (RiderUtils.isNetworkConnected(activity)) {

            DutyStatus newduty = new DutyStatus();

            // Coordinates come from the module's cached location, not from the fix used in the
            // distance check. When no location is available, lat and lng are left unset on the
            // DutyStatus.
            if (LocationModule.INSTANCE.getIsLocationAvailable(context)) {
                Location location = LocationModule.INSTANCE.getCacheLocation(context);
                newduty.setLat(location.getLatitude());
                newduty.setLng(location.getLongitude());
            }


            newduty.setMobileTime(RiderUtils.getCurrentTimestamp());

            SharedPreferences sharedPreferences = RiderUtils.getSharedPrefs(activity);
            // A missing rider id is sent as an empty string.
            String rider_id = sharedPreferences.getString("USER_LOGIN_RIDER_ID", "");

            Call<RiderStateResponse> call = RiderApplication.riderService.updateDutyStatusOn(HeaderGenerator.createHeaderMap(context), newduty, rider_id);

            // The "DUTY_STATUS" tag is what the two subscriber methods match on to recognise this
            // reply.
            RetrofitNetworkCalls.makeRetrofitCall(context, call, "DUTY_STATUS");

            // This dialog is removed by either subscriber method when the tagged reply or error
            // arrives.
            RiderUtils.showSimpleProgressDialog(activity);

        } else {

            //Show snackbar with no internet
            RiderUtils.showSnackbar(slideToActView,getString(R.string.no_internet), Snackbar.LENGTH_LONG);

        }
    }

    /**
     * The progress dialog is removed for a success event with any tag. Only a successful
     * DUTY_STATUS response is acted on; an unsuccessful one just closes the dialog. A null body,
     * or a detached context, shows the generic error instead.
     */
    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent retrofitSuccessEvent) {
        try {
            Response response = retrofitSuccessEvent.getResponse();
            String tag = retrofitSuccessEvent.getTag();
            RiderUtils.removeSimpleProgressDialog();
            if ("DUTY_STATUS".equals(tag)) {
                    if (response.isSuccessful()) {
                        RiderStateResponse riderStateResponse;
                        riderStateResponse = (RiderStateResponse) response.body();
                        try {
                            if (riderStateResponse != null && context != null) {
                                // Rider state is stored before the tracking service starts: its check-in at once (the
                                // update stores the rest off the main thread, and the service stops for a rider it
                                // finds checked out).
                                RiderUtils.getSharedPrefEditor(activity).putBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", riderStateResponse.getCurrentState().getCheckedIn()).apply();
                                // The final argument is passed as true. The tracking service is
                                // started only after this call returns without an exception.
                                RiderStateHandler.INSTANCE.updateRiderState(requireContext(), riderStateResponse, true);
                                startLocationService();
                            } else {
                                RiderUtils.showSnackbar(slideToActView,getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                            }

                        } catch (Exception e) {
                            // A failure while storing the rider state or starting tracking shows
                            // the duty-status error, not the generic one.
                            Log.d("hello", "Exception");
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            RiderUtils.removeSimpleProgressDialog();
                            RiderUtils.showSnackbar(slideToActView,getString(R.string.main_landing_duty_status_error), Snackbar.LENGTH_LONG);
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(slideToActView,getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);

        }
    }

    /**
     * Only DUTY_STATUS errors are handled; the tag is compared case-insensitively, and events with
     * other tags leave the dialog open. The message is shown only while the fragment is visible
     * and its activity is not finishing. A blank server message, or one containing the provider
     * host text, is replaced by the generic error.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent retrofitErrorEvent) {
        try {
            com.garlafen.dtdc.riderapp.models.Error error = retrofitErrorEvent.getApiError();
            String tag = retrofitErrorEvent.getTag();
            if(!tag.equalsIgnoreCase("DUTY_STATUS")) return;
                RiderUtils.removeSimpleProgressDialog();
                if ("DUTY_STATUS".equals(tag)) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                        if (error.getMessage() != null && !error.getMessage().trim().equals("") && !error.getMessage().contains("api.provider.example")) {
                            RiderUtils.showSnackbar(slideToActView,error.getMessage(), Snackbar.LENGTH_LONG);
                        } else {
                            RiderUtils.showSnackbar(slideToActView,getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(slideToActView,getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);

        }
    }


    /**
     * Keeps the first RiderActivity this fragment attaches to. A later attach does not replace it,
     * and a host that is not a RiderActivity leaves the field null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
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


}
