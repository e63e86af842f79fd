/*
 * Binds the activity_sign_up layout, a ConstraintLayout root holding a close ImageView, a Toolbar
 * and a WebView, into typed fields. The inflate calls load the layout unattached, optionally add
 * it to the parent, and hand the root to bind. bind looks up each child by ID in a fixed order and
 * fails on the first one that is missing.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar tbHeading;

  @NonNull
  public final WebView wbSignup;

  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull Toolbar tbHeading, @NonNull WebView wbSignup) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tbHeading = tbHeading;
    this.wbSignup = wbSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the child that was not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping construction and
    // falling through to the error path.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tb_heading;
      Toolbar tbHeading = ViewBindings.findChildViewById(rootView, id);
      if (tbHeading == null) {
        break missingId;
      }

      id = R.id.wb_signup;
      WebView wbSignup = ViewBindings.findChildViewById(rootView, id);
      if (wbSignup == null) {
        break missingId;
      }

      return new ActivitySignUpBinding((ConstraintLayout) rootView, ivClose, tbHeading, wbSignup);
    }
    // Converts the numeric ID to its resource name so the exception message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
