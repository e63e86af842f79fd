/*
 * Shows the rider's currently served orders in a list and keeps the list in step with the local
 * database. A load reads the orders on a background thread and hands the result back to the UI
 * thread. It runs on every resume, on each state, navigation or cancel event received through
 * EventBus, and once while the view is first built. A shared-preference colour-coding flag, read
 * while the view is built, picks a priority-ordered or plain query and also sets the heading text.
 * When both queried lists are empty and the bike-started flag is set, the fragment writes an
 * order-status preference and replaces itself with the store-bound fragment; otherwise it installs
 * a new adapter. A Handler started in onCreate repaints the adapter every second until onDestroy
 * clears it, and the EventBus registration made in onCreateView is undone in onDetach.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.adapters.OngoingOrderListAdapter;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.db_helpers.DataTypeConvertersKt;
import com.garlafen.dtdc.riderapp.events.CancelDataEvent;
import com.garlafen.dtdc.riderapp.events.NavUpdatedEvent;
import com.garlafen.dtdc.riderapp.events.OnStateDataUpdatedEvent;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.CurrentOrder;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OngoingOrdersListFragment extends RiderFragment {

    /**
     * Host activity, assigned in onAttach. It is later cast to the landing activity and to
     * DrawerLockerInterface, so the host must implement both for those calls to succeed.
     */
    private RiderActivity activity;
    @BindView(R.id.order_list_recycler_view)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.tv_select_order)
    TextView tvSelectorder;
    private OngoingOrderListAdapter ongoingOrderListAdapter;
    private ArrayList<CurrentOrder> datasList;
    /**
     * Read from shared preferences in onCreateView. It selects the priority query, the heading
     * text and the adapter's colour-coding mode, so it must be set before the first load and
     * before setOrderLabel.
     */
    private boolean activatePriority;
    /**
     * Kept in a field so onDestroy can remove the self-reposting refresh runnable posted by
     * setHandler.
     */
    private Handler refreshHandler;

    /**
     * Filled by the Dagger component built at the end of onCreateView's try block.
     */
    @Inject
    DBInterface dbInterface;

    public static OngoingOrdersListFragment newInstance() {
        // The arguments Bundle is empty; the fragment takes all of its data from the database and
        // preferences.
        Bundle args = new Bundle();
        OngoingOrdersListFragment fragment = new OngoingOrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the one-second ticker once per instance, before any view exists. The ticker's
        // repaint waits until an adapter is non-null.
        setHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ongoing_order_list, container, false);
        try {
            ButterKnife.bind(this, view);
            // The guard is needed because the view can be rebuilt while the instance is still
            // registered, since unregistering happens only in onDetach. EventBus throws if the
            // same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));
            // When the key is missing this defaults to false, which gives the plain status query
            // and the "select order" heading.
            activatePriority = RiderUtils.getSharedPrefs(getContext()).getBoolean("SHARED_PREF_SHOW_COLOR_CODING", false);
            loadDataFromDB();
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            DaggerDBComponent.builder().dBModule(new DBModule(activity.getApplicationContext())).build().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so activatePriority has already been read from preferences.
        setOrderLabel();
    }

    private void setOrderLabel() {
        // With the flag true the heading uses deliver_in_order; with it false, select_order.
        String tvOrderLabel = activatePriority ? getString(R.string.deliver_in_order) : getString(R.string.select_order);
        tvSelectorder.setText(tvOrderLabel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof RiderActivity) {
                // Only the first attach assigns the field; a later attach keeps the reference it
                // already holds.
                if (activity == null) activity = (RiderActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataFromDB();
    }

    @Subscribe
    public void onDataUpdatedEvent(OnStateDataUpdatedEvent onStateDataUpdatedEvent) {
        // Events that arrive while the fragment is not resumed are dropped. The reload in onResume
        // picks up those changes later.
        if (isResumed()) {
            loadDataFromDB();
        }
    }

    @Subscribe
    public void onNavUpdate(NavUpdatedEvent navUpdatedEvent) {
        if (isResumed()) {
            loadDataFromDB();
        }
    }

    /**
     * Unlike the other two handlers this one reloads whether or not the fragment is resumed, and
     * it also resets the activity title.
     */
    @Subscribe
    public void onCancelData(CancelDataEvent cancelDataEvent) {
        ((DominoMainLandingActivity) activity).setTitle(RiderUtils.getOrgPrettyNameLabel(getContext()));
        loadDataFromDB();
    }

    private void loadDataFromDB() {
        try {
            // A null getActivity means the fragment is not attached, so the method returns before
            // it touches activity.
            if (getActivity() == null) return;
            // Repaints the current adapter with the rows it already holds while the new query
            // runs.
            if (ongoingOrderListAdapter != null) activity.runOnUiThread(() -> ongoingOrderListAdapter.notifyDataSetChanged());
            // Each call starts a fresh thread, so overlapping loads may finish in any order.
            // Whichever posts last decides what is shown.
            Thread thread = new Thread(() -> {
                // Each load keeps its own result; the field is written only on the UI thread.
                // The priority flag selects the ordered query.
                final ArrayList<CurrentOrder> orders = DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList(activatePriority ?
                        AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().getCurrentOrdersByStatusPriority(RiderUtils.orderStatusCurrentlyServing())
                        :
                        AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing())
                );
                // Orders whose status is anything other than "reachedgate". This list is used only
                // in the empty check below.
                ArrayList<CurrentOrder> listOfTasksNotReachedGate=DataTypeConvertersKt.convertCurrentOrderDataItemListToCurrentOrderList(
                        AppDatabase.Companion.getInstance(getContext()).currentOrderDAO().currentOrdersByNotStatus("reachedgate")
                );

                // All view and fragment changes happen inside this UI-thread block.
                activity.runOnUiThread(() -> {
                    try {
                        datasList = orders;
                        // With no tasks left and the bike started, the rider heads back to the store
                        if(listOfTasksNotReachedGate.isEmpty() && orders.isEmpty() && RiderUtils.getSharedPrefs(activity).getBoolean("is_bike_started",false)) {
                            // For example, with both lists empty and is_bike_started true, the
                            // order_status preference is set to the reached_store string and the
                            // fragment is replaced under tag "RANDOM". If is_bike_started is
                            // false, the else branch shows the empty list instead.
                            RiderUtils.getSharedPrefEditor(activity).putString("order_status", getResources().getString(R.string.reached_store)).apply();
                            DominoWayForStoreFragment dominoWayForStoreFragment = DominoWayForStoreFragment.newInstance();
                            activity.switchFragment(activity.getSupportFragmentManager(), dominoWayForStoreFragment, "RANDOM", "REPLACE");
                        }else{
                            // The progress dialog is dismissed only on this branch.
                            setUpRecyclerView(orders);
                            RiderUtils.removeSimpleProgressDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each load builds a new layout manager and a new adapter rather than updating the old ones.
     * The ongoingOrderListAdapter field then points at the new adapter, which the refresh ticker
     * repaints.
     */
    private void setUpRecyclerView(ArrayList<CurrentOrder> orderArrayList) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        orderListRecyclerView.setHasFixedSize(false);
        orderListRecyclerView.setNestedScrollingEnabled(true);
        orderListRecyclerView.setLayoutManager(layoutManager);
        ongoingOrderListAdapter = new OngoingOrderListAdapter(activity, orderArrayList, activatePriority);
        orderListRecyclerView.setAdapter(ongoingOrderListAdapter);
    }

    // Refreshes the list every second while the fragment is resumed
    private void setHandler() {
        final Handler handler = refreshHandler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed() && ongoingOrderListAdapter != null) ongoingOrderListAdapter.notifyDataSetChanged();
                // Re-posts itself every 1000 ms until onDestroy removes it; the isResumed check
                // only controls the repaint.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback on this handler, which ends the repost loop.
        if (refreshHandler != null) refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration made in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Nullable
    @Override
    public String onBackPressed() {
        return null;
    }
}
