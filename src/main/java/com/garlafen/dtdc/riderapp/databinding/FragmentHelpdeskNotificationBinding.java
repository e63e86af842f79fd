/*
 * Holds typed references to the views of the helpdesk notification layout: a date card, left and
 * right image views, a date row, a list, and two labels. inflate builds
 * R.layout.fragment_helpdesk_notification and hands the root to bind. bind resolves all seven
 * children in a fixed order. It either returns a complete binding or throws, naming the first
 * child that is absent. Callers then use getRoot to show the hierarchy and the public final fields
 * to update it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and never change which views they point to.
 */
public final class FragmentHelpdeskNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView notifDateCardView;

  @NonNull
  public final ImageView notifIvLeftDate;

  @NonNull
  public final ImageView notifIvRightDate;

  @NonNull
  public final LinearLayout notifLlDate;

  @NonNull
  public final RecyclerView notifRview;

  @NonNull
  public final TextView notifTvDate;

  @NonNull
  public final TextView notifTvDayType;

  private FragmentHelpdeskNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView notifDateCardView, @NonNull ImageView notifIvLeftDate,
      @NonNull ImageView notifIvRightDate, @NonNull LinearLayout notifLlDate,
      @NonNull RecyclerView notifRview, @NonNull TextView notifTvDate,
      @NonNull TextView notifTvDayType) {
    this.rootView = rootView;
    this.notifDateCardView = notifDateCardView;
    this.notifIvLeftDate = notifIvLeftDate;
    this.notifIvRightDate = notifIvRightDate;
    this.notifLlDate = notifLlDate;
    this.notifRview = notifRview;
    this.notifTvDate = notifTvDate;
    this.notifTvDayType = notifTvDayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpdeskNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpdeskNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards; parent is still handed to the
    // inflater so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_helpdesk_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpdeskNotificationBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup returns null and the
    // labeled block is left, id names that view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. A layout missing both
      // notif_iv_left_date and notif_tv_date therefore reports only notif_iv_left_date.
      id = R.id.notif_date_card_view;
      CardView notifDateCardView = rootView.findViewById(R.id.notif_date_card_view);
      if (notifDateCardView == null) {
        break missingId;
      }

      id = R.id.notif_iv_left_date;
      ImageView notifIvLeftDate = rootView.findViewById(R.id.notif_iv_left_date);
      if (notifIvLeftDate == null) {
        break missingId;
      }

      id = R.id.notif_iv_right_date;
      ImageView notifIvRightDate = rootView.findViewById(R.id.notif_iv_right_date);
      if (notifIvRightDate == null) {
        break missingId;
      }

      id = R.id.notif_ll_date;
      LinearLayout notifLlDate = rootView.findViewById(R.id.notif_ll_date);
      if (notifLlDate == null) {
        break missingId;
      }

      id = R.id.notif_rview;
      RecyclerView notifRview = rootView.findViewById(R.id.notif_rview);
      if (notifRview == null) {
        break missingId;
      }

      id = R.id.notif_tv_date;
      TextView notifTvDate = rootView.findViewById(R.id.notif_tv_date);
      if (notifTvDate == null) {
        break missingId;
      }

      id = R.id.notif_tv_day_type;
      TextView notifTvDayType = rootView.findViewById(R.id.notif_tv_day_type);
      if (notifTvDayType == null) {
        break missingId;
      }

      // Every child is non-null at this point, matching the @NonNull fields; the root cast
      // requires a ConstraintLayout root.
      return new FragmentHelpdeskNotificationBinding((ConstraintLayout) rootView, notifDateCardView,
          notifIvLeftDate, notifIvRightDate, notifLlDate, notifRview, notifTvDate, notifTvDayType);
    }
    // The message combines the fixed prefix with the full resource name, in the form
    // package:id/notif_rview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
