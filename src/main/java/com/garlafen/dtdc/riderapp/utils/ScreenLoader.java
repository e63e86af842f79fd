/*
 * Chooses and shows the rider app's screens by casting the given context to RiderActivity and
 * handing a new fragment, a tag string resource and a mode string ("ADD" or "REPLACE") to its
 * switchFragment. loadScreenForTag is the dispatcher: it reads a ScreenTags value and an optional
 * order reference from a Pair, then picks a show method using shared-preference flags and, for
 * ORDER_LIST, the local order database. Several show methods clear the fragment back stack first,
 * so the chosen screen does not land on top of older ones. For REACH_STORE with pickup-delivery
 * enabled, it refreshes rider state from the server and only then shows the order list.
 */
package com.garlafen.dtdc.riderapp.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler;
import com.garlafen.dtdc.riderapp.models.RiderStateResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderAcceptFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment;
import com.garlafen.dtdc.riderapp.ui.fragments.PickUpFragment;
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreenLoader {
    /**
     * Adds the ongoing-orders list. The context must be a RiderActivity or the cast throws
     * ClassCastException, and the same holds for every show method in this class.
     */
    public static void showOngoingListFragment(Context context) {
        OngoingOrdersListFragment ongoingOrdersListFragment = OngoingOrdersListFragment.newInstance();
        RiderActivity riderActivity = (RiderActivity) context;
        riderActivity.switchFragment(
                riderActivity.getSupportFragmentManager(),
                ongoingOrdersListFragment,
                context.getString(R.string.ongoing_orders_list_fragment), "ADD");
    }

    public static void showReachStoreFragment(Context context) {
        DominoWayForStoreFragment fragment = DominoWayForStoreFragment.newInstance();
        RiderActivity activity = (RiderActivity) context;
        activity.switchFragment(
                activity.getSupportFragmentManager(),
                fragment,
                context.getString(R.string.domino_way_for_store_fragment), "ADD");
    }

    /** The pickup scanning screen for the orders in picking_process_started (PickupViewModel loads them). */
    public static void showPickUpFragment(Context context) {
        RiderActivity riderActivity = (RiderActivity) context;
        riderActivity.switchFragment(riderActivity.getSupportFragmentManager(), PickUpFragment.newInstance(null),
                context.getString(R.string.picking_up_started), "REPLACE");
    }

    public static void showOrderListFragment(Context context) {
        RiderActivity riderActivity = (RiderActivity) context;
        FragmentManager fragmentManager = riderActivity.getSupportFragmentManager();
        try {
            // popBackStack is asynchronous, so the entry count does not fall inside this loop. One
            // pop is queued for each entry present at the start, which empties the whole stack
            // once they run.
            for (int entry = 0;entry < fragmentManager.getBackStackEntryCount(); entry++) {
                fragmentManager.popBackStack();
            }
        }catch (Exception e){
            e.printStackTrace();
            // A failure while clearing is printed and reported to Crashlytics, and the order list
            // is still shown afterwards.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        DominoOrderListFragment dominoOrderListFragment = DominoOrderListFragment.newInstance();
        riderActivity.switchFragment(
                riderActivity.getSupportFragmentManager(),
                dominoOrderListFragment,
                context.getString(R.string.domino_order_list_fragment), "REPLACE");
    }

    /**
     * Clears the back stack the same way as showOrderListFragment, then replaces the screen with
     * the accept screen for the given order reference.
     */
    public static void showOrderAcceptFragment(String orderReferenceNumber, Context context) {
        RiderActivity riderActivity = (RiderActivity) context;
        FragmentManager fragmentManager = riderActivity.getSupportFragmentManager();
        try {
            for (int entry = 0;entry < fragmentManager.getBackStackEntryCount(); entry++) {
                fragmentManager.popBackStack();
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        DominoOrderAcceptFragment dominoOrderAcceptFragment = DominoOrderAcceptFragment.newInstance(orderReferenceNumber);
        riderActivity.switchFragment(
                riderActivity.getSupportFragmentManager(),
                dominoOrderAcceptFragment,
                context.getString(R.string.domino_order_accept_fragment), "REPLACE");
    }

    public static void showOrderDetailFragment(String orderReferenceNumber, Context context) {
        DominoOrderDetailFragment dominoOrderDetailFragment = new DominoOrderDetailFragment();
        // Arguments are attached only for a non-null, non-empty reference; otherwise the fragment
        // is created with no current_order argument.
        if(orderReferenceNumber != null && !orderReferenceNumber.equalsIgnoreCase("")){
            Bundle args = new Bundle();
            args.putString("current_order", orderReferenceNumber);
            dominoOrderDetailFragment.setArguments(args);
        }
        RiderActivity riderActivity = (RiderActivity) context;
        FragmentManager fragmentManager = riderActivity.getSupportFragmentManager();
        // A set RETRY_ORDER flag clears the whole back stack once. The flag is reset right after,
        // so the next call keeps the stack.
        if(RiderUtils.getSharedPrefs(context).getBoolean("RETRY_ORDER", false)){
            try {
                for (int entry = 0;entry < fragmentManager.getBackStackEntryCount(); entry++) {
                    fragmentManager.popBackStack();
                }
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            RiderUtils.getSharedPrefEditor(context).putBoolean("RETRY_ORDER", false).apply();
        }
        // Pops from the top, immediately, each entry named as the order detail, the way-for-store
        // screen or one of the two QR screens, and stops at the first other or unnamed entry.
        // Example: the stack [order list, way for store, order detail] loses its top two entries,
        // and the new detail screen is added over the order list, so detail screens do not pile
        // up.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry lastBackStackEntry =
                    fragmentManager.getBackStackEntryAt(
                            fragmentManager.getBackStackEntryCount()
                                    - 1);
            String lastFragmentName = lastBackStackEntry.getName();
            if (lastFragmentName != null
                    && (lastFragmentName.equalsIgnoreCase(
                    context.getString(R.string.domino_order_detail_fragment))
                    || lastFragmentName.equalsIgnoreCase(
                    context.getString(R.string.domino_way_for_store_fragment))
                    || lastFragmentName.equalsIgnoreCase("PAYTM_QR_CODE_FRAGMENT_TAG")
                    || lastFragmentName.equalsIgnoreCase("QR_EXPIRED_FRAGMENT_TAG"))) {
                fragmentManager.popBackStackImmediate();
            } else {
                break;
            }
        }
        riderActivity.switchFragment(
                riderActivity.getSupportFragmentManager(), dominoOrderDetailFragment,
                context.getString(R.string.domino_order_detail_fragment), "ADD");
    }

    /**
     * Dispatches on screenTags.first. screenTags.second is the order reference and is used only by
     * ORDER_DETAIL and ACCEPT_ORDER. Any tag not listed falls to default and shows nothing.
     */
    public static void loadScreenForTag(Pair<ScreenTags, String> screenTags, DominoMainLandingActivity context) {
        switch (screenTags.first) {
            case ONGOING_LIST:
                // With pickup-delivery enabled, the order list takes the place of the ongoing
                // list; the flag reads as false when unset.
                if(RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)){
                    showOrderListFragment(context);
                }else {
                    showOngoingListFragment(context);
                }
                break;
            case REACH_STORE:
                // With pickup-delivery enabled, rider state is fetched from the server before the
                // order list appears, instead of showing the way-for-store screen.
                if(RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)){
                    syncUnsyncedEvents(context);
                }
                else {
                    showReachStoreFragment(context);
                }
                break;
            case ORDER_DETAIL:
                showOrderDetailFragment(screenTags.second, context);
                break;
            case ACCEPT_ORDER:
                showOrderAcceptFragment(screenTags.second, context);
                break;
            case ORDER_LIST:
                // An order whose pickup scanning has started is taken up again on the pickup screen.
                if (AppDatabase.Companion.getInstance(context).currentOrderDAO()
                        .getCurrentOrdersByStatus(new String[]{"picking_process_started"}).isEmpty()) {
                    showOrderListFragment(context);
                } else {
                    showPickUpFragment(context);
                }
                break;
            case NOT_CHECKED_IN:
                // A missing worker type reads as the empty string, which fails the PPO check and
                // leads to the PPH home screen.
                String workerType = RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_WORKER_TYPE", "");
                // Only a PPO worker with the shift flag on gets the upcoming-shift screen, after
                // the stored shift id, online and checked-in flags and order status are reset to
                // their checked-out values.
                if(RiderUtils.getSharedPrefs(context).getBoolean("SHARED_PREF_SHOW_SHIFTS", false) &&
                        "PPO".equalsIgnoreCase(workerType)){
                    RiderUtils.getSharedPrefEditor(context).putBoolean("SHIFT_ONLINE", false).apply();
                    RiderUtils.getSharedPrefEditor(context).putString("current_shift_id", "").apply();
                    RiderUtils.getSharedPrefEditor(context).putBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false).apply();
                    RiderUtils.getSharedPrefEditor(context).putString("order_status", context.getResources().getString(R.string.check_in)).apply();
                    DominoUpcomingShiftFragment dominoUpcomingShiftFragment = DominoUpcomingShiftFragment.newInstance();
                    context.switchFragment(context.getSupportFragmentManager(),
                            dominoUpcomingShiftFragment,
                            context.getResources().getString(R.string.domino_upcoming_shift_fragment), "ADD");
                } else{
                    DominoPPHHomeFragment dominoPPHHomeFragment = DominoPPHHomeFragment.newInstance();
                    context.switchFragment(context.getSupportFragmentManager(),
                            dominoPPHHomeFragment,
                            context.getResources().getString(R.string.domino_pph_home_fragment), "ADD");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and fetches rider state asynchronously. Retrofit delivers these
     * callbacks on the Android main thread, so the dialog and fragment calls run there.
     */
    private static void syncUnsyncedEvents(DominoMainLandingActivity context){
        RiderUtils.showSimpleProgressDialog(context);
        RiderApplication.riderService.getRiderState(HeaderGenerator.createHeaderMap(context)).enqueue(new Callback<RiderStateResponse>() {
            @Override
            public void onResponse(Call<RiderStateResponse> call, Response<RiderStateResponse> response) {
                // Stored rider state is updated only for a successful response with a body. An
                // error response or a network failure still dismisses the dialog and shows the
                // order list, so every outcome ends on that screen.
                if (response.isSuccessful() && response.body() != null) {
                    RiderStateResponse riderStateResponse = response.body();
                    RiderStateHandler.INSTANCE.updateRiderState(context, riderStateResponse, false);
                }
                RiderUtils.removeSimpleProgressDialog();
                showOrderListFragment(context);
            }

            @Override
            public void onFailure(Call<RiderStateResponse> call, Throwable t) {
                RiderUtils.removeSimpleProgressDialog();
                showOrderListFragment(context);
            }
        });
    }
}
