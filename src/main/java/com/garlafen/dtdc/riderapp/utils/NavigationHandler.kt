/*
 * Maps a screen request to a fragment in the landing activity's container, reusing a back stack
 * entry when one exists. navigateToScreen picks a string-resource tag from the ScreenTags value,
 * switchToFragment turns that tag into the fragment tag and back stack name, and getFragmentForTag
 * builds a new fragment only when nothing could be reused. The NOT_CHECKED_IN case also resets
 * shift-related shared preferences before switching. setupFragmentTransactionListener only logs
 * back stack changes.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment

object NavigationHandler {

    val TAG = NavigationHandler::class.java.name

    fun navigateToScreen(pair: Pair<ScreenTags, String>, activity: DominoMainLandingActivity) {
        // A null first element throws here; any ScreenTags value not listed falls through to the
        // empty branch and nothing happens.
        when (pair.first!!) {
            ScreenTags.ORDER_DETAIL -> {
                val bundle = Bundle().apply {
                    // The order string travels as the "current_order" argument, which
                    // orderDetailFragment attaches to the new detail fragment.
                    putString("current_order", pair.second)
                }
                switchToFragment(activity, R.string.domino_order_detail_fragment, bundle)
            }
            ScreenTags.ORDER_LIST -> switchToFragment(activity, R.string.domino_order_list_fragment)
            ScreenTags.NOT_CHECKED_IN -> {
                val context = activity
                // Only a PPO worker with shifts shown (worker type matched ignoring case) is sent
                // to upcoming shifts, after the online flag, shift id and check-in flag are
                // cleared and the order status is set to the check-in text.
                if (getSharedPrefs(context).getBoolean("SHARED_PREF_SHOW_SHIFTS", false) && "PPO".equals(getSharedPrefs(context).getString("USER_LOGIN_WORKER_TYPE", ""), true)) {
                    getSharedPrefEditor(context).putBoolean("SHIFT_ONLINE", false).apply()
                    getSharedPrefEditor(context).putString("current_shift_id", "").apply()
                    getSharedPrefEditor(context).putBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false).apply()
                    getSharedPrefEditor(context).putString("order_status", activity.getResources().getString(R.string.check_in)).apply()
                    switchToFragment(activity, R.string.domino_upcoming_shift_fragment)
                } else {
                    switchToFragment(activity, R.string.domino_pph_home_fragment)
                }
            }
            ScreenTags.ONGOING_LIST -> switchToFragment(activity, R.string.ongoing_orders_list_fragment)
            ScreenTags.REACH_STORE -> switchToFragment(activity, R.string.domino_way_for_store_fragment)
            else -> {}
        }
    }

    /**
     * Each call registers another listener, so calling it twice logs every back stack change
     * twice.
     */
    fun setupFragmentTransactionListener(activity: DominoMainLandingActivity) {
        Log.d(TAG, "setupFragmentTransactionListener: added listner")
        activity.supportFragmentManager.addOnBackStackChangedListener {
            Log.d(TAG, "setupFragmentTransactionListener: count ${activity.supportFragmentManager.backStackEntryCount}")
            val count = activity.supportFragmentManager.backStackEntryCount;
            if (count > 0) {
                for (i in 0 until count) {
                    Log.d(TAG, "setupFragmentTransactionListener: values ${activity.supportFragmentManager.getBackStackEntryAt(i)}")
                }
            }
        }
    }

    fun switchToFragment(activity: DominoMainLandingActivity, tag: Int, bundle: Bundle? = null) {
        val fTransaction: FragmentManager = activity.supportFragmentManager
        val fragAsper: String = activity.getString(tag)
        // Flag 0 pops down to the newest entry named with this tag and keeps it on top; when that
        // pops something, the earlier instance is reused and no transaction runs.
        if (fTransaction.popBackStackImmediate(fragAsper, 0)) {
            Log.d(TAG, "switchToFragment: pop worked")
        } else {
            // Reads a fragment stored in the bundle under the tag; with a fresh or unrelated
            // bundle this is null, so a new fragment is built.
            val currentFrag = fTransaction.getFragment(bundle ?: Bundle(), fragAsper)
            val fc = fTransaction.beginTransaction()
            Log.d(TAG, "switchToFragment: currentfrag $currentFrag")
            Log.d(TAG, "switchToFragment: backstack ${fTransaction.backStackEntryCount}")
            // Only newly added fragments are recorded on the back stack under the tag, which is
            // what lets the pop above find them next time.
            if (currentFrag == null) {
                fc.add(R.id.frame_fragments_container, getFragmentForTag(tag, activity, bundle), fragAsper).addToBackStack(fragAsper)
            } else {
                fc.replace(R.id.frame_fragments_container, currentFrag, fragAsper)
            }
            val commit = fc.commit()
            Log.d(TAG, "switchToFragment: trans result $commit")
        }

    }

    /**
     * An unknown tag falls back to a new PPH home fragment.
     */
    private fun getFragmentForTag(tag: Int, context: Context, args: Bundle? = null): Fragment {
        return when (tag) {
            R.string.domino_upcoming_shift_fragment -> DominoUpcomingShiftFragment.newInstance()
            R.string.domino_pph_home_fragment -> DominoPPHHomeFragment.newInstance()
            R.string.domino_order_list_fragment -> DominoOrderListFragment.newInstance()
            R.string.domino_order_detail_fragment -> orderDetailFragment(args, context)
            R.string.domino_way_for_store_fragment -> DominoWayForStoreFragment.newInstance()
            R.string.ongoing_orders_list_fragment -> OngoingOrdersListFragment.newInstance()
            else -> DominoPPHHomeFragment.newInstance()
        }
    }

    fun orderDetailFragment(bundle: Bundle?, context: Context): Fragment {
        val order = DominoOrderDetailFragment()
        order.arguments = bundle
        // Reaching the detail screen clears the retry flag if it was set; the fragment is returned
        // either way.
        if (getSharedPrefs(context).getBoolean("RETRY_ORDER", false)) {
            getSharedPrefEditor(context).putBoolean("RETRY_ORDER", false).apply()
        }
        return order
    }

}
