/*
 * Records a successful login. The constructor keeps the rider and the OTP flag, then saves the
 * rider's id, name and worker code, plus a logged-in flag, to shared preferences. It then sends a
 * profile update, followed by a Login event, to RiderApplication.cleverTapAPI. Any exception in
 * these steps is printed and recorded to Crashlytics, and construction still completes.
 */
package com.garlafen.dtdc.riderapp.events;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.models.Rider;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.HashMap;

public class LoginEvent {
    private Rider rider;
    private boolean ask_otp;

    /**
     * The fields are assigned first, so the event holds the rider and the flag even when a later
     * step throws. A null rider fails at getId, before any preference is written or any event is
     * sent.
     */
    public LoginEvent(Context mContext, Rider rider, boolean ask_otp) {
        try {
            this.rider = rider;
            this.ask_otp = ask_otp;
            // Each value is applied in its own edit, so values already applied stay saved if a
            // later step throws.
            RiderUtils.getSharedPrefEditor(mContext).putString("RIDER_ID", rider.getId()).apply();
            RiderUtils.getSharedPrefEditor(mContext).putString("RIDER_NAME", rider.getName()).apply();
            RiderUtils.getSharedPrefEditor(mContext).putString("RIDER_CODE", rider.getWorker_code()).apply();
            RiderUtils.getSharedPrefEditor(mContext).putBoolean("USER_LOGIN_STATUS", true).apply();
            // The profile push comes before the Login event, so a throw from pushProfileEvent
            // skips pushLoginEvent.
            pushProfileEvent();
            pushLoginEvent();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Optional rider fields are added only when non-null, while Rider ID is always put, even when
     * null.
     */
    private void pushLoginEvent() throws Exception {
        final HashMap<String, Object> eventMap = new HashMap<>();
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
        RiderApplication.cleverTapAPI.pushEvent("Login", eventMap);
    }

    /**
     * Sends the same fields as the login event plus Worker Code, as a profile update rather than a
     * named event.
     */
    private void pushProfileEvent() throws Exception {
        final HashMap<String, Object> eventMap = new HashMap<>();
        if (rider.getName() != null) {
            eventMap.put("Name", rider.getName());
        }
        eventMap.put("Rider ID", rider.getId());
        if (rider.getWorker_code() != null) {
            eventMap.put("Worker Code", rider.getWorker_code());
        }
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
        RiderApplication.cleverTapAPI.pushProfile(eventMap);
    }

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    /**
     * There is no setter, so the OTP flag is fixed at construction.
     */
    public boolean isAsk_otp() {
        return ask_otp;
    }
}
