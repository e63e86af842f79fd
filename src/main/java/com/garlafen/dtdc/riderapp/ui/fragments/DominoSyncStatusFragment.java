/*
 * Shows how far the rider's data is from being synced: a list of stored rider-state events, the
 * upload service status, the time of the last event upload and the number of event files ready to
 * upload. onAttach keeps the hosting RiderActivity, onCreateView binds the views, injects
 * dbInterface through Dagger only when that activity is known, and starts a background thread that
 * reads both data sets and then fills the views on the main thread. The "sync now" button stops
 * the upload service when it is running, otherwise starts it when transactions or POD transactions
 * are waiting, and in both cases posts a sticky data-sync event if the network is up. Failures in
 * each step are printed and reported to Crashlytics rather than thrown.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.adapters.SyncStatusRecyclerAdapter;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDataItem;
import com.garlafen.dtdc.riderapp.events.BackPressEvent;
import com.garlafen.dtdc.riderapp.events.DBDataSync;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.EventFileObject;
import com.garlafen.dtdc.riderapp.models.PODTransaction;
import com.garlafen.dtdc.riderapp.models.Transaction;
import com.garlafen.dtdc.riderapp.network.NetworkReceiver;
import com.garlafen.dtdc.riderapp.service.UploadDataService;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DominoSyncStatusFragment extends RiderFragment {

  @BindView(R.id.tv_gps_service)
  TextView tvGpsService;

  @BindView(R.id.tv_upload_service)
  TextView tvUploadService;

  @BindView(R.id.tv_sync_last_event)
  TextView tvSyncLastEvent;

  @BindView(R.id.tv_pending_event)
  TextView tvPendingEvent;

  @BindView(R.id.rv_sync_status) RecyclerView rvSyncStatus;

  @BindView(R.id.tv_no_pending_transactions)
  TextView tvNoPendingTransactions;

  @BindView(R.id.tv_sync_now)
  TextView tvSyncNow;

  /**
   * Thread created in onCreateView; startLoadingData checks its interrupted flag before reading,
   * after reading and again before touching views.
   */
  private Thread loadAllDataThread = null;
  /**
   * Cached on the fragment: startLoadingData queries only while a list is still null, so a later
   * onCreateView on the same instance shows the first loaded data.
   */
  private List<RiderStateEventDataItem> allTransactions = null;
  private ArrayList<EventFileObject> eventFiles = null;
  /**
   * Host activity captured in onAttach; used for resources, the application context for Dagger,
   * runOnUiThread, the adapter and shared preferences.
   */
  private RiderActivity activity;

   /**
    * Filled by the Dagger inject call in onCreateView; remains null if the activity was not known
    * there.
    */
   @Inject DBInterface dbInterface;


  public DominoSyncStatusFragment() {
    // Required empty public constructor
  }

  /**
   * Builds the fragment with an empty argument bundle; nothing here reads arguments back.
   */
  public static DominoSyncStatusFragment newInstance() {
    Bundle args = new Bundle();
    DominoSyncStatusFragment fragment = new DominoSyncStatusFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("Sync status fragment","oncreate called");

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_domino_sync_status, container, false);
    // One try covers binding, injection and thread start, so a failure in any step is reported and
    // the inflated view is still returned, possibly without data.
    try{
    ButterKnife.bind(this, view);
    // Injection happens inside this check, so without an attached RiderActivity dbInterface is
    // never set.
    if (activity != null){
      ((DominoMainLandingActivity)activity).setTitle(activity.getResources().getString(R.string.sync_status_label));
    DaggerDBComponent.builder()
      .dBModule(new DBModule(activity.getApplicationContext()))
      .build()
      .inject(this);
    }
    Log.e("Sync status fragment","oncreateview called");

      ((DrawerLockerInterface) activity).setDrawerEnabled(true);

      // Database reads run off the main thread; results come back through activity.runOnUiThread
      // in startLoadingData.
      loadAllDataThread = new Thread(() -> startLoadingData());
    loadAllDataThread.start();
    } catch (Exception e){
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * When visible, announces the back press on the event bus, removes this fragment and returns its
   * label string; when not visible it does nothing and returns an empty string.
   */
  @Override
  public String onBackPressed() {
    if(isVisible()){
      EventBus.getDefault().post(new BackPressEvent());
      if(getActivity()!=null)
      removeSelf((RiderActivity) getActivity(), this);
      return activity.getString(R.string.domino_sync_status_fragment);
    }
    return "";
  }

  @OnClick(R.id.tv_sync_now)
  public void onUpdateTransactions(){
    try{
      // The button acts as a toggle: a running upload service is stopped instead of restarted.
      if(UploadDataService.isAlive.get()){
        RiderApplication.context.stopService(new Intent(activity, UploadDataService.class));
        Log.d("hello","stopping service");
      }
      else {
        ArrayList<Transaction> transactions = dbInterface.getAllTransactions(null);
        ArrayList<PODTransaction> pods =  dbInterface.getAllPodTransactions(null);



        // Starts the service only when both lists were returned and at least one is non-empty; for
        // example 0 transactions and 2 POD transactions starts it, while 0 and 0 or a null list
        // does not.
        if(!(transactions == null || pods == null || (pods.size() == 0 && transactions.size() == 0))){
          RiderApplication.context.startService(new Intent(activity, UploadDataService.class));
        }}
      // Trigger DB data sync
      if (NetworkReceiver.isConnected) {
        triggerDataSyncEvent();
      } else
        Log.d("hello",getResources().getString(R.string.no_internet));
    } catch (Exception e){
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }


  private void triggerDataSyncEvent() {
    DBDataSync dbDataSync = new DBDataSync();
    // A sticky post is kept by the event bus, so a subscriber that registers later still receives
    // this latest DBDataSync.
    EventBus.getDefault().postSticky(dbDataSync);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try{
    // Keeps only the first RiderActivity attached; a later attach to a different activity leaves
    // the old reference in place.
    if(context instanceof RiderActivity && activity == null)
      activity = (RiderActivity)context;
    } catch (Exception e){
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  private void startLoadingData() {
    try {
      if (loadAllDataThread.isInterrupted())
        return;

      // Both reads block, which is why this runs on loadAllDataThread; each is skipped when its
      // list was already loaded.
      if(allTransactions == null) allTransactions = AppDatabase.Companion.getInstance(RiderApplication.context).riderStateEventDAO().getRiderStateEventDataItems();
      // The where clause limits the result to event files marked ready for upload; their count
      // becomes the pending figure in the header.
      if(eventFiles == null) eventFiles = dbInterface.getAllEventFileObjects("where ready_for_upload =  '1'");

      if (loadAllDataThread.isInterrupted())
        return;

      activity.runOnUiThread(() -> {
        try {
          // Checked again because the posted runnable may run after the thread was interrupted.
          if (loadAllDataThread.isInterrupted())
            return;
          loadTransactionsToRecyclerView();
          loadDataToHeaderElements();
        }catch (Exception e) {
          e.printStackTrace();
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      });
    }catch (Exception e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  private void loadDataToHeaderElements() {
    try{
      // The literal keys must match the cases in getServiceStatus; an unmatched key falls to the
      // default branch.
      String gpsStatus = getServiceStatus("GPSTrackerService");
      String uploadServiceStatus = getServiceStatus("UploadService");
      String lastEventTimeUpload = getLastEventTimeUpload();

      tvGpsService.setText(gpsStatus);
      tvUploadService.setText(uploadServiceStatus);
      tvSyncLastEvent.setText(lastEventTimeUpload);
      // A missing list is shown as 0 pending rather than failing.
      tvPendingEvent.setText(String.valueOf(eventFiles == null ? 0 : eventFiles.size()));
    } catch (Exception e){
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * Maps a service key to a label: the GPSTrackerService case and unknown keys give the inactive
   * label, and only UploadService reflects the live isAlive flag.
   */
  private String getServiceStatus(String gpsTrackerService) {
    switch (gpsTrackerService){
      case "GPSTrackerService":
        return getString(R.string.service_inactive);
      case "UploadService":
        return (UploadDataService.isAlive.get())?getString(R.string.service_active):getString(R.string.service_inactive);
      default:
        return getString(R.string.service_inactive);
    }
  }

  private void loadTransactionsToRecyclerView() {

    try{
    // Null or empty data hides the list and shows the empty-state text instead.
    if(allTransactions == null || allTransactions.isEmpty()){
      rvSyncStatus.setVisibility(View.GONE);
      tvNoPendingTransactions.setVisibility(View.VISIBLE);
      return;
    }
    tvNoPendingTransactions.setVisibility(View.GONE);
    showRecyclerView();
      Log.d("hello","hello, show me the list");

    } catch (Exception e){
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * Creates a fresh adapter and vertical layout manager on every call, replacing whatever the
   * RecyclerView held.
   */
  private void showRecyclerView() {
    try {
      rvSyncStatus.setVisibility(View.VISIBLE);
      SyncStatusRecyclerAdapter adapter = new SyncStatusRecyclerAdapter(activity, allTransactions);
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      rvSyncStatus.setLayoutManager(layoutManager);
      rvSyncStatus.setAdapter(adapter);

    }catch (Exception e){
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  public String getLastEventTimeUpload(){
    // The default 0 means no upload time was ever stored, shown as "--".
    long lastEventTimeUpload = RiderUtils.getSharedPrefs(activity).getLong("LAST_EVENT_UPLOAD_TIME", 0);
    if(lastEventTimeUpload == 0)return "--";

    // Pattern gives day/month/year, two spaces, a pipe, then 12-hour time with an AM/PM marker, in
    // the device's default locale and time zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy  |  hh:mm aa");
    // Converting to a String and parsing back yields the same long, so the stored milliseconds
    // value is formatted unchanged.
    return dateFormat.format(new Date(Long.parseLong(String.valueOf(lastEventTimeUpload))));
  }

}
