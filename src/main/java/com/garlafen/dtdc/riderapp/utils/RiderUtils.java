/*
 * Static helpers for the rider app. They read and write the app's shared preferences, show toasts,
 * snackbars and dialogs, and format times, addresses and distances. They also convert model
 * objects to and from JSON with Gson and org.json, and package and upload diagnostic files. Two
 * static fields hold the one progress dialog and the one tracked alert, so the popup helpers
 * dismiss both before showing a new one. storeAppConfigurations copies the server's app settings
 * into preferences that small readers such as getDurationToDisableEvent, getDistanceFromNearestHub
 * and getCurrencySymbol read back later. Many methods catch their own exceptions, report them to
 * Crashlytics and return a fallback such as null, "", 0 or an empty object instead of throwing.
 */
package com.garlafen.dtdc.riderapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.models.DeliveryStateData;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.LogoutEvent;
import com.garlafen.dtdc.riderapp.functional.AppSettingHandler;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.NotificationUtil;
import com.garlafen.dtdc.riderapp.models.AppConfigurationData;
import com.garlafen.ondemand.riderapp.domain.const_.AppConfigKt;
import com.garlafen.dtdc.riderapp.models.AppStateMetadata;
import com.garlafen.dtdc.riderapp.models.AppUpdate;
import com.garlafen.dtdc.riderapp.models.BulkArray;
import com.garlafen.dtdc.riderapp.models.ChildHubModel;
import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.models.ConsignmentDB;
import com.garlafen.dtdc.riderapp.models.DominoReachedDestinationWarningModel;
import com.garlafen.dtdc.riderapp.models.DominoShiftModel;
import com.garlafen.dtdc.riderapp.models.DominoStartBikeModel;
import com.garlafen.dtdc.riderapp.models.EventDisableDuration;
import com.garlafen.dtdc.riderapp.models.EventFileObject;
import com.garlafen.dtdc.riderapp.models.FCMPayLoadRequest;
import com.garlafen.dtdc.riderapp.models.GenericIdName;
import com.garlafen.dtdc.riderapp.models.GeoConfigModel;
import com.garlafen.dtdc.riderapp.models.Location;
import com.garlafen.dtdc.riderapp.models.OrderInstructions;
import com.garlafen.dtdc.riderapp.models.VehicleScanReason;
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref;
import com.garlafen.dtdc.riderapp.models.Reason;
import com.garlafen.dtdc.riderapp.models.RelationData;
import com.garlafen.dtdc.riderapp.models.RiderScoreResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.NetworkReceiver;
import com.garlafen.dtdc.riderapp.network.RiderService;
import com.garlafen.dtdc.riderapp.receiver.DownloadReceiver;
import com.garlafen.dtdc.riderapp.service.DownloadAppService;
import com.garlafen.dtdc.riderapp.service.UploadDataService;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.ForceUpdateActivity;
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility;
import com.garlafen.dtdc.riderapp.utils.modules.ReturnableAssetsUtil;
import com.garlafen.dtdc.riderapp.utils.modules.RtsEtaUtils;
import com.garlafen.dtdc.riderapp.utils.modules.SOMDUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.Random;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiderUtils {


    /**
     * The HTTP 200 status code, visible only inside this package.
     */
    static final int SUCCESS_CODE = 200;
    /**
     * The one shared progress dialog. showSimpleProgressDialog reuses it while it is non-null, and
     * removeSimpleProgressDialog clears it, so at most one is tracked at a time. It keeps the
     * Context it was built with until it is cleared.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * The alert last shown by showSimpleAlert, showLogoutPopup or showSimplePopup, which
     * removeSimpleAlert dismisses. Dialogs from showDialog, showFixedDialog and showAlertDialog
     * are never stored here, so these helpers leave them open.
     */
    private static AlertDialog messageDialog;

    /**
     * Resolves a colour resource to its ARGB int: from API 23 through ContextCompat, below that
     * through the older Resources call. Any failure, such as an unknown id, is reported and gives
     * 0. That is also the value of a fully transparent colour, so callers cannot tell the two
     * apart.
     */
    public static int getColor(Context context, @ColorRes int id) {
        final int version = Build.VERSION.SDK_INT;
        try {
            if (version >= Build.VERSION_CODES.M) {
                return ContextCompat.getColor(context, id);
            } else {
                return context.getResources().getColor(id);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
            return 0;
        }
    }

    /**
     * Hides the soft keyboard for the window that owns the view; a null view does nothing. A
     * NullPointerException, for example from a missing input service, is caught and reported
     * instead of thrown.
     */
    public static void hideSoftKeyboard(Context context, View view) {

        try {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null) {
                inputManager.hideSoftInputFromWindow((null == view ? null
                        : view.getWindowToken()), 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Each call opens a fresh editor, so every put needs its own apply or commit;
     * storeAppConfigurations applies after each single put. When getSharedPrefs returns null, this
     * call throws a NullPointerException.
     */
    public static SharedPreferences.Editor getSharedPrefEditor(Context context) {
        return getSharedPrefs(context).edit();
    }

    /**
     * Every app setting here lives in one private preferences file. A null context falls back to
     * the application context kept in RiderApplication, and any exception is reported and gives
     * null.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        try {
            if (context == null) {
                context = RiderApplication.context;
            }
            return context.getSharedPreferences("garlafen_rider_app", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return null;
    }

    /** The time left as minutes and seconds, e.g. 75000 ms gives "01:15". */
    public static String getFormattedTimeLeft(long millisLeft) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisLeft);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A duration given in seconds as hours and minutes, e.g. "3900" gives "01:05"; unreadable text gives "". */
    public static String formatDurationHHMM(String seconds) {
        try {
            long total = Long.parseLong(seconds.trim());
            return String.format(Locale.US, "%02d:%02d", total / 3600, (total % 3600) / 60);
        } catch (Exception e) {
            return "";
        }
    }

    /** A duration given in seconds for display, e.g. "3900" gives "1 hr 5 min" and "300" gives "5 min"; unreadable text gives "". */
    public static String formatDuration(String seconds) {
        try {
            long total = Long.parseLong(seconds.trim());
            long hours = total / 3600;
            long minutes = (total % 3600) / 60;
            return hours > 0 ? hours + " hr " + minutes + " min" : minutes + " min";
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether an offered pickup shows its pickup ETA (app setting); otherwise the delivery ETA is shown. */
    public static boolean isShowPickupDeliveryEtaInRiderapp(Context context) {
        return getSharedPrefs(context).getBoolean("show_pickup_delivery_eta_in_riderapp", false);
    }

    /** The order instructions saved from the app settings; none saved, or unreadable, gives an empty list. */
    public static List<OrderInstructions> getOrderInstructions(Context context) {
        // A missing or empty value skips parsing. Malformed JSON makes stringToObj return null,
        // which the return line turns into an empty list as well.
        String json = getSharedPrefs(context).getString("SHARED_PREF_ORDER_INSTRUCTIONS", "");
        List<OrderInstructions> instructions = TextUtils.isEmpty(json) ? null
                : stringToObj(json, new TypeToken<List<OrderInstructions>>() {
        }.getType());
        return instructions == null ? new ArrayList<>() : instructions;
    }

    /**
     * Maps the array through its JSON text into ChildHubModel objects by field name. A null array
     * or a parse failure is reported and gives null rather than an empty list.
     */
    public static List<ChildHubModel> convertObjectToHubList(JSONArray hubList) {
        try {
            Type type = new TypeToken<ArrayList<ChildHubModel>>() {
            }.getType();
            return new Gson().fromJson(hubList.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /** The strings of a stored JSON array; an empty or unreadable value gives an empty list. */
    public static ArrayList<String> getStringArrayFromJsonString(String json) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // JSONArray.getString also turns non-string elements into text, so ["a",1] gives "a"
            // and "1". A malformed value fails at this constructor, is reported, and leaves the
            // list empty.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            ErrorUtil.reportException(e);
        }
        return list;
    }

    /** The list as a JSON array of strings; null gives an empty array. */
    public static String stringArrayListToJsonString(List<String> list) {
        return list == null ? "[]" : new JSONArray(list).toString();
    }

    /** The delivery-state icons that the app settings stored in the shared local store, keyed by their type. */
    public static HashMap<String, DeliveryStateData> getDeliveryStateIcons(Context context) {
        // Reads from the LocalStoreImpl store, not from the file that getSharedPrefs opens.
        HashMap<String, DeliveryStateData> icons = new HashMap<>();
        String json = context.getSharedPreferences(com.garlafen.ondemand.core.framework.localstorage.LocalStoreImpl.STORE_NAME, Context.MODE_PRIVATE)
                .getString("pref_delivery_state_icons", "");
        if (!TextUtils.isEmpty(json)) {
            // Malformed JSON is not caught here, so Gson's exception reaches the caller. A type
            // that appears twice keeps the later entry, because put replaces the earlier one.
            DeliveryStateData[] states = new Gson().fromJson(json, DeliveryStateData[].class);
            for (DeliveryStateData state : states) {
                icons.put(state.getType(), state);
            }
        }
        return icons;
    }

    /** Removes the order with this reference number from the current orders. */
    public static void deleteCurrentOrderByReferenceNumber(Context context, String referenceNumber) {
        // Runs the delete on the calling thread through the AppDatabase singleton.
        AppDatabase.Companion.getInstance(context).currentOrderDAO().deleteOrderByReferenceNumber(referenceNumber);
    }

    /** True for the generic (multi-organisation) flavour, whose base URL is set per organisation. */
    public static boolean isGenericBuild() {
        // A case-insensitive substring test, so any flavour name containing "generic", such as
        // "prodGeneric", counts.
        return com.garlafen.dtdc.riderapp.BuildConfig.FLAVOR.toLowerCase().contains("generic");
    }

    /**
     * Connected only when an active network exists and reports itself connected; a null context
     * uses the application context. If the check itself throws, the exception is reported and the
     * method answers true, so callers carry on as if online.
     */
    public static boolean isNetworkConnected(Context context) {

        try {
            if (context == null) {
                context = RiderApplication.context;
            }
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    /**
     * replace simpleToast can replace context by getApplicationContext()
     *
     * @param msg      message to be displayed.
     * @param duration Toat.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        // Styling the toast's own view can fail, for example when getView returns null for a plain
        // text toast. Any such exception drops to the catch, which shows an unstyled toast with
        // the same text and duration when the context is non-null.
        try {
            /* Create the object of Toast */
            Toast toast = Toast.makeText(context, msg, duration);

            /* Getting the Toast object */
            View toastView = toast.getView();
            // A zero colour, which getColor also returns on failure, leaves the default background
            // as it is.
            int color = RiderUtils.getColor(context, android.R.color.transparent);
            if (color != 0)
                /* Setting the background of Toast object */
                toastView.setBackgroundColor(color);

            /* Getting the Toast message object, which is the TextView */
            TextView toastMessageView = toastView.findViewById(android.R.id.message);

            // The same zero check, applied to the message text colour.
            color = RiderUtils.getColor(context, android.R.color.transparent);
            if (color != 0)
                /* Setting the text color of Toast message object */
                toastMessageView.setTextColor(color);

            /* Setting the text alignment inside the message object */
            toastMessageView.setGravity(Gravity.CENTER);

            /* Setting the text on the message object */
            toastMessageView.setText(msg);

            toast.show();
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, msg, duration).show();
            }
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Snackbar.make throws when the view has no suitable parent; that and any other failure is
     * reported instead of shown.
     */
    public static void showSnackbar(View v, String msg, int length) {
        try {
            Snackbar.make(v, msg, length)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a one-button dialog with the app's OK label. It is not stored in messageDialog, so
     * removeSimpleAlert and the other popup helpers never close it. A null listener still lets the
     * button close the dialog, which is AlertDialog's default.
     */
    public static void showDialog(Context context, String title, String msg,
                                  DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.alert_button_pos_ok), onClickListener);
        builder.show();

    }

    /**
     * Same as showDialog, except that isCancelable decides whether the user can cancel the dialog
     * without pressing the button.
     */
    public static void showFixedDialog(Context context, String title, String msg,
                                       DialogInterface.OnClickListener onClickListener, boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.alert_button_pos_ok), onClickListener);
        builder.setCancelable(isCancelable);
        builder.show();

    }

    /**
     * Logs a pop-up event named by the title through FirebaseEventHandler before building a
     * two-button dialog. Like showDialog, the dialog is untracked, so removeSimpleAlert leaves it
     * open.
     */
    public static void showAlertDialog(Context context, String title, String msg, String PosBtnTitle,
                                       String NegtiveBtnTitle,
                                       DialogInterface.OnClickListener onClickListenerPos,
                                       DialogInterface.OnClickListener onClickListenerNeg) {
        FirebaseEventHandler.logShowPopUpEvent(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(PosBtnTitle, onClickListenerPos);

        builder.setNegativeButton(NegtiveBtnTitle, onClickListenerNeg);

        builder.show();

    }

    /**
     * Clears the tracked alert and the current progress dialog first. As a result, the overload
     * below always builds a new, non-cancelable dialog with the loading text instead of reusing an
     * old one.
     */
    public static void showSimpleProgressDialog(final Context context) {
        try {
            removeSimpleAlert();
            removeSimpleProgressDialog();
            showSimpleProgressDialog(context, context.getResources().getString(R.string.simple_progress_dialog_loading), false);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Method to display simple Progress Dialog
     */
    public static void showSimpleProgressDialog(Context context, String title, boolean isCancelable) {
        // When a dialog already exists, the title and cancel flag passed in are ignored. The
        // existing dialog is only shown again if it is hidden and the app is in the foreground. A
        // new dialog is shown at once, without that background check. Exceptions here are only
        // printed, not reported.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
                mProgressDialog.setMessage(title);
                mProgressDialog.show();
                mProgressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mProgressDialog.setCancelable(isCancelable);
            }
            if (mProgressDialog!=null && (!mProgressDialog.isShowing()) && !isAppIsInBackground(context)) {
                mProgressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any tracked alert and progress dialog with a one-button alert whose Done button
     * dismisses it. The button is tinted after show because AlertDialog.getButton returns null
     * until the dialog is shown.
     */
    public static void showSimpleAlert(Context context, String title, String message) {
        try {
            removeSimpleAlert();
            removeSimpleProgressDialog();
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton(context.getString(R.string.done), (dialog, which) -> dialog.dismiss());

            messageDialog = alertDialogBuilder.create();
            messageDialog.show();
            messageDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().
                    getColor(R.color.Secondary));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The field is cleared only when the dialog was still showing. A dialog the user already
     * closed stays referenced until the next tracked alert replaces it.
     */
    public static void removeSimpleAlert() {
        try {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Method to remove simple progress dialog
     */
    public static void removeSimpleProgressDialog() {
        try {
            // The field is set to null before dismiss, so a failing dismiss still leaves no stale
            // dialog, and the next showSimpleProgressDialog builds a new one. Exceptions are only
            // printed.
            if (mProgressDialog != null) {
                ProgressDialog dialog = mProgressDialog;
                mProgressDialog = null;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers false only when a foreground process lists this app's package. From API 21 a null
     * process list from the system also answers false; on older releases the package of the top
     * task is compared instead. Any exception is reported and answers true. In that case
     * showSimpleProgressDialog skips re-showing and handleWrongTime shows nothing.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT > 20) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                if (runningProcesses == null) return false;
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            } else {
                String curTask = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        am.getAppTasks().get(0).getTaskInfo().baseIntent.getComponent().getPackageName() :
                        am.getRunningTasks(1).get(0).topActivity.getPackageName();
                isInBackground = !curTask.equals(context.getPackageName());
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return isInBackground;
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0 to 100, as Bitmap.compress expects) to
     * filePath, replacing any file there. A null bitmap writes nothing. Failures are reported, and
     * the stream is closed in finally whether or not compress succeeded.
     */
    public static void saveBitmapToFile(Bitmap referencedBitmap, String filePath, int imageQuality) {
        if (referencedBitmap != null) {

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(filePath);
                referencedBitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, out);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * Compares the service's class name with each running service the ActivityManager reports,
     * answering true on the first match.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any tracked dialogs with a logout confirmation stored in messageDialog. Confirming
     * shows the progress dialog, sets "stop_polling" to true and posts a LogoutEvent carrying the
     * DB reference on the default EventBus. storeAppConfigurations later sets "stop_polling" back
     * to false. The negative button, when shown, only dismisses.
     */
    public static void showLogoutPopup(final Activity context, String title, String message,
                                       String positiveButtonText, Boolean showNegativeButton,
                                       DBInterface localDBRef) {
        try {
            removeSimpleAlert();
            removeSimpleProgressDialog();
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);

            alertDialogBuilder.setPositiveButton(positiveButtonText, (dialog, which) -> {
                showSimpleProgressDialog(context);
                EventBus bus = EventBus.getDefault();
                // apply updates the in-memory preferences at once, so anything reading
                // "stop_polling" after the event is posted already sees true.
                RiderUtils.getSharedPrefEditor(context).putBoolean("stop_polling", true).apply();
                bus.post(new LogoutEvent(false, localDBRef));
            });
            if (showNegativeButton) {
                alertDialogBuilder.setNegativeButton(context.getString(R.string.no), (dialog, which) -> dialog.dismiss());
            }

            messageDialog = alertDialogBuilder.create();
            messageDialog.show();
            messageDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().
                    getColor(R.color.PrimaryDark));
            messageDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().
                    getColor(R.color.PrimaryDark));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /** Whether the organisation's app settings ask to check a rider out who uses a mocked (fake) GPS location. */
    public static boolean shouldCheckoutForFakeGPS(Context context) {
        return getSharedPrefs(context).getBoolean(AppConfigKt.SHARED_PREF_CHECKOUT_FOR_FAKE_GPS, false);
    }

    /**
     * Sends the user to the home screen through a MAIN/HOME intent; this call does not finish the
     * app's activities or process. NEW_TASK lets the intent start from a non-activity context.
     */
    public static void closeApp(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Call the number
     *
     * @param mActivity activity's reference
     * @param number    number to be called
     */
    public static void call(Context mActivity, String number) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. No call permission is
            // needed and the user still has to press call; a missing dialer is reported.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + number));
            mActivity.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Lists the numbers in a single-choice dialog, and tapping one passes it to call, which opens
     * the dialer. A failure while building the dialog is reported and nothing is shown.
     */
    public static void showCallDialog(final Context mActivity, List<String> mNumberList) {
        try {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
            builderSingle.setTitle("Choose Phone to call");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.select_dialog_singlechoice);
            arrayAdapter.addAll(mNumberList);
            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                String strName = arrayAdapter.getItem(which);
                call(mActivity, strName);
            });
            builderSingle.show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * The current time as epoch milliseconds in decimal text, or "" on an exception.
     * generateMetadataFile and setConsignmentsState parse it back with Long.parseLong, and
     * getNewEventFileName uses it as the event file name prefix.
     */
    public static String getCurrentTimestamp() {
        try {
            Calendar cal = Calendar.getInstance();
            Date currentTime = cal.getTime();
            return String.valueOf(currentTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * date is epoch milliseconds as text and formatType an Android DateFormat pattern, applied in
     * the device's zone. Text that is not a number throws NumberFormatException to the caller.
     */
    public static String convertDate(String date, String formatType) {
        return DateFormat.format(formatType, Long
                .parseLong(date)).toString();
    }

    /**
     * Parses a "yyyy-MM-dd" day as midnight in the device's default zone. Unparsable text is
     * reported and gives 0.
     */
    public static long getMilliseconds(String date) {
        long milliseconds = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = f.parse(date);
            milliseconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return milliseconds;
    }

    /**
     * The pattern treats the trailing Z as a literal, so the parser reads the UTC wall time as
     * device-zone time. Adding the device's current offset, then formatting in the device zone,
     * prints the UTC time moved by that offset. For example, 10:00:00.000 UTC with a +05:30 offset
     * and format "HH:mm" gives "15:30". The offset is the one in force now, not at the parsed
     * time. Any failure gives "--".
     */
    public static String convertTZDate(String dateString, String formatType) {
        try {
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);

            SimpleDateFormat utcSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            SimpleDateFormat localDateFormat = new SimpleDateFormat(formatType);

            Date utcDate = utcSimpleDateFormat.parse(dateString);
            TimeZone timeZone = TimeZone.getDefault();
            int offset = timeZone.getOffset(date.getTime());
            Date formattedDate = new Date(utcDate.getTime() + offset);
            return localDateFormat.format(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "--";
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * Formats epoch milliseconds as 12-hour "hh:mm aa" in the device zone and locale; 15:05 local
     * gives "03:05 PM" in an English locale. Non-numeric text throws NumberFormatException, and
     * the result is also written to the error log.
     */
    public static String milliToString(String timeInMillis) {
        long milliseconds = Long.parseLong(timeInMillis);
        SimpleDateFormat sdf_time_displayed = new SimpleDateFormat("hh:mm aa");
        String reportDate_time = sdf_time_displayed.format(new Date(milliseconds));
        Log.e("timeeeeee", reportDate_time);
        return reportDate_time;

    }

    public static String getFormattedAddress(Location location) {
        String formattedAddress = null;
        StringBuilder fullAddress;
        try {

            if (location != null) {
                String streetNo = "";
                String addressLine1 = "";
                String addressLine2 = "";
                String addressLine3 = "";
                String addressLine4 = "";
                String pincode = "";
                if (location.getStreet_number() != null && !location.getStreet_number().equalsIgnoreCase("")) {
                    streetNo = location.getStreet_number();
                }
                if (location.getAddress_line_1() != null && !location.getAddress_line_1().equalsIgnoreCase("")) {
                    addressLine1 = location.getAddress_line_1();
                }
                if (location.getAddress_line_2() != null && !location.getAddress_line_2().equalsIgnoreCase("")) {
                    addressLine2 = location.getAddress_line_2();
                }
                if (location.getAddress_line_3() != null && !location.getAddress_line_3().equalsIgnoreCase("")) {
                    addressLine3 = location.getAddress_line_3();
                }
                if (location.getAddress_line_4() != null && !location.getAddress_line_4().equalsIgnoreCase("")) {
                    addressLine4 = location.getAddress_line_4();
                }
                if (location.getPincode() != null && !location.getPincode().equalsIgnoreCase("")) {
                    pincode = location.getPincode();
                }

                fullAddress = new StringBuilder();
                if (!streetNo.equalsIgnoreCase("")) {
                    fullAddress.append(streetNo);
                }
                if (!addressLine1.equalsIgnoreCase("")) {
                    if (!streetNo.equalsIgnoreCase("")) {
                        fullAddress.append(",");
                    }
                    fullAddress.append(addressLine1);
                }

                if (!addressLine2.equalsIgnoreCase("")) {
                    if (!addressLine1.equalsIgnoreCase("") || !streetNo.equalsIgnoreCase("")) {
                        fullAddress.append(",");
                    }
                    fullAddress.append(addressLine2);
                }

                if (!addressLine3.equalsIgnoreCase("")) {
                    if (!addressLine2.equalsIgnoreCase("") || !addressLine1.equalsIgnoreCase("") || !streetNo.equalsIgnoreCase("")) {
                        fullAddress.append(",");
                    }
                    fullAddress.append(addressLine3);
                }

                if (!addressLine4.equalsIgnoreCase("")) {
                    if (!streetNo.equalsIgnoreCase("") || !addressLine1.equalsIgnoreCase("") || !addressLine2.equalsIgnoreCase("")
                            || !addressLine3.equalsIgnoreCase("")) {
                        fullAddress.append(",");
                    }
                    fullAddress.append(addressLine4);
                }

                if (!pincode.equalsIgnoreCase("")) {
                    if (!streetNo.equalsIgnoreCase("") || !addressLine1.equalsIgnoreCase("") || !addressLine2.equalsIgnoreCase("")
                            || !addressLine3.equalsIgnoreCase("") || !addressLine4.equalsIgnoreCase("")) {
                        fullAddress.append(",");
                    }
                    fullAddress.append(pincode);
                }

                formattedAddress = fullAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return formattedAddress;

    }

    /**
     * Same clock reading as getCurrentTimestamp, but as a long; an exception gives 0.
     */
    public static long getCurrentTimestampLong() {
        try {
            Calendar cal = Calendar.getInstance();
            Date currentTime = cal.getTime();
            return currentTime.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return 0;
    }

    /**
     * Current epoch milliseconds as lower-case hex without padding, the way 4096 would give
     * "1000"; "" on an exception.
     */
    private static String getCurrentTimestampHex() {
        try {
            Calendar cal = Calendar.getInstance();
            Date currentTime = cal.getTime();
            return Long.toHexString(currentTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * Hex of the given counter as it stands, e.g. 4097 gives "1001"; a negative value gives its
     * 16-digit two's-complement form.
     */
    private static String getCurrentTimestampCounterHex(long timestampCounter) {
        try {
            return Long.toHexString(timestampCounter);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * Short name of the device's default zone for standard time; the false argument ignores
     * daylight saving. Any exception gives "".
     */
    public static String getTimezone() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            return timeZone.getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Round-trips the consignment through Gson text to get a JsonObject tree of its serialised
     * fields; Gson's defaults leave null fields out. A failure gives null. addConsignmentInTable
     * stores this tree as the row's metadata.
     */
    public static JsonObject convertToJSONObject(Consignment taskListData) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(taskListData);
            return gson.fromJson(json, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Reads the org.json object's text into an FCMPayLoadRequest. Unlike the converters here that
     * return null, a failure gives a new empty request object.
     */
    public static FCMPayLoadRequest convertFCMRequestFromJSONObject(JSONObject taskListData) {
        try {
            Gson gson = new Gson();
            String json = taskListData.toString();
            Type type = new TypeToken<FCMPayLoadRequest>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new FCMPayLoadRequest();
    }

    /**
     * The reverse of convertToJSONObject: turns a stored metadata tree back into a Consignment. A
     * failure gives a new empty Consignment instead of null.
     */
    public static Consignment convertMetadataToTaskListDataObject(JsonObject taskListData) {
        try {
            Gson gson = new Gson();
            String json = taskListData.toString();
            Type type = new TypeToken<Consignment>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new Consignment();
    }

    /**
     * The same Gson read for a BulkArray; a failure or a null tree gives null.
     */
    public static BulkArray convertMetadataToUpdateStatusPostObject(JsonObject taskListData) {
        try {
            Gson gson = new Gson();
            String json = taskListData.toString();
            Type type = new TypeToken<BulkArray>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * The same Gson read for a DominoStartBikeModel; null on failure.
     */
    public static DominoStartBikeModel convertMetadataToBikeStartStatusPostObject(JsonObject taskListData) {
        try {
            Gson gson = new Gson();
            String json = taskListData.toString();
            Type type = new TypeToken<DominoStartBikeModel>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * The same Gson read for a DominoReachedDestinationWarningModel; null on failure.
     */
    public static DominoReachedDestinationWarningModel convertMetadataToDominoReachedDestinationWarningModel(JsonObject taskListData) {
        try {
            Gson gson = new Gson();
            String json = taskListData.toString();
            Type type = new TypeToken<DominoReachedDestinationWarningModel>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Gson writes the strings as a JSON array and org.json parses it back into a JSONArray of the
     * same strings. A null list becomes the text "null", which JSONArray rejects, so it gives null
     * just like any other JSON error.
     */
    public static JSONArray convertRegexListToJsonObject(List<String> regexList) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(regexList);
            return new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;

    }

    /**
     * The same Gson-to-JSONArray path for shift models. saveAllOtpInShift stores the result, and
     * convertObjectToDominoShiftList reads it back.
     */
    public static JSONArray convertShiftModelToJsonObject(List<DominoShiftModel> regexList) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(regexList);
            return new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;

    }


    /**
     * Builds one Reason per string, passing the string as both constructor arguments: "Busy" gives
     * Reason("Busy", "Busy"). A null list throws NullPointerException to the caller.
     */
    private static ArrayList<Reason> convertToReasonListFromStringArray(ArrayList<String> stringArray) {
        ArrayList<Reason> reasonList = new ArrayList<>();
        for (String str : stringArray) {
            reasonList.add(new Reason(str, str));
        }
        return reasonList;
    }

    /**
     * Serialises reasons to a JSONArray for storage. Any failure gives null, which
     * storeAppConfigurations treats as nothing to store.
     */
    private static JSONArray convertReasonsToJsonObject(ArrayList<Reason> reasonList) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(reasonList);
            return new JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;

    }

    /**
     * Reads a stored JSONArray of reasons back into Reason objects; null on failure.
     */
    public static List<Reason> convertObjectToReasonsList(JSONArray reasonList) {
        try {
            Gson gson = new Gson();
            String json = reasonList.toString();
            Type type = new TypeToken<ArrayList<Reason>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return null;
    }


    /**
     * Parses JSON text into a RelationData list; null text or a parse failure gives null.
     */
    public static ArrayList<RelationData> convertStringObjectToObjectArray(String data) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<RelationData>>() {
            }.getType();
            return gson.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Serialises data to JSON text with Gson; any failure is reported and gives null.
     */
    public static <T> String convertArrayObjectToStringObject(T data) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<T>() {
            }.getType();
            return gson.toJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * A generic Gson read with an explicit Type built from a TypeToken. It matches stringToObj,
     * except that failures are also reported to Crashlytics.
     */
    public static <T> T convertStringToObj(String data, Type type) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * The stored shape of the per-event disable durations, which
     * convertObjectToEventDisableDurationList reads back in getDurationToDisableEvent.
     */
    private static JSONArray convertEventDisableDurationToJsonObject(List<EventDisableDuration> regexList) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(regexList);
            return new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;

    }

    /**
     * Reads the stored durations back into objects; null on failure.
     */
    public static List<EventDisableDuration> convertObjectToEventDisableDurationList(JSONArray regexList) {
        try {
            Gson gson = new Gson();
            String json = regexList.toString();
            Type type = new TypeToken<ArrayList<EventDisableDuration>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }


    /**
     * Searches the list storeAppConfigurations wrote under SHARED_PREF_EVENT_DISABLE_DURATION for
     * the first entry whose name matches eventName ignoring case, and returns its duration
     * unconverted. For entries "Deliver"/120000 and "Pickup"/30000, the name "deliver" gives
     * 120000. No stored list, no match, or a parse failure keeps the 60000 default.
     */
    public static long getDurationToDisableEvent(Context context, String eventName) {
        long eventDuration = 60 * 1000;//deafult 60 secs
        try {
            String eventMapStr = RiderUtils.getSharedPrefs(context).
                    getString("SHARED_PREF_EVENT_DISABLE_DURATION", "");
            if (eventMapStr != null && !eventMapStr.isEmpty()) {
                List<EventDisableDuration> eventDisableDurationList = convertObjectToEventDisableDurationList(new JSONArray(eventMapStr));
                if (eventDisableDurationList != null && eventDisableDurationList.size() > 0) {
                    for (EventDisableDuration event : eventDisableDurationList) {
                        if (event.getName().equalsIgnoreCase(eventName)) {
                            eventDuration = event.getDuration();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return eventDuration;
    }

    /**
     * Reads stored shift JSON into an ArrayList of DominoShiftModel; null on failure.
     */
    public static List<DominoShiftModel> convertObjectToDominoShiftList(JSONArray optInShitObject) {
        try {
            Gson gson = new Gson();
            String json = optInShitObject.toString();
            Type type = new TypeToken<ArrayList<DominoShiftModel>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Reads a JSON array of strings into an ArrayList; null on failure.
     */
    public static ArrayList<String> convertObjectToRegexList(JSONArray regexList) {
        try {
            Gson gson = new Gson();
            String json = regexList.toString();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Rebuilds the consignment table in two passes. First it deletes each stored consignment that
     * has no transaction in the local DB. Then it inserts each incoming consignment whose
     * reference number is not yet stored. Positions count down from the list size, so three
     * consignments get 3, 2 and 1 in list order. Rows that already exist keep their old data, and
     * any exception stops the rest and is reported.
     */
    public static void updateConsignmentTable(List<Consignment> taskListDataArrayList, DBInterface localDBRef) {
        try {
            List<ConsignmentDB> consignmentRecords = localDBRef.getAllConsignments(null);
            for (ConsignmentDB consignment : consignmentRecords) {
                if (!localDBRef.transactionExists(consignment.getReferenceNumber(), null)) {
                    localDBRef.deleteConsignment(consignment.getReferenceNumber());
                }
            }

            // The re-read after deletion is only logged and changes nothing.
            List<ConsignmentDB> total = localDBRef.getAllConsignments(null);
            for (ConsignmentDB cons : total) {
                Log.d("hello", cons.getReferenceNumber());
            }

            int startPosition = taskListDataArrayList.size();
            for (int i = 0; i < taskListDataArrayList.size(); i++) {
                addConsignmentInTable(localDBRef, taskListDataArrayList.get(i), startPosition);
                startPosition--;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Inserts a row for a new reference number with its status, Gson metadata tree, position,
     * priority, selection time and task type; an existing reference number is left as it is.
     */
    private static void addConsignmentInTable(DBInterface localDBRef, Consignment taskListData,
                                              Integer defaultPosition) {
        String referenceNumber = taskListData.getReference_number();
        String refNumberMetadata = taskListData.getStatus();
        JsonObject metadataJson = convertToJSONObject(taskListData);
        Integer priority = taskListData.getPriority();
        Long selectionTime = taskListData.getSelection_time();
        String taskType = taskListData.getTaskType();
        if (localDBRef.consignmentNotExistsReferenceNumber(referenceNumber)) {
            localDBRef.insertConsignment(referenceNumber, refNumberMetadata, metadataJson, defaultPosition,
                    priority, selectionTime, taskType);
        }
    }

    /**
     * Like the private overload, but it also stores makeLineDate. For an existing reference number
     * it rewrites status, metadata, make-line date and task type only when the incoming status is
     * delivered, cancelled or archived, ignoring case. Any other or null status on an existing row
     * changes nothing.
     */
    public static void addConsignmentInTable(DBInterface localDBRef, Consignment taskListData, Integer defaultPosition,
                                             String makeLineDate) {
        String referenceNumber = taskListData.getReference_number();
        String refNumberMetadata = taskListData.getStatus();
        JsonObject metadataJson = convertToJSONObject(taskListData);
        Integer priority = taskListData.getPriority();
        Long selectionTime = taskListData.getSelection_time();
        String taskType = taskListData.getTaskType();
        if (localDBRef.consignmentNotExistsReferenceNumber(referenceNumber)) {
            localDBRef.insertConsignment(referenceNumber, refNumberMetadata, metadataJson, defaultPosition,
                    priority, selectionTime, makeLineDate, taskType);
        } else if (taskListData.getStatus() != null && (
                taskListData.getStatus().equalsIgnoreCase("delivered")
                        || taskListData.getStatus().equalsIgnoreCase("cancelled")
                        || taskListData.getStatus().equalsIgnoreCase("archived"))) {
            localDBRef.updateConsignment(referenceNumber, refNumberMetadata, metadataJson, makeLineDate, taskType);
        }
    }

    /**
     * Reads the shift list that saveAllOtpInShift stored under the given key. A missing or empty
     * value gives an empty list, and a value that does not parse gives null. The cast holds
     * because the converter asks Gson for an ArrayList.
     */
    public static ArrayList<DominoShiftModel> getAllOptInShifts(Context context, String TAG_TO_DELETE) {
        List<DominoShiftModel> opProductsState = new ArrayList<>();
        String optInShitObject = getSharedPrefs(context).getString(TAG_TO_DELETE, "");
        ArrayList<DominoShiftModel> allOptedInShifts;
        try {
            if (optInShitObject == null || optInShitObject.equals("")) {
                allOptedInShifts = (ArrayList<DominoShiftModel>) opProductsState;
            } else {
                JSONArray jsonObject = new JSONArray(optInShitObject);
                allOptedInShifts = (ArrayList<DominoShiftModel>)
                        RiderUtils.convertObjectToDominoShiftList(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            allOptedInShifts = null;
        }
        return allOptedInShifts;
    }

    /**
     * Copies the server's app settings into shared preferences, one apply per key, then passes the
     * same settings to the module caches at the end. Some keys are written only when a value is
     * present, so an absent value keeps what was stored before. This applies to list settings when
     * non-empty, the currency symbol when non-null, and the TSG and late-discount defaults when
     * non-zero. Any exception stops all later writes, except inside the two inner try blocks.
     */
    public static void storeAppConfigurations(AppConfigurationData appSettings, final Context context, DBInterface localDBRef) {
        try {
            Log.d("Robin", "App settings " + appSettings.toString());
            getSharedPrefEditor(context).putLong("status_send_interval_min",
                    appSettings.getStatus_send_interval_min()).apply();
            getSharedPrefEditor(context).putLong("status_send_interval_max",
                    appSettings.getStatus_send_interval_max()).apply();
            getSharedPrefEditor(context).putLong("status_send_distance",
                    appSettings.getStatus_send_distance()).apply();

            getSharedPrefEditor(context).putLong("ondemand_check_in_distance",
                    appSettings.getOnDemandCheckInDistance()).apply();
            getSharedPrefEditor(context).putLong("SUSPICIOUS_REACH_DELIVER_DISTANCE",
                    appSettings.getSuspiciousEventDistance()).apply();
            getSharedPrefEditor(context).putLong("RESET_STATE_TIME_AFTER_DAY_START",
                    appSettings.getResetUserStateTimeAfterDayStart()).apply();
            getSharedPrefEditor(context).putLong("event_file_interval",
                    appSettings.getEvent_file_interval()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW",
                    appSettings.isShowPickedUpInDeliveryFlow()).apply();
            getSharedPrefEditor(context).putBoolean("update_firebase_coordinates",
                    appSettings.getUpdateFirebaseCoordinates()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY",
                    appSettings.isEnablePickupDelivery()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_ALLOW_OTP_VALIDATION",
                    appSettings.isAllowOtpValidation()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_ALLOW_CHILD_HUB_CHECKIN",
                    appSettings.isAllowCheckinFromChildHubs()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_IS_BATTERY_USAGES_RESTRICTED",
                    appSettings.isBatterUsagesRestricted()).apply();
            // Stored through objArrayToString as a Gson list; getDistanceFromNearestHub reads it
            // back.
            if (appSettings.getChildHubList() != null && !appSettings.getChildHubList().isEmpty()) {
                getSharedPrefEditor(context).putString("SHARED_PREF_LIST_CHILD_HUB",
                        objArrayToString(appSettings.getChildHubList())).apply();
            }
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_WORKER_CREDITS",
                    appSettings.isShowWorkerCreditModule()).apply();

            if (appSettings.getCurrencySymbol() != null) {
                getSharedPrefEditor(context).putString("SHARED_PREF_CURRENY_SYMBOL",
                        appSettings.getCurrencySymbol()).apply();
            }

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_DISABLE_FILE_UPLOAD",
                    appSettings.isDisableFileUpload()).apply();

            if (appSettings.getCurrencySymbol() != null) {
                getSharedPrefEditor(context).putString("SHARED_PREF_CURRENY_SYMBOL",
                        appSettings.getCurrencySymbol()).apply();
            }

            if (appSettings.getRiderStatePollingTimeSeconds() != null) {
                //Polling interval update
                getSharedPrefEditor(context).putLong("status_send_polling_time_second",
                        appSettings.getRiderStatePollingTimeSeconds()).apply();
            }
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_WORKER_CREDITS",
                    appSettings.isShowWorkerCreditModule()).apply();
            // A missing zone stores a fixed default zone, so the key is always written.
            if (appSettings.getRider_app_time_zone() == null) {
                getSharedPrefEditor(context).putString("rider_app_time_zone", "Asia/Kolkata").apply();
            } else {
                getSharedPrefEditor(context).putString("rider_app_time_zone", appSettings.getRider_app_time_zone()).apply();
            }
            getSharedPrefEditor(context).putLong("gps_cache_expiry_time",
                    appSettings.getGps_cache_expiry()).apply();
            getSharedPrefEditor(context).putBoolean("allow_cash_edit",
                    appSettings.isAllow_cash_edit()).apply();
            //get the current state of planned shift
            if (appSettings.getShiftManagement() != null) {
                getSharedPrefEditor(context).putBoolean("ALLOW_PLANNED_SHIFT",
                        appSettings.getShiftManagement().isPlannedShiftRequired()).apply();
            }
            try {
                // Battery intervals go to AppSettingHandler inside their own try, so a failure
                // there is reported without stopping the remaining writes.
                AppSettingHandler.INSTANCE.updateBatteryObjectJava(context,
                        appSettings.getBattery_based_intervals());
            } catch (Exception e) {
                ErrorUtil.reportException(e);
            }
            getSharedPrefEditor(context).putBoolean("firebase_live_tracking",
                    appSettings.isFirebase_live_tracking()).apply();
            // Resets the "stop_polling" flag that showLogoutPopup sets to true.
            getSharedPrefEditor(context).putBoolean("stop_polling", false).apply();
            getSharedPrefEditor(context).putBoolean("ondemand_show_performance",
                    appSettings.getOndemandShowPerformance()).apply();
            getSharedPrefEditor(context).putBoolean("SHOW_RIDER_ID_CARD",
                    appSettings.isShowRiderIdCard()).apply();
            getSharedPrefEditor(context).putBoolean("SHOW_RIDER_WEEK_OFFS",
                    appSettings.isShowRiderWeekOffs()).apply();
            getSharedPrefEditor(context).putBoolean(
                    "SHARED_PREF_AROGYA_SETU_CHECK", appSettings.isArogyaSetuAppCheck()).apply();
            getSharedPrefEditor(context).putString(
                    "SHARED_PREF_AROGYA_SETU_LINK", appSettings.getArogyaSetuAppLink()).apply();

            List<EventDisableDuration> eventDisableDuration = appSettings.getOndemandEventDisableMinutes();

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_PAYTM",
                    appSettings.isShowPaytmOption()).apply();

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_SHIFTS",
                    appSettings.isShowShifts()).apply();

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_LOGIN_HISTORY",
                    appSettings.isShowRiderLoginHistory()).apply();

            // Stored as a JSONArray for getDurationToDisableEvent. A null result from the
            // converter writes nothing, and the earlier list stays.
            if (eventDisableDuration != null && eventDisableDuration.size() > 0) {
                JSONArray regexObjectList = RiderUtils.convertEventDisableDurationToJsonObject(eventDisableDuration);
                if (regexObjectList != null) {
                    getSharedPrefEditor(context).putString("SHARED_PREF_EVENT_DISABLE_DURATION",
                            regexObjectList.toString()).apply();
                }
            }
            ArrayList<Reason> tsgReasonsList = appSettings.getTsgReasons();
            if(tsgReasonsList!=null && !tsgReasonsList.isEmpty()){
                JSONArray regexObjectList = RiderUtils.convertReasonsToJsonObject(tsgReasonsList);
                if (regexObjectList != null) {
                    getSharedPrefEditor(context).putString("SHARED_PREF_TSG_REASONS_LIST",
                            regexObjectList.toString()).apply();
                }
            }

            try{
                ArrayList<String> callLogStatusList = appSettings.getCallLogStatusList();
                if(callLogStatusList!=null && !callLogStatusList.isEmpty()){
                    // Call-log statuses arrive as plain strings. Wrapping each as a Reason stores
                    // them in the same shape as the TSG and late-discount reason lists.
                    JSONArray regexObjectList = RiderUtils.convertReasonsToJsonObject(RiderUtils.convertToReasonListFromStringArray(callLogStatusList));
                    if (regexObjectList != null) {
                        getSharedPrefEditor(context).putString("SHARED_PREF_CALL_STATUS_REASONS_LIST",
                                regexObjectList.toString()).apply();
                    }
                }
            }catch (Exception e){
                ErrorUtil.reportException(e);
            }
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_CALL_STATUS_ENABLE",
                    appSettings.getAllowCallLogInRiderApp()).apply();
            // A zero value is not written here, so any default stored earlier remains.
            if(appSettings.getDefaultTsgMinDuration() != 0)
                getSharedPrefEditor(context).putInt("SHARED_PREF_DEFAULT_TSG_MIN_DURATION",
                        appSettings.getDefaultTsgMinDuration()).apply();
            if(appSettings.getDefaultTsgMaxDuration() != 0)
                getSharedPrefEditor(context).putInt("SHARED_PREF_DEFAULT_TSG_MAX_DURATION",
                        appSettings.getDefaultTsgMaxDuration()).apply();


            // Written only when the list is non-empty, like the TSG reasons above.
            ArrayList<Reason> lateDiscountReasonList = appSettings.getLateDiscountReasons();
            if(lateDiscountReasonList!=null && !lateDiscountReasonList.isEmpty()){
                JSONArray lateDiscntReasons = RiderUtils.convertReasonsToJsonObject(lateDiscountReasonList);
                if (lateDiscntReasons != null) {
                    getSharedPrefEditor(context).putString("SHARED_PREF_LATE_DISCOUNT_REASONS_LIST",
                            lateDiscntReasons.toString()).apply();
                }
            }

            if(appSettings.getDefaultLateDiscount() != 0)
                getSharedPrefEditor(context).putLong("SHARED_PREF_DEFAULT_LATE_DISCOUNT",
                        appSettings.getDefaultLateDiscount()).apply();

            if(appSettings.getDefaultLateMinDuration() != 0)
                getSharedPrefEditor(context).putInt("SHARED_PREF_DEFAULT_LATE_MIN_DURATION",
                        appSettings.getDefaultLateMinDuration()).apply();
            if(appSettings.getDefaultLateMaxDuration() != 0)
                getSharedPrefEditor(context).putInt("SHARED_PREF_DEFAULT_LATE_MAX_DURATION",
                        appSettings.getDefaultLateMaxDuration()).apply();

            //Undelivered Consignments
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_UNDELIVERED_ENABLED",
                    appSettings.isUndeliveredEnabled()).apply();

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_HELPDESK_NOTIF_ENABLED",
                    appSettings.isHelpdeskNotifEnabled()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_REVIEW_ORDER",
                    appSettings.isShowOrderReviewScreen()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_QR_DATA_PERSISTENCY",
                    appSettings.isEnableQrPersistence()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_QR_DATA_PERSISTENCY",
                    appSettings.isEnableQrPersistence()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_ONDEMAND_SHOW_RETRY",
                    appSettings.getOndemandShowRetry()).apply();
            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_COLOR_CODING",
                    appSettings.getShowColorCodingForOrderSequence()).apply();

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_DO_NOT_RESTRICT_SHIFT",
                    appSettings.getDoNotRestrictShiftCheckin()).apply();

            getSharedPrefEditor(context).putBoolean("SHARED_PREF_SHOW_TNC",
                    appSettings.isShowTermsAndCondition()).apply();
            getSharedPrefEditor(context).putString("SHARED_PREF_TNC_DISPLAY_DATA",
                    appSettings.getRiderTermsAndCondition()).apply();
            getSharedPrefEditor(context).putString("SHARED_PREF_TNC_VERSION",
                    appSettings.getTermsAndConditionLatestVersion()).apply();

            //Storing Undelivered reason list
            ArrayList<GenericIdName> undeliveredReasons = appSettings.getFailure_reason_list();
            // Failure reasons go through Gson, then org.json. A JSON error here reaches the outer
            // handler and ends the method before the module caches below are filled.
            if(undeliveredReasons!=null && !undeliveredReasons.isEmpty()){
                Gson gson = new Gson();
                String taskListObj = gson.toJson(undeliveredReasons);
                JSONArray reasonsList = new JSONArray(taskListObj);
                getSharedPrefEditor(context).putString("SHARED_PREF_UNDELIVERED_REASONS",
                        reasonsList.toString()).apply();
            }

            getSharedPrefEditor(context).putBoolean("create_event_file",
                    appSettings.isCreate_event_file()).apply();

            // The screens read these settings from their own caches.
            ReasonsUtil.cacheReasonsConfig(appSettings, context);
            PaymentFlowUtilKt.savePaymentV2Configs(appSettings, context);
            SOMDUtils.cacheSOMDKeys(context, appSettings);
            ReturnableAssetsUtil.cacheConfigKeys(context, appSettings);
            RtsEtaUtils.cacheConfigs(context, appSettings);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Above API 28 it returns "" without asking, since from Android 10 the platform no longer
     * gives ordinary apps the device IMEI. Below that it asks TelephonyManager with the permission
     * lint suppressed. A SecurityException when the permission is missing is reported and gives
     * "".
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceImei(Context mContext) {

        try {
            if (android.os.Build.VERSION.SDK_INT > 28) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }


    public static String getDeviceUniqueId(Context context) {
        try {
             // The per-app ANDROID_ID from Settings.Secure; null on failure.
             return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public static int getDeviceSDKVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * This method fetches the App Version Name from the Package Name
     *
     * @param context Activity instance
     * @return App Version Name if acquisition is successful, else returns ""
     */
    public static String getAppVersionName(Context context) {
        String appVersion = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
            Log.d("hello","app version name is: "+appVersion);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return appVersion;
    }

    /**
     * This method fetches the App Version Code from the Package Name
     *
     * @param context Activity instance
     * @return App Version Code if acquisition is successful, else returns 0
     */
    public static int getAppVersionCode(Context context) {
        int appVersionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersionCode = packageInfo.versionCode;
            if (appVersionCode != 0) {
                Log.d("hello", "app version code is: "+appVersionCode);
            } else {
                Log.d("hello", "app version code is: "+0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return appVersionCode;
    }

    /**
     * Method to display simple popup
     *
     * @param title                title text
     * @param message              message text
     * @param positiveButtonText   positive button text
     * @param onClickListenerPos   onClick for Positive button
     * @param onClickListenerNeg   onClick for Negative button
     * @param showNegativeButton   if the negative button needs to be shown or not
     * @param isPopupCancelable    whether the popup is cancelable
     * @param negativeButtonText   negative button text
     */
    public static void showSimplePopup(final Context context, String title, String message,
                                       String positiveButtonText, String negativeButtonText, boolean showNegativeButton,
                                       DialogInterface.OnClickListener onClickListenerPos,
                                       DialogInterface.OnClickListener onClickListenerNeg,
                                       boolean isPopupCancelable) {
        // Dismisses the tracked alert and the progress dialog, then stores the new dialog in
        // messageDialog so the next popup or removeSimpleAlert can close it. Buttons are tinted
        // after show because getButton returns null before that. A null positive listener still
        // closes the dialog on click, as AlertDialog does by default; showCheckInAlert passes one.
        try {

            removeSimpleAlert();
            removeSimpleProgressDialog();
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(isPopupCancelable);

            alertDialogBuilder.setPositiveButton(positiveButtonText,
                    onClickListenerPos);

            if(showNegativeButton)
                alertDialogBuilder.setNegativeButton(negativeButtonText, onClickListenerNeg);

            messageDialog = alertDialogBuilder.create();
            messageDialog.show();
            if (showNegativeButton) {
                messageDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.PrimaryDark));
            }
            messageDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.PrimaryDark));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Seeds a new Random with the current millisecond and draws a value from 0 to 65535, returned
     * as 1 to 4 lower-case hex digits without padding; 10 gives "a". Two calls in the same
     * millisecond get the same seed, so they return the same value.
     */
    private static String generateUniqueRandomHex() {
        try {
            Random rand = new Random(System.currentTimeMillis());
            int randomNum = rand.nextInt((0xFFFF - 0x0000) + 1);
            return Integer.toHexString(randomNum);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Joins three unpadded hex parts with no separator. They are the rider id from
     * USER_LOGIN_RIDER_ID, the counter (or the current time when the counter is null or 0), and
     * generateUniqueRandomHex. For example, rider id "255", counter 4096 and random 10 give "ff" +
     * "1000" + "a" = "ff1000a". A missing or non-numeric rider id makes parseLong throw, so the
     * method reports it and returns null.
     */
    private static String generateTransactionHex(Context context, Long transactionCounter) {
        try {
            String currentEpochTimeHex;
            if (transactionCounter != null && transactionCounter != 0) {
                currentEpochTimeHex = getCurrentTimestampCounterHex(transactionCounter);
                if (currentEpochTimeHex.equalsIgnoreCase("")) {
                    currentEpochTimeHex = "";
                }
            } else {
                currentEpochTimeHex = getCurrentTimestampHex();
                if (currentEpochTimeHex.equalsIgnoreCase("")) {
                    currentEpochTimeHex = "";
                }
            }

            String workerIdHex = Long.toHexString(
                    Long.parseLong(
                            RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_RIDER_ID", "")));
            String uniqueRandomHex = generateUniqueRandomHex();
            Log.d("hello", "Worker id in hex string is: " + workerIdHex);
            Log.d("hello", "Current epoch time hex string is: " + currentEpochTimeHex);
            Log.d("hello", "Unique random hex string is: " + uniqueRandomHex);
            StringBuilder hexTransactionId = new StringBuilder();
            hexTransactionId.append(workerIdHex)
                    .append(currentEpochTimeHex)
                    .append(uniqueRandomHex);

            Log.d("hello", "Final hex code is: " + hexTransactionId.toString());

            return hexTransactionId.toString();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }


    /**
     * Needs a network and a non-null link; otherwise it only shows a failure toast. It shows an
     * in-progress notification and starts DownloadAppService with the link and a DownloadReceiver.
     * The receiver holds the killApplication flag, the notification's manager and a Handler. new
     * Handler() needs a Looper on the calling thread, so this must run on such a thread.
     */
    public static void downloadAndInstallLatestApp(Context context, String downloadAppUrl,
                                                   boolean killApplication) {
        if (RiderUtils.isNetworkConnected(context) && downloadAppUrl != null) {
            RiderUtils.showToast(context, "App is downloading. Please wait!!!", Toast.LENGTH_SHORT);
            NotificationManager notificationManager = NotificationUtil.showNotification(context,
                    "App Download", "In progress", DominoMainLandingActivity.class,
                    R.drawable.ic_cloud_download_black_36dp, 104);
            Intent intent = new Intent(context, DownloadAppService.class);
            intent.putExtra("latest_app_download_link", downloadAppUrl);
            intent.putExtra("latest_app_download_receiver", new DownloadReceiver(new Handler(),
                    context,killApplication, notificationManager));
            context.startService(intent);
        } else {
            RiderUtils.showToast(context, "cannot download app, please try again!!!", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Looks for "<app name>.apk" in the common document folder and passes it to the package
     * installer with read permission on its URI. When the file is not there, it only shows a
     * toast; a missing installer activity is reported.
     */
    public static void installAPK(Context context) {

        String destination = ImageUtility.commonDocumentDirPath(context) + "/" + context.getString(R.string.app_name) + ".apk";

        File destinationFile = new File(destination);

        if (destinationFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriFromFile(context, new File(destination)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(anfe);
            }

        } else {
            Toast.makeText(context, "installing", Toast.LENGTH_LONG).show();
        }
    }

    private static Uri uriFromFile(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context,
                        "in.garlafen.riderapp.ondemand.generic.fileprovider", file) : Uri.fromFile(file);
    }

    /**
     * Posts an auto-cancelling "Downloading latest app..." notification under id 0 and returns the
     * manager; a later notify with id 0 replaces it.
     */
    private static NotificationManager showNotification(Context context) {
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyManager.notify(0, new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_cloud_download_black_36dp)
                .setContentTitle("Downloading latest app...")
                .setAutoCancel(true)
                .build());

        return mNotifyManager;
    }

    /**
     * Removes the progress dialog, then compares each version code with 149 on its own. A minimum
     * supported code above it starts ForceUpdateActivity, and a latest code above it shows the
     * optional update popup. Both can fire for the same update, and a null code skips its own
     * check.
     */
    public static void handleUpdate(final AppUpdate appUpdate, final Context context) {
        boolean hasMinVersion = appUpdate.getMin_supported_version_code() != null;
        boolean hasCurrentVersion = appUpdate.getLatest_version_code() != null;

        RiderUtils.removeSimpleProgressDialog();
        if (hasMinVersion && appUpdate.getMin_supported_version_code() > 149) {
            startForceUpdateActivity(context);
        }
        if (hasCurrentVersion && appUpdate.getLatest_version_code() > 149) {
            showLatestAppUpdateDialog(appUpdate, context);
        }
    }

    /**
     * Shows the latest app update dialog
     *
     * @param appUpdate update object
     */
    private static void showLatestAppUpdateDialog(final AppUpdate appUpdate, final Context context) {
        // The positive button opens the update link in a browser, and the ignore button only
        // dismisses; the popup can also be cancelled.
        String cancelButtonText = context.getString(R.string.ignore);
        RiderUtils.showSimplePopup(context, context.getString(R.string.optional_update_title),
                appUpdate.getMessage(), context.getString(R.string.optional_update_pos_button),
                cancelButtonText, true, (dialog, which) -> RiderUtils.openBrowser(context, appUpdate.getLink()),
                (dialog, which) -> dialog.dismiss(), true);
    }

    private static void startForceUpdateActivity(Context context) {
        context.startActivity(new Intent(context, ForceUpdateActivity.class));
    }

    /**
     * Shows the server error's title and message in a single-button popup, unless the app is in
     * the background, where nothing is shown. The empty negative text goes unused because
     * showNegativeButton is false.
     */
    public static void handleWrongTime(com.garlafen.dtdc.riderapp.models.Error error, Context context) {
        boolean isAppInBackground = RiderUtils.isAppIsInBackground(context);
        if (isAppInBackground) {
            return;
        }
        RiderUtils.showSimplePopup(context, error.getPopup_title(), error.getMessage(),
                context.getString(R.string.alert_button_pos_ok), "", false,
                (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * Generating JSON file containing the shared preferences
     *
     * @return file
     */
    static File generateSharedPrefFile(Context context) {
        File SharedPrefStateFile = null;
        // Writes every preference from getSharedPrefs as one JSON object to shared_pref.json in
        // the app's files folder, replacing the old file. deleteOnExit marks it for removal when
        // the VM exits normally. The File is returned even when writing failed, so it may be
        // missing or partial.
        try {
            SharedPrefStateFile = new File(context.getFilesDir().getPath() + "/" +
                    "shared_pref.json");
            Gson gson = new Gson();
            FileWriter dataFileWriter = new FileWriter(SharedPrefStateFile);
            try {
                // Gson serialises the preference map, and org.json re-parses it to produce the
                // text that is written.
                JSONObject jsonObject = new JSONObject(gson.toJson(getSharedPrefs(context).getAll()));
                dataFileWriter.write(jsonObject.toString());
            } finally {
                dataFileWriter.close();
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (SharedPrefStateFile != null) {
                SharedPrefStateFile.deleteOnExit();
            }
        }
        return SharedPrefStateFile;
    }

    /**
     * Generating JSON file containing Application metadata
     *
     * @return file
     */
    static File generateMetadataFile(Context context) {
        File metadataFile = null;
        // Same write-and-mark pattern as generateSharedPrefFile, storing the current time and the
        // stored rider id as metadata.json.
        try {
            metadataFile = new File(context.getFilesDir().getPath() + "/" +
                    "metadata.json");
            Gson gson = new Gson();
            FileWriter dataFileWriter = new FileWriter(metadataFile);
            try {
                AppStateMetadata appStateMetadata = new AppStateMetadata(Long.parseLong(
                        RiderUtils.getCurrentTimestamp()), RiderUtils.getSharedPrefs(context).getString(
                        "USER_LOGIN_RIDER_ID", ""));
                JSONObject jsonObject = new JSONObject(gson.toJson(appStateMetadata));
                dataFileWriter.write(jsonObject.toString());
            } finally {
                dataFileWriter.close();
            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (metadataFile != null) {
                metadataFile.deleteOnExit();
            }
        }
        return metadataFile;
    }

    /**
     * Copies the app database into the app's own files folder
     *
     * @return the copied database file
     */
    static File generateDBFile(Context context) {
        // Copies DTDCRiderApp.db from the databases folder into app_database.db one byte at a
        // time, so later database writes do not change the copy. A missing database is reported
        // and the File is still returned; both streams are closed in finally, output first.
        File dbFile = new File(context.getDatabasePath("DTDCRiderApp.db").getPath());
        FileOutputStream fos = null;
        FileInputStream fis = null;
        File riderStateFile = null;
        try {
            riderStateFile = new File(context.getFilesDir().getPath() + "/" +
                    "app_database.db");
            fis = new FileInputStream(dbFile);
            fos = new FileOutputStream(riderStateFile);
            int c;

            // Read file and write to output stream
            while ((c = fis.read()) != -1) {
                fos.write(c);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (riderStateFile != null) {
                riderStateFile.deleteOnExit();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return riderStateFile;
    }

    /**
     * Creates a zip of the given files for the Rider app state
     *
     * @param filenames paths of the files to be added
     * @return path of the zip file
     */
    static String createZipFile(Context context, List<String> filenames) {
        // Writes riderapp_state.zip in the files folder with one entry per input, named by file
        // name only, so folder paths are dropped. Two inputs with the same name make putNextEntry
        // throw a duplicate-entry ZipException, which ends the zip. Any IOException, such as a
        // missing input, is reported, and the path is returned either way.
        final int BUFFER = 4096;
        String RAIDER_APP_ZIP_FILE = null;
        BufferedInputStream origin;
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        try {
            RAIDER_APP_ZIP_FILE = context.getFilesDir().
                    getPath() + "/riderapp_state.zip";
            dest = new FileOutputStream(RAIDER_APP_ZIP_FILE);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte[] data = new byte[BUFFER];

            for (String filename : filenames) {
                File file = new File(filename);
                FileInputStream fi = new FileInputStream(file);
                origin = new BufferedInputStream(fi, BUFFER);
                try {
                    ZipEntry entry = new ZipEntry(file.getName());
                    Log.d("Zipping the file: ", file.getName());
                    out.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                    out.flush();
                } finally {
                    // Each input stream is closed after its entry, even when copying it fails.
                    origin.close();
                }
            }
            out.close();
            Log.d("Done Zipped the files", "");
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // Also closes any progress dialog shown before the call, on success or failure.
            removeSimpleProgressDialog();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (dest != null) {
                try {
                    dest.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return RAIDER_APP_ZIP_FILE;
    }

    /**
     * Submit the app state files of Rider to API
     *
     * @param tarPath  file path
     * @param imageUrl upload api url
     */
    static int sendAppState(String tarPath, String imageUrl) {
        // Sends the whole file as the body of one PUT with Content-Type application/gzip, through
        // a connection that Firebase Performance wraps for timing. Returns the HTTP status, or 0
        // when any exception happens first.
        HttpURLConnection con = null;
        try {
            URL url = new URL(imageUrl);
            con = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            con.setDoOutput(true);
            con.setRequestMethod("PUT");
            con.setRequestProperty("Content-Type", "application/gzip");
            File file = new File(tarPath);
            try (OutputStream out = con.getOutputStream();
                 FileInputStream fi = new FileInputStream(file)) {
                // The file is read in one go into an array of its size, so it must fit in memory,
                // and its length must fit an int.
                byte[] data = new byte[(int) fi.getChannel().size()];
                fi.read(data);
                out.write(data);
                out.flush();
            }
            Log.d("hello", "flushing file to server");
            return con.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return 0;
    }
    /**
     * Decodes the image at imagePath and re-encodes it as JPEG at quality 100, so the upload is
     * the re-encoded image rather than the original file bytes. Returns the HTTP status of the
     * PUT, or 0 on any exception, including an image that cannot be decoded.
     */
    public static int uploadImageToS3(String filePath, String imagePath, URL urlImage) {
        HttpURLConnection con = null;
        try {
            URL url = urlImage;
            con = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            con.setDoOutput(true);
            con.setRequestMethod("PUT");
            con.setRequestProperty("Content-Type", "image/jpeg");
            try (OutputStream out = con.getOutputStream()) {
                Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
                Log.d("hello", "image height is : "+originalBitmap.getHeight());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                out.write(stream.toByteArray());
                out.flush();
            }

            return con.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return 0;
    }
    /**
     * Submit the file to S3 server
     * @param tarPath  file path
     * @param imageUrl upload api url
     */
    public static int uploadFileToS3(String tarPath, String imageUrl) {

        // The same single-PUT upload as sendAppState, but the URL arrives as text and the
        // Content-Type header is "zip".
        Log.d("hello","uploading file to server " + tarPath);
        HttpURLConnection con = null;
        try {
            URL url = new URL(imageUrl);
            con = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            con.setDoOutput(true);
            con.setRequestMethod("PUT");
            con.setRequestProperty("Content-Type", "zip");
            File file = new File(tarPath);
            try (OutputStream out = con.getOutputStream();
                 FileInputStream fi = new FileInputStream(file)) {
                byte[] data = new byte[(int) fi.getChannel().size()];
                fi.read(data);
                out.write(data);
                out.flush();
            }
            Log.d("hello", "flushing file to server");

            return con.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return 0;
    }

    /**
     * Returns the distance in metres from the point to the nearest child hub stored by
     * storeAppConfigurations. It stops at the first hub that is nearer than any seen so far and
     * within close_dist. With hubs at 900, 300 and 100 m and close_dist 500, the first sets the
     * minimum to 900 and the second returns 300, so the 100 m hub is never checked. No stored hubs
     * or an unreadable list gives Integer.MAX_VALUE.
     */
    public static double getDistanceFromNearestHub(double firstLat, double firstLng, double close_dist,Context context) {
        String childHubString = getSharedPrefs(context).getString("SHARED_PREF_LIST_CHILD_HUB", "");
        boolean isEmpty = childHubString.isEmpty();
        if (isEmpty) {
            return Integer.MAX_VALUE;
        }

        List<ChildHubModel> hubList = RiderUtils.stringToObj(childHubString, new TypeToken<List<ChildHubModel>>() {
        }.getType());
        if (hubList == null) {
            return Integer.MAX_VALUE;
        }

        double minDistance = Integer.MAX_VALUE;
        // One Location object is reused for every hub with only its coordinates changed; the empty
        // provider name plays no part in the distance.
        android.location.Location secondLocation = new android.location.Location("");
        for (ChildHubModel child : hubList) {
            secondLocation.setLatitude(child.getLat());
            secondLocation.setLongitude(child.getLng());
            double calculatedDistance = RiderUtils.getDistanceBetweenLocationsInMeters(firstLat, firstLng, secondLocation);
            if (calculatedDistance < minDistance) {
                if (calculatedDistance <= close_dist) {
                    return calculatedDistance;
                }
                minDistance = calculatedDistance;
            }
        }
        return minDistance;
    }

    /**
     * The haversine great-circle distance on a sphere of radius 6 371 000 m; two points one degree
     * of latitude apart on a meridian give about 111194.93 m. Rounding to two decimals uses US
     * symbols, so the decimal mark is always "." and parseDouble reads it back in any device
     * locale. Any failure gives 0.00.
     */
    public static double getDistanceBetweenLocationsInMeters(double firstLat, double firstLng,
                                                             android.location.Location secondLocation) {
        try {

            double secondLat = secondLocation.getLatitude();
            double secondLng = secondLocation.getLongitude();
            double earthRadius = 6371000; //meters
            double dLat = Math.toRadians(secondLat - firstLat);
            double dLng = Math.toRadians(secondLng - firstLng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(firstLat)) * Math.cos(Math.toRadians(secondLat)) *
                            Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            double dist = earthRadius * c;

            return Double.parseDouble(new DecimalFormat("##.00",
                    DecimalFormatSymbols.getInstance(Locale.US)).format(dist));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return 0.00;
    }


    /**
     * Fetches the rider score asynchronously with headers from HeaderGenerator. The score is
     * stored only when the body has a last-week average above -1, a non-null tip list, and an
     * average of at least 0, so -0.5 passes the first check but is not stored. Failures and other
     * responses leave the stored score as it was. The callback runs later, so nothing is stored
     * yet when this method returns.
     */
    public static void updateRiderScoreDetails(RiderService service, Context context) {
        service.getRiderScoreDetails(HeaderGenerator.createHeaderMap(context)).enqueue(new Callback<RiderScoreResponse>() {
            @Override
            public void onResponse(Call<RiderScoreResponse> call, Response<RiderScoreResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    response.body().getRiderScoreDetails();
                    if (response.body().getRiderScoreDetails().getLastWeekAverageScore() != null &&
                            response.body().getRiderScoreDetails().getLastWeekAverageScore() > -1f &&
                            response.body().getRiderScoreDetails().getImprovementTips() != null) {
                        float riderScore = response.body().getRiderScoreDetails().getLastWeekAverageScore();
                        List<String> riderScoreImprovementList = response.body().getRiderScoreDetails().getImprovementTips();
                        if (riderScore >= 0f) {
                            RiderScoreSharedPrefs.Companion.setRiderScore(context, riderScore);
                            RiderScoreSharedPrefs.Companion.setRiderScoreImprovementList(context, riderScoreImprovementList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RiderScoreResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }


    /**
     * Joins the capitalised manufacturer and the model with no space between them, or uses only
     * the capitalised model when it already starts with the manufacturer, matching case.
     * Manufacturer "acme" with model "X1" gives "AcmeX1", and "acme" with "acme X1" gives "Acme
     * X1". runDeviceSpecificCode compares against names of this form.
     */
    public static String getDeviceName() {
        String secondPart = "";
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                String caps = capitalize(model);
                if (caps != null) {
                    secondPart = caps;
                }
            } else {
                String caps = capitalize(manufacturer);
                if (caps != null) {
                    secondPart = caps + model;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return secondPart;
    }

    public static String getDeviceModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    public static String getDeviceManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    /**
     * Upper-cases only the first character, so "acme" gives "Acme" and "ACme" stays as it is; null
     * or empty gives "".
     */
    private static String capitalize(String s) {
        try {
            if (s == null || s.length() == 0) {
                return "";
            }

            char first = s.charAt(0);

            if (Character.isUpperCase(first)) {
                return s;
            } else {
                return Character.toUpperCase(first) + s.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public static String getDeviceOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * Builds the path <external storage>/Rider/RiderEventFiles/<current millis>_event.csv,
     * creating both folders when missing; the file itself is not created. The mkdirs results are
     * only logged, so a folder that could not be made still yields a path.
     */
    public static String getNewEventFileName() {

        /**
         * create a path : /Rider/RiderEventFiles/
         */
        File directoryToZip = new File(Environment.getExternalStorageDirectory(), "/Rider/");
        if (!directoryToZip.exists()) {
            Log.d("hello", "rider dir created" + directoryToZip.mkdirs());
        }
        directoryToZip = new File(directoryToZip, "/RiderEventFiles/");
        if (!directoryToZip.exists()) {
            Log.d("hello", "rider event dir created" + directoryToZip.mkdirs());
        }
        String fileName = RiderUtils.getCurrentTimestamp() + "_event.csv";
        File file = new File(directoryToZip, fileName);
        Log.d("hello", " event dir : " + directoryToZip + " file name - " + fileName);
        String event_file_path = "";
        try{
            event_file_path = file.getPath();
            Log.d("hello", "file path is: " + event_file_path);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return event_file_path;
    }

    /**
     * This method can be used to compress a folder at some location
     *
     * @param pathToZip  : path to file which should be zipped
     * @param gzZipFile: path of tar.gz file
     *
     *
     * */
    public static boolean createTarGZ(String pathToZip,
                                      String gzZipFile) throws Exception {
        // Writes "<gzZipFile>.tar.gz" through a tar stream inside a gzip stream, adding pathToZip
        // and everything below it; a missing source folder is created empty first. A failure
        // opening the output file throws to the caller. Failures inside addFileToTarGz only make
        // the result false. finish writes the tar end records before the streams close.
        boolean isSuccess = false;
        TarArchiveOutputStream tOut = null;

        Log.d("hello","create a tar of dir: "+pathToZip);
        Log.d("hello","create tar at dir: "+gzZipFile);

        File dirPathToZip = new File(pathToZip);
        if (!dirPathToZip.exists())
            dirPathToZip.mkdir();

        FileOutputStream fOut = new FileOutputStream(new File(gzZipFile + ".tar.gz"));

        BufferedOutputStream bOut = new BufferedOutputStream(fOut);
        GzipCompressorOutputStream gzOut = new GzipCompressorOutputStream(bOut);
        tOut = new TarArchiveOutputStream(gzOut);

        try {

            addFileToTarGz(tOut, pathToZip, "");

            isSuccess = true;
        }catch (Exception e){
            isSuccess = false;
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        finally {

            tOut.finish();
            tOut.close();
            gzOut.close();
            bOut.close();
            fOut.close();
        }
        return isSuccess;
    }


    /**
     * This method compresses files if present in the directory and fils the tarOut object
     * accordingly, recusively
     *  @param tarOut: TarOutputStream object
     * @param path: path to folder containg files which should be jotted in zip
     *
     * */
    private static void addFileToTarGz(TarArchiveOutputStream tarOut, String path, String base) {
        // Adds the file or folder at path under base plus its name, so pathToZip "/x/events" with
        // base "" gives entry "events" and children such as "events/a.csv". Any name containing
        // ".tar.gz" is skipped without an entry, which keeps an archive lying in the folder, such
        // as one from createTarGZ, out of the new one. Folders get an empty entry, then their
        // children are added recursively.
        try {
            File f = new File(path);
            String entryName = base + f.getName();
            TarArchiveEntry tarEntry = new TarArchiveEntry(f, entryName);
            if (!f.getName().contains(".tar.gz")) {
                tarOut.putArchiveEntry(tarEntry);
            }

            Log.d("hello","hello hello "+f.getName());

            if (f.isFile() && !f.getName().contains(".tar.gz")) {
                Log.d("hello","found a file: " + f.getName());
                try (FileInputStream fis = new FileInputStream(f)) {
                    IOUtils.copy(fis, tarOut);
                }
                tarOut.closeArchiveEntry();
            } else if (!f.getName().contains(".tar.gz")) {
                Log.d("hello","found a folder " + f.getName());
                tarOut.closeArchiveEntry();
                File[] children = f.listFiles();
                if (children != null) {
                    for (File child : children) {
                        Log.d("hello",child.getName());
                        addFileToTarGz(tarOut, child.getAbsolutePath(), entryName + "/");
                    }
                }
            } else {
                Log.d("hello","found a tar.gz file: " + f.getName());
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // Checked exceptions are wrapped in RuntimeException because this method declares
            // none. The wrapper reaches createTarGZ's catch, which then returns false.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }


    private static void eventLog(String eventName, Bundle bundle, Context context) {
        // Logs a Firebase Analytics event with the given name and bundle parameters.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }



    /**
     * This method sets the transaction id and completion time for consignments
     *
     * @param bulkArray bulk array list of consignments
     */
    public static BulkArray setConsignmentsState(Context context, BulkArray bulkArray) {
        // All consignments share one completion time, read once, which also becomes the batch
        // timestamp. Each transaction id uses that time plus the index as its counter, so a time
        // of 1000 gives counters 3e8, 3e9 and 3ea in order. The random part can repeat within one
        // batch, so the counter is what tells the ids apart. Each updated consignment is put back
        // at its own index.
        String completionTime = RiderUtils.getCurrentTimestamp();
        Long completionTimeInMillis = RiderUtils.getCurrentTimestampLong();
        String transactionId;
        bulkArray.setTimestamp(completionTime);
        for (int i = 0; i < bulkArray.getConsignments().size(); i++) {
            Consignment consignment = bulkArray.getConsignments().get(i);
            consignment.setCompletion_time(Long.parseLong(completionTime));
            if (i == 0) {
                transactionId = RiderUtils.generateTransactionHex(context, completionTimeInMillis);
            } else {
                long transactionCounter = completionTimeInMillis + i;
                transactionId = RiderUtils.generateTransactionHex(context, transactionCounter);
            }
            consignment.setTransaction_id(transactionId);
            Log.d("hello", "Setting consignment " + consignment.getReference_number() +
                    " hex code to " + transactionId);
            bulkArray.getConsignments().remove(i);
            bulkArray.getConsignments().add(i, consignment);
        }
        return bulkArray;
    }

    /**
     * One id from the current time and the rider id stored for the application context; null when
     * that rider id cannot be read.
     */
    public static String generateTransactionId() {
        Long transactionCounter = getCurrentTimestampLong();
        return generateTransactionHex(RiderApplication.context, transactionCounter);
    }

    /**
     * Rounds to two decimals with Math.round, which rounds halves toward positive infinity. For
     * example, 3.14159 gives 3.14 and -0.125 gives -0.12. A product with 100 beyond the long range
     * is clamped by Math.round.
     */
    public static double convertToTwoDecimal(double a) {
        return ((double) Math.round(a * 100)) / 100;
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW; a null URL or no handler is reported
     * instead of thrown.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            Log.e("hello","Url to open is "+url);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores the shifts under "opt_in_shifts". A list that cannot be converted writes nothing, so
     * the old value stays.
     */
    public static void saveAllOtpInShift(List<DominoShiftModel> allOptedInShifts, Context context) {
        JSONArray jsonArray = convertShiftModelToJsonObject(allOptedInShifts);
        if (jsonArray != null) {
            getSharedPrefEditor(context).putString("opt_in_shifts", jsonArray.toString()).apply();
        }
    }

    /**
     * The same as above, under the caller's key; getAllOptInShifts reads it back with that key.
     */
    public static void saveAllOtpInShift(List<DominoShiftModel> allOptedInShifts, Context context, String TAG_TO_DELETE) {
        JSONArray jsonArray = convertShiftModelToJsonObject(allOptedInShifts);
        if (jsonArray != null) {
            getSharedPrefEditor(context).putString(TAG_TO_DELETE, jsonArray.toString()).apply();
        }
    }

    public static void stopBackgroundServices(Context context) {
        // Stops UploadDataService only while its isAlive flag is set.
        if(UploadDataService.isAlive.get()) {
            Intent uploadIntent = new Intent(context, UploadDataService.class);
            context.stopService(uploadIntent);
        }
    }

    public static boolean isPlayServicesAvailable(Context context){
       // True only when Play services reports SUCCESS; any other status, such as an update being
       // required, gives false.
       return ConnectionResult.SUCCESS == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /**
     * The version code of the installed Play services package, or 0 when it is missing or the
     * lookup fails.
     */
    public static int fetchPlayServicesVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    "com.google.android.gms", 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return 0;
    }

    public static void showCheckInAlert(Context context) {
        // A one-button check-in reminder. The positive listener is null, so the button only closes
        // the popup.
        RiderUtils.showSimplePopup(context, context.getString(R.string.alert_popup_title),
                context.getString(R.string.checkin_msg),
                context.getString(R.string.alert_button_pos_ok), null, false,
                null, (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * This method marks last event file as complete using DB update.
     *
     * @param localDBRef  Local database reference
     */
    public static void completeActiveEventFile(DBInterface localDBRef) {
        // When there is no active entry, nothing changes.
        EventFileObject eventFileObject = localDBRef.getActiveEvent();
        if(eventFileObject!=null){
            localDBRef.updateEventFileEntry(eventFileObject.getFilePath(), 1, "csv");
        }
    }

    /**
     * Marks NetworkReceiver as connected only when getDeviceName matches one fixed name of that
     * concatenated form, ignoring case; other devices are left alone.
     */
    public static void runDeviceSpecificCode() {
        String deviceName = getDeviceName();
        if(deviceName!=null && deviceName.equalsIgnoreCase("OnePlusONEPLUS A3003")){
            NetworkReceiver.isConnected = true;
        }
    }

    /**
     * From API 24 it takes the first locale of the configuration's list, on earlier releases the
     * single locale. It returns that locale's language code, such as "en", or "" when there is no
     * locale.
     */
    public static String getCurrentAppLocaleLanguage(Context context){
        Locale current_locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
        {
            current_locale=  context.getResources().getConfiguration().getLocales().get(0);
        } else{
            current_locale = context.getResources().getConfiguration().locale;
        }
        if (current_locale==null){
            return "";
        }
        return current_locale.getLanguage();
    }


    /**
     * Expects a body like {"error":{"message":"Bad"}} and returns "Bad"; getString gives the
     * nested object as text, which is parsed again. Any other shape is reported and gives "".
     */
    public static String getErrorMessage(String errorBody) {
        try {
            JSONObject jsonObj = new JSONObject(errorBody);
            jsonObj = new JSONObject(jsonObj.getString("error"));
            return jsonObj.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    public static String getOrgPrettyNameLabel(Context context) {
        // The stored organisation label, or a fixed default label when none was stored.
        return getSharedPrefs(context).getString("USER_LOGIN_ORG_HEADER_NAME",
                "Acme Foods");
    }

    public static String getMiniLogoUrl(Context context) {
        // The stored mini logo URL, or a fixed default URL when none was stored.
        return getSharedPrefs(context).getString("USER_LOGIN_ORG_MINI_LOGO_URL",
                "https://assets.example/logos/mini_logo.png");
    }

    public static String getOrgLogoUrl(Context context) {
        // The stored header logo URL, or a fixed default URL when none was stored.
        return getSharedPrefs(context).getString("USER_LOGIN_ORG_LOGO_URL",
                "https://assets.example/logos/header_logo.png");
    }

    /**
     * Gson serialisation with default settings, so null fields are dropped. There is no guard
     * here, so a failure throws to the caller.
     */
    public static <T> String objectToString(T obj){
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * A Gson read with an explicit Type. Failures are only printed, not reported to Crashlytics,
     * and give null, as null input does.
     */
    public static <T> T stringToObj(String json, Type type){
        try{
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gson serialisation of a list; failures are only printed and give null.
     */
    public static <T> String objArrayToString(List<T> obj){
        try{
            Gson gson = new Gson();
            return gson.toJson(obj);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up a geo config by key in the map stored under SHARED_PREF_GEO_CONFIG. An empty store,
     * an unreadable map or a missing key all give the default model.
     */
    public static GeoConfigModel findModelAccordingToKey(String key,Context context) {
        String getStoredModel = getSharedPrefs(context).getString("SHARED_PREF_GEO_CONFIG","");
        boolean isEmpty = getStoredModel.isEmpty();
        if (isEmpty){
            return getDefaultGeoModel();
        }
        HashMap<String,GeoConfigModel> stringToMap= RiderUtils.stringToObj(getStoredModel,new TypeToken<HashMap<String, GeoConfigModel>>(){}.getType());
        if (stringToMap ==null||!stringToMap.containsKey(key)){
            return getDefaultGeoModel();
        }
        return stringToMap.get(key);
    }

    /**
     * The fallback model: every boolean argument false and both numbers 0.
     */
    public static GeoConfigModel getDefaultGeoModel() {
        return new GeoConfigModel(false,false,0L,false,0L);
    }


    /** Statuses of an order that the rider has started out with or picked up. */
    public static String[] orderStatusStartBikeOrPickupCompleted() {
        return new String[]{"startbike", "pickup_completed"};
    }

    /** The key under which the reached-gate time of one order is kept. */
    public static String getReachedGateTimeKey(String referenceNumber) {
        // For reference number "R1" this gives "reached_gate_time_R1", so each order has its own
        // key.
        return "reached_gate_time_" + referenceNumber;
    }

    /** The key under which the discount applied to one order is kept. */
    public static String getDiscountStateTagKey(String referenceNumber) {
        // For reference number "R1" this gives "SHARED_PREF_DISCOUNT_STATE_R1".
        return "SHARED_PREF_DISCOUNT_STATE_" + referenceNumber;
    }

    /** Whether the event is sent to the server at once instead of being queued (app setting SHARED_PREF_ONLINE_EVENTS). */
    public static boolean isOnlineEvent(Context context, String event) {
        // An exact, case-sensitive match against the stored list; no stored list gives false.
        return getStringArrayFromJsonString(getSharedPrefs(context).getString("SHARED_PREF_ONLINE_EVENTS", "")).contains(event);
    }

    /** The currency symbol that app settings stored, or the rupee sign. */
    public static String getCurrencySymbol(Context context) {
        // storeAppConfigurations writes this key only when the settings carry a symbol.
        String symbol = getSharedPrefs(context).getString("SHARED_PREF_CURRENY_SYMBOL", "");
        return TextUtils.isEmpty(symbol) ? context.getString(R.string.rupee_symbol) : symbol;
    }

    /**
     * Unlike most converters here, this one has no guard: a null array throws
     * NullPointerException, and bad JSON throws Gson's exception to the caller.
     */
    public static List<VehicleScanReason> convertObjectToVehicleScanReasonsList(JSONArray reasonList) {
        return new Gson().fromJson(reasonList.toString(), new TypeToken<ArrayList<VehicleScanReason>>() {
        }.getType());
    }

    /** Milliseconds left until the timestamp, or defaultValue when there is none or it has passed. */
    public static long getExpiryTimer(long expiryTimestamp, long defaultValue) {
        // An expiry 5000 ms ahead gives about 5000; one already past, or 0, gives defaultValue.
        if (expiryTimestamp <= 0) return defaultValue;
        long left = expiryTimestamp - System.currentTimeMillis();
        return left > 0 ? left : defaultValue;
    }

    public static boolean getAllowMultiOrdersMarkReachedgate(UserSharedPref localStore) {
        // Read through UserSharedPref, defaulting to false when the setting is absent.
        return localStore.getValue("SHARED_PREF_ALLOW_MULTI_ORDERS_MARK_REACHEDGATE", false);
    }

    public static long getMultiOrdersMarkReachedgateThreshold(UserSharedPref localStore) {
        // Defaults to 0 when the threshold was never stored.
        return localStore.getValue("SHARED_PREF_MULTI_ORDERS_MARK_REACHEDGATE_THRESHOLD", 0L);
    }

    public static boolean isShipmentReadyStatusEnabled(UserSharedPref localStore) {
        return localStore.getValue("SHARED_PREF_ENABLE_SHIPMENT_READY_STATUS", false);
    }

    public static boolean isActualWeightInputEnabled(UserSharedPref localStore) {
        // This and the three actual-weight readers after it default to false when their setting is
        // absent.
        return localStore.getValue("SHARED_PREF_ALLOW_ACTUAL_WEIGHT", false);
    }

    public static boolean isActualWeightInputMandatory(UserSharedPref localStore) {
        return localStore.getValue("SHARED_PREF_ACTUAL_WEIGHT_REQUIRED", false);
    }

    public static boolean isActualWeightProofEnabled(UserSharedPref localStore) {
        return localStore.getValue("SHARED_PREF_ACTUAL_WEIGHT_PROOF_ENABLED", false);
    }

    public static boolean isActualWeightProofMandatory(UserSharedPref localStore) {
        return localStore.getValue("SHARED_PREF_ACTUAL_WEIGHT_PROOF_REQUIRED", false);
    }

    /** Opens the location in a maps app; a location without coordinates opens nothing. */
    public static void openMap(Location location, Activity activity) {
        if (location == null || activity == null || location.getLat() == null || location.getLng() == null) return;
        // The geo URI carries the coordinates twice, as the map centre and as the q query that map
        // apps show as a marker. Having no app to open it is reported, not thrown.
        Uri uri = Uri.parse("geo:" + location.getLat() + "," + location.getLng() + "?q=" + location.getLat() + "," + location.getLng());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ErrorUtil.reportException(e);
        }
    }

    public static String[] orderStatusCurrentlyServing(){
        // Builds a new array on each call, so callers may change it freely. It adds "reachedgate"
        // to the two statuses of orderStatusStartBikeOrPickupCompleted.
        return new String[]{"startbike","reachedgate","pickup_completed"};
    }

}
