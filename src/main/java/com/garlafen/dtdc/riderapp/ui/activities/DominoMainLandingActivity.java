/*
 * Runs the rider's main screen: a drawer menu, a toolbar and a fragment container whose content is
 * picked from the rider state. onCreate builds the binding, registers with EventBus, injects
 * dbInterface, registers the GPS receiver and the view-model observers, then sets up the first
 * screen. onResume rebuilds the notification Handler, checks location and time, and restarts state
 * polling; onPause records the pause time, and onStop stops polling. Push payloads arrive in
 * onFCMNotification, update preferences or the database, then show dialogs on the UI thread or
 * send Messages to mNotifHandler, which exists only after the first onResume. Rider-state updates
 * reach onDataUpdatedEvent, which maps the state to a screen tag and loads that screen.
 */
package com.garlafen.dtdc.riderapp.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.adapters.DrawerAdapter;
import com.garlafen.dtdc.riderapp.bottomsheets.IncentiveBottomSheet;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.databinding.ActivityDominoMainLandingBinding;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.AddTaskEvent;
import com.garlafen.dtdc.riderapp.events.AppSettingsEvent;
import com.garlafen.dtdc.riderapp.events.BackButtonEvent;
import com.garlafen.dtdc.riderapp.events.BackPressEvent;
import com.garlafen.dtdc.riderapp.events.CancelDataEvent;
import com.garlafen.dtdc.riderapp.events.DutyStatusChangeEvent;
import com.garlafen.dtdc.riderapp.events.FilterCodEvent;
import com.garlafen.dtdc.riderapp.events.FilterCodTransEvent;
import com.garlafen.dtdc.riderapp.events.GpsSettingsEvent;
import com.garlafen.dtdc.riderapp.events.HelpDeskNotificationEvent;
import com.garlafen.dtdc.riderapp.events.LogoutEvent;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.RefreshEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.SaveDetailEvent;
import com.garlafen.dtdc.riderapp.events.ShiftCreatedEvent;
import com.garlafen.dtdc.riderapp.events.ShiftRemovedEvent;
import com.garlafen.dtdc.riderapp.events.UpcomingShiftEvent;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.NotificationSoundHelper;
import com.garlafen.dtdc.riderapp.functional.UserStatus;
import com.garlafen.dtdc.riderapp.interfaces.BackArrowInterface;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref;
import com.garlafen.dtdc.riderapp.models.BaseResponse;
import com.garlafen.dtdc.riderapp.models.DominoShiftModel;
import com.garlafen.dtdc.riderapp.models.DrawerItem;
import com.garlafen.dtdc.riderapp.models.FCMPayLoadRequest;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.receiver.GpsSettingChangeReceiver;
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel;
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel;
import com.garlafen.dtdc.riderapp.service.FirebaseService;
import com.garlafen.dtdc.riderapp.service.UpdateCurrentShiftService;
import com.garlafen.dtdc.riderapp.ui.dialogs.DominoSuccessDialog;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoCodFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPerformanceFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoProfileFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoSyncStatusFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoTransactionHistoryFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftListFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.HelpDeskNotificationFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.LocationTroubleShootFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.OrderHistoryFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.ReturnableAssetsFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.ScoreFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.TncFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.additionalDetailsFragment.DominoAdditionalDetailsFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.loginHoursFragment.DominoLoginHoursFragment;
import com.garlafen.dtdc.riderapp.utils.AdvertisingUtil;
import io.garlafen.permissionhandler.AdsActivity;
import com.garlafen.dtdc.riderapp.utils.AlarmHandlerKt;
import com.garlafen.dtdc.riderapp.utils.BatteryOptimizationUtil;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.LocationTrackingUtil;
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil;
import com.garlafen.dtdc.riderapp.utils.NotificationHelper;
import com.garlafen.dtdc.riderapp.utils.PermissionUtil;
import com.garlafen.dtdc.riderapp.utils.RiderStateUtilsKt;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;
import com.garlafen.dtdc.riderapp.utils.RtoUtils;
import com.garlafen.dtdc.riderapp.utils.ScreenLoader;
import com.garlafen.dtdc.riderapp.utils.ScreenTags;
import com.garlafen.dtdc.riderapp.utils.extensions.ContextExtKt;
import com.garlafen.dtdc.riderapp.utils.firebase.FirebaseUtility;
import com.garlafen.dtdc.riderapp.utils.locale.LocaleHelper;
import com.garlafen.dtdc.riderapp.utils.ui.NotificationCardUtil;
import com.garlafen.dtdc.riderapp.worker.OpenAppWorkerKt;
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig;

import io.garlafen.chat.ChatApp;
import io.garlafen.location.LocationModule;
import io.garlafen.location.util.LocationCache;
import io.garlafen.location.util.LocationHelper;
import io.garlafen.mobile_library_finance_module.android.ui.activity.FinanceModuleActivity;
import io.garlafen.permissionhandler.PermissionHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

public class DominoMainLandingActivity extends RiderActivity implements DrawerLockerInterface, BackArrowInterface, SharedPreferences.OnSharedPreferenceChangeListener {

    public final String language = "";
    private static final String ACTION_STRING_ACTIVITY = "toActivity";
    /**
     * Milliseconds the toolbar must stay pressed before the runnable posted in
     * attachDevSettingsListener fires; an ACTION_UP before then removes it.
     */
    private final int DEV_SETTINGS_LAUNCH_TIME = 5000;
    /**
     * Static, so the text onDutyStatusChange appends carries over across instances of this
     * activity, and each log line prints everything appended so far.
     */
    static StringBuffer logStringBuffer = new StringBuffer();
    ActionBarDrawerToggle actionBarDrawerToggle;
    ActivityDominoMainLandingBinding binding;
    /**
     * Side-load link from the latest app-settings event. It stays null until such an event carries
     * an update, and drawer item 12 checks for that before calling installPermissionCheck.
     */
    private String appDownloadURL;
    /**
     * Registered in onCreate for location provider changes and unregistered in onDestroy.
     */
    private GpsSettingChangeReceiver gpsReciever;
    /**
     * Request code matched in onActivityResult; a RESULT_OK under it retries starting the location
     * service.
     */
    private int SETTING_REQUEST = 11111;
    private final int REQUEST_CALL_PERMISSION = 333;
    /**
     * Latest version code taken from each app-settings event that carries an update.
     */
    private Integer latestVersion;
    /**
     * Created again on every onResume on the main thread, so its messages are handled there.
     * onFCMNotification sends it what values 1 (cancelled order), 2 (deleted shift), 3 (removed
     * task) and 4 (RTO initiated), and it is null before the first onResume.
     */
    private Handler mNotifHandler;
    /**
     * Built once in onCreate; handleMockLocationStatus shows it or dismisses it as the mock flag
     * and check-in state change.
     */
    private Dialog turnOffMockLocationDialogNonDismissible;
    /**
     * Registered in the constructor because result launchers must be registered before the
     * activity is created. It opens the unknown-sources settings screen, and a RESULT_OK from
     * there runs installPermissionCheck again.
     */
    ActivityResultLauncher<Intent> activityResult;
    /**
     * Request code for the finance module; onActivityResult tells its results apart from
     * SETTING_REQUEST by this value.
     */
    private final int FINANCE_MODULE_REQUEST_CODE = 3279;
    private final boolean showTutorial = false;

    /**
     * Koin lazy view model. Each getValue() returns the same instance, which is resolved on first
     * use.
     */
    private final Lazy<LandingViewModel> landingViewModel = ViewModelCompat.viewModel(getLazyObject(this), LandingViewModel.class);

    /**
     * Resolved from Koin when the activity object is constructed; its check-in state gates
     * location tracking, the mock-location dialog and the drawer menu.
     */
    private final UserStatus userStatus = KoinJavaComponent.get(UserStatus.class);
    // The check-in state the drawer menu was built for; a state update that changes it reloads the menu.
    private boolean drawerForCheckedIn;

    /**
     * Filled by the Dagger component in onCreate. It is null before that, so the past-order
     * observer and closeApp depend on the injection having run.
     */
    @Inject
    DBInterface dbInterface;

    TextView mTitle, tvToolbarSave;

    public TextView tvImproveScore;

    LinearLayout llBack;

    ImageView ivToolbarRefresh, ivFilterDots, ivFilterTransDots, ivTimeline;

    private boolean refreshPending = false;

    private RiderApplication riderApplication = null;

    /**
     * Drawer id of the screen on display. 14 is the home screen set by setUpFragment, and only
     * while it is 14 do rider-state updates reload the screen; 28 makes a fragment's back event
     * reopen the finance module.
     */
    int selectedNavItem;

    /**
     * Taken from the "is_from_login_screen" extra. When true, onCreate recreates the network
     * instance and fetches upcoming shifts, and showPPOFragment passes it on to its fragment.
     */
    private Boolean isFromLoginScreen = false;
    /**
     * Set once setUpFragment succeeds, so the repeated setupLandingScreen calls from onCreate, the
     * permission callback and askForBackgroundPermission build the home screen only once.
     */
    private boolean isScreenSetup = false;

    private android.os.Handler devSettingsLauncherHandler = null;
    private Runnable devSettingsLauncherRunnable = null;
    /**
     * Set by the drawer refresh item; showRefreshDataDialog shows the success dialog once and
     * clears it.
     */
    private boolean forceRefresh = false;
    /**
     * Built on first need by showErrorDialogBackgroundPermissionMissing and kept, so the same
     * dialog is reused and not stacked; startLocationService dismisses it once permissions are
     * granted.
     */
    private AlertDialog backgroundLocationDialog = null;

    /**
     * Replaces only the left margin and keeps the others. The view's layout params must be
     * MarginLayoutParams or the cast throws; loadToolbar uses this to shift the title by -10
     * pixels.
     */
    public static void setMarginLeft(View v, int left) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(left, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        // Hands the Koin view model to the base activity, resolving the lazy value on first call.
        return landingViewModel.getValue();
    }

