/*
 * Contract for a fragment: removeSelf receives the host RiderActivity plus a RiderFragment, and
 * onBackPressed answers with a String.
 */
package com.garlafen.dtdc.riderapp.interfaces;

import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment;

public interface RiderFragmentInterface
{
    void removeSelf(RiderActivity riderActivity, RiderFragment fragtoLaunch);
    String onBackPressed();
}
