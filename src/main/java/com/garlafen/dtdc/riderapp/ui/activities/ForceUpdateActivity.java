/*
 * Shows a blocking update screen built from update settings stored as JSON in shared preferences.
 * From it the user can open a download link, download and install a side-load build, or ask the
 * server again whether the update is still required. onCreate reads the settings and closes the
 * screen when there are none. The install path checks the install-unknown-apps permission first
 * and resumes through the activity-result launcher once the settings page returns. A refresh
 * request is answered through EventBus events filtered by the "GET_APP_UPDATE" tag, and an OK
 * reply deletes the stored settings and closes the screen.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.models.AppConfigurationResponseModel;
import com.garlafen.dtdc.riderapp.models.AppUpdate;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ForceUpdateActivity extends RiderActivity {
    /**
     * These prefixes are appended once in onCreate. A recreated activity starts from new builders,
     * so the version text is not repeated.
     */
    StringBuilder latestVersion = new StringBuilder("Latest Version: ");
    StringBuilder currentVersion = new StringBuilder("Current Version: ");


    @BindView(R.id.tv_force_update_error_message)
    TextView tvForceUpdateMessage;
    @BindView(R.id.tv_latest_available_version)
    TextView tvLatestAvailableVersion;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires; registering later in the lifecycle throws.
     */
    ActivityResultLauncher<Intent> activityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("working", "onActivityResult: " + result);
                    // Only RESULT_OK runs the permission check again. Any other result leaves the
                    // screen as it is, with no download started.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        installPermissionCheck();
                    }
                }
            });


    /**
     * Stays null when no settings are stored. The click handlers check it before use.
     */
    private AppUpdate appUpdate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_force_update);
            ButterKnife.bind(this);
            // Guarded because EventBus throws when the same object registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // A missing key yields null, and the activity then closes below.
            String appSettingJson = RiderUtils.getSharedPrefs(this).getString("APP_SETTING_OBJECT", null);
            if (appSettingJson != null) {
                Gson gson = new Gson();
                appUpdate = gson.fromJson(appSettingJson, AppUpdate.class);
            }

            if (appUpdate != null) {
                //checking whether user has already update or not
                if (appUpdate.getMin_supported_version_code() <= 149)
                    finish();
                String message = appUpdate.getMessage() != null ? appUpdate.getMessage() : getString(R.string.optional_update_fallback_message);
                tvForceUpdateMessage.setText(message);

                // A missing latest version hides the row instead of showing "Latest Version:
                // null".
                if (appUpdate.getLatest_version_code() != null) {
                    latestVersion.append(appUpdate.getLatest_version_code());
                    tvLatestAvailableVersion.setText(latestVersion.toString());
                } else tvLatestAvailableVersion.setVisibility(View.GONE);

                currentVersion.append(149);
                tvCurrentVersion.setText(currentVersion.toString());
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        super.onDestroy();
    }


    /**
     * Needs appUpdate to be non-null; both callers reach this only after it was set. From Android
     * 8.0 (API 26) an app needs the per-app permission to install unknown apps. Without it, this
     * opens the settings page, and the result callback calls this method again on RESULT_OK. On
     * older versions the download starts at once.
     */
    private void installPermissionCheck() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // The "package:" data URI with this app's package name opens the setting for this
                // app rather than the full list.
                activityResult.launch(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", getPackageName()))));
            } else {
                RiderUtils.downloadAndInstallLatestApp(this, appUpdate.getApp_link_side_load(), true);
                // StartInstall
            }
        } else {
            // StartInstall
            RiderUtils.downloadAndInstallLatestApp(this, appUpdate.getApp_link_side_load(), true);
        }

    }

    /**
     * Back does not return to an earlier screen. super is not called; the activity unregisters
     * from EventBus and closes the app instead.
     */
    @Override
    public void onBackPressed() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            RiderUtils.closeApp(ForceUpdateActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick({R.id.bt_force_update_primary, R.id.bt_force_update_secondary, R.id.iv_force_update_refresh})
    public void onClick(View view) {
        // Shared by the three controls wired in ForceUpdateActivity_ViewBinding; the clicked
        // view's id picks the action.
        switch (view.getId()) {

            case R.id.bt_force_update_primary:
                // Opens the update link in a browser. With no settings loaded, the tap does
                // nothing.
                if (appUpdate != null)
                    RiderUtils.openBrowser(ForceUpdateActivity.this, appUpdate.getLink());
                break;
            case R.id.bt_force_update_secondary:
                if (appUpdate != null) {
                    // The analytics event is logged right after the permission check, even when
                    // that check only opened the settings page. It records the request, not a
                    // finished install.
                    if (appUpdate.getApp_link_side_load() != null) {
                        installPermissionCheck();
                        Bundle bundle = new Bundle();
                        bundle.putString("old_version", String.valueOf(149));
                        bundle.putString("updated_version", String.valueOf(appUpdate.getLatest_version_code()));
                        eventLog("download_install_in_background_force_update_event", bundle);
                    } else
                        RiderUtils.showToast(this, "Sorry Could not Download app", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.iv_force_update_refresh:
                refreshForceUpdate();
                // The refresh event is logged as soon as the request is sent, before any reply
                // arrives.
                Bundle bundle = new Bundle();
                bundle.putString("message", "refresh force update");
                eventLog("refresh_force_update", bundle);
                break;

        }
    }

    /**
     * Sends the app-update request with the header map and the stored rider id, or "" if none is
     * stored. The "GET_APP_UPDATE" tag is what the two subscribers below match to pick out this
     * reply.
     */
    private void refreshForceUpdate() {
        Call<AppConfigurationResponseModel> call = RiderApplication.riderService.getAppUpdate(HeaderGenerator.createHeaderMap(this), RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_RIDER_ID", ""));
        RetrofitNetworkCalls.makeRetrofitCall(this, call, "GET_APP_UPDATE");
    }


    @Subscribe
    public void onRetrofitSuccess(RetrofitSuccessEvent event) {
        try {
            Response response = event.getResponse();
            String tag = event.getTag();
            // Events for other requests also reach this subscriber, so any other tag returns
            // before the progress dialog is touched.
            if (!tag.equalsIgnoreCase("GET_APP_UPDATE")) return;
            RiderUtils.removeSimpleProgressDialog();
            if ("GET_APP_UPDATE".equals(tag)) {
                try {
                    // Status is compared ignoring case. A null body or status throws and is caught
                    // below, leaving the screen open. On OK the stored settings are deleted, so a
                    // later launch of this activity finds none and closes at once.
                    if (((AppConfigurationResponseModel) response.body()).getStatus().equalsIgnoreCase("OK")) {
                        RiderUtils.getSharedPrefEditor(this).remove("APP_SETTING_OBJECT").apply();
                        finish();
                    }
                } catch (Exception e) {
                    Log.d("hello", "Exception");
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }


        } catch (Exception e) {
            Log.d("hello", "Exception at forgot password");
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
        }
    }

    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent event) {
        try {
            com.garlafen.dtdc.riderapp.models.Error error = event.getApiError();
            String tag = event.getTag();
            if (!tag.equalsIgnoreCase("GET_APP_UPDATE")) return;
            RiderUtils.removeSimpleProgressDialog();
            if ("GET_APP_UPDATE".equals(tag)) {
                // The server message is shown only when it is non-blank and does not contain the
                // vendor host string. Otherwise the generic force-update error text is shown.
                if (error.getMessage() != null && !error.getMessage().trim().equals("") && !error.getMessage().contains("api.vendor.example")) {
                    RiderUtils.showToast(this, error.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    RiderUtils.showToast(this, getString(R.string.force_update_req_error), Toast.LENGTH_SHORT);
                }
            }

        } catch (Exception e) {
            // A null error object or tag ends up here. The progress dialog is still dismissed so
            // it cannot stay on screen.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
        }
    }
}
