/*
 * Binds the QR scanner popup layout's views to typed fields. The inflate methods build the view
 * tree from the layout and pass its root to bind. bind looks up each required child by ID and
 * either builds the binding or throws, naming the first view it could not find. Callers then reach
 * the two buttons, the camera preview, the countdown texts and the containers through public final
 * fields, and reach the root through getRoot. All fields are assigned once in the private
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class QrScannerPopupBinding implements ViewBinding {
  /**
   * Top-level container of the inflated layout. It is kept private and exposed only through
   * getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnManualPickup;

  @NonNull
  public final Button btnPickupFailed;

  @NonNull
  public final Guideline guideline14;

  /**
   * CameraX view that displays a live camera feed. Whatever starts the camera must attach its
   * preview output to this view.
   */
  @NonNull
  public final PreviewView scanPreviewView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTimerLabel;

  @NonNull
  public final FrameLayout view6;

  @NonNull
  public final View viewBottomWhite;

  private QrScannerPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnManualPickup,
      @NonNull Button btnPickupFailed, @NonNull Guideline guideline14,
      @NonNull PreviewView scanPreviewView, @NonNull TextView tvCountDown,
      @NonNull TextView tvTimerLabel, @NonNull FrameLayout view6, @NonNull View viewBottomWhite) {
    this.rootView = rootView;
    this.btnManualPickup = btnManualPickup;
    this.btnPickupFailed = btnPickupFailed;
    this.guideline14 = guideline14;
    this.scanPreviewView = scanPreviewView;
    this.tvCountDown = tvCountDown;
    this.tvTimerLabel = tvTimerLabel;
    this.view6 = view6;
    this.viewBottomWhite = viewBottomWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScannerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attach set to false. The inflater can still derive layout params from
    // the parent, and adding the view to it is left to the explicit step below.
    View root = inflater.inflate(R.layout.qr_scanner_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScannerPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_manual_pickup;
      Button btnManualPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnManualPickup == null) {
        break missingId;
      }

      id = R.id.btn_pickup_failed;
      Button btnPickupFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnPickupFailed == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.scan_preview_view;
      PreviewView scanPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (scanPreviewView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_timer_label;
      TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.view6;
      FrameLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_bottom_white;
      View viewBottomWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomWhite == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new QrScannerPopupBinding((ConstraintLayout) rootView, btnManualPickup,
          btnPickupFailed, guideline14, scanPreviewView, tvCountDown, tvTimerLabel, view6,
          viewBottomWhite);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with null fields, which is what the NonNull
    // annotations on them promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
