/*
 * Shows the rider's upcoming shifts for the hub code stored in shared preferences, as a list
 * sorted by start time. onCreateView binds the views, puts HUB_CODE in the header and calls
 * getUpcomingShifts, which sends a request tagged UPCOMING_SHIFTS and opens a progress dialog.
 * Results arrive on the EventBus at onRetrofitSuccessEvent or onRetrofitError, which switch on
 * that tag. A success builds a fresh adapter through setUpRecyclerView. Opt-out or opt-update
 * responses update that adapter, post a CheckInEvent and fetch again. ShiftCreatedEvent,
 * ShiftRemovedEvent and a REFRESH_SHIFT_LIST RefreshEvent also trigger a fetch.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.adapters.DominoShiftListAdapter;
import com.garlafen.dtdc.riderapp.events.BackPressEvent;
import com.garlafen.dtdc.riderapp.events.CheckInEvent;
import com.garlafen.dtdc.riderapp.events.RefreshEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.events.ShiftCreatedEvent;
import com.garlafen.dtdc.riderapp.events.ShiftRemovedEvent;
import com.garlafen.dtdc.riderapp.events.ShowOptOutOption;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.DominoResponseStatus;
import com.garlafen.dtdc.riderapp.models.DominoShiftModel;
import com.garlafen.dtdc.riderapp.models.DominoShiftResponseModel;
import com.garlafen.dtdc.riderapp.models.ShiftBulkArray;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class DominoUpcomingShiftListFragment extends RiderFragment {

    /**
     * Taken from getContext() in onCreateView and used for toasts, headers and the adapter; it
     * stays null until that method runs.
     */
    private Context context;
    /**
     * Set in onAttach and cast at several points to DominoMainLandingActivity or
     * DrawerLockerInterface, so the host must be of those types.
     */
    private RiderActivity activity;
    /**
     * Replaced on every setUpRecyclerView call. The opt branches of onRetrofitSuccessEvent read
     * it, so they depend on a list having been loaded first.
     */
    private DominoShiftListAdapter dominoShiftListAdapter;

    @BindView(R.id.tv_store_id) TextView tvStoreId;
    @BindView(R.id.shift_recyclerview) RecyclerView shiftRecyclerView;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads from it.
     */
    public static DominoUpcomingShiftListFragment newInstance() {

        Bundle args = new Bundle();

        DominoUpcomingShiftListFragment fragment = new DominoUpcomingShiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus rejects a second registration of the same subscriber.
        // onCreateView repeats the guarded call, and the fragment stays registered across view
        // recreation until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domino_weekly_shift, container, false);
        // Any failure while binding or loading is reported to Crashlytics, and the inflated view
        // is still returned.
        try {
            ButterKnife.bind(this,view);
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            if(null != activity) {
                ((DominoMainLandingActivity) activity).showRefreshButton(true);
                ((DominoMainLandingActivity) activity).setTitle(activity.getResources().getString(R.string.shifts_label));
            }
            context = getContext();
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // This is the same hub code that getUpcomingShifts sends; a missing key gives an empty
            // string.
            SharedPreferences prefs = RiderUtils.getSharedPrefs(activity);
            String hubCode = prefs.getString("HUB_CODE", "");
            tvStoreId.setText(hubCode);
            getUpcomingShifts();
            new ShiftBulkArray().setShiftModels(new ArrayList<DominoShiftModel>());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getUpcomingShifts() {
        // Without a connection no request is made and only a toast appears. With one, the dialog
        // opened here is closed by the success or error subscriber for UPCOMING_SHIFTS.
        if(RiderUtils.isNetworkConnected(activity)) {
            Call<DominoShiftResponseModel> shiftsResponse = RiderApplication.riderService.getUpcomingShifts(HeaderGenerator.createHeaderMap(context), RiderUtils.getSharedPrefs(activity).getString("HUB_CODE", ""));
            RetrofitNetworkCalls.makeRetrofitCall(context, shiftsResponse, "UPCOMING_SHIFTS");
            RiderUtils.showSimpleProgressDialog(activity);
        }else {
            RiderUtils.showToast(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe()
    public void showWarningMsg(ShowOptOutOption option) {
            // Answers every ShowOptOutOption event with a fixed toast; the event's contents are
            // not read.
            RiderUtils.showToast(context, "Checkout current shift for opting out.", Toast.LENGTH_SHORT);
    }

    @Subscribe()
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent event) {
        try {
            Response response = event.getResponse();
            String tag = event.getTag();
            // The progress dialog is dismissed only for the tags this fragment handles.
            if (tag.equals("UPCOMING_SHIFTS") || tag.equals("OPT_OUT_SHIFT") || tag.equals("UPDATE_OPT_SHIFT"))
                RiderUtils.removeSimpleProgressDialog();
            switch (tag) {
                case "UPCOMING_SHIFTS":
                    if(response.isSuccessful()) {
                        DominoShiftResponseModel weeklyShiftResponseModel = (DominoShiftResponseModel) response.body();
                        // A successful HTTP response whose status is missing, or is not OK
                        // ignoring case, leaves the list untouched and shows nothing.
                        if(weeklyShiftResponseModel.getStatus() != null && weeklyShiftResponseModel.getStatus().equalsIgnoreCase("OK")) {
                            if(weeklyShiftResponseModel.getData() != null && weeklyShiftResponseModel.getData().size() > 0) {
                                ArrayList<DominoShiftModel> shiftModels = weeklyShiftResponseModel.getData();
                                // setUpRecyclerView sorts this list in place, so saveAllOtpInShift
                                // receives it already ordered by start time.
                                setUpRecyclerView(shiftModels);
                                RiderUtils.saveAllOtpInShift(shiftModels, activity);
                            } else {
                                // With no shifts, the stored opt_in_shifts value is cleared with a
                                // synchronous commit, and an empty adapter replaces any earlier
                                // rows.
                                RiderUtils.getSharedPrefEditor(context).putString("opt_in_shifts","").commit();
                                setUpRecyclerView(new ArrayList<DominoShiftModel>());
                                RiderUtils.showSnackbar(tvStoreId, activity.getResources().getString(R.string.no_shift_created_message), Snackbar.LENGTH_SHORT);
                            }
                        }
                    } else {
                        // Reading errorBody can throw an IOException, which lands in the catch
                        // below and shows the generic message.
                        RiderUtils.showSnackbar(tvStoreId, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    break;
                case "OPT_OUT_SHIFT":
                    if(response.isSuccessful()) {
                        DominoResponseStatus responseStatus = (DominoResponseStatus) response.body();
                        if(responseStatus.isSuccess()) {
                            // true is passed here for OPT_OUT_SHIFT and false for
                            // UPDATE_OPT_SHIFT. The returned shift travels in a CheckInEvent, and
                            // the list is then fetched again from the server.
                            DominoShiftModel shiftModel = dominoShiftListAdapter.updateViewAfterOptInOrOptOut(true);
                            EventBus.getDefault().post(new CheckInEvent(shiftModel));
                            getUpcomingShifts();
                        }
                    } else {
                        RiderUtils.showSnackbar(tvStoreId, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    break;
                case "UPDATE_OPT_SHIFT":
                    if(response.isSuccessful()) {
                        DominoResponseStatus responseStatus = (DominoResponseStatus) response.body();
                        if(responseStatus.isSuccess()) {
                            DominoShiftModel shiftModel = dominoShiftListAdapter.updateViewAfterOptInOrOptOut(false);
                            EventBus.getDefault().post(new CheckInEvent(shiftModel));
                            getUpcomingShifts();
                        }
                    } else {
                        RiderUtils.showSnackbar(tvStoreId, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_SHORT);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(tvStoreId, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }

    @Subscribe()
    public void onRetrofitError(RetrofitErrorEvent event) {
        try {
            com.garlafen.dtdc.riderapp.models.Error error = event.getApiError();
            // timeStamp receives the tag. Only UPDATE_OPT_SHIFT and UPCOMING_SHIFTS are handled;
            // any other tag, OPT_OUT_SHIFT included, returns before the dialog is dismissed.
            String timeStamp = event.getTag();
            if (!timeStamp.equalsIgnoreCase("UPDATE_OPT_SHIFT") && !timeStamp.equalsIgnoreCase("UPCOMING_SHIFTS"))
                return;
            RiderUtils.removeSimpleProgressDialog();
            switch (timeStamp) {
                case "UPDATE_OPT_SHIFT":
                    // The server message is shown only if it is non-null, not blank after
                    // trimming, and free of the checked host text; otherwise the generic message
                    // appears.
                    if (error.getMessage() != null && !error.getMessage().trim().equals("") && !error.getMessage().contains("api.courier.example")) {
                        RiderUtils.showSnackbar(tvStoreId, error.getMessage(), Snackbar.LENGTH_LONG);
                    } else {
                        RiderUtils.showSnackbar(tvStoreId, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                    }
                    break;
                case "UPCOMING_SHIFTS":
                    // Unlike the case above, this message is not trimmed, so a message made only
                    // of spaces is shown as it is.
                    if (error.getMessage() != null && !error.getMessage().equals("")) {
                        RiderUtils.showSnackbar(tvStoreId, error.getMessage(), Snackbar.LENGTH_LONG);
                    } else {
                        RiderUtils.showSnackbar(tvStoreId, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(tvStoreId, getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }

    @Subscribe()
    public void onShiftCreated(ShiftCreatedEvent event) {
        // A ShiftCreatedEvent triggers a full reload rather than a local insert.
        getUpcomingShifts();
    }

    private void setUpRecyclerView(ArrayList<DominoShiftModel> shiftArraylist) {
        try {
            // Example: start times 300, 100, 200 become 100, 200, 300. Equal times compare as 0,
            // and since Collections.sort is stable they keep their received order.
            Collections.sort(shiftArraylist, (lhs, rhs) -> {
                // -1 - less than, 1 - greater than, 0 - equal (ascending by start time)
                return lhs.getStart_time() < rhs.getStart_time() ? -1 : (lhs.getStart_time() == rhs.getStart_time() ? 0 : 1);
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Each call builds a new layout manager and adapter and swaps them in, so rows are
            // never updated in place.
            shiftRecyclerView.setHasFixedSize(true);
            shiftRecyclerView.setLayoutManager(linearLayoutManager);
            dominoShiftListAdapter = new DominoShiftListAdapter(context, shiftArraylist);
            shiftRecyclerView.setAdapter(dominoShiftListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        // This matches the registration in onCreate, so subscribers can still run after
        // onDestroyView while the fragment exists.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // Only the first RiderActivity context is kept; a later attach leaves the earlier
            // reference, and a context of another type leaves activity null.
            if (context instanceof RiderActivity)
            {
                if(activity == null)
                    activity = (RiderActivity) context;
            }
        } catch(Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe
    public void onShiftRemoved(ShiftRemovedEvent event) {
        getUpcomingShifts();
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        // Only the REFRESH_SHIFT_LIST tag, compared ignoring case, causes a reload.
        if(event.getTag().equalsIgnoreCase("REFRESH_SHIFT_LIST"))
            getUpcomingShifts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String onBackPressed() {
        // When visible, it posts a BackPressEvent, hides the refresh button, removes itself and
        // returns this fragment's label. When hidden, it does nothing and returns an empty string.
        if (isVisible()){
            EventBus.getDefault().post(new BackPressEvent());
            ((DominoMainLandingActivity) activity).showRefreshButton(false);
            if(getActivity() != null)
                removeSelf((RiderActivity) getActivity(),this);
            return activity.getResources().getString(R.string.domino_upcoming_shift_list_fragment);
        }
        return "";
    }
}
