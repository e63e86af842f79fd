/*
 * Wraps the login screen's inflated layout in an object with typed, non-null references to its
 * button, checkbox, input fields, logo, layouts and text views. inflate builds the view from
 * R.layout.activity_domino_login and hands the root to bind, which looks up each child by id and
 * throws if any is absent. bind can also be applied to a view inflated elsewhere. The root must be
 * a RelativeLayout, since it is cast both as the root and as rlMainRelative.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.garlafen.dtdc.riderapp.R;

public final class ActivityDominoLoginBinding implements ViewBinding {
  /**
   * Holds the same object as rlMainRelative, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbRememberPassword;

  @NonNull
  public final EditText etEmployeeId;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llIdPass;

  @NonNull
  public final LinearLayout llGarlafenText;

  @NonNull
  public final RelativeLayout rlMainRelative;

  @NonNull
  public final TextInputLayout tilLoginPass;

  @NonNull
  public final TextView tvGoOrgScreen;

  @NonNull
  public final TextView tvOrgName;

  private ActivityDominoLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull CheckBox cbRememberPassword, @NonNull EditText etEmployeeId,
      @NonNull EditText etPassword, @NonNull ImageView ivLogo, @NonNull LinearLayout llIdPass,
      @NonNull LinearLayout llGarlafenText, @NonNull RelativeLayout rlMainRelative,
      @NonNull TextInputLayout tilLoginPass, @NonNull TextView tvGoOrgScreen,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbRememberPassword = cbRememberPassword;
    this.etEmployeeId = etEmployeeId;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.llIdPass = llIdPass;
    this.llGarlafenText = llGarlafenText;
    this.rlMainRelative = rlMainRelative;
    this.tilLoginPass = tilLoginPass;
    this.tvGoOrgScreen = tvGoOrgScreen;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDominoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDominoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. attachToRoot stays false and
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_domino_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDominoLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and leaves id naming the first view that
    // was not found, checked in the order written below.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_remember_password;
      CheckBox cbRememberPassword = rootView.findViewById(id);
      if (cbRememberPassword == null) {
        break missingId;
      }

      id = R.id.et_employee_id;
      EditText etEmployeeId = rootView.findViewById(id);
      if (etEmployeeId == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_id_pass;
      LinearLayout llIdPass = rootView.findViewById(id);
      if (llIdPass == null) {
        break missingId;
      }

      id = R.id.ll_garlafen_text;
      LinearLayout llGarlafenText = rootView.findViewById(id);
      if (llGarlafenText == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlMainRelative = (RelativeLayout) rootView;

      id = R.id.til_login_pass;
      TextInputLayout tilLoginPass = rootView.findViewById(id);
      if (tilLoginPass == null) {
        break missingId;
      }

      id = R.id.tv_go_org_screen;
      TextView tvGoOrgScreen = rootView.findViewById(id);
      if (tvGoOrgScreen == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      return new ActivityDominoLoginBinding((RelativeLayout) rootView, btLogin, cbRememberPassword,
          etEmployeeId, etPassword, ivLogo, llIdPass, llGarlafenText, rlMainRelative, tilLoginPass,
          tvGoOrgScreen, tvOrgName);
    }
    // getResourceName turns the numeric id into a readable name. For example, if et_password were
    // missing, id would still hold R.id.et_password and the message would end with id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
