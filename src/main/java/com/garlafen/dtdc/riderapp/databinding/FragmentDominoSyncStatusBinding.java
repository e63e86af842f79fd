/*
 * Holds the views of the fragment_domino_sync_status layout: a RecyclerView and six TextViews
 * under a RelativeLayout root. inflate builds the view tree and passes the root to bind, which
 * finds each view by id in a fixed order. bind either builds the binding or throws a
 * NullPointerException naming the first id it cannot find. Callers then read the public final
 * fields and get the root from getRoot.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoSyncStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView is only found and stored here; nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvSyncStatus;

  @NonNull
  public final TextView tvGpsService;

  @NonNull
  public final TextView tvNoPendingTransactions;

  @NonNull
  public final TextView tvPendingEvent;

  @NonNull
  public final TextView tvSyncLastEvent;

  @NonNull
  public final TextView tvSyncNow;

  @NonNull
  public final TextView tvUploadService;

  private FragmentDominoSyncStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSyncStatus, @NonNull TextView tvGpsService,
      @NonNull TextView tvNoPendingTransactions, @NonNull TextView tvPendingEvent,
      @NonNull TextView tvSyncLastEvent, @NonNull TextView tvSyncNow,
      @NonNull TextView tvUploadService) {
    this.rootView = rootView;
    this.rvSyncStatus = rvSyncStatus;
    this.tvGpsService = tvGpsService;
    this.tvNoPendingTransactions = tvNoPendingTransactions;
    this.tvPendingEvent = tvPendingEvent;
    this.tvSyncLastEvent = tvSyncLastEvent;
    this.tvSyncNow = tvSyncNow;
    this.tvUploadService = tvUploadService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentDominoSyncStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, and the attach is done by addView only when
   * asked for. parent must be non-null in that case.
   */
  @NonNull
  public static FragmentDominoSyncStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_domino_sync_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so the one left in it on break is the missing view's. Example:
   * if tv_sync_now is missing, the first five lookups pass, id stays at R.id.tv_sync_now, the
   * message names it, and tv_upload_service is never checked.
   */
  @NonNull
  public static FragmentDominoSyncStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.rv_sync_status;
      RecyclerView rvSyncStatus = rootView.findViewById(id);
      if (rvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tv_gps_service;
      TextView tvGpsService = rootView.findViewById(id);
      if (tvGpsService == null) {
        break missingId;
      }

      id = R.id.tv_no_pending_transactions;
      TextView tvNoPendingTransactions = rootView.findViewById(id);
      if (tvNoPendingTransactions == null) {
        break missingId;
      }

      id = R.id.tv_pending_event;
      TextView tvPendingEvent = rootView.findViewById(id);
      if (tvPendingEvent == null) {
        break missingId;
      }

      id = R.id.tv_sync_last_event;
      TextView tvSyncLastEvent = rootView.findViewById(id);
      if (tvSyncLastEvent == null) {
        break missingId;
      }

      id = R.id.tv_sync_now;
      TextView tvSyncNow = rootView.findViewById(id);
      if (tvSyncNow == null) {
        break missingId;
      }

      id = R.id.tv_upload_service;
      TextView tvUploadService = rootView.findViewById(id);
      if (tvUploadService == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, and it throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FragmentDominoSyncStatusBinding((RelativeLayout) rootView, rvSyncStatus,
          tvGpsService, tvNoPendingTransactions, tvPendingEvent, tvSyncLastEvent, tvSyncNow,
          tvUploadService);
    }
    // getResourceName gives the package:type/entry name for the id left by the failing lookup, so
    // the exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
