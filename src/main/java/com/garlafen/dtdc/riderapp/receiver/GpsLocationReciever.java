/*
 * Reacts to location-provider changes by checking the device's location settings through Google
 * Play services against a high-accuracy request. When the settings fall short, it starts the
 * system resolution dialog. onReceive stores the context and calls enableLoc only when both the
 * GPS and network providers are off. enableLoc connects a shared GoogleApiClient and submits the
 * settings check. Its callback disconnects the client and starts resolution on the activity given
 * through setActivity.
 */
package com.garlafen.dtdc.riderapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;

/* Asks the user to turn location back on when all location providers are disabled */
public class GpsLocationReciever extends BroadcastReceiver implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private GoogleApiClient googleApiClient;

    private Context context;
    private DominoMainLandingActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast context replaces any context given to setActivity, and it is the one
        // enableLoc uses if it has not yet built the client.
        this.context = context;
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // If either provider is still on, nothing happens.
            if (!gps_enabled && !network_enabled) {
                enableLoc();
            }
        }
    }

    /**
     * Must be called before a settings check needs resolution, since the activity stored here is
     * the one the resolution dialog is started from.
     */
    public void setActivity(DominoMainLandingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void enableLoc() {
        // The client is built once per receiver instance. Later calls reuse it and reconnect it.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                }

                @Override
                public void onConnectionSuspended(int i) {
                    // After a suspension, the client reconnects itself.
                    googleApiClient.connect();
                }
            }).build();
            googleApiClient.connect();
        } else if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Sets an interval of 30 000 ms and a fastest interval of 5 000 ms. These values only
        // describe the request whose settings are checked; this method never requests location
        // updates.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        com.google.android.gms.common.api.PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(result1 -> {
            final Status status = result1.getStatus();
            // Disconnecting after each result leaves the client idle, so the next enableLoc call
            // reconnects it through the else branch above.
            googleApiClient.disconnect();
            switch (status.getStatusCode()) {
                // Settings that no dialog can change, and any other status including success, need
                // nothing further.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // The user's choice is delivered to the activity's onActivityResult with
                        // request code 100.
                        status.startResolutionForResult(activity, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
