/*
 * Records a logout. The constructor stores whether the logout was forced and, when a rider is
 * stored, sends a Logout analytics event for it. It then completes the active event file through
 * RiderUtils. Exceptions are printed and recorded to Crashlytics instead of thrown. The
 * four-argument constructor also carries a popup title and message.
 */
package com.garlafen.dtdc.riderapp.events;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.models.Rider;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.HashMap;

public class LogoutEvent {
    private boolean isForceLogout;
    private String popUpTitle;
    private String message;

    public LogoutEvent(boolean isForceLogout, DBInterface dbInterface) {
        try {
            // A null rider would make pushLogoutEvent throw. The push is skipped for it,
            // so completing the event file still runs.
            // This is assigned before getRider, so the flag holds even if getRider throws.
            this.isForceLogout = isForceLogout;
            Rider rider = dbInterface.getRider();
            if (rider != null) {
                pushLogoutEvent(rider, isForceLogout);
            }
            // Runs whether or not a rider was found, but is skipped if getRider or the push
            // throws.
            RiderUtils.completeActiveEventFile(dbInterface);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** A logout that shows the server's title and message in its popup. */
    public LogoutEvent(boolean isForceLogout, DBInterface dbInterface, String popUpTitle, String message) {
        this(isForceLogout, dbInterface);
        this.isForceLogout = isForceLogout;
        // The title and message are set after the delegated constructor returns, so they are kept
        // even when that constructor caught an exception.
        this.popUpTitle = popUpTitle;
        this.message = message;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForceLogout() {
        return isForceLogout;
    }

    /**
     * Builds its map the same way as the login events: optional fields only when non-null, and
     * Rider ID even when null.
     */
    private void pushLogoutEvent(Rider rider, boolean isForceLogout) {
        final HashMap<String, Object> eventMap = new HashMap<>();
        Log.e("create-logout", "event");
        if (rider.getName() != null) {
            eventMap.put("Name", rider.getName());
        }

        eventMap.put("Rider ID", rider.getId());
        if (rider.getHubCode() != null) {
            eventMap.put("Hub Code", rider.getHubCode());
        }
        if (rider.getImei() != null) {
            eventMap.put("Device IMEI", rider.getImei());
        }
        if (rider.getDeviceName() != null) {
            eventMap.put("Device Name", rider.getDeviceName());
        }
        if (rider.getDeviceOSVersion() != null) {
            eventMap.put("Device OS", rider.getDeviceOSVersion());
        }
        // Unlike the login maps, this one also carries the force flag, as a Boolean.
        eventMap.put("Force Logout", isForceLogout);
        RiderApplication.cleverTapAPI.pushEvent("Logout", eventMap);
    }

}
