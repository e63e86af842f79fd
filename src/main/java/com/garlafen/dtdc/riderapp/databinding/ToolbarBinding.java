/*
 * Holds typed references to the twelve views of the toolbar layout: the Toolbar itself, six
 * ImageViews, two LinearLayouts and three TextViews. Callers get an instance only through inflate
 * or bind. inflate inflates the layout and passes the root to bind, which looks up all twelve
 * views in a fixed order before calling the private constructor. Because every lookup must succeed
 * first, each public field is non-null for the life of the instance, and getRoot returns the
 * LinearLayout root they sit under.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityTimeline;

  @NonNull
  public final ImageView ivFilterDots;

  @NonNull
  public final ImageView ivFilterTransDots;

  @NonNull
  public final ImageView ivMapNavigation;

  @NonNull
  public final ImageView ivToolbarAddAdhocPickup;

  /**
   * Despite its prefix this field is a LinearLayout, the type bind looks it up as, so code using
   * it gets a container, not an image view.
   */
  @NonNull
  public final LinearLayout ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarRefresh;

  @NonNull
  public final LinearLayout llAllIcons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvImproveScore;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbarLabel;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActivityTimeline,
      @NonNull ImageView ivFilterDots,
      @NonNull ImageView ivFilterTransDots, @NonNull ImageView ivMapNavigation,
      @NonNull ImageView ivToolbarAddAdhocPickup, @NonNull LinearLayout ivToolbarBack,
      @NonNull ImageView ivToolbarRefresh, @NonNull LinearLayout llAllIcons,
      @NonNull Toolbar toolbar, @NonNull TextView tvImproveScore, @NonNull TextView tvSave,
      @NonNull TextView tvToolbarLabel) {
    this.rootView = rootView;
    this.ivActivityTimeline = ivActivityTimeline;
    this.ivFilterDots = ivFilterDots;
    this.ivFilterTransDots = ivFilterTransDots;
    this.ivMapNavigation = ivMapNavigation;
    this.ivToolbarAddAdhocPickup = ivToolbarAddAdhocPickup;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarRefresh = ivToolbarRefresh;
    this.llAllIcons = llAllIcons;
    this.toolbar = toolbar;
    this.tvImproveScore = tvImproveScore;
    this.tvSave = tvSave;
    this.tvToolbarLabel = tvToolbarLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is added by addView
    // below, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that was not found.
    // The lookups stop at the first miss, so only one id is reported even if several views are
    // absent.
    int id;
    missingId: {
      id = R.id.iv_activity_timeline;
      ImageView ivActivityTimeline = rootView.findViewById(id);
      if (ivActivityTimeline == null) {
        break missingId;
      }

      id = R.id.iv_filter_dots;
      ImageView ivFilterDots = rootView.findViewById(id);
      if (ivFilterDots == null) {
        break missingId;
      }

      id = R.id.ivFilterTransDots;
      ImageView ivFilterTransDots = rootView.findViewById(id);
      if (ivFilterTransDots == null) {
        break missingId;
      }

      // Unlike the others, this id comes from the in.garlafen.riderapp.ondemand.generic R class, so
      // the layout must declare the view under that id.
      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_map_navigation;
      ImageView ivMapNavigation = rootView.findViewById(id);
      if (ivMapNavigation == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_add_adhoc_pickup;
      ImageView ivToolbarAddAdhocPickup = rootView.findViewById(id);
      if (ivToolbarAddAdhocPickup == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      // findViewById returns whatever view holds the id, cast to the declared type, so a view of
      // another type under this id raises ClassCastException instead of the missing-view error.
      LinearLayout ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_refresh;
      ImageView ivToolbarRefresh = rootView.findViewById(id);
      if (ivToolbarRefresh == null) {
        break missingId;
      }

      id = R.id.ll_all_icons;
      LinearLayout llAllIcons = rootView.findViewById(id);
      if (llAllIcons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvImproveScore;
      TextView tvImproveScore = rootView.findViewById(id);
      if (tvImproveScore == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_label;
      TextView tvToolbarLabel = rootView.findViewById(id);
      if (tvToolbarLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve views are found, so a root that is not a
      // LinearLayout passes every lookup and then fails with ClassCastException.
      return new ToolbarBinding((LinearLayout) rootView, ivActivityTimeline, ivFilterDots, ivFilterTransDots, ivMapNavigation, ivToolbarAddAdhocPickup, ivToolbarBack, ivToolbarRefresh, llAllIcons, toolbar, tvImproveScore, tvSave, tvToolbarLabel);
    }
    // getResourceName turns the saved id into its package:type/entry name, so if only the tv_save
    // lookup failed, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
