/*
 * Binds the cancellation-reason item layout: two barriers, a group, a radio group of reasons,
 * cancel, confirm and upload buttons, and several text views. inflate creates the views from the
 * layout resource and forwards the root to bind. bind resolves every child by ID in a fixed
 * sequence before it constructs the object. Only the private constructor writes the public final
 * fields, so callers can read any of them without null checks once bind has returned. If a single
 * required view is absent, the whole bind fails with an exception that names its resource, instead
 * of returning a partial binding.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class ReasonItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout barriers are layout helpers that position other views. They are held here
   * only because they carry IDs in the layout.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUploadImage;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references together. Changing
   * its visibility therefore shows or hides the uploaded-image detail views as one unit.
   */
  @NonNull
  public final Group grpUploadedImgDetail;

  /**
   * Holds the reason choices. Callers read the selected button from it, for example with
   * getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvReasonForHeading;

  @NonNull
  public final TextView tvRemoveUploadedImg;

  @NonNull
  public final TextView tvUploadedImgName;

  private ReasonItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier4,
      @NonNull Barrier barrier5, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull Button btnUploadImage, @NonNull Group grpUploadedImgDetail,
      @NonNull RadioGroup rgReason, @NonNull TextView textView11,
      @NonNull TextView tvReasonForHeading, @NonNull TextView tvRemoveUploadedImg,
      @NonNull TextView tvUploadedImgName) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnUploadImage = btnUploadImage;
    this.grpUploadedImgDetail = grpUploadedImgDetail;
    this.rgReason = rgReason;
    this.textView11 = textView11;
    this.tvReasonForHeading = tvReasonForHeading;
    this.tvRemoveUploadedImg = tvRemoveUploadedImg;
    this.tvUploadedImgName = tvUploadedImgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. Callers that add it to a container
    // later must set the params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is not added during inflation. The parent only
    // supplies layout params, and the conditional below does the attaching.
    View root = inflater.inflate(R.layout.reason_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run alphabetically by field name. The order only decides which view is reported
      // when several are missing at once.
      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_upload_image;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.grp_uploaded_img_detail;
      Group grpUploadedImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (grpUploadedImgDetail == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_reasonForHeading;
      TextView tvReasonForHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonForHeading == null) {
        break missingId;
      }

      id = R.id.tv_remove_uploaded_img;
      TextView tvRemoveUploadedImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveUploadedImg == null) {
        break missingId;
      }

      id = R.id.tv_uploaded_img_name;
      TextView tvUploadedImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedImgName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException at this point.
      return new ReasonItemViewBinding((ConstraintLayout) rootView, barrier4, barrier5, btnCancel,
          btnConfirm, btnUploadImage, grpUploadedImgDetail, rgReason, textView11,
          tvReasonForHeading, tvRemoveUploadedImg, tvUploadedImgName);
    }
    // id still holds the last value assigned before the break, which is the first view that failed
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception gives callers no null binding to handle. A layout that does not match
    // these fields fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
