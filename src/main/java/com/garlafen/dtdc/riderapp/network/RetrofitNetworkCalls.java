/*
 * Runs a Retrofit call asynchronously and reports the outcome on the default EventBus, tagged with
 * the caller's requestTag. On a 2xx response it first syncs the rider's duty status from a
 * response header and then posts a success event. On an error response it parses the body with
 * RetrofitErrorUtils and routes it. A 403 force-update, a 403 wrong-time and a 401 each get their
 * own handling, and any other error becomes a RetrofitErrorEvent. Every parsed error is also
 * reported to CleverTap through pushErrorEvent, while a transport failure posts an error event
 * with code -1.
 */
package com.garlafen.dtdc.riderapp.network;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.BuildConfig;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.AppSettingsEvent;
import com.garlafen.dtdc.riderapp.events.DutyStatusChangeEvent;
import com.garlafen.dtdc.riderapp.events.LogoutEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.models.AppUpdate;
import com.garlafen.dtdc.riderapp.models.Rider;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitNetworkCalls {

    /**
     * Read once when the class is initialised, so the application's DB helper must already exist
     * at that point; it is not fetched again later.
     */
    private static final DBInterface dbInterface = RiderApplication.getDbHelper();

    /**
     * Returns as soon as the call is queued, and the result arrives later only as events. Because
     * Call is a raw type, subscribers receive an untyped Response and must cast its body
     * themselves.
     */
    public static void makeRetrofitCall(final Context context, Call call, final String
            requestTag) {

        try {
            final EventBus eventBus = EventBus.getDefault();

            // Header names and values are logged only in debug builds, and token headers are
            // masked.
            if (BuildConfig.DEBUG) {
                for (int i = 0; i < call.request().headers().size(); i++) {
                    String headerName = call.request().headers().name(i);
                    Log.d("hello", "hello im the header " + headerName);
                    // Token values are masked so they never end up in the log
                    boolean isSecret = HeaderConstants.ACCESS_TOKEN.equalsIgnoreCase(headerName)
                            || HeaderConstants.REQUEST_ACCESS_TOKEN.equalsIgnoreCase(headerName);
                    Log.d("hello", "hello im the header " + (isSecret ? "***" : call.request().headers().value(i)));
                }

                Log.d("hello", "hitting it with api: " + call.request().toString());
            }

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    // isSuccessful covers HTTP 200–299; every other status, including 3xx, goes to
                    // the error branch.
                    if (response.isSuccessful()) {

                        // The server reports the rider's duty status; sync it if it differs locally
                        String dutyStatus = response.headers().get("x-duty-status");

                        boolean shiftOnline = RiderUtils.getSharedPrefs(context).getBoolean("SHIFT_ONLINE", false);

                        Log.d("hello", "current status :" + shiftOnline + " from header : " + dutyStatus);

                        // The server reports off-duty while the rider is locally online. For a
                        // header value of "FALSE" with SHIFT_ONLINE true, this branch runs. In the
                        // background the change is stored as flags for later handling. In the
                        // foreground a DutyStatusChangeEvent is posted only if something
                        // subscribes, and otherwise nothing is done.
                        if (dutyStatus != null && shiftOnline && dutyStatus.equalsIgnoreCase("false")) {
                            if (RiderUtils.isAppIsInBackground(context)) {
                                RiderUtils.getSharedPrefEditor(context)
                                        .putBoolean("force_checkout", true)
                                        .apply();
                                RiderUtils.getSharedPrefEditor(context)
                                        .putBoolean("API_RESPONSE_DUTY_SWITCH", true)
                                        .apply();
                            } else if (eventBus.hasSubscriberForEvent(DutyStatusChangeEvent.class)) {
                                DutyStatusChangeEvent dutyStatusChangeEvent = new DutyStatusChangeEvent(false);
                                eventBus.post(dutyStatusChangeEvent);
                            }

                        } else if (!shiftOnline && dutyStatus != null && dutyStatus.equalsIgnoreCase("true")) {
                            if (RiderUtils.isAppIsInBackground(context)) {
                                RiderUtils.getSharedPrefEditor(context)
                                        .putBoolean("force_checkout", false)
                                        .apply();
                                RiderUtils.getSharedPrefEditor(context)
                                        .putBoolean("API_RESPONSE_DUTY_SWITCH", true)
                                        .apply();
                            } else if (eventBus.hasSubscriberForEvent(DutyStatusChangeEvent.class)) {
                                DutyStatusChangeEvent dutyStatusChangeEvent = new DutyStatusChangeEvent(true);
                                eventBus.post(dutyStatusChangeEvent);
                            }
                        }

                        // Posted on every 2xx response, whether or not a duty status change was
                        // handled above.
                        eventBus.post(new RetrofitSuccessEvent(response, requestTag));

                    } else {
                        try {
                            // The error body is read fully as a string here. A null errorBody
                            // throws, and that throw lands in the catch below, which posts an
                            // "unable to parse" event.
                            com.garlafen.dtdc.riderapp.models.Error error = RetrofitErrorUtils
                                    .parseErrorResponse(response.errorBody().string());

                            // The reason is compared ignoring case. The event is posted sticky, so
                            // a subscriber that registers later still receives the update prompt.
                            // No RetrofitErrorEvent is posted for this case.
                            if (error.getStatusCode() == 403 && error.getReason() != null &&
                                    error.getReason().equalsIgnoreCase("FORCE_UPDATE")) {

                                AppUpdate appUpdate = new AppUpdate();
                                appUpdate.setUpdate_type("FORCE_UPDATE");
                                appUpdate.setMessage(error.getMessage());
                                appUpdate.setLink(error.getApp_link());
                                appUpdate.setApp_link_side_load(error.getApp_link_side_load());
                                appUpdate.setLatest_version_code(error.getLatest_version_code());
                                appUpdate.setMin_supported_version_code(error.getMin_supported_version_code());

                                AppSettingsEvent event = new AppSettingsEvent();
                                event.setShowOptionalUpdate(true);
                                event.setAppUpdate(appUpdate);
                                EventBus.getDefault().postSticky(event);

                                Log.d("hello", "found 403, let's show the force update popup");
                            } else if (error.getStatusCode() == 403 && error.getReason() != null &&
                                    error.getReason().equalsIgnoreCase("WRONG_TIME")) {

                                RiderUtils.handleWrongTime(error, context);

                                Log.d("hello", "found 403, let's show wrong time popup");
                            } else if (error.getStatusCode() == 401) {
                                if (RiderUtils.isAppIsInBackground(context)) {
                                    RiderUtils.getSharedPrefEditor(context)
                                            .putBoolean("APP_ERROR_FORCED_LOGOUT", true)
                                            .apply();
                                } else {
                                    if (eventBus.hasSubscriberForEvent(LogoutEvent.class)) {
                                        LogoutEvent event = new LogoutEvent(true, dbInterface);
                                        eventBus.post(event);
                                    }
                                }
                                RiderUtils.stopBackgroundServices(context);
                            } else {
                                eventBus.post(new RetrofitErrorEvent(error, requestTag));
                            }

                            // Runs for every parsed error, including the force-update, wrong-time
                            // and 401 cases.
                            pushErrorEvent(error);

                        } catch (Exception e) {
                            // Uses the real HTTP status code, because the body could not be turned
                            // into an Error.
                            eventBus.post(new RetrofitErrorEvent(new com.garlafen.dtdc.riderapp
                                    .models.Error(response.code(), "unable to parse"),
                                    requestTag));
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    t.printStackTrace();
                    com.garlafen.dtdc.riderapp.models.Error error = new com.garlafen.dtdc.riderapp
                            .models.Error(-1, t.getMessage());
                    eventBus.post(new RetrofitErrorEvent(error, requestTag));
                }
            });

        } catch (Exception e) {
            // Catches only exceptions from debug logging and from enqueue itself; exceptions
            // inside the callbacks are handled there.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Builds the CleverTap property map for one network error. The rider id, error status and
     * status code are always included, while nullable strings are added only when non-null.
     * dbInterface.getRider() must return a rider, or this throws.
     */
    public static void pushErrorEvent(com.garlafen.dtdc.riderapp.models.Error error) {
        HashMap<String, Object> props = new HashMap<>();

        Rider rider = dbInterface.getRider();
        if (rider.getName() != null)
            props.put("Rider Name", rider.getName());
        props.put("Rider ID", rider.getId());
        if (rider.getHubCode() != null)
            props.put("Rider hub code", rider.getHubCode());
        props.put("Error status", error.getStatus());
        if (error.getCode() != null)
            props.put("Error code", error.getCode());
        props.put("Error status code", error.getStatusCode());
        if (error.getMessage() != null)
            props.put("Error message", error.getMessage());
        if (error.getReason() != null)
            props.put("Error reason", error.getReason());
        if (error.getApp_link() != null)
            props.put("App link", error.getApp_link());

        // Sent under the fixed event name "Network Error" through the CleverTap instance held on
        // RiderApplication.
        RiderApplication.cleverTapAPI.pushEvent("Network Error", props);
    }
}
