/*
 * Shows a splash screen, then after a two-second delay picks the next screen from stored
 * preferences and closes itself. onResume arms the delayed launch and onPause cancels it, so the
 * timer only runs while this screen is in the foreground, and leaving and returning restarts the
 * full wait. launchActivity first handles a pending forced logout by wiping preferences and the
 * database. It then routes to organisation selection, terms, the main landing screen or login.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.splashscreen.SplashScreen;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.utils.AppUtilsKt;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import javax.inject.Inject;

public class SplashActivity extends Activity {
    @Inject
    DBInterface dbHelper;
    private Handler handler = null;
    private Runnable runnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The system splash has to be installed before super.onCreate. The condition below always
        // returns true, so it stays up until this activity finishes and hands over to the next
        // screen.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dominos_activity_splash_screen);
        FirebaseEventHandler.logScreenLoadEvent(this.getClass().getSimpleName());
        DaggerDBComponent.builder().dBModule(new DBModule(getApplicationContext())).build().inject(this);

        splashScreen.setKeepOnScreenCondition(() -> true);
    }

    @Override
    protected void onPause() {
        // Clearing handler here is what lets onResume post a new two-second delay; without it,
        // returning to this screen would never launch anything.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check stops a second delayed launch from being posted when onResume runs again
        // without an onPause in between.
        if (handler == null) {
            handler = new Handler();
            runnable = () -> runOnUiThread(this::launchActivity);
            handler.postDelayed(runnable, 2000);
        }
    }

    private void launchActivity() {
        Intent intent;
        // The flag is copied into a local first, because the clear() below wipes it from
        // preferences but the last branch still needs it.
        boolean isForcedLogout = RiderUtils.getSharedPrefs(SplashActivity.this).getBoolean("APP_ERROR_FORCED_LOGOUT", false);
        if (isForcedLogout) {
            // Keep the cached location across the forced logout wipe
            String cachedLocation = RiderUtils.getSharedPrefs(this).getString("gps_cached_location_key", "");
            // clear() drops every key, including the login status, the organisation id and this
            // flag, so a forced logout falls through to the final branch.
            RiderUtils.getSharedPrefEditor(this).clear().apply();
            RiderUtils.getSharedPrefEditor(SplashActivity.this).putBoolean("USER_LOGIN_STATUS", false).apply();
            RiderUtils.getSharedPrefEditor(this).putString("gps_cached_location_key", cachedLocation).apply();
            dbHelper.flushDB();
        }
        boolean isLoggedIn = RiderUtils.getSharedPrefs(SplashActivity.this).getBoolean("USER_LOGIN_STATUS", false);
        // This check comes before login status, so while the flag is set and the package named
        // here is not installed, even a logged-in rider is sent to organisation selection.
        if (RiderUtils.getSharedPrefs(SplashActivity.this).getBoolean("SHARED_PREF_AROGYA_SETU_CHECK", false) && !AppUtilsKt.checkIfAppExists("nic.goi.aarogyasetu", getPackageManager())) {
            intent = new Intent(SplashActivity.this, OrganisationActivity.class);
        } else if (isLoggedIn) {
            if(showTNC()){
                intent = new Intent(SplashActivity.this, TNCActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(SplashActivity.this, DominoMainLandingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else if (RiderUtils.getSharedPrefs(SplashActivity.this).contains("USER_LOGIN_ORG_ID")) {
            intent = new Intent(SplashActivity.this, DominoLoginActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, OrganisationActivity.class);
            // The extra tells the organisation screen why the rider landed there. The flag is
            // written back as false so the next cold start does not repeat the wipe.
            if (isForcedLogout) {
                intent.putExtra("APP_ERROR_FORCED_LOGOUT", true);
                RiderUtils.getSharedPrefEditor(SplashActivity.this).putBoolean("APP_ERROR_FORCED_LOGOUT", false).apply();
            }
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        // Finishing after the handoff removes the splash from the back stack, so Back from the
        // next screen does not return here.
        finish();
    }

    private boolean showTNC() {
        return  RiderUtils.getSharedPrefs(SplashActivity.this).getBoolean("SHARED_PREF_SHOW_TNC",false);
    }
}
