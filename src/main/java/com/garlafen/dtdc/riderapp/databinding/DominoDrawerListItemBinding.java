/*
 * Binds the domino_drawer_list_item layout, a RelativeLayout row with an icon, three LinearLayouts
 * and three text views. The static inflate methods produce the view tree and pass it to bind. bind
 * resolves the seven children one by one and returns a holder whose public final fields give
 * callers direct access without repeated lookups. Lookup order matters only for error reporting:
 * the first missing ID in that order is the one named in the exception.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class DominoDrawerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDrawerIcon;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final LinearLayout llDrawerCountHolder;

  @NonNull
  public final LinearLayout llNavDrawerItemParent;

  @NonNull
  public final TextView tvDrawerCounts;

  @NonNull
  public final TextView tvDrawerLanguageTitle;

  @NonNull
  public final TextView tvDrawerTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DominoDrawerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDrawerIcon, @NonNull LinearLayout llDrawer,
      @NonNull LinearLayout llDrawerCountHolder, @NonNull LinearLayout llNavDrawerItemParent,
      @NonNull TextView tvDrawerCounts, @NonNull TextView tvDrawerLanguageTitle,
      @NonNull TextView tvDrawerTitle) {
    this.rootView = rootView;
    this.ivDrawerIcon = ivDrawerIcon;
    this.llDrawer = llDrawer;
    this.llDrawerCountHolder = llDrawerCountHolder;
    this.llNavDrawerItemParent = llNavDrawerItemParent;
    this.tvDrawerCounts = tvDrawerCounts;
    this.tvDrawerLanguageTitle = tvDrawerLanguageTitle;
    this.tvDrawerTitle = tvDrawerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoDrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DominoDrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.domino_drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DominoDrawerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so a break leaves id pointing at the view that
    // was absent.
    missingId: {
      id = R.id.iv_drawer_icon;
      ImageView ivDrawerIcon = rootView.findViewById(id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.ll_drawer;
      LinearLayout llDrawer = rootView.findViewById(id);
      if (llDrawer == null) {
        break missingId;
      }

      id = R.id.ll_drawer_count_holder;
      LinearLayout llDrawerCountHolder = rootView.findViewById(id);
      if (llDrawerCountHolder == null) {
        break missingId;
      }

      id = R.id.ll_nav_drawer_item_parent;
      LinearLayout llNavDrawerItemParent = rootView.findViewById(id);
      if (llNavDrawerItemParent == null) {
        break missingId;
      }

      id = R.id.tv_drawer_counts;
      TextView tvDrawerCounts = rootView.findViewById(id);
      if (tvDrawerCounts == null) {
        break missingId;
      }

      id = R.id.tv_drawer_language_title;
      TextView tvDrawerLanguageTitle = rootView.findViewById(id);
      if (tvDrawerLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tv_drawer_title;
      TextView tvDrawerTitle = rootView.findViewById(id);
      if (tvDrawerTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top element is not a RelativeLayout makes
      // this throw ClassCastException instead of the missing-view error.
      return new DominoDrawerListItemBinding((RelativeLayout) rootView, ivDrawerIcon, llDrawer,
          llDrawerCountHolder, llNavDrawerItemParent, tvDrawerCounts, tvDrawerLanguageTitle,
          tvDrawerTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing tv_drawer_title is reported by that name after the six earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
