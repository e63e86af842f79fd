/*
 * Holds typed references to the views of the OTP input layout. inflate creates the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order, wraps the two
 * included layouts in their own bindings, and uses the root itself as screenContent. The first
 * lookup that finds nothing ends the walk and throws a NullPointerException naming that id, so any
 * binding that is returned has every field set.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentOtpInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btVerify;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView labelResendOtp;

  @NonNull
  public final LayoutOtpInputsBinding llOtpInputs;

  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final LayoutPoweredByGarlafenBinding llGarlafenText;

  @NonNull
  public final ConstraintLayout screenContent;

  @NonNull
  public final TextView tvChangeOrganisation;

  @NonNull
  public final TextView tvLabelEnterOtp;

  @NonNull
  public final TextView tvLabelVerification;

  private FragmentOtpInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button btVerify,
      @NonNull ImageView ivLogo, @NonNull TextView labelResendOtp,
      @NonNull LayoutOtpInputsBinding llOtpInputs, @NonNull LinearLayout llResendOtp,
      @NonNull LayoutPoweredByGarlafenBinding llGarlafenText,
      @NonNull ConstraintLayout screenContent, @NonNull TextView tvChangeOrganisation,
      @NonNull TextView tvLabelEnterOtp, @NonNull TextView tvLabelVerification) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.ivLogo = ivLogo;
    this.labelResendOtp = labelResendOtp;
    this.llOtpInputs = llOtpInputs;
    this.llResendOtp = llResendOtp;
    this.llGarlafenText = llGarlafenText;
    this.screenContent = screenContent;
    this.tvChangeOrganisation = tvChangeOrganisation;
    this.tvLabelEnterOtp = tvLabelEnterOtp;
    this.tvLabelVerification = tvLabelVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, while the
    // inflated root rather than the parent is returned. Attaching is then done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_otp_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpInputBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below. The
    // order of the lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.bt_verify;
      Button btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.label_resend_otp;
      TextView labelResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (labelResendOtp == null) {
        break missingId;
      }

      id = R.id.ll_otp_inputs;
      // An included layout is found as a plain View by its include id and then bound into its own
      // binding class.
      View llOtpInputs = ViewBindings.findChildViewById(rootView, id);
      if (llOtpInputs == null) {
        break missingId;
      }
      LayoutOtpInputsBinding binding_llOtpInputs = LayoutOtpInputsBinding.bind(llOtpInputs);

      id = R.id.ll_resend_otp;
      LinearLayout llResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (llResendOtp == null) {
        break missingId;
      }

      id = R.id.ll_garlafen_text;
      View llGarlafenText = ViewBindings.findChildViewById(rootView, id);
      if (llGarlafenText == null) {
        break missingId;
      }
      LayoutPoweredByGarlafenBinding binding_llGarlafenText = LayoutPoweredByGarlafenBinding.bind(llGarlafenText);

      // No lookup happens here: screenContent is the root cast to ConstraintLayout, so it is the
      // same object that getRoot returns.
      ConstraintLayout screenContent = (ConstraintLayout) rootView;

      id = R.id.tv_change_organisation;
      TextView tvChangeOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrganisation == null) {
        break missingId;
      }

      id = R.id.tv_label_enter_otp;
      TextView tvLabelEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_label_verification;
      TextView tvLabelVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVerification == null) {
        break missingId;
      }

      return new FragmentOtpInputBinding((ConstraintLayout) rootView, btVerify, ivLogo,
          labelResendOtp, binding_llOtpInputs, llResendOtp, binding_llGarlafenText, screenContent,
          tvChangeOrganisation, tvLabelEnterOtp, tvLabelVerification);
    }
    // getResourceName gives the full package:type/entry name; a missing verify button, for
    // example, is reported by its id/bt_verify entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
