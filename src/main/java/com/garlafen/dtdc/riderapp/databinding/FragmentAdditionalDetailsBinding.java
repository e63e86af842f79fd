/*
 * Binds the fragment_additional_details layout: a ConstraintLayout root holding an included
 * sub-layout, a TabLayout and a ViewPager. inflate creates the tree and calls bind. bind finds the
 * include's root view and wraps it in its own binding before looking up the tab and pager views.
 * If any of the three views is absent, bind throws with the resource name of the first missing ID.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garlafen.dtdc.riderapp.R;

public final class FragmentAdditionalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentAdditionalDetailsBinding include;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAdditionalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentAdditionalDetailsBinding include, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.include = include;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_additional_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view is handed to ContentAdditionalDetailsBinding.bind at once, so its own
      // children are resolved before tabs is even looked up.
      ContentAdditionalDetailsBinding binding_include = ContentAdditionalDetailsBinding.bind(include);

      // tabs and viewPager IDs come from in.garlafen.riderapp.ondemand.generic.R, so the layout must
      // use IDs defined in that R class.
      id = in.garlafen.riderapp.ondemand.generic.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAdditionalDetailsBinding((ConstraintLayout) rootView, binding_include, tabs,
          viewPager);
    }
    // id was last overwritten by the failing step, so a missing viewPager is reported under its
    // own name from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
