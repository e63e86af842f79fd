/*
 * login() checks the fields, shows a progress dialog and sends the login call through
 * RetrofitNetworkCalls tagged LOGIN_TAG. The result arrives over EventBus in onRetrofitSuccess or
 * onRetrofitError, which ignore other tags and take down the dialog; registration lasts from
 * onCreate to onDestroy. A server success and the OTP screen's result both end in onLoginResponse,
 * which either launches the OTP screen, shows a failure, or calls saveLogin and moves on. Rider
 * details, the token and the remembered fields live in the app's shared preferences, reached
 * through RiderUtils.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.functional.AppSettingHandler;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.LoginEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.models.BankDetails;
import com.garlafen.dtdc.riderapp.models.LoginResponse;
import com.garlafen.dtdc.riderapp.models.LoginResponseData;
import com.garlafen.dtdc.riderapp.models.Rider;
import com.garlafen.dtdc.riderapp.models.User;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;
import com.garlafen.dtdc.riderapp.utils.firebase.FirebaseUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Login by user name and password for the organisation stored by OrganisationActivity. A good
 * login stores the rider, token and settings, then opens the terms screen or the landing screen. A
 * login the server asks to confirm by OTP (ask_otp) goes through OTPLoginActivity first.
 */
public class DominoLoginActivity extends AppCompatActivity {
    /**
     * Tags this screen's network call so the shared EventBus handlers pick out only its own
     * results.
     */
    private static final String LOGIN_TAG = "LOGIN_TAG";

    @Inject
    DBInterface dbInterface;

