/*
 * Runs as a foreground service that polls the backend every two minutes for the current shift of
 * the stored hub while the user is logged in. When an opted-in shift with the same id has a new
 * end time, it replaces that stored shift. onCreate registers on the EventBus and posts the first
 * poll, and getUpdatedShift reschedules itself on the handler, skipping the network call while
 * offline. Responses come back as EventBus events matched by the "update_current_shift" tag.
 * onDestroy removes pending polls and unregisters.
 */
package com.garlafen.dtdc.riderapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.events.UpcomingShiftEvent;
import com.garlafen.dtdc.riderapp.models.DominoShiftModel;
import com.garlafen.dtdc.riderapp.models.DominoShiftResponseModel;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.NetworkReceiver;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.notification.NotificationCreator;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class UpdateCurrentShiftService extends Service {

    /**
     * The handler and runnable are kept as fields so that onDestroy can remove exactly the
     * callback that was scheduled.
     */
    private Handler mHandler = null;
    private Runnable mRunnable = null;
    /**
     * 1000 × 60 × 2 = 120,000 ms, or two minutes between polls.
     */
    private static final int INTERVAL = 1000 * 60 * 2;


    @Override
    public void onCreate() {
        super.onCreate();

        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (mHandler==null){

            // new Handler() binds to the looper of the calling thread; onCreate runs on the main
            // thread, so every poll runs there too.
            mHandler =  new Handler();
        }

        if (mRunnable==null){

            mRunnable = this::getUpdatedShift;
        }

        // The first poll runs immediately rather than after one interval.
        mHandler.post(mRunnable);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Promotes the service to the foreground on each start. START_STICKY asks the system to
        // recreate the service if it is killed.
        startForeground(NotificationCreator.getNotificationId(), NotificationCreator.getNotification(this));
        return START_STICKY;

    }

    private void getUpdatedShift() {

        // Returning without rescheduling is what ends the polling loop.
        if (stopTime()){

            return ;

        }


        if (!NetworkReceiver.isConnected){

            // While offline, no request is made, but the next poll is still scheduled.
            mHandler.postDelayed(mRunnable, INTERVAL);
            return;
        }


        // If no hub code is stored, an empty string is sent.
        String hubCode = RiderUtils.getSharedPrefs(this).getString("HUB_CODE", "");

        RetrofitNetworkCalls.makeRetrofitCall(this,
                RiderApplication.riderService.getCurrentShift(HeaderGenerator.createHeaderMap(this), hubCode), "update_current_shift");

        mHandler.postDelayed(mRunnable, INTERVAL);

    }



    /**
     * Returns true and calls stopSelf once the login flag is false. On a preferences failure it
     * reports the exception and returns true, which ends polling without calling stopSelf.
     */
    private Boolean stopTime() {

        try {

            if (!RiderUtils.getSharedPrefs(this).getBoolean("USER_LOGIN_STATUS",false)){
                this.stopSelf();
                return true;
            }

        } catch (Exception e) {
            ErrorUtil.reportException(e);
            return true;
        }

        return false;

    }





    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Subscribe
    public void onRetrofitSuccesEvent(RetrofitSuccessEvent event) {
        try {
            Response response = event.getResponse();
            // Every RetrofitSuccessEvent reaches every subscriber, so events with other tags are
            // dropped here.
            if (!event.getTag().equals("update_current_shift"))
                return;
            if (!response.isSuccessful())
                return;


            DominoShiftResponseModel responseModel = (DominoShiftResponseModel) response.body();
            if (responseModel==null)return;
            if (responseModel.getStatus() == null) return;

            // The status is compared without regard to case, so "ok" and "OK" both pass.
            if (responseModel.getStatus().equalsIgnoreCase("OK")) {

                try {

                    if (responseModel.getCurrentShift()==null) return;

                    DominoShiftModel upCOmingShift = responseModel.getCurrentShift();

                    List<DominoShiftModel> allOtpInShifts = RiderUtils.getAllOptInShifts(this, "opted_in_shifts");


                    // Nothing is updated when no opted-in shifts are stored or when the current
                    // shift has no id.
                    if (allOtpInShifts==null|| allOtpInShifts.size()<=0 || upCOmingShift.getShift_id()==null || upCOmingShift.getShift_id().equals("")) return;

                    // Replace the first stored shift with the same id whose end time changed
                    for (int i = 0; i <allOtpInShifts.size() ; i++) {

                        DominoShiftModel dominoShiftModel = allOtpInShifts.get(i);
                        if (dominoShiftModel.getShift_id().equalsIgnoreCase(upCOmingShift.getShift_id())){

                            // When the end time is unchanged, the loop keeps scanning later
                            // entries with the same id.
                            if (dominoShiftModel.getEnd_time()!=upCOmingShift.getEnd_time()){

                                allOtpInShifts.set(i,upCOmingShift);

                                // The whole list is saved back under the same "opted_in_shifts"
                                // key it was read from.
                                RiderUtils.saveAllOtpInShift(allOtpInShifts,this,"opted_in_shifts");

                                // The refresh event is posted only while the app is in the
                                // foreground and something subscribes to UpcomingShiftEvent.
                                if (!RiderUtils.isAppIsInBackground(this)) {

                                    if (EventBus.getDefault().hasSubscriberForEvent(UpcomingShiftEvent.class)) {


                                        EventBus.getDefault().post(new UpcomingShiftEvent());

                                    }

                                }
                                break;
                            }
                        }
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

    @Subscribe
    public void onRetrofitErrorEvent(RetrofitErrorEvent event) {
        com.garlafen.dtdc.riderapp.models.Error errorObj = event.getApiError();
        Log.d("wuebfo" + event.getTag(), errorObj.toString());

    }

}
