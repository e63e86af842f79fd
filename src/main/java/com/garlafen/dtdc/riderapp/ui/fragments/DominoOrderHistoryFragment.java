/*
 * Shows the rider's completed orders for one chosen day, along with the total cash-on-delivery
 * amount. onCreateView sets the day to today and calls loadConsignmentOfChoosenDate. The arrows,
 * the date row and onDateSet then change the shared calendar, year, month, day and choosenDate
 * fields and load again. For today, or for a day with no stored rows, the fragment asks
 * DominoMainLandingActivity.getAllPastOrders to fetch, and an OrderFetchedEvent tagged
 * "order_history_fetched" then calls loadDataFromDB; otherwise it reads the database at once.
 * onAttach must have set activity, because injection, the title, loading and every resource lookup
 * go through it.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.adapters.DominoOrderHistoryListAdapter;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.events.BackPressEvent;
import com.garlafen.dtdc.riderapp.events.OrderFetchedEvent;
import com.garlafen.dtdc.riderapp.models.Consignment;
import com.garlafen.dtdc.riderapp.models.ConsignmentDB;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnDateSetListener so the picker opened from the date row calls back into onDateSet on
 * this same fragment.
 */
public class DominoOrderHistoryFragment extends RiderFragment implements DatePickerDialog.OnDateSetListener {
    private RiderActivity activity;
    /**
     * Last list read from the database, replaced on the UI thread after each load.
     */
    private ArrayList<Consignment> datasList;
    private DominoOrderHistoryListAdapter dominoOrderHistoryListAdapter;
    /**
     * One buffer shared by every query; each load clears it, builds its clause and clears it again
     * inside a block synchronized on it, so two background loads cannot mix their text.
     */
    private final StringBuffer whereClause = new StringBuffer();
    /**
     * Day being shown, in dd-MM-yyyy form; compared with currentDate to choose between fetching
     * and reading the database, and used as the make_line_date value in the query.
     */
    private String choosenDate;
    @BindView(R.id.iv_left_date)
    ImageView ivLeftDate;
    @BindView(R.id.iv_right_date)
    ImageView ivRightDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_day_type)
    TextView tvDayType;
    @BindView(R.id.order_list_recycler_view)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * The shown day as Calendar fields; month is zero-based, which is why incrementDecrementDate
     * adds 1 before building its date string.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Holds the shown day: the arrows move it with add and the picker sets it, and choosenDate and
     * the title text are both derived from it.
     */
    private Calendar calendar;
    private Context context;
    /**
     * Today's date in dd-MM-yyyy form, set once when the view is created and not updated later.
     */
    private String currentDate;
    /**
     * Filled by DaggerDBComponent in onCreateView, and only when activity is already set;
     * otherwise it stays null.
     */
    @Inject
    DBInterface dbInterface;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static DominoOrderHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        DominoOrderHistoryFragment fragment = new DominoOrderHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domino_order_history, container, false);
        try {
            ButterKnife.bind(this, view);

            Log.e("Order history fragment", "oncreateview called");

            // The check stops a second registration when the view is created again; unregistering
            // happens only in onDestroy, so events can still arrive after the view is gone.
            if (!EventBus.getDefault().isRegistered(DominoOrderHistoryFragment.this)) {
                EventBus.getDefault().register(DominoOrderHistoryFragment.this);
            }

            // With no activity yet, injection and the title are both skipped, leaving dbInterface
            // null for the load below.
            if (activity != null) {
                DaggerDBComponent.builder().dBModule(new DBModule(activity.getApplicationContext())).build().inject(this);
                ((DominoMainLandingActivity) activity).setTitle(activity.getResources().getString(R.string.order_history_label));
            }

        } catch (Exception e) {
            // Binding or injection failures are logged and sent to Crashlytics, and the code below
            // still runs with whatever views and dbInterface are set.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        context = getContext();
        Log.e("Order history fragment", "onviewcreated called");

        // Starts at the current moment, including the time of day, which later set and add calls
        // keep.
        calendar = Calendar.getInstance();
        final Date date = calendar.getTime();

        // Both fields are built by RiderUtils.convertDate with the same pattern from the same
        // instant, so they hold the same string and the first load takes the fetch branch.
        choosenDate = currentDate = RiderUtils.convertDate(String.valueOf(date.getTime()), "dd-MM-yyyy");

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // This local month shadows the int field and holds the full month name; the title reads as
        // day, month name, a comma, then year.
        String month = (String) DateFormat.format("MMMM", date);
        tvDate.setText(day + " " + month + ", " + year);

        loadConsignmentOfChoosenDate();

        return view;
    }

    /**
     * Builds a new adapter and layout manager on every load instead of updating the old adapter;
     * setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter's
     * contents.
     */
    private void setRecyclerView(ArrayList<Consignment> completedOrders) {
        dominoOrderHistoryListAdapter = new DominoOrderHistoryListAdapter(context, completedOrders);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        orderListRecyclerView.setHasFixedSize(true);
        orderListRecyclerView.setLayoutManager(layoutManager);
        orderListRecyclerView.setAdapter(dominoOrderHistoryListAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * When visible, posts BackPressEvent, removes this fragment and returns the
     * domino_order_history_fragment string; when not visible it returns an empty string and does
     * nothing else.
     */
    @Override
    public String onBackPressed() {
        if (isVisible()) {
            EventBus.getDefault().post(new BackPressEvent());
            if (getActivity() != null) {
                removeSelf((RiderActivity) getActivity(), this);
            }
            return activity.getResources().getString(R.string.domino_order_history_fragment);
        } else
            return "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Keeps the first RiderActivity it is attached to; a later attach does not replace it,
            // and any other context leaves activity null.
            if (context instanceof RiderActivity) {
                if (activity == null) {
                    this.activity = (RiderActivity) context;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // fetch consignments listing for a particular date
    private void loadConsignmentOfChoosenDate() {
        // first check whether choosen date is todays date, if true then call api
        if (currentDate.equalsIgnoreCase(choosenDate)) {
            ((DominoMainLandingActivity) activity).getAllPastOrders(choosenDate, choosenDate);
        } else { // check in db that consignment of choosen date already exist or not

            // Past day with stored rows: the progress dialog is shown here, and loadDataFromDB
            // removes it on the UI thread after the query finishes; the fetch branch shows no
            // dialog here.
            if (dbInterface.consignmentExistOfParticularDate(choosenDate)) {
                RiderUtils.showSimpleProgressDialog(activity);
                loadDataFromDB();
            } else {
                ((DominoMainLandingActivity) activity).getAllPastOrders(choosenDate, choosenDate);
            }

        }
    }

    /**
     * Returns at once when the fragment is detached; otherwise it queries on a new thread and
     * hands the result back to the UI thread.
     */
    private void loadDataFromDB() {
        try {
            if (getActivity() == null)
                return;

            // Refreshes the adapter that is already shown, which still holds the previous list;
            // the new list arrives later through setRecyclerView.
            if (null != dominoOrderHistoryListAdapter) {
                activity.runOnUiThread(() -> {
                    Log.d("adapter", "loadDataFromDB: notifyDataSetChanged");
                    dominoOrderHistoryListAdapter.notifyDataSetChanged();
                });
            }

            // Copies the day before the thread starts, so the query uses the day current at this
            // call even if the user moves to another day first.
            final String dateToLoad = choosenDate;
            Thread thread = new Thread(() -> {
                final ArrayList<Consignment> loadedList = new ArrayList<>();

                final ArrayList<ConsignmentDB> completeOrder;
                synchronized (whereClause) {
                    whereClause.setLength(0);
                    whereClause.append("where ");
                    // The clause reads where make_line_date = 'date', with choosenDate placed as
                    // text between the single quotes.
                    whereClause.append("make_line_date").append(" = ").append("'").append(dateToLoad).append("'");
                    completeOrder = dbInterface.getAllConsignments(whereClause.toString());

                    Log.i("Complete orders length", String.valueOf(completeOrder.size()));

                    // Cleared again so the shared buffer is empty between queries.
                    whereClause.setLength(0);
                }

                // Each stored row's metadata becomes a Consignment, which is then given the row's
                // reference number.
                for (int i = 0; i < completeOrder.size(); i++) {
                    ConsignmentDB consignmentDB = completeOrder.get(i);

                    Consignment orderHistoryDataModel = RiderUtils
                            .convertMetadataToTaskListDataObject(consignmentDB.getMetaData());

                    orderHistoryDataModel.setReference_number(consignmentDB.getReferenceNumber());
                    loadedList.add(orderHistoryDataModel);
                }

                // Back on the UI thread: stores the list, sets the total, replaces the adapter and
                // closes the dialog. Exceptions are caught here because an uncaught one on the
                // main thread would end the app.
                activity.runOnUiThread(() -> {
                    try {
                        datasList = loadedList;
                        calculateTotalAmount(loadedList);
                        setRecyclerView(loadedList);
                        RiderUtils.removeSimpleProgressDialog();

                        // An empty result still sets an empty list and a zero total, and also
                        // shows the not_have_order_message snackbar.
                        if (loadedList.size() == 0) {
                            RiderUtils.showSnackbar(llDate, activity.getResources().getString(R.string.not_have_order_message), 0);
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

    // this method is used to calculate total cod amount of completed order
    private void calculateTotalAmount(ArrayList<Consignment> consignmentArrayList) {
        // Adds only orders whose getIs_cod is true; for example, a 120.5 cash order and an 80
        // non-cash order give 120.5.
        double totalCodAmount = 0;
        for (Consignment consignment : consignmentArrayList) {
            if (consignment.getIs_cod()) {
                totalCodAmount += consignment.getCod_amount();
            }
        }

        // A positive total is formatted by RiderUtils.convertToTwoDecimal; zero or less shows the
        // literal 0.0. Four spaces separate the label from the value.
        if (totalCodAmount > 0) {
            tvTotalAmount.setText(activity.getResources().getString(R.string.total_amount_delivered_text) + "    " + RiderUtils.convertToTwoDecimal(totalCodAmount));
        } else {
            tvTotalAmount.setText(activity.getResources().getString(R.string.total_amount_delivered_text) + "    0.0");
        }

    }

    /**
     * One handler serves the two arrows and the date row, which the view binding wires with
     * debouncing listeners.
     */
    @OnClick({R.id.ll_date, R.id.iv_left_date, R.id.iv_right_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_date:
                // Back one day; there is no lower limit.
                incrementDecrementDate(-1);
                break;
            case R.id.iv_right_date:
                incrementDecrementDate(1);
                break;

            case R.id.ll_date:
                // The picker opens on the shown day, and its maximum is now, so future days cannot
                // be picked.
                DatePickerDialog dialog1 = new DatePickerDialog(context, this, year, month, day);
                dialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog1.getDatePicker().updateDate(year, month, day);
                dialog1.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(DominoOrderHistoryFragment.this)) {
            EventBus.getDefault().unregister(DominoOrderHistoryFragment.this);
        }
        super.onDestroy();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // set changes only the date fields; the time of day from creation stays.
        calendar.set(year, monthOfYear, dayOfMonth);

        final Date date = calendar.getTime();

        // Loading reads only choosenDate and currentDate, so it can run before the title and the
        // int fields are updated.
        choosenDate = RiderUtils.convertDate(String.valueOf(calendar.getTime().getTime()), "dd-MM-yyyy");

        Log.i("Choose date", choosenDate);
        loadConsignmentOfChoosenDate();

        String month = (String) DateFormat.format("MMMM", date);
        tvDate.setText(dayOfMonth + " " + month + ", " + year);
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }

    /**
     * value is -1 or 1. Only forward moves are checked: the shown day and today are both turned
     * into milliseconds, and when the shown day is today or later the method returns without
     * changing anything. The local currentDate shadows the field and uses a different pattern.
     */
    private void incrementDecrementDate(int value) {
        String startDate = year + "-" + (month+1) + "-" + day;
        String currentDate = RiderUtils.convertDate(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
        if (value == 1) {
            // moving past today is not allowed
            boolean equal = RiderUtils.getMilliseconds(startDate) >= RiderUtils.getMilliseconds(currentDate);
            if (equal) return;
        }

        // add rolls across month and year ends; for example, going back from the 1st lands on the
        // last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, value);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        updateDateAndLoadData(year, month, day);
    }

    /**
     * Its parameters shadow the fields and carry the values just read from calendar, which are
     * written back after loading.
     */
    private void updateDateAndLoadData(int year, int monthOfYear, int dayOfMonth) {
        final Date date = calendar.getTime();

        choosenDate = RiderUtils.convertDate(String.valueOf(calendar.getTime().getTime()), "dd-MM-yyyy");

        loadConsignmentOfChoosenDate();

        String month = (String) DateFormat.format("MMMM", date);
        tvDate.setText(dayOfMonth + " " + month + ", " + year);
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }


    // event call when past order list/ completed order list has been fetched
    @Subscribe
    public void onOrderFetchedEvent(OrderFetchedEvent orderFetchedEvent) {
        // Events with any other tag are ignored. loadDataFromDB moves its UI work to the UI
        // thread, so the thread the event is posted on does not matter.
        if ("order_history_fetched".equals(orderFetchedEvent.getTag())) {
            loadDataFromDB();
        }
    }
}
