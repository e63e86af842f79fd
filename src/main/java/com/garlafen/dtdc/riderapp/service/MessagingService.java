/*
 * Handles Firebase Cloud Messaging callbacks: it stores new registration tokens and sends them to
 * the backend, and it turns data messages into a payload model that is posted on the EventBus and
 * may raise a notification. onMessageReceived passes the data map, with its MESSAGE_TYPE and
 * MAX_VERSION entries, to updateTaskDetailEvent. That method parses the JSON under "payload",
 * calls wayToNotifications for typed messages and then posts the model. wayToNotifications routes
 * the intent and notification by message type, using createNotif to fill a builder and showNotif
 * to post it. The notification manager field is set in updateTaskDetailEvent before showNotif
 * reads it.
 */
package com.garlafen.dtdc.riderapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler;
import com.garlafen.dtdc.riderapp.functional.NotificationSoundHelper;
import com.garlafen.dtdc.riderapp.models.FCMPayLoadRequest;
import com.garlafen.dtdc.riderapp.models.FCMTokenRequest;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.utils.AppStateUtils;
import com.garlafen.dtdc.riderapp.utils.NotificationHelper;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {
    /**
     * The fully qualified runtime class name, used as the log tag.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Shared by every builder and by the channel that showNotif creates on Android O and above.
     */
    public static final String CHANNEL_ID = "random";
    /**
     * Assigned on each data message in updateTaskDetailEvent; showNotif depends on that assignment
     * having run first.
     */
    private NotificationManager mNotificationManager;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages whose data map is empty, such as notification-only messages, are ignored here.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            updateTaskDetailEvent(remoteMessage.getData(), remoteMessage.getData().get("MESSAGE_TYPE"), remoteMessage.getData().get("MAX_VERSION"));
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * The token is saved before sendFcmToken runs, because that method reads it back from
     * preferences rather than taking it as an argument. Any exception is recorded to Crashlytics
     * instead of being thrown to the messaging service.
     */
    private void sendRegistrationToServer(String refreshedToken) {
        try {
            FCMTokenRequest fcmTokenRequestModel = new FCMTokenRequest();
            fcmTokenRequestModel.setFcm_token(refreshedToken);
            RiderUtils.getSharedPrefEditor(this).putString("FCM_TOKEN", refreshedToken).apply();
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // read in sendFcmToken already sees the new token.
            RiderUtils.getSharedPrefEditor(this).putBoolean("FCM_TOKEN_UPDATED", false).apply();
            EventBus.getDefault().post(fcmTokenRequestModel);
            sendFcmToken();


        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Sends the stored token only when it is non-empty, with headers from HeaderGenerator, and
     * tags the call with FCM_TOKEN_REFRESH_TAG.
     */
    private void sendFcmToken() {
        String fcmCurrentToken = RiderUtils.getSharedPrefs(this).getString("FCM_TOKEN", "");
        if (fcmCurrentToken != null && !fcmCurrentToken.equals("")) {
            FCMTokenRequest fcmTokenRequestModel = new FCMTokenRequest();
            fcmTokenRequestModel.setFcm_token(fcmCurrentToken);
            RetrofitNetworkCalls.makeRetrofitCall(this,
                    RiderApplication.riderService.sendFCMToken(HeaderGenerator.createHeaderMap(this), fcmTokenRequestModel),
                    "FCM_TOKEN_REFRESH_TAG");
        }
    }


    /**
     * A payload that is not valid JSON is printed and recorded, and no model is posted.
     */
    private void updateTaskDetailEvent(Map<String, String> mapObj, String messageType, String MAX_VERSION) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            JSONObject jsonObject = new JSONObject(mapObj.get("payload"));
            FCMPayLoadRequest fcmPayLoadRequest = RiderUtils.convertFCMRequestFromJSONObject(jsonObject);
            fcmPayLoadRequest.setMESSAGE_TYPE(messageType);
            Log.d("FCM Update service", String.valueOf(messageType));
            Log.d("FCM Update service ", mapObj.get("payload"));

            // Messages without a MESSAGE_TYPE are still posted below, but they raise no analytics
            // event and no notification.
            if (messageType != null) {
                FirebaseEventHandler.logNotificationReceived(messageType, fcmPayLoadRequest.getReference_number());
                wayToNotifications(messageType, fcmPayLoadRequest.getReference_number(), fcmPayLoadRequest.getUpload_url());
            }


            if (MAX_VERSION != null) {
                // MAX_VERSION arrives as a string and is parsed to an integer; for example, "42"
                // becomes 42.
                fcmPayLoadRequest.setMAX_VERSION(Integer.valueOf(MAX_VERSION));
            }

            // The model is posted after notification handling, so subscribers receive it whether
            // or not a notification was shown.
            EventBus.getDefault().post(fcmPayLoadRequest);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Only fills in the builder; posting is left to showNotif.
     */
    private void createNotif(String title, String message, NotificationCompat.Builder notificationBuilder) {
        notificationBuilder
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_app_notification)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    private void showNotif(NotificationCompat.Builder notificationBuilder, int id){
        // Notification channels are required from Android O onward; creating a channel with an
        // existing id leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationManager.notify(id, notificationBuilder.build());
    }

    private void wayToNotifications(String messageType, String reference, String url) {

        // With SINGLE_TOP, a landing activity already on top receives this intent through
        // onNewIntent instead of a new instance being created.
        Intent intent = new Intent(this, DominoMainLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(this, CHANNEL_ID);
        switch (messageType) {
            case "DELIVERY_TASK_DETAILS_UPDATE":
                intent.putExtra("actionNotification", "ADD_DELIVERY_TASK");
                intent.putExtra("TASK_LIST", reference);

                createNotif("Delivery Task Details Updated", "Check for a delivery task update", notificationBuilder);
                // The random request code in 0 to 9999 keeps PendingIntents from different
                // notifications apart. Two that share a code would match, and FLAG_UPDATE_CURRENT
                // would replace the earlier extras.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, new Random().nextInt(10000) /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationSoundHelper.INSTANCE.playNotificationSound(this, messageType, "");
                // A random id in 0 to 9999 usually makes a new notification appear rather than
                // replace an earlier one.
                showNotif(notificationBuilder, new Random().nextInt(10000));
                break;

            case "ON_DEMAND_RIDER_STATE":
                intent.putExtra("actionNotification", "ON_DEMAND_RIDER_STATE");
                intent.putExtra("STATE_UPLOAD_URL_TAG", url);

                createNotif("On demand Rider state", " App state sent to server", notificationBuilder);
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, new Random().nextInt(10000) /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationSoundHelper.INSTANCE.playNotificationSound(this, messageType, "");

                // Uploads the app state to the URL taken from the payload's upload_url.
                AppStateUtils.sendAppStateToGivenS3Link(url, getApplicationContext());
                break;

            default:
                // Every other message type is passed, with its reference number, to
                // NotificationHelper.
                NotificationHelper.showNotifOnTaskValidation(messageType, reference, this);
                break;
        }

    }
}
