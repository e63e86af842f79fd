/*
 * Shows the terms-and-conditions HTML cached in shared preferences and lets the rider accept or
 * reject it. Accepting sends an AcceptTNCRequest through riderService while a progress dialog is
 * shown. On an OK status it clears the SHARED_PREF_SHOW_TNC flag and opens the main landing
 * activity. Rejecting offers a logout. The activity is registered on the EventBus from onCreate to
 * onDestroy so that it receives a LogoutEvent. That event runs closeApp, which wipes preferences
 * except a kept set, flushes the database and restarts at the login screen.
 */
package com.garlafen.dtdc.riderapp.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface
import com.garlafen.dtdc.riderapp.events.LogoutEvent
import com.garlafen.dtdc.riderapp.models.AcceptTNCRequest
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TNCActivity : RiderActivity() {

    private var riderApplication: RiderApplication? = null
    /**
     * Taken from RiderApplication in onCreate; it is passed to the logout popup and flushed by
     * closeApp.
     */
    private var dbInterface: DBInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tncactivity)
        if (riderApplication == null) {
            riderApplication = application as RiderApplication
        }

        dbInterface = RiderApplication.getDbHelper()
        try {
            // EventBus throws if the same subscriber registers twice, so the check guards a
            // repeated onCreate; any failure is logged and setup continues.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val toolbarHeading = findViewById<Toolbar>(R.id.tb_heading)
        toolbarHeading.title = getString(R.string.terms_conditions)

        val tncData: String? =
            RiderUtils.getSharedPrefs(this).getString("SHARED_PREF_TNC_DISPLAY_DATA", "")

        // A null preference value falls back to this empty string, and the WebView then shows a
        // blank page.
        var displayData: String = ""
        when (tncData) {
            null -> {}
            else -> {
                displayData = tncData
            }
        }

        findViewById<WebView>(R.id.wb_tnc).settings.javaScriptEnabled = true
        // The HTML is Base64-encoded because loadData otherwise treats the data as a URL, where
        // characters such as # or % would be misread.
        findViewById<WebView>(R.id.wb_tnc).loadData(
            Base64.encodeToString(displayData.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
            "text/html; charset=utf-8", "base64")

        findViewById<AppCompatButton>(R.id.bt_accept).setOnClickListener {
            acceptTNC()
        }

        findViewById<AppCompatButton>(R.id.bt_reject).setOnClickListener {
            rejectTNC()
        }

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun acceptTNC() {
        RiderUtils.showSimpleProgressDialog(this)
        val appName = getString(R.string.app_name)

        val tncVersion =
            RiderUtils.getSharedPrefs(this).getString("SHARED_PREF_TNC_VERSION", "")

        // The version is sent as an integer; null or a non-numeric value becomes 0.
        val version: Int = when (tncVersion) {
            null -> {
                0
            }
            else -> {
                // For example, "3" gives 3, while "3.1" or "" gives 0.
                tncVersion.toIntOrNull() ?: 0
            }
        }

        // Acceptance time in epoch milliseconds, taken from the device clock.
        val acceptedAt = Calendar.getInstance().timeInMillis
        val acceptTNCRequest = AcceptTNCRequest(appName, version, true, acceptedAt)

        var call: Call<BaseResponse<*>>? =
            RiderApplication.riderService.acceptTNC(
                HeaderGenerator.createHeaderMap(
                    this
                ), acceptTNCRequest)
        // The progress dialog shown at the start of acceptTNC is removed in both callbacks, so
        // every outcome has to hide it.
        call?.enqueue(object : Callback<BaseResponse<*>> {
            override fun onResponse(
                call: Call<BaseResponse<*>>,
                response: Response<BaseResponse<*>>
            ) {
                RiderUtils.removeSimpleProgressDialog()
                // Success needs both an HTTP 2xx response and a body status of exactly "OK". A
                // null body or any other status shows the generic error and keeps this screen
                // open.
                if (response.isSuccessful && response.body()?.status == "OK") {
                    // The flag is saved as false, recording the acceptance, before the landing
                    // screen is opened.
                    RiderUtils.getSharedPrefEditor(this@TNCActivity).putBoolean("SHARED_PREF_SHOW_TNC", false).apply()
                    launchLandingScreen()
                } else {
                    RiderUtils.showToast(this@TNCActivity, getString(R.string.generic_error_msg), 1)
                }
            }

            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                RiderUtils.removeSimpleProgressDialog()
                RiderUtils.showToast(this@TNCActivity, t.message, 1)
            }
        })
    }

    private fun rejectTNC() {
        try {
            // Logout needs the network. Offline, the rider only gets a dismissable notice and
            // stays on this screen.
            if (RiderUtils.isNetworkConnected(this)) {
                RiderUtils.showLogoutPopup(this,
                    getString(R.string.logout_title), getString(R.string.logout_msg),
                    getString(R.string.logout_button_pos), true, dbInterface)
            } else {

                RiderUtils.showSimplePopup(this, "No Internet",
                    "You must be connected to the internet to logout",
                    getString(R.string.alert_button_pos_ok), "", false,
                    { dialog, _ ->
                        dialog.dismiss()
                    }, null, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Runs closeApp and hides any progress dialog. If an exception is thrown, it hides the dialog
     * and shows a logout-failed snackbar on the root layout instead.
     */
    @Subscribe
    fun onLogout(logoutEvent: LogoutEvent) {
        try {
            if (riderApplication == null) {
                riderApplication = application as RiderApplication
            }
            closeApp()
            Bundle().putString("close_app", "closing the app")
            RiderUtils.removeSimpleProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.removeSimpleProgressDialog()
            RiderUtils.showSnackbar(findViewById<ConstraintLayout>(R.id.tnc_root), getString(R.string.logout_failed_error), 0)
        }
    }

    /**
     * Wipes all shared preferences but carries over the organisation name, id and logos, the
     * cached GPS location, a monitoring key with two feature flags, the remembered login values
     * and the header name. It then flushes the database and starts the login activity in a fresh
     * task.
     */
    fun closeApp() {
        try {
            val prettyName = RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_ORG_PRETTY_NAME", "")
            val orgId = RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_ORG_ID", "")
            val gpsCachedLocation = RiderUtils.getSharedPrefs(this).getString("gps_cached_location_key", "")

            val newRelicKey = RiderUtils.getSharedPrefs(this).getString("NEWRELIC_KEY", "")
            val isNewRelicEnabled = RiderUtils.getSharedPrefs(this).getBoolean("IS_NEW_RELIC_ENABLED", false)
            val isTaplyticsEnabled = RiderUtils.getSharedPrefs(this).getBoolean("IS_TAPLYTICS_ENABLED", false)

            val appLogoUrl = RiderUtils.getOrgLogoUrl(this)
            val rememberUsername = RiderUtils.getSharedPrefs(this).getString("remember_username", "")
            val rememberPassword = RiderUtils.getSharedPrefs(this).getString("remember_password", "")

            val miniLogoUrl = RiderUtils.getMiniLogoUrl(this)
            // This default is used only when the key was already absent before the clear.
            val headerName = RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_ORG_HEADER_NAME", "Domino's")

            // The kept values must be read before this clear. Each put after it uses its own
            // editor and apply, so the values are written back one at a time.
            RiderUtils.getSharedPrefEditor(this).clear().apply()

            RiderUtils.getSharedPrefEditor(this).putBoolean("show_intro_screen", false).apply()
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_PRETTY_NAME", prettyName).apply()
            // USER_LOGIN_ORG_NAME is refilled from the pretty name, not from its own earlier
            // value, which the clear removed.
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_NAME", prettyName).apply()

            // The same org id is written under both USER_LOGIN_ORG_ID_OLD and USER_LOGIN_ORG_ID.
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_ID_OLD", orgId).apply()
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_LOGO_URL", appLogoUrl).apply()
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_MINI_LOGO_URL", miniLogoUrl).apply()
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_ID", orgId).apply()

            RiderUtils.getSharedPrefEditor(this).putString("gps_cached_location_key",gpsCachedLocation).apply()

            RiderUtils.getSharedPrefEditor(this).putString("NEWRELIC_KEY",newRelicKey).apply()
            RiderUtils.getSharedPrefEditor(this).putBoolean("IS_NEW_RELIC_ENABLED",isNewRelicEnabled).apply()
            RiderUtils.getSharedPrefEditor(this).putBoolean("IS_TAPLYTICS_ENABLED",isTaplyticsEnabled).apply()

            RiderUtils.getSharedPrefEditor(this).putString("remember_username", rememberUsername).apply()
            RiderUtils.getSharedPrefEditor(this).putString("remember_password", rememberPassword).apply()
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_HEADER_NAME", headerName).apply()
            // The flush runs after the preferences are rewritten; a null dbInterface skips it.
            dbInterface?.flushDB()

            val intent = Intent(this, DominoLoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back cannot
            // return to this screen or to anything behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Called only after a successful accept. The extra marks the landing screen as opened from the
     * login flow, and finish takes this screen off the back stack.
     */
    private fun launchLandingScreen() {
        try {
            val intent = Intent(this, DominoMainLandingActivity::class.java)
            intent.putExtra("is_from_login_screen", true)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
