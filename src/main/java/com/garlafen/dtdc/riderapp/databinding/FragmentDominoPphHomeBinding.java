/*
 * Binds the PPH home layout and exposes its logo, store-data container, two text views and a
 * slide-to-act control as typed fields. A binding is created through inflate or directly through
 * bind. bind either resolves all five looked-up children or throws naming the first missing id.
 * The root RelativeLayout is returned by getRoot and is also stored as rlPphDashboard.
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

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoPphHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llStoreData;

  @NonNull
  public final RelativeLayout rlPphDashboard;

  @NonNull
  public final SlideToActView slideAct;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvStoreId;

  private FragmentDominoPphHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llStoreData, @NonNull RelativeLayout rlPphDashboard,
      @NonNull SlideToActView slideAct, @NonNull TextView tvDayDate, @NonNull TextView tvStoreId) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llStoreData = llStoreData;
    this.rlPphDashboard = rlPphDashboard;
    this.slideAct = slideAct;
    this.tvDayDate = tvDayDate;
    this.tvStoreId = tvStoreId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoPphHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoPphHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the root is added afterwards, so bind receives the
    // layout root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_domino_pph_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominoPphHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that view's id, which the exception
    // below names, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_store_data;
      LinearLayout llStoreData = rootView.findViewById(id);
      if (llStoreData == null) {
        break missingId;
      }

      // rlPphDashboard is the root view itself, cast without a lookup, so it and getRoot return
      // the same object. A root of another type fails here with ClassCastException.
      RelativeLayout rlPphDashboard = (RelativeLayout) rootView;

      id = R.id.slide_act;
      SlideToActView slideAct = rootView.findViewById(id);
      if (slideAct == null) {
        break missingId;
      }

      id = R.id.tv_day_date;
      TextView tvDayDate = rootView.findViewById(id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = rootView.findViewById(id);
      if (tvStoreId == null) {
        break missingId;
      }

      return new FragmentDominoPphHomeBinding((RelativeLayout) rootView, ivLogo, llStoreData,
          rlPphDashboard, slideAct, tvDayDate, tvStoreId);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
