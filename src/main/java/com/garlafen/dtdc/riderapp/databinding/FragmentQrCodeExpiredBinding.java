/*
 * Holds typed references to the six required views of the fragment_qr_code_expired layout and to
 * its ConstraintLayout root. The inflate methods create the view tree without attaching it, add it
 * to the parent only when asked, and then hand it to bind. bind looks up each view by id in a
 * fixed order and builds the holder only when all of them are found; otherwise it throws with the
 * resource name of the first missing one. Three of the ids come from the
 * in.garlafen.riderapp.ondemand.generic R class.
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

public final class FragmentQrCodeExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button qrExpiryCancelBtn;

  @NonNull
  public final SlideToActView qrExpiryCheckPaymentButton;

  @NonNull
  public final Button qrExpiryGenerateNewBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentQrCodeExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button qrExpiryCancelBtn,
      @NonNull SlideToActView qrExpiryCheckPaymentButton, @NonNull Button qrExpiryGenerateNewBtn,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.qrExpiryCancelBtn = qrExpiryCancelBtn;
    this.qrExpiryCheckPaymentButton = qrExpiryCheckPaymentButton;
    this.qrExpiryGenerateNewBtn = qrExpiryGenerateNewBtn;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the returned view, and attaching is done by hand afterwards.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_qr_code_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any missing view breaks out of this block with id still holding that view's id; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.qrExpiryCancelBtn;
      Button qrExpiryCancelBtn = rootView.findViewById(id);
      if (qrExpiryCancelBtn == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.qrExpiryCheckPaymentButton;
      SlideToActView qrExpiryCheckPaymentButton = rootView.findViewById(id);
      if (qrExpiryCheckPaymentButton == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.qrExpiryGenerateNewBtn;
      Button qrExpiryGenerateNewBtn = rootView.findViewById(id);
      if (qrExpiryGenerateNewBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new FragmentQrCodeExpiredBinding((ConstraintLayout) rootView, imageView,
          qrExpiryCancelBtn, qrExpiryCheckPaymentButton, qrExpiryGenerateNewBtn, textView3,
          textView4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
