/*
 * Drives the organisation step before login: the rider enters an organisation name, the screen
 * checks runtime and location permissions, then asks the server for that organisation's details.
 * Submit runs obSubmit, then checkPhoneTelephonyPermission, which sends the rider through the
 * permission dialog, the settings dialog or the location screen until all are satisfied. It then
 * runs makeOrganisationRequest, which fires a network call tagged "GET_ORG_DETAILS_TAG". The reply
 * comes back through EventBus to onRetrofitSuccess or onRetrofitError, so the activity must stay
 * registered from onCreate to onDestroy. On success the organisation data is written to shared
 * preferences and the login activity is opened.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.models.AnalyticToolsModel;
import com.garlafen.dtdc.riderapp.models.OrganisationData;
import com.garlafen.dtdc.riderapp.models.OrganisationResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class OrganisationActivity extends RiderActivity {

    @BindView(R.id.bt_org_submit)
    Button btOrgSubmit;
    @BindView(R.id.et_org_name)
    EditText etOrgName;
    @BindView(R.id.ll_org_name_holder)
    LinearLayout linearOrgNameHolder;
    @BindView(R.id.ll_org_main_holder)
    LinearLayout mainRelative;
    @BindView(R.id.til_org_name)
    TextInputLayout tilOrgName;
    /**
     * Filled on first use by getPermissionList. checkPhoneTelephonyPermission passes this field
     * straight to showPermissionPopUp, which works only because getPermissionList has already run
     * in the same condition.
     */
    String[] permissions = null;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the result of the runtime
     * permission dialog.
     */
    private final int REQUEST_TELEPHONY_PHONE_PERMISSION = 111;
    private final int REQUEST_LOCATION_PERMISSION = 2222;

    /**
     * Lays out and binds the views, sizes the button, shows the forced-logout alert if the
     * launching intent asked for it, then registers for network result events. A failure in any
     * step is recorded and the rest of that block is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_organisation_name);
            ButterKnife.bind(this);
            setLayout();
            if (getIntent().getBooleanExtra("APP_ERROR_FORCED_LOGOUT", false)) {
                RiderUtils.showSimpleAlert(this, "", getResources().getString(R.string.forced_logout_message));
            }
            try {
                // The guard stops a second registration from throwing when the bus already holds
                // this instance.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Clears the typed name and unregisters from EventBus before calling super, so that no later
     * network event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        try {
            etOrgName.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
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
     * Gives the submit button the same measured size as the name holder row.
     */
    private void setLayout() {
        try {
            int width;
            int height;
            // Measure specs of 0 are UNSPECIFIED, so the holder reports its natural content size,
            // which is known before the first layout pass.
            linearOrgNameHolder.measure(0, 0);
            width = linearOrgNameHolder.getMeasuredWidth();
            height = linearOrgNameHolder.getMeasuredHeight();
            btOrgSubmit.setWidth(width);
            btOrgSubmit.setHeight(height);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Trims the typed name first, so a name made only of spaces counts as empty and shows the
     * inline error instead of starting the permission checks.
     */
    @OnClick(R.id.bt_org_submit)
    public void obSubmit() {
        try {
            if (TextUtils.isEmpty(etOrgName.getText().toString().trim())) {
                tilOrgName.setError(getResources().getString(R.string.login_org_name_empty_message));
            } else {
                checkPhoneTelephonyPermission(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Keeps the trimmed name in preferences before the call, so it is stored even if the request
     * fails. It then sends it as a header, with an empty organisation id, so the server looks the
     * organisation up by name.
     */
    private void makeOrganisationRequest(boolean bShowProgress) {
        try {
            if (bShowProgress) {
                // Removing any open dialog before showing a new one means repeated submits never
                // stack two progress dialogs.
                RiderUtils.removeSimpleProgressDialog();
                RiderUtils.showSimpleProgressDialog(this);
            }
            String value;
            value = etOrgName.getText().toString().trim();
            RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_PRETTY_NAME", value).apply();
            Map<String, String> headerMap = HeaderGenerator.createHeaderMap(this);
            headerMap.put("organisation-pretty-name", value);
            headerMap.put("organisation-id", "");
            RetrofitNetworkCalls.makeRetrofitCall(this, RiderApplication.riderService.getOrgDetails(headerMap), "GET_ORG_DETAILS_TAG");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.showSnackbar(mainRelative, getString(R.string.login_failed), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Opens the login screen with a slide-up animation. The intent carries whether the
     * organisation changed and a flag saying it came from this screen. This activity is not
     * finished here.
     */
    private void launchLoginScreen(boolean org_switch) {
        try {
            RiderUtils.removeSimpleProgressDialog();
            Intent intent = new Intent(OrganisationActivity.this, DominoLoginActivity.class);
            intent.putExtra("USER_LOGIN_ORG_SWITCH", org_switch);
            intent.putExtra("is_from_org_screen", true);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Ignores events whose tag is not the organisation tag. A tag that matches only when case is
     * ignored gets past the first check but fails the exact check, so nothing happens.
     */
    @Subscribe
    public void onRetrofitSuccess(RetrofitSuccessEvent event) {
        try {
            Response object = event.getResponse();
            String tag = event.getTag();
            if (!tag.equalsIgnoreCase("GET_ORG_DETAILS_TAG")) {
                return;
            }
            if ("GET_ORG_DETAILS_TAG".equals(tag)) {
                OrganisationResponse response = (OrganisationResponse) object.body();
                // Success needs a non-null body and data and a status of exactly "OK". Anything
                // else removes the progress dialog and shows the login-failed snackbar.
                if (response != null && response.getData() != null && response.getStatus() != null && response.getStatus().equals("OK")) {
                    OrganisationData data = response.getData();
                    AnalyticToolsModel analyticToolsModel = new AnalyticToolsModel();
                    String orgId = data.getOrganisation_id();
                    String orgName = data.getOrganisation_name();
                    String org_logo = data.getLogo_url();
                    String org_mini_logo = data.getOrgMiniLogoUrl();
                    String org_pretty_name = data.getOrgPrettyName();
                    // With no monitoring configuration, the keys and flags stored below come from
                    // a freshly constructed model.
                    if (data.getApp_monitoring_tools_configuration() != null) {
                        analyticToolsModel = data.getApp_monitoring_tools_configuration();
                    }

                    boolean org_switch = false;
                    // The switch flag compares the new id with the stored old id. For example,
                    // with no stored old id the default "" differs from an id of "17", so
                    // org_switch is true. This method never writes the old id.
                    String previous_organisation = RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_ORG_ID_OLD", "");
                    if (!previous_organisation.equals(orgId)) {
                        org_switch = true;
                    }
                    RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_ID", orgId).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_NAME", orgName).apply();

                    RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_LOGO_URL", org_logo).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_HEADER_NAME", org_pretty_name).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("USER_LOGIN_ORG_MINI_LOGO_URL", org_mini_logo).apply();


                    // monitoring tool keys
                    RiderUtils.getSharedPrefEditor(this).putString("NEWRELIC_KEY", analyticToolsModel.getNewrelic_key()).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("APPDYNAMICS_KEY", analyticToolsModel.getAppdynamics_key()).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("LOGENTRIES_KEY", analyticToolsModel.getLogentries_key()).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("TAPLYTICS_KEY", analyticToolsModel.getTaplytics_key()).apply();
                    RiderUtils.getSharedPrefEditor(this).putString("SENTRY_KEY", analyticToolsModel.getSentry_key()).apply();

                    // monitoring tool enable flags
                    RiderUtils.getSharedPrefEditor(this).putBoolean("IS_NEW_RELIC_ENABLED", analyticToolsModel.isIs_newrelic_enabled()).apply();
                    RiderUtils.getSharedPrefEditor(this).putBoolean("IS_APP_DYNAMICS_ENABLED", analyticToolsModel.isIs_appdynamics_enabled()).apply();
                    RiderUtils.getSharedPrefEditor(this).putBoolean("IS_LOGENTRIES_ENABLED", analyticToolsModel.isIs_logentries_enabled()).apply();
                    RiderUtils.getSharedPrefEditor(this).putBoolean("IS_SENTRY_ENABLED", analyticToolsModel.isIs_sentry_enabled()).apply();
                    RiderUtils.getSharedPrefEditor(this).putBoolean("IS_TAPLYTICS_ENABLED", analyticToolsModel.isIs_taplytics_enabled()).apply();
                    // The progress dialog is not dismissed here, because launchLoginScreen removes
                    // it before starting the next activity.
                    launchLoginScreen(org_switch);
                } else {
                    RiderUtils.removeSimpleProgressDialog();
                    RiderUtils.showSnackbar(mainRelative, getString(R.string.login_failed), Snackbar.LENGTH_LONG);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Handles a failed organisation request. The progress dialog is removed for any tag that
     * matches while ignoring case. The message is then shown only when the tag matches exactly.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent event) {
        try {
            com.garlafen.dtdc.riderapp.models.Error apiError = event.getApiError();
            String tag = event.getTag();
            if (!tag.equalsIgnoreCase("GET_ORG_DETAILS_TAG")) {
                return;
            }
            RiderUtils.removeSimpleProgressDialog();
            if ("GET_ORG_DETAILS_TAG".equals(tag)) {
                try {
                    // A server message that is non-blank and lacks the fixed substring is shown
                    // both as the field error and in a snackbar. A null, blank or matching message
                    // falls back to the generic error text.
                    if (apiError.getMessage() != null && !apiError.getMessage().trim().equals("") && !apiError.getMessage().contains("api.example")) {
                        Log.d("hello", apiError.getMessage());
                        tilOrgName.setError(apiError.getMessage());
                        RiderUtils.showSnackbar(mainRelative, apiError.getMessage(), Snackbar.LENGTH_LONG);
                    } else {
                        RiderUtils.showSnackbar(mainRelative, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Back on this screen closes the app through RiderUtils rather than returning to an earlier
     * activity.
     */
    @Override
    public void onBackPressed() {
        try {
            RiderUtils.closeApp(this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Checks in order: first the three runtime permissions, then location through
     * LocationRequestActivity, and only then the organisation request. The boolean argument is not
     * read.
     */
    private void checkPhoneTelephonyPermission(boolean bShowProgress) {
        try {
            if (isPermissionMissing(getPermissionList())) {
                showPermissionPopUp(permissions);
            } else {
                // Location is checked only once the runtime permissions are all granted.
                if (LocationRequestActivity.Companion.isLocationPermissionNotGiven(this)) {
                    showLocationPermission();
                } else
                    makeOrganisationRequest(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Starts the location screen through the result launcher below, so the request goes out only
     * when that screen returns RESULT_OK.
     */
    private void showLocationPermission() {
        Intent intent = new Intent(this, LocationRequestActivity.class);
        locationPermissionActivity.launch(intent);
    }

    /**
     * The launcher is registered at field initialisation, before the activity is created, as
     * registerForActivityResult requires. Any result other than RESULT_OK ends the flow silently.
     */
    ActivityResultLauncher<Intent> locationPermissionActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                makeOrganisationRequest(true);
            }
        }
    });

    public String[] getPermissionList() {
        if (permissions == null) {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return permissions;
    }

    /**
     * Reads exactly the first three entries of the given array and returns true if any of them is
     * not granted.
     */
    public boolean isPermissionMissing(String[] permissionToCheck) {
        int result0 = ContextCompat.checkSelfPermission(this, permissionToCheck[0]);
        int result1 = ContextCompat.checkSelfPermission(this, permissionToCheck[1]);
        int result2 = ContextCompat.checkSelfPermission(this, permissionToCheck[2]);
        return result0 != PackageManager.PERMISSION_GRANTED || result1 != PackageManager.PERMISSION_GRANTED ||
                result2 != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dismisses the progress dialog, then asks for the permissions directly. If the system reports
     * an earlier denial, it sends the rider to app settings instead.
     */
    public void showPermissionPopUp(String[] permissionToCheck) {
        RiderUtils.removeSimpleProgressDialog();
        if (!isPermissionDeniedBefore()) {
            // You can directly ask for the permission.
            ActivityCompat.requestPermissions(this, permissionToCheck, REQUEST_TELEPHONY_PHONE_PERMISSION);
        } else {
            showSettingsPopup();
        }
    }

    /**
     * Both buttons close the dialog. Only the positive one opens this app's system settings page,
     * built from a package URI of the app's own package name.
     */
    public void showSettingsPopup() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_missing)
                .setMessage(R.string.go_to_settings)
                .setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Returns true when the system says a rationale should be shown for any of the three
     * permissions, which happens after an earlier denial. Below API 23 there are no runtime
     * permissions, so it returns false.
     */
    public Boolean isPermissionDeniedBefore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Should we show an explanation?
            String[] permissionsToCheck = getPermissionList();
            if (shouldShowRequestPermissionRationale(permissionsToCheck[0]) || shouldShowRequestPermissionRationale(permissionsToCheck[1]) ||
                    shouldShowRequestPermissionRationale(permissionsToCheck[2])) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Starts the organisation request when a result with the location request code comes back as
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_PERMISSION && resultCode == Activity.RESULT_OK) {
            makeOrganisationRequest(true);
        }
    }


    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, final int[] grantResults) {
        // A denied or partial grant shows the settings dialog. Any other result, or an exception,
        // re-enters the check.
        switch (permsRequestCode) {
            // After the dialog, the rider either goes on to the location screen or retries the
            // check.
            case REQUEST_TELEPHONY_PHONE_PERMISSION: {
                try {
                    // We Have permission
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED
                            && LocationRequestActivity.Companion.isLocationPermissionNotGiven(this)) {
                        showLocationPermission();
                        Log.d("hello", "got normal call log permission");
                    } else if (isPermissionMissing(getPermissionList())) {
                        showSettingsPopup();
                    } else {
                        // Reached when everything is already granted, including location, so the
                        // check sends the request.
                        checkPhoneTelephonyPermission(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    checkPhoneTelephonyPermission(false);
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Clears and hides the inline error as soon as the text changes, so an error from a failed
     * submit or server reply disappears once the rider edits.
     */
    @OnTextChanged(value = R.id.et_org_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        tilOrgName.setError(null);
        tilOrgName.setErrorEnabled(false);
    }
}
