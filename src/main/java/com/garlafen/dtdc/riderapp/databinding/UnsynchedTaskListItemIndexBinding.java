/*
 * Binds one unsynced task list row with a RelativeLayout root and gives typed access to sixteen
 * views: a checkbox, two ImageViews, five LinearLayouts, seven TextViews and the root itself again
 * as rlTaskListParent. inflate inflates the layout and hands the root to bind. bind looks up
 * fifteen children by id in field order, stops at the first absent one, and calls the private
 * constructor only after all succeed. Every public field is therefore non-null once an instance
 * exists, and getRoot and rlTaskListParent refer to the same RelativeLayout.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class UnsynchedTaskListItemIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbTaskList;

  @NonNull
  public final ImageView ivCod;

  @NonNull
  public final ImageView ivTaskListMoreOption;

  @NonNull
  public final LinearLayout llNoOfAttempts;

  @NonNull
  public final LinearLayout llPendingTaskListContent;

  @NonNull
  public final LinearLayout llRetainedTag;

  @NonNull
  public final LinearLayout llTaskListItemHolder;

  @NonNull
  public final LinearLayout llTaskType;

  /**
   * Holds the same object as the root returned by getRoot, since bind assigns the cast root here
   * rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlTaskListParent;

  @NonNull
  public final TextView tvNoOfAttemptsCount;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskRetainedTag;

  @NonNull
  public final TextView tvTaskTimeSlot;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskType;

  private UnsynchedTaskListItemIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbTaskList, @NonNull ImageView ivCod,
      @NonNull ImageView ivTaskListMoreOption, @NonNull LinearLayout llNoOfAttempts,
      @NonNull LinearLayout llPendingTaskListContent, @NonNull LinearLayout llRetainedTag,
      @NonNull LinearLayout llTaskListItemHolder, @NonNull LinearLayout llTaskType,
      @NonNull RelativeLayout rlTaskListParent, @NonNull TextView tvNoOfAttemptsCount,
      @NonNull TextView tvTaskAddress, @NonNull TextView tvTaskDate,
      @NonNull TextView tvTaskRetainedTag, @NonNull TextView tvTaskTimeSlot,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.cbTaskList = cbTaskList;
    this.ivCod = ivCod;
    this.ivTaskListMoreOption = ivTaskListMoreOption;
    this.llNoOfAttempts = llNoOfAttempts;
    this.llPendingTaskListContent = llPendingTaskListContent;
    this.llRetainedTag = llRetainedTag;
    this.llTaskListItemHolder = llTaskListItemHolder;
    this.llTaskType = llTaskType;
    this.rlTaskListParent = rlTaskListParent;
    this.tvNoOfAttemptsCount = tvNoOfAttemptsCount;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskRetainedTag = tvTaskRetainedTag;
    this.tvTaskTimeSlot = tvTaskTimeSlot;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsynchedTaskListItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsynchedTaskListItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; addView
    // below attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unsynched_task_list_item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsynchedTaskListItemIndexBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the absent view; on the
    // success path its last value, tv_task_type, goes unused.
    int id;
    missingId: {
      id = R.id.cb_task_list;
      // A view found under this id that is not an AppCompatCheckBox raises ClassCastException at
      // this assignment, not the missing-view error; the same holds for each later lookup.
      AppCompatCheckBox cbTaskList = rootView.findViewById(id);
      if (cbTaskList == null) {
        break missingId;
      }

      id = R.id.iv_cod;
      ImageView ivCod = rootView.findViewById(id);
      if (ivCod == null) {
        break missingId;
      }

      id = R.id.iv_task_list_more_option;
      ImageView ivTaskListMoreOption = rootView.findViewById(id);
      if (ivTaskListMoreOption == null) {
        break missingId;
      }

      id = R.id.ll_no_of_attempts;
      LinearLayout llNoOfAttempts = rootView.findViewById(id);
      if (llNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.ll_pending_task_list_content;
      LinearLayout llPendingTaskListContent = rootView.findViewById(id);
      if (llPendingTaskListContent == null) {
        break missingId;
      }

      id = R.id.ll_retained_tag;
      LinearLayout llRetainedTag = rootView.findViewById(id);
      if (llRetainedTag == null) {
        break missingId;
      }

      id = R.id.ll_task_list_item_holder;
      LinearLayout llTaskListItemHolder = rootView.findViewById(id);
      if (llTaskListItemHolder == null) {
        break missingId;
      }

      id = R.id.ll_task_type;
      LinearLayout llTaskType = rootView.findViewById(id);
      if (llTaskType == null) {
        break missingId;
      }

      // This step does no lookup. The root is cast directly, so a root that is not a
      // RelativeLayout fails here with ClassCastException after the eight lookups above succeed,
      // not with the missing-view error.
      RelativeLayout rlTaskListParent = (RelativeLayout) rootView;

      id = R.id.tv_no_of_attempts_count;
      TextView tvNoOfAttemptsCount = rootView.findViewById(id);
      if (tvNoOfAttemptsCount == null) {
        break missingId;
      }

      id = R.id.tv_task_address;
      TextView tvTaskAddress = rootView.findViewById(id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = rootView.findViewById(id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_retained_tag;
      TextView tvTaskRetainedTag = rootView.findViewById(id);
      if (tvTaskRetainedTag == null) {
        break missingId;
      }

      id = R.id.tv_task_time_slot;
      TextView tvTaskTimeSlot = rootView.findViewById(id);
      if (tvTaskTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. This second cast of rootView
      // cannot fail, because the same cast already succeeded above.
      return new UnsynchedTaskListItemIndexBinding((RelativeLayout) rootView, cbTaskList, ivCod,
          ivTaskListMoreOption, llNoOfAttempts, llPendingTaskListContent, llRetainedTag,
          llTaskListItemHolder, llTaskType, rlTaskListParent, tvNoOfAttemptsCount, tvTaskAddress,
          tvTaskDate, tvTaskRetainedTag, tvTaskTimeSlot, tvTaskTitle, tvTaskType);
    }
    // If the row layout lacks tv_task_date, for example, the lookups stop there with id equal to
    // R.id.tv_task_date. The later TextViews are never searched, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
