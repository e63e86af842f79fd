/*
 * Binds a QR code layout: a countdown label, a cancel Button, a SlideToActView, an ImageView for
 * the QR code placeholder, and two plain labels. inflate creates the layout from this package's R
 * and hands the root to bind. bind checks the six children in order and returns a binding whose
 * @NonNull fields are all set. The ids come from two R classes, so the layout must carry ids that
 * match both for bind to succeed.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public final class FragmentPaytmQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownTimerTextView;

  @NonNull
  public final Button paytmQrCancelBtn;

  @NonNull
  public final SlideToActView paytmQrCheckPaymentBtn;

  @NonNull
  public final ImageView paytmQrCodePlaceHolderImageView;

  /**
   * textView and textView2 are the two children whose ids come from this package's R rather than
   * from the other R class.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private FragmentPaytmQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownTimerTextView, @NonNull Button paytmQrCancelBtn,
      @NonNull SlideToActView paytmQrCheckPaymentBtn,
      @NonNull ImageView paytmQrCodePlaceHolderImageView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.countdownTimerTextView = countdownTimerTextView;
    this.paytmQrCancelBtn = paytmQrCancelBtn;
    this.paytmQrCheckPaymentBtn = paytmQrCheckPaymentBtn;
    this.paytmQrCodePlaceHolderImageView = paytmQrCodePlaceHolderImageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaytmQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_paytm_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaytmQrCodeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup across both R classes, so the error names whichever of the six
    // was absent. For example, if only textView2 is missing, the first five lookups pass and id is
    // R.id.textView2 at the break.
    int id;
    missingId: {
      // The first four ids are taken from the R class of in.garlafen.riderapp.ondemand.generic. The
      // last two use this package's R. Each lookup must use the same R class as its id assignment,
      // or the error would name a different view than the one that failed.
      id = in.garlafen.riderapp.ondemand.generic.R.id.countdownTimerTextView;
      TextView countdownTimerTextView = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.countdownTimerTextView);
      if (countdownTimerTextView == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.paytmQrCancelBtn;
      Button paytmQrCancelBtn = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.paytmQrCancelBtn);
      if (paytmQrCancelBtn == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.paytmQrCheckPaymentBtn;
      SlideToActView paytmQrCheckPaymentBtn = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.paytmQrCheckPaymentBtn);
      if (paytmQrCheckPaymentBtn == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.paytmQrCodePlaceHolderImageView;
      ImageView paytmQrCodePlaceHolderImageView = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.paytmQrCodePlaceHolderImageView);
      if (paytmQrCodePlaceHolderImageView == null) {
        break missingId;
      }

      // From this lookup on, the ids switch to this package's R; textView must exist in the layout
      // under that R's id.
      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // All six children are non-null here; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentPaytmQrCodeBinding((ConstraintLayout) rootView, countdownTimerTextView,
          paytmQrCancelBtn, paytmQrCheckPaymentBtn, paytmQrCodePlaceHolderImageView, textView,
          textView2);
    }
    // The message is the fixed prefix plus the full resource name, in the form
    // package:id/paytmQrCancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