    /**
     * Registration sits in the constructor because registerForActivityResult has to run before the
     * activity reaches the created state.
     */
    public DominoMainLandingActivity() {
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Log.d("working", "onActivityResult: " + result);
                        // Only a RESULT_OK from the settings screen re-enters
                        // installPermissionCheck; any other result ends the flow.
                        if (result.getResultCode() == RESULT_OK) {
                            installPermissionCheck();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All setup runs inside one try. An exception at any step is reported to Crashlytics and
        // the rest of the steps are skipped, which leaves the screen partly set up.
        try {
            binding = ActivityDominoMainLandingBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            if (riderApplication == null) {
                riderApplication = (RiderApplication) getApplication();
            }

            // Created before anything else can reach handleMockLocationStatus, which dereferences
            // this dialog.
            createTurnOffMockLocationDialogNonDismissible();

            try {
                // EventBus throws when the same subscriber registers twice, so registration
                // happens only if this instance is not registered yet.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Must come before the observers and closeApp, which use dbInterface.
            DaggerDBComponent.builder().dBModule(new DBModule(getApplicationContext())).build().inject(this);
            attachDevSettingsListener();
            onToolbarClick();
            // With ignoreCheck false the service starts only when it is not running already and
            // the rider is checked in.
            startLocationService(false);

            Glide.with(this)
                    .load(RiderUtils.getMiniLogoUrl(RiderApplication.context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.drawerHeader.ivDrawerOrgLogo);

            isFromLoginScreen = getIntent().getBooleanExtra("is_from_login_screen", false);

            // After a fresh login the network layer is rebuilt, presumably so later calls pick up
            // the new session.
            if (isFromLoginScreen) {
                riderApplication.recreateNetworkInstance();
            }

            // Only PPO workers with shifts enabled start the shift service; the upcoming-shift
            // list is fetched only right after login, and the result comes back through
            // handleShiftResponse.
            if (RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getBoolean("SHARED_PREF_SHOW_SHIFTS", false) &&
                    RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getString("USER_LOGIN_WORKER_TYPE", "").equalsIgnoreCase("PPO")) {
                startService(new Intent(this, UpdateCurrentShiftService.class));
                if (isFromLoginScreen) {
                    getUpcomingShifts();
                }
            }


            // Its callback is setupLandingScreen, and setupLandingScreen is also called directly
            // below; isScreenSetup keeps the second call from rebuilding the screen.
            checkForLocationPermission();

            updateRiderInfo();

            // Handles a launch from the notification tray using the action name and its
            // "TASK_LIST" payload.
            parseNotificationIntent(getIntent().getStringExtra("actionNotification"), getIntent().getStringExtra("TASK_LIST"));

            BatteryOptimizationUtil.INSTANCE.checkBatteryRestriction(this);

            // register for GPS on /off
            gpsReciever = new GpsSettingChangeReceiver();
            // Listens for both provider-change actions so that GPS being turned on or off reaches
            // GpsSettingChangeReceiver.
            IntentFilter intentFilter = new IntentFilter("android.location.PROVIDERS_CHANGED");
            intentFilter.addAction("android.intent.action.PROVIDER_CHANGED");
            // From API 26 the overload with flags is used, so the receiver is registered as not
            // exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(gpsReciever, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(gpsReciever, intentFilter);
            }

            /*update firebase token*/
            landingViewModel.getValue().updateFcmToken();

            // Sends the logged-in rider's details to the analytics user profile.
            FirebaseEventHandler.updateUserDetailAfterLogin(RiderApplication.context);

            registerListener();

            // Fetches and stores the advertising id only when none is saved yet.
            getAdsId();

            setupLandingScreen();

            // Runs after the screen is set up; the view model puts its mock configuration into the
            // database.
            landingViewModel.getValue().insertMockConfigToDB();

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The dialog is non-cancelable and has no buttons, so only handleMockLocationStatus can close
     * it.
     */
    private void createTurnOffMockLocationDialogNonDismissible() {
        turnOffMockLocationDialogNonDismissible = new AlertDialog.Builder(this).setTitle("Error")
                .setMessage(R.string.turn_off_mock_location)
                .setCancelable(false).create();
    }

    /**
     * Connects the view model's outputs to this activity. Each observer is tied to the activity
     * lifecycle, so updates are delivered only while the activity is active.
     */
    private void registerListener() {
        landingViewModel.getValue().getLogoutListener().singleObserver(DominoMainLandingActivity.this, logoutResponseBaseResponse -> {
            // Only an "OK" logout status clears local data and returns to the login screen through
            // closeApp(false); any other status shows a snackbar and keeps the session.
            if (logoutResponseBaseResponse.getStatus().equalsIgnoreCase("OK")) {
                closeApp(false);
            } else {
                RiderUtils.showSnackbar(binding.frameFragmentsContainer, "Might be some problem", -1);
            }
        });

        landingViewModel.getValue().getRiderStateHandler().getLogoutOrRefreshListener().observe(DominoMainLandingActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String flag) {
                // "main_landing_logout" is the tag onLogout passes to syncRiderEvents, so the
                // logout runs once pending rider events have synced.
                if (flag.equalsIgnoreCase("main_landing_logout")) {
                    landingViewModel.getValue().logoutUser();
                } else if (flag.equalsIgnoreCase("main_landing_refresh")) {
                    RiderUtils.removeSimpleProgressDialog();
                    showRefreshDataDialog();
                    landingViewModel.getValue().getRiderStateHandler().clearLogoutOrRefreshFlag();
                }
            }
        });


        landingViewModel.getValue().getUpComingShiftListener().observe(DominoMainLandingActivity.this, this::handleShiftResponse);

        // Past orders are kept in the local store, where the order history screen reads them.
        landingViewModel.getValue().getAllPassOrdersListener().observe(DominoMainLandingActivity.this, response -> {
            // Each date group's orders are written to the consignment table; a null response, null
            // data or null order list writes nothing.
            if (response != null && response.getData() != null && response.getData().getOrder_data() != null) {
                for (com.garlafen.dtdc.riderapp.models.OrdersOfDate ordersOfDate : response.getData().getOrder_data()) {
                    RiderUtils.updateConsignmentTable(ordersOfDate.getData(), dbInterface);
                }
            }
            // Posted even when nothing was stored, so the order history screen always gets an
            // answer to its request.
            EventBus.getDefault().post(new com.garlafen.dtdc.riderapp.events.OrderFetchedEvent("order_history_fetched"));
        });

        landingViewModel.getValue().getRiderStateHandler().getLocationCheckListener().observe(DominoMainLandingActivity.this, location -> {
            // Any emission starts a staleness check on the location cached by the location module,
            // not on the emitted value.
            checkForLocationStale(LocationModule.INSTANCE.getCacheLocation(DominoMainLandingActivity.this));
        });

        // A change in check-in state rebuilds the drawer menu, because NavigationMenuUtil builds
        // different items for each state.
        landingViewModel.getValue().getRiderCheckedIn().singleObserver(DominoMainLandingActivity.this, (riderIdCheckedinFlag) -> {
            binding.dlMainLanding.invalidate();
            loadNavigationMenu();
        });


        landingViewModel.getValue().getRiderStateHandler().getRiderStateListener().singleObserver(DominoMainLandingActivity.this, new Observer<RiderStateResponse>() {
            @Override
            public void onChanged(RiderStateResponse riderStateResponse) {

                // The update is acted on only when the listener reports it handled for this
                // observer.
                if (landingViewModel.getValue().getRiderStateHandler().getRiderStateListener().isUpdateHandled(this)) {
                    // Example: the menu was built while checked out (false) and the rider is now
                    // checked in, so riderCheckedIn is set to true, and the observer above reloads
                    // the menu.
                    if (drawerForCheckedIn != userStatus.isUserCheckIn()) {
                        landingViewModel.getValue().setRiderCheckedIn(!drawerForCheckedIn);
                    }

                    // Only the home screen follows rider-state changes. Any other selected item
                    // just logs that the update was ignored, which leaves the fragment the rider
                    // opened on screen.
                    if (selectedNavItem == 14) {
                        Log.d("riderworkingtag", "onChanged: " + riderStateResponse);
                        if (riderStateResponse != null) {
                            FirebaseEventHandler.logUiObservedEvent(riderStateResponse);
                            onDataUpdatedEvent(new OnStateDataUpdatedEvent(riderStateResponse));
                        } else {
                            RiderStateResponse latestResponse = RiderStateUtilsKt.generateLatestRiderResponse(RiderApplication.context);
                            FirebaseEventHandler.logUiObservedEvent(latestResponse);
                            onDataUpdatedEvent(new OnStateDataUpdatedEvent(latestResponse));
                        }
                    } else {
                        FirebaseEventHandler.logUiObservedEventIgnored(riderStateResponse);
                    }
                }
            }
        });
        // Runs after all observers are registered, so chat setup comes last in registerListener.
        setChatAppUserDetails();
    }

    private void setChatAppUserDetails() {
        // Name and code come from shared preferences and fall back to empty strings when not
        // stored.
        String riderName = RiderUtils.getSharedPrefs(RiderApplication.context).getString("RIDER_NAME", "");
        String riderNumber = RiderUtils.getSharedPrefs(RiderApplication.context).getString("RIDER_CODE", "");
        io.garlafen.chat.ChatApp.getInstance().setUserDetail(riderName, riderNumber);
        // The chat listener is keyed by the organisation id and given the app database.
        com.garlafen.dtdc.riderapp.functional.ChatAppHandler.INSTANCE.registerChatAppListener(
                RiderUtils.getSharedPrefs(this).getString("USER_LOGIN_ORG_ID", ""), AppDatabase.Companion.getInstance(this));
    }

    /**
     * Example: the current time is 100000 ms and the fix is from 65000 ms, so diff is 35000, more
     * than 30000, and the service is restarted. A fix exactly 30000 ms old is kept.
     */
    private void checkForLocationStale(Location location) {
        long currentTime = RiderUtils.getCurrentTimestampLong();
        long locationTime = location.getTime();
        long diff = currentTime - locationTime;
        long THIRTY_SECOND_IN_MILLI = 30 * 1000;
        if (diff > THIRTY_SECOND_IN_MILLI) {
            try {
                // The stop reason is recorded before the stop and the start reason before the
                // start, so each service transition is logged with its cause.
                LocationTrackingUtil.setStopBy(this, LocationTrackingUtil.StopBy.OLDER_LOCATION_HOME);
                stopService(new Intent(RiderApplication.context, FirebaseService.class));
                LocationTrackingUtil.setStartServiceBy(this, LocationTrackingUtil.StartedBy.OLDER_LOCATION_APP_OPEN);
                startService(new Intent(RiderApplication.context, FirebaseService.class));
            } catch (Exception e) {
                ErrorUtil.reportException(e);
            }
        }
    }

    /**
     * Merges the fetched shifts into the two saved lists: "opt_in_shifts" holds all shifts and
     * "opted_in_shifts" holds those the rider opted into. Afterwards the drawer is closed and the
     * progress dialog removed, whether the request succeeded, was rejected or threw.
     */
    private void handleShiftResponse(BaseResponse<ArrayList<DominoShiftModel>> response) {
        try {
            // Shown before anything else so a rider-requested refresh is confirmed even when the
            // response status is not OK.
            showRefreshDataDialog();
            String status = response.getStatus();
            if (response.getStatus().equalsIgnoreCase("OK")) {
                Log.e("shiftDatasize", String.valueOf(response.getData().size()));
                if (response.getData() != null && response.getData().size() > 0) {
                    List<DominoShiftModel> shiftModels = RiderUtils.getAllOptInShifts(DominoMainLandingActivity.this, "opt_in_shifts");
                    List<DominoShiftModel> currentShiftModels = RiderUtils.getAllOptInShifts(DominoMainLandingActivity.this, "opted_in_shifts");
                    if (currentShiftModels == null) {
                        currentShiftModels = new ArrayList<>();
                    }
                    if (shiftModels == null) {
                        shiftModels = new ArrayList<>();
                    }
                    // Every returned shift is appended to the full list without a membership
                    // check, while an opted-in shift goes into the second list only when
                    // contains() reports it absent.
                    for (DominoShiftModel shiftModel : response.getData()) {
                        shiftModels.add(shiftModel);
                        if (shiftModel.isIs_opt_in()) {
                            if (!currentShiftModels.contains(shiftModel)) {
                                currentShiftModels.add(shiftModel);
                            }
                        }
                    }
                    RiderUtils.saveAllOtpInShift(shiftModels, DominoMainLandingActivity.this);
                    RiderUtils.saveAllOtpInShift(currentShiftModels, DominoMainLandingActivity.this, "opted_in_shifts");
                    // Subscribers are told to re-read the saved shifts only when at least one
                    // shift came back.
                    EventBus.getDefault().post(new UpcomingShiftEvent());
                }
            }
            binding.dlMainLanding.closeDrawer(GravityCompat.START);
            RiderUtils.removeSimpleProgressDialog();
        } catch (Exception e) {
            binding.dlMainLanding.closeDrawer(GravityCompat.START);
            RiderUtils.removeSimpleProgressDialog();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void getAdsId() {
        // An empty stored id means none has been saved yet, so the analytics user property is
        // marked as not updated until one is stored.
        if (RiderUtils.getSharedPrefs(RiderApplication.context).getString("SHARED_PREF_ADS_ID", "").isEmpty()) {
            FirebaseEventHandler.setUserPropertyUpdated(this, false);
            AdvertisingUtil.INSTANCE.getAdsId(this, adsId -> {
                // The callback may arrive off the main thread, hence the runOnUiThread before
                // launching the gate; the Kotlin callback has to return a value, so null is
                // returned.
                if (adsId.isEmpty()) {
                    // No advertising id on this device: the gate shows the rider how to get one.
                    runOnUiThread(() -> adsIdGate.launch(AdsActivity.Companion.getIntent(this, false, false)));
                    return null;
                }
                // A non-empty id is saved and the user details are sent again so they include it.
                RiderUtils.getSharedPrefEditor(this).putString("SHARED_PREF_ADS_ID", adsId).apply();
                FirebaseEventHandler.updateUserDetailAfterLogin(RiderApplication.context);
                return null;
            });
        }
    }

    /** The advertising-id gate gives the id back once the device has one (RESULT_OK, "ads_id"). */
    private final ActivityResultLauncher<Intent> adsIdGate = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result leaves the stored id empty, so the next getAdsId call asks
                // again.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    RiderUtils.getSharedPrefEditor(this).putString("SHARED_PREF_ADS_ID", result.getData().getStringExtra("ads_id")).apply();
                    FirebaseEventHandler.updateUserDetailAfterLogin(RiderApplication.context);
                }
            });

    /** Fetches the rider's orders between the dates; the order history screen is told once they are stored. */
    public void getAllPastOrders(String fromDate, String toDate) {
        // The response comes back through getAllPassOrdersListener, observed in registerListener.
        landingViewModel.getValue().getAllPastOrders(fromDate, toDate);
    }

    /**
     * Locks the drawer closed or unlocks it and hides or shows the toolbar's drawer icon to match.
     * actionBarDrawerToggle must exist, so loadNavigationMenu has to have run first.
     */
    @Override
    public void setDrawerEnabled(boolean enabled) {
        binding.dlMainLanding.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    /**
     * Acts only for a checked-in rider, and only when the service is not running unless
     * ignoreCheck is true. The alarm is scheduled in either case; missing or permanently denied
     * location permission shows the settings dialog instead of starting tracking.
     */
    private void startLocationService(boolean ignoreCheck) {
        if ((ignoreCheck || !FirebaseService.Companion.isRunning()) && userStatus.isUserCheckIn()) {
            LocationTrackingUtil.setStartServiceBy(this, LocationTrackingUtil.StartedBy.LANDING_ACTIVITY);
            boolean locationPermissionPermanentlyDenied = LocationHelper.isLocationPermissionPermanentlyDenied(this);
            boolean anyDenied = PermissionHandler.isAllPermissionAvailable(this, LocationHelper.getPermissionList()) ? false : true;
            AlarmHandlerKt.scheduleAlarm(this);
            if (anyDenied || locationPermissionPermanentlyDenied) {
                showErrorDialogBackgroundPermissionMissing();
            } else {
                // Permissions are now granted, so a permission dialog still on screen from an
                // earlier check is closed.
                if (backgroundLocationDialog != null && backgroundLocationDialog.isShowing()) {
                    backgroundLocationDialog.dismiss();
                }
                LocationModule.INSTANCE.startLocationTrackingService(this, FirebaseService.class);
            }
        }
    }


    /**
     * The finance module's back-pressed result rebuilds the home fragment. A location settings result restarts
     * the service only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == SETTING_REQUEST) {
            if (resultCode == RESULT_OK) {
                startLocationService(false);
            }
        }
        // A RESULT_OK from the finance module opens the screen named in its "screen" extra.
        if (requestCode == FINANCE_MODULE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                handleFinanceModuleCallback(intent);
            } else if (resultCode == FinanceModuleActivity.BACK_PRESSED_RESULT_CODE) {
                setUpFragment();
            }
        }
    }

    /**
     * Maps the finance module's "screen" extra to a fragment shown with "REPLACE"; values other
     * than the three cases leave the current screen as it is.
     */
    private void handleFinanceModuleCallback(Intent intent) {
        String screen = intent.getStringExtra("screen");
        switch (screen) {
            case "performance":
                switchFragment(getSupportFragmentManager(), DominoPerformanceFragment.newInstance(true), getResources().getString(R.string.domino_performance_fragment), "REPLACE");
                break;
            case "cod":
                switchFragment(getSupportFragmentManager(), DominoCodFragment.Companion.newInstance(true), getResources().getString(R.string.domino_history_transaction_fragment), "REPLACE");
                break;
            case "transactional_history":
                switchFragment(getSupportFragmentManager(), DominoTransactionHistoryFragment.Companion.newInstance(true), getResources().getString(R.string.domino_cod_fragment), "REPLACE");
                break;
        }
    }

    /**
     * The background-permission check runs first, so the dialog is up before startLocationService
     * checks the same permissions.
     */
    private void locationChecked(boolean ignoreCheck) {
        askForBackgroundPermission(false);
        startLocationService(ignoreCheck);
    }

    @Subscribe
    public void resolveGpsSetting(GpsSettingsEvent event) {
        locationChecked(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied to the base context before any resources are read, so strings load
        // in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachDevSettingsListener() {

        // Holding the toolbar for DEV_SETTINGS_LAUNCH_TIME runs the delayed runnable, which only
        // logs. Returning false leaves the touch to the toolbar's own handling.
        binding.toolbarMainLanding.toolbar.setOnTouchListener(new View.OnTouchListener() {

            private void startDevSettingsLauncherHandler() {
                // Created lazily on the first press; the no-argument Handler binds to the thread
                // that makes it, which here is the main thread.
                if (devSettingsLauncherHandler == null) {
                    devSettingsLauncherHandler = new Handler();
                }
                devSettingsLauncherRunnable = () -> {
                    Log.d("hello", "showing dev settings screen security dialog");
                };
                devSettingsLauncherHandler.postDelayed(devSettingsLauncherRunnable, DEV_SETTINGS_LAUNCH_TIME);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Log.d("hello", "action down detected, starting dev launcher handler");
                        startDevSettingsLauncherHandler();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.d("hello", "action up detected, removing dev launcher handler");
                        if (devSettingsLauncherHandler != null && devSettingsLauncherRunnable != null) {
                            devSettingsLauncherHandler.removeCallbacks(devSettingsLauncherRunnable);
                            // Clears the runnable and anything else queued on this handler, so
                            // lifting the finger early cancels the launch.
                            devSettingsLauncherHandler.removeCallbacksAndMessages(null);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * EventBus delivers this on the thread that posted the payload, so dialog work goes through
     * runOnUiThread or mNotifHandler. Several cases act only when MAX_VERSION is 1, and any
     * exception is reported and the payload dropped.
     */
    @Subscribe
    public void onFCMNotification(FCMPayLoadRequest fcmNotification) {
        try {
            switch (fcmNotification.getMESSAGE_TYPE()) {
                case "ADD_DELIVERY_TASK":
                case "UPDATE_DELIVERY_TASK":
                    if (fcmNotification.getMAX_VERSION() == 1) {
                        /*Get ride data and invalidate the recycler view*/
                        landingViewModel.getValue().getRiderState(null);
                        EventBus.getDefault().post(new AddTaskEvent());
                    }
                    break;
                case "WORKER_STATUS_UPDATE":
                    if (fcmNotification.getMAX_VERSION() == 1) {
                        landingViewModel.getValue().getRiderState(null);
                        // The state is fetched first; the parking popup then shows only if its
                        // preference flag is set.
                        showMoveToParkingPopUp();
                    }
                    break;
                case "SHIFT_CREATE":
                    if (fcmNotification.getMAX_VERSION() == 1) {
                        EventBus.getDefault().post(new ShiftCreatedEvent(fcmNotification.getShift_id()));
                    }
                    break;
                // Shown only when the payload asks for a popup. The stale-location text is the
                // fallback body when the payload has none.
                case "GENERIC_NOTIFICATION": {
                    /*Will receive generic error and open generic dialog*/
                    if (fcmNotification.isShow_popup()) {
                        showPopupOnNotification(
                                "GENERIC_NOTIFICATION",
                                fcmNotification,
                                getString(R.string.label_alert),
                                getString(R.string.stale_location_warning_msg));
                    }
                    break;
                }
                case "STALE_LOCATION_CHECKOUT": {
                    showPopupOnNotification(
                            "STALE_LOCATION_CHECKOUT",
                            fcmNotification,
                            getString(R.string.label_alert),
                            getString(R.string.stale_location_warning_msg));
                    break;
                }
                case "COD_BREACHED_WORKER_CHECKOUT": {
                    showCodAmountBreached();
                    break;
                }
                case "RIDER_ASSETS_FORCE_CHECKOUT": {
                    String title = "";
                    String body = "";
                    if (fcmNotification != null) {
                        title = fcmNotification.getMESSAGE_TITLE();
                        body = fcmNotification.getMESSAGE_BODY();
                    }
                    showForceCheckoutMsg(title, body);
                    break;
                }
                case "CONSIGNMENT_EVENT_TIME_BREACH_CHECKOUT":
                    showPopupOnNotification(
                            "CONSIGNMENT_EVENT_TIME_BREACH_CHECKOUT",
                            fcmNotification,
                            getString(R.string.consignment_event_time_breach_default_title),
                            getString(R.string.consignment_event_time_breach_default_body));
                    break;
                case "UPDATE_PAYMENT_STATUS":
                    updatePaymentStatus(fcmNotification.getOrder_number());
                    break;
                // An order cancelled in direct delivery goes straight to RTO. Otherwise the PUDO
                // check runs before the current-order row is deleted, and its result picks between
                // the RTO popup and the plain cancellation message.
                case "CANCEL_DELIVERY_TASK": {
                    if (fcmNotification.getMAX_VERSION() == 1) {
                        String referenceNumber = fcmNotification.getReference_number();
                        AppDatabase appDatabase = AppDatabase.Companion.getInstance(DominoMainLandingActivity.this);
                        boolean toIninitiateRTO = RtoUtils.toInitiateRtoForCancelledOrderInDirectDelivery(DominoMainLandingActivity.this, referenceNumber, appDatabase);
                        if (toIninitiateRTO) {
                            handleNotifWhenRtoInitiated(referenceNumber, "cancelled");
                        } else {
                            boolean toShowRtoInitiatedPopupForPudoFlow = RtoUtils.toInitiateRtoForCancelledOrderForPudoFlow(DominoMainLandingActivity.this, fcmNotification.getOrder_number(), appDatabase);
                            // removed order from currentOrder table with reference number
                            RiderUtils.deleteCurrentOrderByReferenceNumber(RiderApplication.context, referenceNumber);
                            if (toShowRtoInitiatedPopupForPudoFlow) {
                                sendMessageToShowRtoInitiatedPopup(referenceNumber, "cancelled");
                            } else {
                                Message message = new Message();
                                // what 1 makes mNotifHandler post a CancelDataEvent, reload the
                                // rider state and show the "Order Cancelled" dialog.
                                message.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putString("REFERENCE_NO", fcmNotification.getReference_number());
                                message.setData(bundle);
                                mNotifHandler.sendMessage(message);
                            }
                        }
                    }
                    break;
                }
                case "REMOVE_DELIVERY_TASK": {
                    /*Remove data from currentorders table and update the ui and remove that card*/
                    NotificationSoundHelper.INSTANCE.stopNotificationSound();
                    if (fcmNotification.getMAX_VERSION() == 1) {
                        String referenceNumber = fcmNotification.getReference_number();
                        AppDatabase appDatabase = AppDatabase.Companion.getInstance(DominoMainLandingActivity.this);
                        boolean toInitiateRtoForUnassignedOrderNewFlow = RtoUtils.toInitiateRtoForUnassignedOrderInDirectDelivery(DominoMainLandingActivity.this, referenceNumber, appDatabase);
                        if (toInitiateRtoForUnassignedOrderNewFlow) {
                            handleNotifWhenRtoInitiated(referenceNumber, "unassigned");
                        } else {
                            boolean toInitiateRtoForUnassignedOrder = RtoUtils.toInitiateRtoForUnassignedOrderForPudoFlow(DominoMainLandingActivity.this, fcmNotification.getOrder_number(), appDatabase);
                            // removed order from currentOrder table with reference number
                            RiderUtils.deleteCurrentOrderByReferenceNumber(RiderApplication.context, referenceNumber);
                            // Besides the current-order row, partial data saved for this reference
                            // number is also removed.
                            landingViewModel.getValue().deletePartialOrderDataItemForRefNo(referenceNumber);
                            if (toInitiateRtoForUnassignedOrder) {
                                sendMessageToShowRtoInitiatedPopup(referenceNumber, "unassigned");
                            } else {
                                Message message = new Message();
                                // what 3 posts the same cancel event and state reload as what 1
                                // but shows no dialog.
                                message.what = 3;
                                Bundle bundle = new Bundle();
                                bundle.putString("REFERENCE_NO", referenceNumber);
                                message.setData(bundle);
                                mNotifHandler.sendMessage(message);
                            }
                        }
                    }
                    break;
                }
                case "SHIFT_DELETE": {
                    if (fcmNotification.getMAX_VERSION() == 1) {
                        // Both saved shift lists are read as JSON arrays. If either preference is
                        // empty, new JSONArray("") throws JSONException, the outer catch reports
                        // it, and nothing is removed and no message is sent.
                        String optedInShifts = RiderUtils.getSharedPrefs(this).getString("opt_in_shifts", "");
                        String currentShifts = RiderUtils.getSharedPrefs(this).getString("opted_in_shifts", "");
                        NotificationHelper.showNotifOnTaskValidation("SHIFT_DELETE", "", this);
                        boolean showAlert = false;
                        DominoShiftModel removeShiftModel = new DominoShiftModel();
                        JSONArray array;
                        List<DominoShiftModel> model = RiderUtils.convertObjectToDominoShiftList(new JSONArray(optedInShifts));
                        // If several shifts share the id the last one wins; with no match
                        // removeShiftModel stays a new blank model and showAlert stays false.
                        for (DominoShiftModel shift : model) {
                            if (shift.getShift_id().equals(fcmNotification.getShift_id())) {
                                removeShiftModel = shift;
                                showAlert = true;
                            }
                        }
                        model.remove(removeShiftModel);
                        DominoShiftModel currentShiftRemovable = new DominoShiftModel();
                        List<DominoShiftModel> currentShiftModel = RiderUtils.convertObjectToDominoShiftList(new JSONArray(currentShifts));
                        for (DominoShiftModel shift : currentShiftModel) {
                            if (shift.getShift_id().equals(fcmNotification.getShift_id())) {
                                currentShiftRemovable = shift;
                            }
                        }
                        currentShiftModel.remove(currentShiftRemovable);
                        array = RiderUtils.convertShiftModelToJsonObject(model);
                        // A null conversion leaves the stored list unchanged.
                        if (array != null) {
                            RiderUtils.getSharedPrefEditor(this).putString("opt_in_shifts", array.toString()).apply();
                        }
                        array = RiderUtils.convertShiftModelToJsonObject(currentShiftModel);
                        if (array != null) {
                            RiderUtils.getSharedPrefEditor(this).putString("opted_in_shifts", array.toString()).apply();
                        }
                        // what 2 posts ShiftRemovedEvent, and shows the delete dialog only if the
                        // shift was found in the full list.
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("SHOW_ALERT", showAlert);
                        message.setData(bundle);
                        mNotifHandler.sendMessage(message);
                    }
                    break;
                }
                case "HELPDESK_NOTIFICATION": {
                    NotificationHelper.showNotifOnTaskValidation("HELPDESK_NOTIFICATION", "", this);
                    EventBus.getDefault().post(new HelpDeskNotificationEvent());
                    break;
                }
                case "DELIVERY_INCENTIVE": {
                    // The sheet is built on the UI thread; its action opens the finance module,
                    // and the payload body falls back to the default incentive text.
                    runOnUiThread(() -> {
                        IncentiveBottomSheet.show(
                                DominoMainLandingActivity.this,
                                fcmNotification.getBody(DominoMainLandingActivity.this.getString(R.string.delivery_incentive_notif_body)),
                                fcmNotification.getReference_number(),
                                () -> {
                                    launchFinanceModule();
                                    return null;
                                });
                    });
                    break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Shows the finance notification card with the payload's title and body, falling back to the
     * given strings when those are empty; tapping the card opens the finance module.
     */
    private void handleNotificationCardClick(FCMPayLoadRequest fcmNotification, String title, String body) {
        runOnUiThread(() -> {
            String titleBNPL = fcmNotification.getMESSAGE_TITLE();
            titleBNPL = TextUtils.isEmpty(titleBNPL) ? title : titleBNPL;
            String bodyBNPL = fcmNotification.getMESSAGE_BODY();
            bodyBNPL = TextUtils.isEmpty(bodyBNPL) ? body : bodyBNPL;
            NotificationCardUtil.showNotification(
                    R.drawable.menu_finance,
                    titleBNPL,
                    bodyBNPL,
                    binding.incNotificationCard,
                    this::launchFinanceModule
            );
        });
    }

    private void updatePaymentStatus(String referenceNumber) {
        // The per-tag preference works as a one-shot gate: the check runs only while it is true,
        // and it is cleared before the check so each set flag is handled once.
        boolean isNotificationServiced = RiderUtils.getSharedPrefs(this).getBoolean(NotificationHelper.getNotifPopupVisibiltyPrefkey("UPDATE_PAYMENT_STATUS"), false);
        if (!isNotificationServiced) {
            return;
        }
        Log.d("system", "mainLanding" + isNotificationServiced);
        RiderUtils.getSharedPrefEditor(this).putBoolean(NotificationHelper.getNotifPopupVisibiltyPrefkey("UPDATE_PAYMENT_STATUS"), false).apply();
        landingViewModel.getValue().checkPaymentStatus(referenceNumber, this);
    }

    /**
     * A state refresh is asked for even when no popup follows; the returnable-assets flag gates
     * the dialog and is cleared on the UI thread just before it shows.
     */
    private void showForceCheckoutMsg(String title, String msg) {
        try {
            landingViewModel.getValue().getRiderState();
            boolean isServiced = RiderUtils.getSharedPrefs(this).getBoolean("SHARED_PREF_SHOW_RETURNABLE_ASSETS_POPUP", false);
            if (!isServiced) {
                return;
            }
            runOnUiThread(() -> {
                RiderUtils.getSharedPrefEditor(this).putBoolean("SHARED_PREF_SHOW_RETURNABLE_ASSETS_POPUP", false).apply();
                // Empty payload strings fall back to the default returnable-asset title and body.
                String titleToDisplay = TextUtils.isEmpty(title) ? getString(R.string.returnable_assets_notif_title) : title;
                String msgToDisplay = TextUtils.isEmpty(msg) ? getString(R.string.returnable_asset_notif_body) : msg;
                RiderUtils.showFixedDialog(
                        DominoMainLandingActivity.this,
                        titleToDisplay,
                        msgToDisplay,
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            NotificationSoundHelper.INSTANCE.stopNotificationSound();
                        },
                        true);
            });
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    /**
     * The gate is a per-tag preference from NotificationHelper, cleared when the dialog shows.
     * Example: a GENERIC_NOTIFICATION payload with an empty MESSAGE_TITLE gets the label_alert
     * title.
     */
    private void showPopupOnNotification(final String notifTag, FCMPayLoadRequest fcmPayLoadRequest, String title, String msg) {
        try {
            landingViewModel.getValue().getRiderState();
            boolean isServiced = RiderUtils.getSharedPrefs(this).getBoolean(NotificationHelper.getNotifPopupVisibiltyPrefkey(notifTag), false);
            if (!isServiced) {
                return;
            }
            runOnUiThread(() -> {
                RiderUtils.getSharedPrefEditor(this).putBoolean(NotificationHelper.getNotifPopupVisibiltyPrefkey(notifTag), false).apply();
                String titleTemp = fcmPayLoadRequest.getMESSAGE_TITLE();
                titleTemp = TextUtils.isEmpty(titleTemp) ? title : titleTemp;
                String msgTemp = fcmPayLoadRequest.getMESSAGE_BODY();
                msgTemp = TextUtils.isEmpty(msgTemp) ? msg : msgTemp;
                RiderUtils.showFixedDialog(
                        DominoMainLandingActivity.this,
                        titleTemp,
                        msgTemp,
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            NotificationSoundHelper.INSTANCE.stopNotificationSound();
                        },
                        true);
            });
        } catch (Exception exception) {
            ErrorUtil.reportException(exception);
        }
    }

    /**
     * Marks the order "rto_initiated" locally, updates the worker status, then queues the RTO
     * dialog; a failure at any step is reported and the dialog is not queued.
     */
    private void handleNotifWhenRtoInitiated(String referenceNumber, String flag) {
        try {
            RiderStateUtilsKt.updateOrderStatus("rto_initiated", this, referenceNumber);
            landingViewModel.getValue().updateWorkerStatusAfterRtoInitiated();
            sendMessageToShowRtoInitiatedPopup(referenceNumber, flag);
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    /**
     * what 4, with SOURCE "cancelled" or "unassigned", picks the wording of the RTO dialog in
     * mNotifHandler.
     */
    private void sendMessageToShowRtoInitiatedPopup(String referenceNumber, String flag) {
        Message message = new Message();
        message.what = 4;
        Bundle bundle = new Bundle();
        bundle.putString("REFERENCE_NO", referenceNumber);
        bundle.putString("SOURCE", flag);
        message.setData(bundle);
        mNotifHandler.sendMessage(message);
    }

    private void showMoveToParkingPopUp() {
        try {
            // The flag is cleared when the dialog shows, so one cohort change gives one popup; the
            // message comes from preferences and is empty when none is stored.
            boolean isServiced = RiderUtils.getSharedPrefs(this).getBoolean("SHARED_PREF_SHOW_POP_UP", false);
            if (!isServiced) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RiderUtils.getSharedPrefEditor(DominoMainLandingActivity.this).putBoolean("SHARED_PREF_SHOW_POP_UP", false).apply();
                    String message = RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getString("SHARED_PREF_COHORT_CHANGE_MESSAGE_POP_UP", "");
                    RiderUtils.showFixedDialog(
                            DominoMainLandingActivity.this,
                            "Parking Slot Assigned",
                            message,
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                NotificationSoundHelper.INSTANCE.stopNotificationSound();
                            },
                            true);
                }
            });
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    private void showCodAmountBreached() {
        try {
            // Same one-shot preference gate as the other popups, with fixed English title and
            // text.
            boolean shouldShowPopUp = RiderUtils.getSharedPrefs(this).getBoolean("SHARED_PREF_SHOW_COD_AMOUNT_BREACHED_POP_UP", false);
            if (!shouldShowPopUp) {
                return;
            }
            runOnUiThread(() -> {
                RiderUtils.getSharedPrefEditor(this).putBoolean("SHARED_PREF_SHOW_COD_AMOUNT_BREACHED_POP_UP", false).apply();
                RiderUtils.showFixedDialog(
                        DominoMainLandingActivity.this,
                        "COD amount breached",
                        "Please settle your COD payment to get eligible for more orders.",
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            NotificationSoundHelper.INSTANCE.stopNotificationSound();
                        },
                        true);
            });
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }

    }

    private void openShiftList() {
        try {
            // Posted before the fragment switch, so subscribers already on screen see the refresh.
            EventBus.getDefault().post(new RefreshEvent("REFRESH_SHIFT_LIST"));
            binding.dlMainLanding.closeDrawer(GravityCompat.START);
            switchFragment(getSupportFragmentManager(), DominoUpcomingShiftListFragment.newInstance(), getResources().getString(R.string.domino_shift_list_fragment), "REPLACE");
            toggleFragmentContainerOn();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /*Used when opened from notification tray*/
    private void parseNotificationIntent(final String action, String payload) {
        // Both the action and its payload must be non-null. Work is posted 200 ms later on the
        // drawer layout, after the current layout pass; of the four actions matched, only
        // SHIFT_CREATE and DELIVERY_INCENTIVE run any code.
        if (action == null || payload == null) return;

        if (action.equalsIgnoreCase("SHIFT_CREATE")) {
            binding.dlMainLanding.postDelayed(() -> {
                try {
                    openShiftList();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }, 200);
        } else if (action.equalsIgnoreCase("ADD_DELIVERY_TASK")) {
            binding.dlMainLanding.postDelayed(() -> {
            }, 200);
        } else if (action.equalsIgnoreCase("REMOVE_DELIVERY_TASK")) {
            binding.dlMainLanding.postDelayed(() -> {
            }, 200);
        } else if (action.equalsIgnoreCase("DELIVERY_INCENTIVE")) {

            binding.dlMainLanding.postDelayed(() -> {
                try {
                    launchFinanceModule();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }, 200);
        }
    }

    /**
     * Fills the drawer header from stored login values, using empty text when a value is absent,
     * and shows the app version.
     */
    private void updateRiderInfo() {
        try {
            binding.drawerHeader.tvDrawerEmployeeId.setText(RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getString("USER_LOGIN_WORKER_CODE", ""));
            binding.drawerHeader.tvDrawerStoreId.setText(RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getString("HUB_CODE", ""));
            String appVersionString = RiderUtils.getAppVersionName(DominoMainLandingActivity.this);
            binding.tvAppVersion.setText(appVersionString);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void checkForLocationPermission() {
        PermissionUtil.checkRequiredPermission(this, this::setupLandingScreen);
    }

    /**
     * Returns Unit so it can be passed as a Kotlin callback. isScreenSetup is set only after
     * setUpFragment succeeds, so a failure lets the next call try again, and toolbar and menu
     * loading rerun with it.
     */
    private Unit setupLandingScreen() {

        if (isScreenSetup) {
            return null;
        }

        String launchPage = RiderUtils.getOrgPrettyNameLabel(this);
        loadToolbar(launchPage);
        loadNavigationMenu();

        try {
            setUpFragment();
            isScreenSetup = true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public void setUpFragment() {
        // Marking the home item selected lets rider-state updates drive the screen from here on.
        selectedNavItem = 14;
        String workerTpe = RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getString("USER_LOGIN_WORKER_TYPE", "");
        setTitle(RiderUtils.getOrgPrettyNameLabel(DominoMainLandingActivity.this));
        boolean isCheckedIn = RiderUtils.getSharedPrefs(RiderApplication.context).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false);
        // A PPO worker with shifts enabled who is not checked in sees upcoming shifts; everyone
        // else gets the screen the local rider state maps to through onDataUpdatedEvent.
        if ("PPO".equalsIgnoreCase(workerTpe) && RiderUtils.getSharedPrefs(DominoMainLandingActivity.this).getBoolean("SHARED_PREF_SHOW_SHIFTS", false) && !isCheckedIn) {
            showPPOFragment();
        } else {
            onDataUpdatedEvent(new OnStateDataUpdatedEvent(RiderStateUtilsKt.generateLatestRiderResponse(RiderApplication.context)));
        }
    }

    private void showPPOFragment() {
        DominoUpcomingShiftFragment upcomingShiftFragment = DominoUpcomingShiftFragment.newInstance();
        Bundle bundle = new Bundle();
        // The login flag is handed to the fragment, which is added ("ADD") and does not replace
        // the current one.
        bundle.putBoolean("is_from_login_screen", isFromLoginScreen);
        upcomingShiftFragment.setArguments(bundle);
        switchFragment(getSupportFragmentManager(), upcomingShiftFragment, getString(R.string.domino_upcoming_shift_fragment), "ADD");
        toggleFragmentContainerOn();
    }

    private void showOrderListFragment() {
        DominoOrderListFragment orderListFragment = DominoOrderListFragment.newInstance();
        switchFragment(getSupportFragmentManager(), orderListFragment, getString(R.string.domino_order_list_fragment), "ADD");
        toggleFragmentContainerOn();
    }

    private void updatePolling() {
        // Starts or restarts rider-state fetching; onStop stops it through the state handler.
        landingViewModel.getValue().startRiderStateFetching();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause time is recorded first so needToSetupNotification can use it when deciding
        // whether to schedule the worker.
        landingViewModel.getValue().recordOnPauseTime();
        setTimerForCheckingOrder();
        // Mock-location changes are watched only between onResume and onPause.
        unRegisterMockLocationListener();
    }

    private void setTimerForCheckingOrder() {
        // A background worker for order notifications is set up only when the view model asks for
        // one; onResume stops it again.
        if (landingViewModel.getValue().needToSetupNotification()) {
            OpenAppWorkerKt.setupWorkerForNotification(WorkManager.getInstance(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseUtility.updateFirebaseAuth();
        checkTime();
        registerMockLocationListener();
        OpenAppWorkerKt.stopAppOpenWorker(WorkManager.getInstance(this));
        // A forced checkout marks the shift offline and rebuilds the home screen. The flag itself
        // is not cleared here, so this runs on every resume while it stays true.
        boolean forcedCheckout = RiderUtils.getSharedPrefs(this).getBoolean("force_checkout", false);
        if (forcedCheckout) {
            RiderUtils.getSharedPrefEditor(this).putBoolean("SHIFT_ONLINE", false).apply();
            setUpFragment();
        }
        // Runs on every resume with ignoreCheck true, so a checked-in rider with permissions gets
        // the service started again even if it is running.
        locationChecked(true);
        NotificationSoundHelper.INSTANCE.stopNotificationSound();
        updatePolling();
        // A fresh Handler on each resume, bound to the main looper, receives the messages
        // onFCMNotification sends, whatever thread those arrive on.
        mNotifHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    String referenceNo = msg.getData().getString("REFERENCE_NO");
                    CancelDataEvent cancelDataEvent = new CancelDataEvent(referenceNo);
                    EventBus.getDefault().post(cancelDataEvent);
                    // Posting null makes the rider-state observer rebuild the screen from local
                    // state when the home item is selected.
                    landingViewModel.getValue().getRiderStateHandler().getRiderStateListener().postSingleValue(null);
                    RiderUtils.showFixedDialog(DominoMainLandingActivity.this, "Order Cancelled", "Order " + referenceNo + " has been cancelled", (dialogInterface, i) -> {
                        NotificationSoundHelper.INSTANCE.stopNotificationSound();
                        dialogInterface.dismiss();
                    }, false);
                } else if (msg.what == 3) {
                    String referenceNo = msg.getData().getString("REFERENCE_NO");
                    CancelDataEvent cancelDataEvent = new CancelDataEvent(referenceNo);
                    EventBus.getDefault().post(cancelDataEvent);
                    landingViewModel.getValue().getRiderStateHandler().getRiderStateListener().postSingleValue(null);
                } else if (msg.what == 2) {
                    EventBus.getDefault().post(new ShiftRemovedEvent());
                    boolean showAlert = msg.getData().getBoolean("SHOW_ALERT");
                    if (showAlert) {
                        RiderUtils.showFixedDialog(DominoMainLandingActivity.this, "Shift Delete", "A shift has been deleted\nClick OK to continue", (dialogInterface, i) -> {
                            NotificationSoundHelper.INSTANCE.stopNotificationSound();
                            dialogInterface.dismiss();
                        }, true);
                    }
                } else if (msg.what == 4) {
                    String referenceNo = msg.getData().getString("REFERENCE_NO");
                    String source = msg.getData().getString("SOURCE");
                    // The view is reset through a null state only when pickup-delivery is off; a
                    // fresh rider state is fetched in every case.
                    if (!landingViewModel.getValue().isPickupDeliveryEnabled()) {
                        landingViewModel.getValue().getRiderStateHandler().getRiderStateListener().postSingleValue(null);
                    }
                    landingViewModel.getValue().getRiderState(null);
                    String message = "Order " + referenceNo + " RTO initiated";
                    // Example: reference "A1" with source "cancelled" gives "Order A1 has been
                    // cancelled and RTO initiated"; a missing or other source gives "Order A1 RTO
                    // initiated".
                    if (source != null && source.equals("cancelled")) {
                        message = "Order " + referenceNo + " has been cancelled and RTO initiated";
                    } else if (source != null && source.equals("unassigned")) {
                        message = "Order " + referenceNo + " has been unassigned and RTO initiated";
                    }
                    RiderUtils.showFixedDialog(DominoMainLandingActivity.this, "Order RTO Initiated", message, (dialogInterface, i) -> {
                        NotificationSoundHelper.INSTANCE.stopNotificationSound();
                        dialogInterface.dismiss();
                    }, false);
                }
            }
        };

        // Applies the current mock flag at once, because the preference listener reports only
        // later changes.
        handleMockLocationStatus(LocationCache.isLastCachedLocationMock(new WeakReference<>(this)));
    }

    private void checkTime() {
        if (!this.isFinishing() && !this.isDestroyed()) {
            // A true result means the device time is off; the popup sends the rider to date
            // settings. Otherwise any earlier time alert is removed.
            if (landingViewModel.getValue().checkTime(this)) {
                RiderUtils.showSimplePopup(this,
                        getString(R.string.wrong_time_title),
                        getString(R.string.wrong_time_body),
                        "OK",
                        "",
                        false,
                        (dialogInterface, i) -> {
                            if (!this.isFinishing() && !this.isDestroyed()) {
                                Toast.makeText(this, "Please enable set time automatically option", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                            }
                        },
                        (dialogInterface, i) -> {

                        },
                        false);
            } else {
                RiderUtils.removeSimpleAlert();
            }
        }
    }

    private void handleMockLocationStatus(boolean isMocked) {

        // Does nothing unless the organisation enables fake-GPS checkout, so the dialog then keeps
        // its current state.
        if (!RiderUtils.shouldCheckoutForFakeGPS(this)) {
            return;
        }

        // The blocking dialog appears only for a mocked fix while checked in; every other case
        // dismisses it.
        if (isMocked && userStatus.isUserCheckIn()) {
            showDialog(turnOffMockLocationDialogNonDismissible);
        } else {
            dismissDialog(turnOffMockLocationDialogNonDismissible);
        }
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Skips a null dialog or one already showing, so repeated preference changes do not show it
     * twice.
     */
    private void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    private void registerMockLocationListener() {
        // The location cache's preferences hold the "isMock" flag; this activity's
        // onSharedPreferenceChanged is the listener.
        SharedPreferences prefs = LocationCache.getSharedPreference(new WeakReference<>(RiderApplication.context));
        if (prefs != null)
            prefs.registerOnSharedPreferenceChangeListener(this);
    }

    private void unRegisterMockLocationListener() {
        SharedPreferences prefs = LocationCache.getSharedPreference(new WeakReference<>(RiderApplication.context));
        if (prefs != null)
            prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Missing background or foreground location permission shows the settings dialog. With
     * everything granted, a true argument runs setupLandingScreen, which does nothing after the
     * first successful setup.
     */
    public void askForBackgroundPermission(boolean showMissingPermissionCard) {
        boolean anyDenied = PermissionHandler.isAllPermissionAvailable(this, LocationHelper.getPermissionList()) ? false : true;
        if (!hasBackgroundPermission() || anyDenied) {
            showErrorDialogBackgroundPermissionMissing();
        } else {
            if (showMissingPermissionCard) {
                setupLandingScreen();
            }
        }
    }

    private boolean hasBackgroundPermission() {
        // Below Android 10 there is no separate background location permission, so it counts as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return true;

        int backgroundLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        return backgroundLocation == PackageManager.PERMISSION_GRANTED;
    }

    private void showErrorDialogBackgroundPermissionMissing() {
        if (backgroundLocationDialog == null) {
            // Above Android 10 the message also asks for precise location; on Android 10 itself
            // only background access is asked for.
            int msg = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ?
                    R.string.allow_background_and_precise_location_permission : R.string.allow_background_permission;
            backgroundLocationDialog = new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle(R.string.background_location_not_available)
                    .setMessage(msg)
                    .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                        ContextExtKt.openSystemAppSettings(DominoMainLandingActivity.this);
                    }).create();
        }


        if (!backgroundLocationDialog.isShowing()) {
            backgroundLocationDialog.show();
        }
    }

    public void toggleFragmentContainerOn() {
        binding.dlMainLanding.getStatusBarBackgroundDrawable();
    }

    /**
     * Caches the toolbar views in fields. The show* toggles, backArrowEnabled and setTitle(String)
     * dereference them, so this must run first.
     */
    private void loadToolbar(String toolbarTitle) {
        try {
            llBack = binding.toolbarMainLanding.ivToolbarBack;
            llBack.setVisibility(View.GONE);
            mTitle = binding.toolbarMainLanding.tvToolbarLabel;
            tvToolbarSave = binding.toolbarMainLanding.tvSave;
            tvImproveScore = binding.toolbarMainLanding.tvImproveScore;
            ivToolbarRefresh = binding.toolbarMainLanding.ivToolbarRefresh;
            ivFilterDots = binding.toolbarMainLanding.ivFilterDots;
            ivFilterTransDots = binding.toolbarMainLanding.ivFilterTransDots;
            ivTimeline = binding.toolbarMainLanding.ivActivityTimeline;
            // Back taps are announced twice, as an EventBus event and as a view-model signal, so
            // listeners of either kind receive them.
            llBack.setOnClickListener(v -> {
                EventBus.getDefault().post(new BackButtonEvent("BACK_BUTTON_PRESSED"));
                landingViewModel.getValue().getBackPressed().postSingleValue(true);
            });
            setTitle(toolbarTitle);
            setMarginLeft(mTitle, -10);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Fragments call this and the toggles below to show only their own toolbar actions; the drawer
     * click handler hides them all before switching screens.
     */
    public void showSaveDetailButton(boolean isVisible) {
        if (isVisible) {
            tvToolbarSave.setVisibility(View.VISIBLE);
        } else {
            tvToolbarSave.setVisibility(View.GONE);
        }

    }

    public void showRefreshButton(boolean isVisible) {
        if (isVisible) {
            ivToolbarRefresh.setVisibility(View.VISIBLE);
        } else {
            ivToolbarRefresh.setVisibility(View.GONE);
        }

    }

    public void showFilterButton(boolean isVisible) {
        if (isVisible) {
            ivFilterDots.setVisibility(View.VISIBLE);
        } else {
            ivFilterDots.setVisibility(View.GONE);
        }
    }

    public void showTimeline(boolean isVisible) {
        if (isVisible) {
            ivTimeline.setVisibility(View.VISIBLE);
        } else {
            ivTimeline.setVisibility(View.GONE);
        }
    }

    public void showFilterButtonTransaction(boolean isVisible) {
        if (isVisible) {
            ivFilterTransDots.setVisibility(View.VISIBLE);
        } else {
            ivFilterTransDots.setVisibility(View.GONE);
        }
    }

    /**
     * Each toolbar button only posts an event or a view-model signal; the screen on display
     * decides what to do with it.
     */
    public void onToolbarClick() {
        binding.toolbarMainLanding.tvSave.setOnClickListener(v -> {
            Log.e("save-button", "clicked");
            EventBus.getDefault().post(new SaveDetailEvent());

        });
        binding.toolbarMainLanding.ivToolbarRefresh.setOnClickListener(v -> {
            Log.e("toolbar-refresh", "clicked");
            EventBus.getDefault().post(new RefreshEvent("REFRESH_SHIFT_LIST"));
        });
        binding.toolbarMainLanding.ivFilterDots.setOnClickListener(v -> {
            Log.e("toolbar-menu", "clicked");
            EventBus.getDefault().post(new FilterCodEvent());
        });
        binding.toolbarMainLanding.ivFilterTransDots.setOnClickListener(v -> {
            Log.e("toolbar-menu", "clicked");
            EventBus.getDefault().post(new FilterCodTransEvent());
        });

        binding.toolbarMainLanding.ivActivityTimeline.setOnClickListener(v -> {
            Log.d("toolbar_menu", "Activity Timeline clicked");
            // The timeline hides the other toolbar actions before signalling.
            disableOtherToolbarMenu();
            landingViewModel.getValue().getActivityTimelineClickListener().postSingleValue(true);
        });
    }

    private void disableOtherToolbarMenu() {
        showFilterButton(false);
        showFilterButtonTransaction(false);
        showSaveDetailButton(false);
        showRefreshButton(false);
        tvImproveScore.setVisibility(View.GONE);
    }

    private void loadNavigationMenu() {
        try {
            // Remembers the check-in state the menu is built for, which the rider-state observer
            // compares against.
            drawerForCheckedIn = userStatus.isUserCheckIn();
            List<DrawerItem> listItem = NavigationMenuUtil.getDrawerMenu(this, drawerForCheckedIn);
            DrawerAdapter adapter = new DrawerAdapter(DominoMainLandingActivity.this, listItem, "");
            binding.lvMainLandingDrawer.setAdapter(adapter);

            // The toggle and both drawer listeners are added only on the first load, so later
            // reloads do not stack duplicate listeners; syncState runs every time.
            boolean firstLoad = actionBarDrawerToggle == null;
            if (firstLoad)
                actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.dlMainLanding, binding.toolbarMainLanding.toolbar, R.string.app_name, R.string.app_name);

            if (firstLoad)
                binding.dlMainLanding.addDrawerListener(actionBarDrawerToggle);
            actionBarDrawerToggle.syncState();

            if (firstLoad)
            binding.dlMainLanding.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    Log.d("MAINLANDING", "LOCALE >> open");
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    Log.d("DominoMainLanding", "drawer slide open");
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });

            // Set again on every load so positions index the list just built.
            binding.lvMainLandingDrawer.setOnItemClickListener((view, view1, i, l) -> {
                try {
                    DrawerItem item = listItem.get(i);
                    showSaveDetailButton(false);
                    showRefreshButton(false);
                    showFilterButton(false);
                    showFilterButtonTransaction(false);
                    // The selection is updated before the switch, so screens that change nothing
                    // keep the previous selection through updateSelectedNavItem.
                    updateSelectedNavItem(item.getId());
                    FirebaseEventHandler.logNavSelectedEvent(item.getTitle());
                    // Most ids close the drawer and replace the container fragment; 28 and 29 go
                    // through navigateWithDefaultFlow, and 7, 11 and 12 run actions without
                    // changing the screen.
                    switch (item.getId()) {
                        case 14:
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            setUpFragment();
                            toggleFragmentContainerOn();
                            break;
                        case 15: {
                            showRefreshButton(true);
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoUpcomingShiftListFragment.newInstance(), getResources().getString(R.string.domino_shift_list_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 16: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), OrderHistoryFragment.newInstance(), getResources().getString(R.string.domino_order_history_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 17: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoPerformanceFragment.newInstance(false), getResources().getString(R.string.domino_performance_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }

                        case 28: {
                            NavigationMenuUtil.navigateWithDefaultFlow(binding.dlMainLanding, this::launchFinanceModule);
                            break;
                        }
                        case 29: {
                            NavigationMenuUtil.navigateWithDefaultFlow(binding.dlMainLanding, () -> {
                                NavigationMenuUtil.openInvoiceMenu(this);
                                return Unit.INSTANCE;
                            });
                            break;
                        }
                        case 26: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), ReturnableAssetsFragment.newInstance(), getResources().getString(R.string.returnable_assets_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 27: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            ChatApp.getInstance().showChatList(this);
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 20: {
                            showFilterButtonTransaction(true);
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoTransactionHistoryFragment.Companion.newInstance(false), getResources().getString(R.string.domino_cod_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 19: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoCodFragment.Companion.newInstance(false), getResources().getString(R.string.domino_history_transaction_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 21: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoLoginHoursFragment.newInstance(), getResources().getString(R.string.domino_login_hours_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 22: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoAdditionalDetailsFragment.newInstance(), getResources().getString(R.string.domino_additional_details_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 23: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), ScoreFragment.newInstance(null), getResources().getString(R.string.score_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 6: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), HelpDeskNotificationFragment.Companion.newInstance(), "NOTIFICATION_FRAGMENT_TAG", "REPLACE");
                            toggleFragmentContainerOn();
                            break;
                        }
                        case 0: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoProfileFragment.newInstance(), getResources().getString(R.string.domino_profile_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 5: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), DominoSyncStatusFragment.newInstance(), getResources().getString(R.string.domino_sync_status_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            break;
                        }
                        case 18: {
                            handleSupportClick();
                            break;
                        }
                        case 24: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            switchFragment(getSupportFragmentManager(), LocationTroubleShootFragment.newInstance(), getResources().getString(R.string.location_trouble_shoot_fragment), "REPLACE");
                            toggleFragmentContainerOn();
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            break;
                        }
                        case 25: {
                            openTncFragmentFromMenu();
                            break;
                        }
                        case 7: {
                            // a checked-in rider has to finish the orders before logging out
                            if (RiderUtils.getSharedPrefs(this).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false)) {
                                RiderUtils.showFixedDialog(this, getString(R.string.logout_title), getString(R.string.complete_order_before_logout_message), (dialogInterface, which) -> dialogInterface.dismiss(), false);
                            } else {
                                handleLogout();
                            }
                            break;
                        }
                        case 11: {
                            // Marks the refresh as rider-requested so showRefreshDataDialog
                            // confirms it when the refresh result comes back.
                            forceRefresh = true;
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            refreshData();
                            break;
                        }
                        case 12: {
                            binding.dlMainLanding.closeDrawer(GravityCompat.START);
                            // Without a side-load link from an app-settings event the update is
                            // refused with a toast.
                            if (appDownloadURL != null) {
                                installPermissionCheck();
                            } else {
                                RiderUtils.showToast(DominoMainLandingActivity.this, "Sorry Could not Download app", Toast.LENGTH_SHORT);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * More than one helpdesk entry opens the support screen. A single entry is used directly by
     * type, phone or URL, with a toast when its value is empty. An empty list throws
     * IndexOutOfBoundsException, which the drawer click handler catches and reports.
     */
    private void handleSupportClick() {
        if (landingViewModel.getValue().getSupportConfig().size() > 1) {
            NavigationMenuUtil.navigateWithDefaultFlow(binding.dlMainLanding, () -> {
                NavigationMenuUtil.openSupportFragment(this);
                return Unit.INSTANCE;
            });
        } else {
            RiderHelpdeskConfig riderHelpdeskConfig = landingViewModel.getValue().getSupportConfig().get(0);

            String contactNumberVal = riderHelpdeskConfig.getValue();
            boolean isEmpty = TextUtils.isEmpty(contactNumberVal);

            if (riderHelpdeskConfig.isTypePhone()) {
                if (isEmpty) {
                    Toast.makeText(this, "No Phone Number Found!", Toast.LENGTH_SHORT).show();
                } else {
                    CallWithPermissionCheck(contactNumberVal);
                }
            } else if (riderHelpdeskConfig.isTypeUrl()) {
                if (isEmpty) {
                    Toast.makeText(this, "No URL Found!", Toast.LENGTH_SHORT).show();
                } else {
                    RiderUtils.openBrowser(this, contactNumberVal);
                }
            }
        }
    }

    private void openTncFragmentFromMenu() {
        openNavigationFragmentDefaultFlow(
                TncFragment.Companion.newInstance(),
                "TNC_FRAGMENT_TAG"
        );
    }

    /**
     * Shared by menu items that just show a fragment; failures are reported and leave the current
     * screen in place.
     */
    private void openNavigationFragmentDefaultFlow(Fragment fragment, String fragmentTag) {
        try {
            binding.dlMainLanding.closeDrawer(GravityCompat.START);
            switchFragment(getSupportFragmentManager(), fragment, fragmentTag, "REPLACE");
            toggleFragmentContainerOn();
        } catch (Exception exception) {
            ErrorUtil.reportException(exception);
        }
    }

    public void updateSelectedNavItem(int itemId) {
        // Ids in getNavWithNoScreenChange do not change the selection, so picking one keeps the
        // screen rider-state updates apply to.
        if (!NavigationMenuUtil.getNavWithNoScreenChange().contains(itemId)) {
            selectedNavItem = itemId;
        }
    }

    /**
     * When side-load updates are allowed, Android 8 and later need install-from-unknown-sources
     * permission first; without it the settings screen opens and a RESULT_OK comes back here. When
     * not allowed, the link opens in the browser, or a toast shows if there is none.
     */
    private void installPermissionCheck() {

        Boolean allowUpdate = RiderUtils.getSharedPrefs(RiderApplication.context)
                .getBoolean("SHARED_PREF_ALLOW_S3_SOFT_UPDATE", false);

        if (allowUpdate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    activityResult.launch(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", getPackageName()))));
                } else
                    RiderUtils.downloadAndInstallLatestApp(DominoMainLandingActivity.this, appDownloadURL, false);
            } else {
                RiderUtils.downloadAndInstallLatestApp(DominoMainLandingActivity.this, appDownloadURL, false);
            }
        } else {
            if (appDownloadURL != null) {
                RiderUtils.openBrowser(DominoMainLandingActivity.this, appDownloadURL);
            } else {
                Toast.makeText(RiderApplication.context, "Your Not allowed To perform this action", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void CallWithPermissionCheck(String workerMobile) {
        try {
            // The call is placed only after the call-permission check succeeds.
            PermissionUtil.checkRCallPermission(this, () -> {
                RiderUtils.call(this, workerMobile);
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs on the UI thread because EventBus posts on the sender's thread. A null allow_s3_update
     * is stored as false. The update, if any, is saved as JSON before the menu is reloaded, which every
     * event does (the login's settings sync posts one without an update).
     */
    @Subscribe
    public void updateScreenAccordingToNewAppSettings(AppSettingsEvent appSettingsEvent) {
        runOnUiThread(() -> {

            try {
                if (appSettingsEvent.getAppUpdate() != null) {
                    latestVersion = appSettingsEvent.getAppUpdate().getLatest_version_code();
                    appDownloadURL = appSettingsEvent.getAppUpdate().getApp_link_side_load();
                    Gson gson = new Gson();
                    String appSettingObject = gson.toJson(appSettingsEvent.getAppUpdate());
                    RiderUtils.getSharedPrefEditor(DominoMainLandingActivity.this)
                            .putBoolean("SHARED_PREF_ALLOW_S3_SOFT_UPDATE", appSettingsEvent.getAppUpdate().getAllow_s3_update() != null ? appSettingsEvent.getAppUpdate().getAllow_s3_update() : false)
                            .apply();
                    RiderUtils.getSharedPrefEditor(DominoMainLandingActivity.this)
                            .putString("APP_SETTING_OBJECT", appSettingObject)
                            .apply();
                    // The optional update prompt shows only when the event asks for it; the values
                    // above are stored either way.
                    if (appSettingsEvent.isShowOptionalUpdate()) {
                        RiderUtils.handleUpdate(appSettingsEvent.getAppUpdate(), DominoMainLandingActivity.this);
                    }
                }
                loadNavigationMenu();
            } catch (Exception exception) {
                ErrorUtil.reportException(exception);
            }


        });
    }

    @Subscribe
    public void onBackPressFromOtherFragment(BackPressEvent backPressEvent) {
        // If the finance item was selected, back returns to the finance module; otherwise to the
        // home screen.
        if (selectedNavItem == 28) {
            launchFinanceModule();
        } else {
            setUpFragment();
        }
    }

    private void handleLogout() {
        try {
            boolean isNetworkConnected = RiderUtils.isNetworkConnected(DominoMainLandingActivity.this);
            // Logout needs a connection. The popup receives dbInterface, presumably for clearing
            // local data on confirmation.
            if (isNetworkConnected) {
                RiderUtils.showLogoutPopup(this, getString(R.string.logout_title), getString(R.string.logout_msg), getString(R.string.logout_button_pos), true, dbInterface);
            } else {
                RiderUtils.showSimplePopup(DominoMainLandingActivity.this,
                        "No Internet",
                        "You must be connected to the internet to logout",
                        getString(R.string.alert_button_pos_ok),
                        "",
                        false,
                        (dialog, which) -> dialog.dismiss(),
                        null, true);
            }
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    private void refreshData() {
        try {
            boolean isNetworkConnected = RiderUtils.isNetworkConnected(DominoMainLandingActivity.this);
            if (isNetworkConnected) {
                // The progress dialog stays up until the refresh result or an error removes it.
                RiderUtils.showSimpleProgressDialog(DominoMainLandingActivity.this);
                landingViewModel.getValue().hardRefresh();
            } else {
                RiderUtils.showSnackbar(binding.dlMainLanding, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void openOrderList() {
        DominoOrderListFragment allOrdersFragment = DominoOrderListFragment.newInstance();
        Bundle bundle = new Bundle();
        // The "is_app_refreshed" argument tells the order list it follows a refresh; the fragment
        // is added with "ADD", not replaced.
        bundle.putBoolean("is_app_refreshed", true);
        allOrdersFragment.setArguments(bundle);
        switchFragment(getSupportFragmentManager(), allOrdersFragment, getString(R.string.domino_order_list_fragment), "ADD");
    }

    private void getUpcomingShifts() {
        landingViewModel.getValue().getUpComingShift();
    }

    @Override
    public void onBackPressed() {
        try {
            // The top visible fragment decides first. An empty tag or a picking-up screen asks
            // whether to exit, ORDER_DETAIL takes the default back action, and any other tag
            // counts as handled by the fragment.
            String currentScreen = notifyFragments();
            if (currentScreen.equals("") || currentScreen.equals(ScreenTags.PICKING_UP_STARTED.name()) || currentScreen.equals(ScreenTags.PICKING_UP_STARTED_V2.name())) {
                RiderUtils.showAlertDialog(DominoMainLandingActivity.this, "Exit", "Are you sure you want to exit?", "Yes", "No", (dialog, which) -> RiderUtils.closeApp(this), (dialog, which) -> {

                });
            } else if (currentScreen.equals(ScreenTags.ORDER_DETAIL.name())) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe
    public void onDutyStatusChange(DutyStatusChangeEvent dutyStatusChangeEvent) {
        try {
            logStringBuffer.append("duty status event triggered ");
            logStringBuffer.append(dutyStatusChangeEvent);
            Log.e("hello", logStringBuffer.toString());
            Log.e("SwitchToMode())", String.valueOf(dutyStatusChangeEvent.isSwitchToMode()));
            // Only a switch-off is acted on, marking the shift offline; a switch-on writes nothing
            // here.
            if (!dutyStatusChangeEvent.isSwitchToMode())
                RiderUtils.getSharedPrefEditor(this).putBoolean("SHIFT_ONLINE", false).apply();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks only the last visible fragment, which must be a RiderFragment, for its back result. An
     * empty fragment list or a last fragment of another type returns an empty string.
     */
    private String notifyFragments() {
        String result = "";
        try {
            List<Fragment> fragmentsList = new ArrayList<>();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null || fragments.size() == 0) {
                return result;
            }
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null && fragment.isVisible())
                    fragmentsList.add(fragment);
            }
            for (int i = 0; i < fragmentsList.size(); i++) {
                Fragment fragment = fragmentsList.get(i);
                if (i == fragmentsList.size() - 1 && fragment instanceof RiderFragment) {
                    result = ((RiderFragment) fragment).onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    @Subscribe
    public void onLogout(LogoutEvent logoutEvent) {
        try {

            if (riderApplication == null) riderApplication = (RiderApplication) getApplication();

            // A forced logout waits for the rider to tap OK, then clears everything and returns to
            // the organisation screen.
            if (logoutEvent.isForceLogout()) {
                FirebaseEventHandler.logShowPopUpEvent("force_logout");
                RiderUtils.showSimplePopup(DominoMainLandingActivity.this, logoutEvent.getPopUpTitle() == null ? "" : logoutEvent.getPopUpTitle(), logoutEvent.getMessage() == null ? getString(R.string.forced_logout_session) : logoutEvent.getMessage(), getString(R.string.alert_button_pos_ok), "", false, (dialog, which) -> {
                    closeApp(true);
                    Bundle bundle = new Bundle();
                    bundle.putString("close_app", "closing the app");
                }, null, false);
            } else {
                if (RiderUtils.isNetworkConnected(DominoMainLandingActivity.this)) {
                    // Pending rider events are synced first under the "main_landing_logout" tag,
                    // and the observer in registerListener then logs out; with nothing pending the
                    // logout call goes out directly.
                    if(landingViewModel.getValue().getRiderStateHandler().isEventPendingForSync()){
                        landingViewModel.getValue().getRiderStateHandler().syncRiderEvents("main_landing_logout");
                    }else {
                        landingViewModel.getValue().logoutUser();
                    }
                } else {
                    RiderUtils.removeSimpleProgressDialog();
                    RiderUtils.showSnackbar(binding.rlMainLandingHolder, getString(R.string.logout_no_internet_error), Snackbar.LENGTH_LONG);
                }
            }


        } catch (Exception exception) {
            ErrorUtil.reportException(exception);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(binding.rlMainLandingHolder, getString(R.string.logout_failed_error), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * A failed Firebase sign-out is reported; if reporting itself throws, the method returns
     * without clearing data. Otherwise the database and stored data are flushed and a new task
     * starts at the organisation screen (forced) or the login screen.
     */
    public void closeApp(boolean forceLogout) {

        try {
            FirebaseAuth.getInstance().signOut();
        } catch (Exception exception) {
            try {
                ErrorUtil.reportException(exception);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }
        }

        try {

            dbInterface.flushDB();
            ContextExtKt.flushData(this, forceLogout);
            Intent i = new Intent(this, forceLogout ? OrganisationActivity.class : DominoLoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    @Override
    public void backArrowEnabled(boolean visible) {
        // Needs the back view cached by loadToolbar.
        if (visible)
            llBack.setVisibility(View.VISIBLE);
        else
            llBack.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        try {
            // EventBus is unregistered before the receiver, so it happens even if
            // unregisterReceiver throws for a receiver that onCreate never registered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            unregisterReceiver(gpsReciever);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        super.onDestroy();
    }

    private void showRefreshDataDialog() {
        // Only a rider-requested refresh shows the success dialog, and the flag is cleared so it
        // shows once.
        if (forceRefresh) {
            forceRefresh = false;
            DominoSuccessDialog.newInstance("APP_REFRESHED_SUCCCES", null, null).show(getSupportFragmentManager());
        }
    }

    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent event) {

        try {
            com.garlafen.dtdc.riderapp.models.Error apiError = event.getApiError();
            String tag = event.getTag();
            // These three tags end the progress dialog; only the logout error shows a message,
            // using the server text unless it is blank or contains the host string checked here,
            // in which case the generic error shows.
            if (tag.equalsIgnoreCase("LOGOUT_API_TAG") || tag.equalsIgnoreCase("UPCOMING_SHIFTS_LIST") || tag.equalsIgnoreCase("ORDER_LIST")) {
                RiderUtils.removeSimpleProgressDialog();
                switch (tag) {
                    case "LOGOUT_API_TAG":
                        if (apiError.getMessage() != null && !apiError.getMessage().trim().equals("") && !apiError.getMessage().contains("api.logistics.example")) {
                            RiderUtils.showSnackbar(binding.dlMainLanding, apiError.getMessage(), Snackbar.LENGTH_LONG);
                        } else {
                            RiderUtils.showSnackbar(binding.dlMainLanding, getString(R.string.generic_error_msg),
                                    Snackbar.LENGTH_LONG);
                        }
                        break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(binding.dlMainLanding, getString(R.string.generic_error_msg),
                    Snackbar.LENGTH_LONG);
        }

    }

    /**
     * getIntent() is not replaced here, so later getIntent() calls still return the launch intent.
     * The action and its "TASK_LIST" payload must both be non-null, as in onCreate.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Log.e("newIntent", "called");
        parseNotificationIntent(intent.getStringExtra("actionNotification"), intent.getStringExtra("TASK_LIST"));
    }

    @Override
    protected void onStop() {
        // Polling is stopped before super.onStop; onResume starts it again through updatePolling.
        landingViewModel.getValue().getRiderStateHandler().stopPolling();
        super.onStop();
    }

    @Subscribe
    public void onDataUpdatedEvent(OnStateDataUpdatedEvent onDataUpdatedEvent) {
        // The screen is picked and loaded on the UI thread, since EventBus delivers on the
        // sender's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RiderStateResponse riderStateResponse = onDataUpdatedEvent.getRiderStateData();
                    logRiderStateCurrentEvent();
                    Pair<ScreenTags, String> tagRefNumber = RiderStateUtilsKt.findScreenForRiderState(riderStateResponse);
                    logFoundScreen(tagRefNumber);
                    ScreenLoader.loadScreenForTag(tagRefNumber, DominoMainLandingActivity.this);
                    FirebaseEventHandler.logUiUpdatedEvent(riderStateResponse, tagRefNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        // Runs at once on the caller's thread without waiting for the screen load, and restarts
        // polling if it has stopped.
        if (!landingViewModel.getValue().getRiderStateHandler().getPollingStatus()) {
            updatePolling();
        }
    }

    private void logRiderStateCurrentEvent() {
        UserSharedPref userSharedPref = new UserSharedPref(this);
        AppDatabase appDatabase = AppDatabase.Companion.getInstance(this);
        landingViewModel.getValue().logCurrentStateEvent("onDataUpdatedEvent", userSharedPref, appDatabase);
    }

    /**
     * Example: a tag of ORDER_DETAIL gives the event "screen_found_ORDER_DETAIL", with the
     * reference number as a parameter.
     */
    private static void logFoundScreen(Pair<ScreenTags, String> tagRefNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("reference_number", tagRefNumber.second);
        FirebaseEventHandler.logFirebaseEvent("screen_found_" + tagRefNumber.first, bundle);
    }

    /**
     * An overload, not an override of Activity.setTitle(CharSequence); String arguments bind here
     * at compile time. Null titles are ignored.
     */
    public void setTitle(String title) {
        if (title != null) mTitle.setText(title);
    }

    /**
     * Failures, such as mTitle not yet cached by loadToolbar, are reported and not thrown.
     */
    @Override
    public void setTitle(int title) {
        try {
            mTitle.setText(title);
        } catch (Exception e) {
            ErrorUtil.reportException(e);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

        // Only the "isMock" key matters; other changes in the location cache's preferences are
        // ignored.
        if ("isMock".equals(s)) {
            boolean isMocked = LocationCache.isLastCachedLocationMock(new WeakReference<>(this));
            handleMockLocationStatus(isMocked);
        }
    }

    /**
     * Returns Unit so it can serve as a Kotlin callback; the result comes back to onActivityResult
     * under FINANCE_MODULE_REQUEST_CODE.
     */
    private Unit launchFinanceModule() {
        FirebaseEventHandler.logNavSelectedEvent("Finance");
        startActivityForResult(
                FinanceModuleActivity.Companion.getIntent(this),
                FINANCE_MODULE_REQUEST_CODE
        );
        return Unit.INSTANCE;
    }

    public void setToolbarVisible(boolean visible) {
        binding.toolbarMainLanding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * True only when the toolbar root is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean getToolbarVisible() {
        return binding.toolbarMainLanding.getRoot().getVisibility() == View.VISIBLE;
    }
}
