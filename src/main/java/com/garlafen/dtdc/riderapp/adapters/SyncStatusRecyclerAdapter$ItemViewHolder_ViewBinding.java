/*
 * Connects a SyncStatusRecyclerAdapter.ItemViewHolder to the twelve views of a task card row and
 * releases them again. The constructor fills every holder field by id from the row view, and
 * unbind() sets the same twelve fields back to null. ItemViewHolder's ButterKnife.bind call
 * creates this binding, so its lookups run once per inflated row.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlafen.dtdc.riderapp.R;

public class SyncStatusRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SyncStatusRecyclerAdapter.ItemViewHolder target;

  /**
   * Lookups fail with an error naming the field when an id is missing from source or the view is
   * of another type; since the item layout must contain all twelve ids, removing any of them
   * breaks holder creation, even for views the adapter does not set.
   */
  @UiThread
  public SyncStatusRecyclerAdapter$ItemViewHolder_ViewBinding(
      SyncStatusRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_address, "field 'tvTaskAddress'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_task_time_slot, "field 'tvTaskTimeSlot'", TextView.class);
    target.llPendingTaskListContent = Utils.findRequiredViewAsType(source, R.id.ll_pending_task_list_content, "field 'llPendingTaskListContent'", LinearLayout.class);
    target.rlTaskListParent = Utils.findRequiredViewAsType(source, R.id.rl_task_list_parent, "field 'rlTaskListParent'", RelativeLayout.class);
    target.tvTaskRetainedTag = Utils.findRequiredViewAsType(source, R.id.tv_task_retained_tag, "field 'tvTaskRetainedTag'", TextView.class);
    target.llNoOfAttempts = Utils.findRequiredViewAsType(source, R.id.ll_no_of_attempts, "field 'llNoOfAttempts'", LinearLayout.class);
    target.tvNoOfAttemptsCount = Utils.findRequiredViewAsType(source, R.id.tv_no_of_attempts_count, "field 'tvNoOfAttemptsCount'", TextView.class);
    // The ids differ from the field names here: codImage maps to iv_cod and taskMoreOption to
    // iv_task_list_more_option.
    target.codImage = Utils.findRequiredViewAsType(source, R.id.iv_cod, "field 'codImage'", ImageView.class);
    target.taskMoreOption = Utils.findRequiredViewAsType(source, R.id.iv_task_list_more_option, "field 'taskMoreOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncStatusRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind() throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskAddress = null;
    target.tvTaskDate = null;
    target.tvTaskType = null;
    target.tvTaskTimeSlot = null;
    target.llPendingTaskListContent = null;
    target.rlTaskListParent = null;
    target.tvTaskRetainedTag = null;
    target.llNoOfAttempts = null;
    target.tvNoOfAttemptsCount = null;
    target.codImage = null;
    target.taskMoreOption = null;
  }
}
