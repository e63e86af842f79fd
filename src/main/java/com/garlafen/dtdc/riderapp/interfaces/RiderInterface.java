/*
 * Contract for screen handling: removing or switching a fragment through a given FragmentManager,
 * where switching also carries title and breadcrumb strings, plus orientation changes on a
 * RiderActivity.
 */
package com.garlafen.dtdc.riderapp.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;

public interface RiderInterface
{
    void removeFragment(FragmentManager fragmentManager, Fragment fragment);

    void switchFragment(FragmentManager fragmentManager, Fragment fragment, String title, String breadcrumb);

    void switchToLandscape(RiderActivity riderActivity);

    void switchToPortrait(RiderActivity riderActivity);
}
