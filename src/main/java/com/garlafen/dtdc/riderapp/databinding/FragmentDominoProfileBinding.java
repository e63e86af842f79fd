/*
 * Holds one inflated copy of the fragment_domino_profile layout, with a final reference to each
 * view the screen code reads or changes. Callers use inflate, which inflates the layout, may
 * attach it to a parent, and then hands the root to bind. bind can also be called on its own with
 * a root inflated elsewhere. bind looks up every required id in a fixed order, and the first id
 * not found ends it with a NullPointerException naming that id. Two included sub-layouts are found
 * as plain views and stored as the results of ProfileItemViewBinding.bind.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlafen.dtdc.riderapp.R;

/**
 * All fields are final and set once by the private constructor, so a binding keeps the views found
 * when bind ran; a new view tree needs a new binding.
 */
public final class FragmentDominoProfileBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind sets it to the same object as the public rootView field,
   * since both come from the root passed in, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView btnChangePass;

  @NonNull
  public final ProgressBar dlProgressBar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivDrivingLicense;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final FloatingActionButton ivEditProfileImage;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final LinearLayout llEditDrivLicense;

  @NonNull
  public final LinearLayout llEditExpiryDate;

  @NonNull
  public final ProgressBar profileProgressBar;

  @NonNull
  public final RelativeLayout rlProfileImage;

  /**
   * Same object as rootView_ and getRoot(). bind passes the cast root once as the first
   * constructor argument and again through its local rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvEmployeeId;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvStoreId;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerMerchant;

  /**
   * Nested binding made by ProfileItemViewBinding.bind from the view found at inc_merchant_name;
   * incMerchantLicense below is made the same way from inc_merchant_license.
   */
  @NonNull
  public final ProfileItemViewBinding incMerchantName;

  @NonNull
  public final ProfileItemViewBinding incMerchantLicense;

  /**
   * Only bind calls this private constructor, and it stores each argument unchanged. The root
   * arrives twice, first as rootView_ and again as rootView.
   */
  private FragmentDominoProfileBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView btnChangePass, @NonNull ProgressBar dlProgressBar,
      @NonNull EditText etAddress, @NonNull ImageView ivDrivingLicense,
      @NonNull ImageView ivEditAddress, @NonNull FloatingActionButton ivEditProfileImage,
      @NonNull ImageView ivProfileImage, @NonNull LinearLayout llEditDrivLicense,
      @NonNull LinearLayout llEditExpiryDate, @NonNull ProgressBar profileProgressBar,
      @NonNull RelativeLayout rlProfileImage, @NonNull RelativeLayout rootView,
      @NonNull TextView tvContactNumber, @NonNull TextView tvEmployeeId,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvExpiryDate, @NonNull TextView tvGender,
      @NonNull TextView tvIdCard, @NonNull TextView tvStoreId, @NonNull View dividerMerchant, @NonNull ProfileItemViewBinding incMerchantName, @NonNull ProfileItemViewBinding incMerchantLicense) {
    this.rootView_ = rootView_;
    this.btnChangePass = btnChangePass;
    this.dlProgressBar = dlProgressBar;
    this.etAddress = etAddress;
    this.ivDrivingLicense = ivDrivingLicense;
    this.ivEditAddress = ivEditAddress;
    this.ivEditProfileImage = ivEditProfileImage;
    this.ivProfileImage = ivProfileImage;
    this.llEditDrivLicense = llEditDrivLicense;
    this.llEditExpiryDate = llEditExpiryDate;
    this.profileProgressBar = profileProgressBar;
    this.rlProfileImage = rlProfileImage;
    this.rootView = rootView;
    this.tvContactNumber = tvContactNumber;
    this.tvEmployeeId = tvEmployeeId;
    this.tvEmployeeName = tvEmployeeName;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGender = tvGender;
    this.tvIdCard = tvIdCard;
    this.tvStoreId = tvStoreId;
    this.dividerMerchant = dividerMerchant;
    this.incMerchantName = incMerchantName;
    this.incMerchantLicense = incMerchantLicense;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, which Java's covariant
   * returns allow, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with a null parent, so LayoutInflater builds no layout params for the root; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentDominoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build layout params for the root.
   * attachToRoot is always false here, and any attach is done by addView before bind runs. parent
   * must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentDominoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_domino_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first overwrites id, so when findViewById returns null, id still holds that view's
   * id. Example: if tv_gender is absent, the fifteen lookups before it pass, the block exits with
   * id equal to R.id.tv_gender, the message ends with a name of the form package:id/tv_gender, and
   * later ids are not checked.
   */
  @NonNull
  public static FragmentDominoProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_change_pass;
      TextView btnChangePass = rootView.findViewById(id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.dl_progress_bar;
      ProgressBar dlProgressBar = rootView.findViewById(id);
      if (dlProgressBar == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_driving_license;
      ImageView ivDrivingLicense = rootView.findViewById(id);
      if (ivDrivingLicense == null) {
        break missingId;
      }

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = rootView.findViewById(id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile_image;
      // findViewById is generic, so the FloatingActionButton type comes from the variable. A view
      // of another type under this id throws ClassCastException here instead of returning null.
      FloatingActionButton ivEditProfileImage = rootView.findViewById(id);
      if (ivEditProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_driv_license;
      LinearLayout llEditDrivLicense = rootView.findViewById(id);
      if (llEditDrivLicense == null) {
        break missingId;
      }

      id = R.id.ll_edit_expiry_date;
      LinearLayout llEditExpiryDate = rootView.findViewById(id);
      if (llEditExpiryDate == null) {
        break missingId;
      }

      id = R.id.profile_progress_bar;
      ProgressBar profileProgressBar = rootView.findViewById(id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_profile_image;
      RelativeLayout rlProfileImage = rootView.findViewById(id);
      if (rlProfileImage == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException, but only after the eleven lookups above have all found their views.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_contact_number;
      TextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_employee_id;
      TextView tvEmployeeId = rootView.findViewById(id);
      if (tvEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = rootView.findViewById(id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = rootView.findViewById(id);
      if (tvStoreId == null) {
        break missingId;
      }

      id = R.id.divider_merchant;
      View dividerMerchant = rootView.findViewById(id);
      if (dividerMerchant == null) {
        break missingId;
      }

      // The include targets are fetched as plain View because only their nested bindings are
      // stored. ProfileItemViewBinding.bind is applied in the constructor call below, after every
      // lookup has passed.
      id = R.id.inc_merchant_name;
      View incMerchantName = rootView.findViewById(id);
      if (incMerchantName == null) {
        break missingId;
      }

      id = R.id.inc_merchant_license;
      View incMerchantLicense = rootView.findViewById(id);
      if (incMerchantLicense == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The two nested bindings are built inside the
      // argument list, so an exception from either one escapes before this binding exists.
      return new FragmentDominoProfileBinding((RelativeLayout) rootView, btnChangePass,
          dlProgressBar, etAddress, ivDrivingLicense, ivEditAddress, ivEditProfileImage,
          ivProfileImage, llEditDrivLicense, llEditExpiryDate, profileProgressBar, rlProfileImage,
          rootView_, tvContactNumber, tvEmployeeId, tvEmployeeName, tvExpiryDate, tvGender,
          tvIdCard, tvStoreId, dividerMerchant, ProfileItemViewBinding.bind(incMerchantName),
          ProfileItemViewBinding.bind(incMerchantLicense));
    }
    // Reached only by break. getResourceName turns the numeric id into the readable
    // package:type/entry form. This String can share the label's name because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
