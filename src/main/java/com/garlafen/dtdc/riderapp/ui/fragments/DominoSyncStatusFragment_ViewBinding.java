/*
 * Wires the sync status layout's views into DominoSyncStatusFragment's fields and sends taps on
 * the "sync now" text to onUpdateTransactions(). The constructor looks up each required view by
 * id, checks its type and assigns it, keeping the clickable view so unbind() can later detach its
 * listener and clear every field. Construct once per inflated view and call unbind() once; a
 * second call throws.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class DominoSyncStatusFragment_ViewBinding implements Unbinder {
  private DominoSyncStatusFragment target;

  /**
   * Own reference to the clickable view, kept because unbind() clears target.tvSyncNow before
   * removing the listener.
   */
  private View tvSyncNowClickView;

  public DominoSyncStatusFragment_ViewBinding(final DominoSyncStatusFragment target, View source) {
    this.target = target;

    View view;
    target.tvGpsService = Utils.findRequiredViewAsType(source, R.id.tv_gps_service, "field 'tvGpsService'", TextView.class);
    target.tvUploadService = Utils.findRequiredViewAsType(source, R.id.tv_upload_service, "field 'tvUploadService'", TextView.class);
    target.tvSyncLastEvent = Utils.findRequiredViewAsType(source, R.id.tv_sync_last_event, "field 'tvSyncLastEvent'", TextView.class);
    target.tvPendingEvent = Utils.findRequiredViewAsType(source, R.id.tv_pending_event, "field 'tvPendingEvent'", TextView.class);
    target.rvSyncStatus = Utils.findRequiredViewAsType(source, R.id.rv_sync_status, "field 'rvSyncStatus'", RecyclerView.class);
    target.tvNoPendingTransactions = Utils.findRequiredViewAsType(source, R.id.tv_no_pending_transactions, "field 'tvNoPendingTransactions'", TextView.class);
    // Lookup fails with an error naming the field and method when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_sync_now, "field 'tvSyncNow' and method 'onUpdateTransactions'");
    target.tvSyncNow = Utils.castView(view, R.id.tv_sync_now, "field 'tvSyncNow'", TextView.class);
    tvSyncNowClickView = view;
    // The debouncing listener drops a repeated tap arriving while one is still being handled, so a
    // quick double tap does not stop and restart the upload service.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateTransactions();
      }
    });
  }

  @Override
  public void unbind() {
    DominoSyncStatusFragment target = this.target;
    // Reaching this a second time throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGpsService = null;
    target.tvUploadService = null;
    target.tvSyncLastEvent = null;
    target.tvPendingEvent = null;
    target.rvSyncStatus = null;
    target.tvNoPendingTransactions = null;
    target.tvSyncNow = null;

    // Detaching the listener drops its captured reference to the fragment.
    tvSyncNowClickView.setOnClickListener(null);
    tvSyncNowClickView = null;
  }
}