    EditText etPassword;
    EditText etUsername;
    RelativeLayout rlMainRelative;
    ImageView ivOrgLogo;
    TextView tvOrgName;
    Button btLogin;
    TextInputLayout tilLoginPass;
    TextView tvGoOrgScreen;
    AppCompatCheckBox cbRememberPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domino_login);
        ButterKnife.bind(this);
        // Injects dbInterface, which saveLogin needs to insert the rider and store the app
        // settings.
        DaggerDBComponent.builder().dBModule(new DBModule(getApplicationContext())).build().inject(this);
        // The organisation name and logo come from values stored earlier; with no logo URL the
        // image view keeps its layout default.
        tvOrgName.setText(RiderUtils.getOrgPrettyNameLabel(this));
        String logoUrl = RiderUtils.getOrgLogoUrl(this);
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl).into(ivOrgLogo);
        }
        // A non-empty remembered user name fills both fields and ticks the checkbox, so the next
        // save keeps them remembered.
        String rememberedUser = RiderUtils.getSharedPrefs(this).getString("remember_username", "");
        if (!TextUtils.isEmpty(rememberedUser)) {
            etUsername.setText(rememberedUser);
            etPassword.setText(RiderUtils.getSharedPrefs(this).getString("remember_password", ""));
            cbRememberPassword.setChecked(true);
        }
        // Checked first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    void onTextChanged() {
        tilLoginPass.setError(null);
    }

    void onClick(View view) {
        // Going to the organisation screen finishes this one, so Back does not return to it.
        if (view.getId() == R.id.tv_go_org_screen) {
            startActivity(new Intent(this, OrganisationActivity.class));
            finish();
        } else if (view.getId() == R.id.bt_login) {
            login();
        }
    }

    private void login() {
        // The user name is trimmed, but the password is taken as typed, spaces included.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        // An empty field stops here with the failure text, before any network call.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            tilLoginPass.setError(getString(R.string.login_failed));
            return;
        }
        // The dialog is taken down in the two LOGIN_TAG event handlers.
        RiderUtils.showSimpleProgressDialog(this);
        String orgId = RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_ORG_ID", "");
        RetrofitNetworkCalls.makeRetrofitCall(this, RiderApplication.riderService.login(
                HeaderGenerator.createHeaderMap(this), new User(username, password, orgId)), LOGIN_TAG);
    }

    @Subscribe
    public void onRetrofitSuccess(RetrofitSuccessEvent event) {
        // Other screens' calls post to the same bus; a different tag leaves the dialog and this
        // screen alone.
        if (!LOGIN_TAG.equals(event.getTag())) {
            return;
        }
        RiderUtils.removeSimpleProgressDialog();
        // Cast to LoginResponse because this tag only carries the login call; a null body reaches
        // onLoginResponse and ends as a failure.
        onLoginResponse((LoginResponse) event.getResponse().body());
    }

    /** The OTP screen's verified login (RESULT_OK, the LoginResponse as JSON) goes on as a password login does. */
    private final ActivityResultLauncher<Intent> otpLogin = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled OTP screen, or one returning no data, leaves this screen as it is
                // with its fields still filled.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    onLoginResponse(new Gson().fromJson(result.getData().getStringExtra("intent_key_login_response"), LoginResponse.class));
                }
            });

    /**
     * Three outcomes, in this order: an OTP request, a failure when the worker or access token is
     * missing, or saving followed by navigation.
     */
    private void onLoginResponse(LoginResponse response) {
        LoginResponseData data = response != null ? response.getData() : null;
        // Tested before the token check, so an ask_otp reply goes to the OTP screen whether or not
        // it carries a token; without a worker it falls through to the failure below.
        if (data != null && data.isAsk_otp() && data.getWorker() != null) {
            // The server asks this rider to confirm the login with the OTP it sent to the rider's phone.
            otpLogin.launch(new Intent(this, OTPLoginActivity.class)
                    .putExtra("worker_id", etUsername.getText().toString().trim())
                    .putExtra("worker_phone", data.getWorker().getWorker_phone()));
            return;
        }
        if (data == null || data.getWorker() == null || data.getAccess_token() == null) {
            RiderUtils.showSnackbar(rlMainRelative, getString(R.string.login_failed), Snackbar.LENGTH_LONG);
            return;
        }
        // A failure while saving is only reported to Crashlytics, and the screen still moves on.
        try {
            saveLogin(response, data);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The terms screen opens only when the stored flag is true; an absent flag counts as
        // false.
        boolean showTnc = RiderUtils.getSharedPrefs(this).getBoolean("SHARED_PREF_SHOW_TNC", false);
        Intent intent = new Intent(this, showTnc ? TNCActivity.class : DominoMainLandingActivity.class);
        // Clearing the task leaves the next screen as the only one, so Back cannot come back to
        // login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_from_login_screen", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        finish();
    }

    private void saveLogin(LoginResponse response, LoginResponseData data) {
        Rider rider = data.getWorker();
        // With no bank details on the rider, a new BankDetails is read instead, so the four bank
        // keys get its getters' values rather than throwing on null.
        BankDetails bank = rider.getBankDetails() != null ? rider.getBankDetails() : new BankDetails();
        // apply updates the in-memory prefs at once and writes to disk in the background, so the
        // screen opened next already sees these values.
        RiderUtils.getSharedPrefEditor(this)
                .putString("ACCESS_TOKEN", data.getAccess_token().getId())
                .putString("USER_LOGIN_RIDER_ID", rider.getId())
                .putString("USER_LOGIN_RIDER_USERNAME", etUsername.getText().toString().trim())
                .putString("USER_LOGIN_WORKER_CODE", rider.getWorker_code())
                .putString("USER_LOGIN_WORKER_TYPE", rider.getWorker_type())
                .putString("USER_LOGIN_HUB_CODE", rider.getHubCode())
                .putString("HUB_CODE", rider.getHubCode())
                .putString("shared_pref_phone", rider.getWorker_phone())
                .putString("SHARED_PREF_RIDER_ADDRESS", rider.getWorker_address())
                .putString("SHARED_PREF_WORKER_EMERGENCY_CONTACT", rider.getEmergency_phone())
                .putString("SHARED_PREF_WORKER_BLOOD_GROUP", rider.getWorker_blood_group())
                .putString("SHARED_PREF_WORKER_DATE_OF_JOINING", rider.getWorker_date_of_joining())
                .putString("SHARED_PREF_RIDER_GENDER", rider.getWorker_gender())
                .putString("SHARED_PREF_WORKER_IMAGE", rider.getWorker_image())
                .putString("SHARED_PREF_TOTAL_ORDERS", rider.getTotal_order())
                .putString("SHARED_PREF_EXPERIENCE_COUNT", rider.getExperience_count())
                .putString("SHARED_PREF_WORKER_PAN_CARD", rider.getPan_number())
                .putString("SHARED_PREF_BANK_ACCOUNT_HOLDER_NAME", bank.getBankAccountHolderName())
                .putString("SHARED_PREF_BANK_ACCOUNT_NUMBER", bank.getBankAccountNumber())
                .putString("SHARED_PREF_BANK_NAME_BRANCH", bank.getBankNameAndBranch())
                .putString("SHARED_PREF_BANK_IFSC", bank.getBankIfscCode())
                .apply();
        // The check-in and the auto-swipes measure the rider's distance to the hub's coordinates.
        if (data.getHub() != null) {
            // Hub coordinates are written only when the response has a hub; otherwise the earlier
            // values stay.
            RiderUtils.getSharedPrefEditor(this).putString("SHARED_PREF_HUB_LAT", data.getHub().getLat())
                    .putString("SHARED_PREF_HUB_LNG", data.getHub().getLng()).apply();
        }
        if (cbRememberPassword.isChecked()) {
            RiderUtils.getSharedPrefEditor(this)
                    .putString("remember_username", etUsername.getText().toString().trim())
                    .putString("remember_password", etPassword.getText().toString()).apply();
        } else {
            // Unticked, any earlier remembered pair is removed, so the next launch starts with
            // empty fields.
            RiderUtils.getSharedPrefEditor(this).remove("remember_username").remove("remember_password").apply();
        }
        // The local store's offline records (proof-of-delivery photos, transactions) are read by the stored rider's organisation.
        dbInterface.insertRider(rider);
        // Without app settings in the response, the ones stored earlier are left as they are.
        if (data.getApp_settings() != null) {
            RiderUtils.storeAppConfigurations(data.getApp_settings(), this, dbInterface);
            AppSettingHandler.syncSharedCoreSettings();
        }
        // Signs in to Firebase only when the response carries its token.
        if (response.getFirebase_access_token() != null) {
            FirebaseUtility.handleFirebaseAuthenticationOnLogin(response.getFirebase_access_token());
        }
        new LoginEvent(this, rider, false);
    }

    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent event) {
        if (!LOGIN_TAG.equals(event.getTag())) {
            return;
        }
        RiderUtils.removeSimpleProgressDialog();
        // Fully qualified because this Error is the app's model class, not java.lang.Error.
        com.garlafen.dtdc.riderapp.models.Error apiError = event.getApiError();
        // The server's message is preferred; a missing or empty one falls back to the generic
        // login failure text.
        String message = apiError != null && !TextUtils.isEmpty(apiError.getMessage())
                ? apiError.getMessage() : getString(R.string.login_failed);
        tilLoginPass.setError(message);
    }

    @Override
    public void onBackPressed() {
        // Back on this screen closes the app rather than returning to a previous screen.
        RiderUtils.closeApp(this);
    }
}
