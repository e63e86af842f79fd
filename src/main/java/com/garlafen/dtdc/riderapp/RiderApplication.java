/*
 * Sets up process-wide services when the Android application starts and publishes them through
 * static fields that the rest of the app reads. onCreate builds, in this order, the Dagger
 * database component, Firebase, a notification channel, CleverTap, the font interceptor, an OkHttp
 * client with the Retrofit service, the database helper, Koin modules and chat. attachBaseContext
 * runs before onCreate and wraps the base context in the locale saved in shared preferences.
 * recreateNetworkInstance later swaps the Retrofit base URL and can only work once onCreate has
 * set retrofit.
 */
package com.garlafen.dtdc.riderapp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Logger;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.moczul.ok2curl.CurlInterceptor;
import com.garlafen.dtdc.riderapp.analytics.FirebaseInterceptor;
import com.garlafen.dtdc.riderapp.dagger.DBComponent;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBHelper;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.di.RiderModulesKt;
import com.garlafen.dtdc.riderapp.kmm.BaseUrlUseCaseImpl;
import com.garlafen.dtdc.riderapp.kmm.NativeUseCaseImpl;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.network.RiderService;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;
import com.garlafen.dtdc.riderapp.utils.locale.LocaleHelper;

import io.garlafen.chat.ChatApp;
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule;
import io.garlafen.mobileapp.framework.di.DiHelperKt;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RiderApplication extends Application {

    /**
     * getDbHelper returns null until context is set in onCreate; after that a call creates the
     * helper if none exists, and onCreate also assigns a new DBHelper, replacing any made earlier.
     */
    private static DBInterface dbHelper;
    /**
     * Application context, set in onCreate; still null while attachBaseContext runs.
     */
    public static Context context;
    public static RiderService riderService;
    public static Retrofit retrofit;
    public static OkHttpClient.Builder httpClient;
    public static CleverTapAPI cleverTapAPI;

    public static DBInterface getDbHelper() {
        if (dbHelper == null && context != null) {
            dbHelper = new DBHelper(context);
        }
        return dbHelper;
    }
    private DBComponent dbComponent;
    private FirebaseEventHandler firebaseEventHandler;

    @Override
    public void onCreate() {
        // Built before super.onCreate and before context is set, so DBModule receives this
        // application object directly.
        dbComponent = DaggerDBComponent.builder()
                .dBModule(new DBModule(this))
                .build();
        firebaseEventHandler = FirebaseEventHandler.INSTANCE;
        firebaseEventHandler.initializeFirebase(this);
        createNotificationChannel();
        ActivityLifecycleCallback.register(this);
        super.onCreate();

        enableAppMonitoringTool();

        FirebaseApp.initializeApp(RiderApplication.this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Set only here; getDbHelper returns null until this line runs.
        RiderApplication.context = getApplicationContext();
        // Without the CleverTap account meta-data the SDK gives no instance and cleverTapAPI stays
        // null; this is logged instead of stopping startup.
        cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
        if (cleverTapAPI == null) {
            Log.d("hello", "clevertap meta data is missing");
        }
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/HelveticaNeue/HelveticaNeue-Medium.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // The same client instance goes to IdlingResources and to Retrofit, so both refer to one
        // set of interceptors and timeouts.
        OkHttpClient okHttpClient = getOkHttpClient();
        IdlingResources.INSTANCE.registerOkHttp(okHttpClient);
        // The first base URL comes from the base_url string resource; recreateNetworkInstance
        // replaces it later.
        retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                // Answers are handed to the callbacks on the main thread, as Retrofit does by default on a device; the
                // JVM that runs the app under Robolectric would otherwise call them on OkHttp's threads.
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
        riderService = retrofit.create(RiderService.class);
        // Replaces any helper that getDbHelper may have created since context was set above.
        dbHelper = new DBHelper(context);
        // Koin is started once, by the mobileapp helper (with app-flow and location); the shared core, the
        // rider app, payment and permission modules join it.
        NativeModule nativeModule = NativeUseCaseImpl.INSTANCE.getNativeModule(this);
        DiHelperKt.initKoin(nativeModule, this);
        // Runs after initKoin so the rider modules are loaded into the Koin instance started on
        // the line before, with the same native module.
        RiderModulesKt.loadRiderModules(nativeModule);
        ChatApp.initChatApp(this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // BuildConfig.DEBUG is false in this build, so this branch and the debug interceptors in
        // getOkHttpClient are skipped.
        if (BuildConfig.DEBUG) {
            database.setLogLevel(Logger.Level.DEBUG);
        }
    }

    /**
     * Rebuilds Retrofit and riderService on the base URL now in effect, which is the organisation's
     * once it has been fetched.
     */
    public void recreateNetworkInstance() {
        // newBuilder keeps the existing client, Gson converter and main-thread callback executor,
        // so only the base URL changes; retrofit is null until onCreate runs, so an earlier call
        // throws NullPointerException.
        retrofit = retrofit.newBuilder().baseUrl(new BaseUrlUseCaseImpl(this).invoke()).build();
        // The service is created again because the previous RiderService keeps the Retrofit it
        // came from, with the old base URL.
        riderService = retrofit.create(RiderService.class);
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notification Service Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Notifications must name the channel id "random" to use this channel; creating a
            // channel with an existing id does not add a second one.
            NotificationChannel channel = new NotificationChannel("random", name, importance);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the preferences are read through the raw base context; with no
        // saved value the locale is "en".
        SharedPreferences preferences = RiderUtils.getSharedPrefs(base);
        String locale = preferences.getString("current_locale", "en");
        super.attachBaseContext(LocaleHelper.onAttach(base, locale));
        // MultiDex.install needs the base context attached, so it follows super.attachBaseContext.
        MultiDex.install(this);
    }

    private void enableAppMonitoringTool() {
        SharedPreferences prefs = RiderUtils.getSharedPrefs(this);
        prefs.getBoolean("IS_TAPLYTICS_ENABLED", false);
    }

    public DBComponent getDbComponent() {
        return dbComponent;
    }

    private OkHttpClient getOkHttpClient() {
        // Also kept in the static httpClient field, so the builder stays reachable after build;
        // all three timeouts are 60 seconds.
        httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        // Application interceptors run in the order added: curl and request logging first (debug
        // builds only), FirebaseInterceptor last, nearest the network call.
        if (BuildConfig.DEBUG) {
            httpClient.addInterceptor(new CurlInterceptor(url -> Log.w("NetworkLog", url)));
            httpClient.addInterceptor(new LoggingInterceptor.Builder()
                    .tag("NetworkLog")
                    .setLevel(Level.BASIC)
                    .log(2)
                    .build());
        }
        // Chucker is added in every build type, ahead of FirebaseInterceptor.
        httpClient.addInterceptor(new ChuckerInterceptor(this));
        httpClient.addInterceptor(new FirebaseInterceptor());
        return httpClient.build();
    }
}
