/*
 * Wraps the inflated driver-details layout, whose root is a NestedScrollView, and exposes its
 * text, image, container and included-item views as typed public fields. Callers get an instance
 * from one of the inflate methods or from bind on a view that already exists. Both inflate paths
 * end in bind, which looks up every view by id and passes them to the private constructor. A
 * binding is built only when every lookup finds its view; otherwise bind throws a
 * NullPointerException naming the missing id. The two included sections are wrapped in their own
 * AdditionalDetailsItemLayoutBinding objects.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

/**
 * Every field is final and set once by the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class FragmentDetailsDriverBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvAcHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBloodGroup;

  @NonNull
  public final TextView tvDOJCard;

  @NonNull
  public final TextView tvEmergency;

  @NonNull
  public final TextView tvHubNameIDCard;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvMobileNumberIDCard;

  @NonNull
  public final TextView tvPanCard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivLicenseEdit;

  @NonNull
  public final ImageView ivEditBasicDetails;

  @NonNull
  public final ImageView ivDrivingLicense;

  @NonNull
  public final LinearLayout llMerchantDetails;

  @NonNull
  public final LinearLayout llBankDetails;

  /**
   * Nested bindings for the two included item layouts; their inner views are reached through these
   * objects, not through fields of this class.
   */
  @NonNull
  public final AdditionalDetailsItemLayoutBinding incMerchantName;

  @NonNull
  public final AdditionalDetailsItemLayoutBinding incMerchantLicense;

  /**
   * Private, so the only way to create an instance is through bind after all of its lookups have
   * passed; arguments follow the order of the fields.
   */
  private FragmentDetailsDriverBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvAcHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvBloodGroup, @NonNull TextView tvDOJCard,
      @NonNull TextView tvEmergency, @NonNull TextView tvHubNameIDCard, @NonNull TextView tvIfsc,
      @NonNull TextView tvMobileNumberIDCard, @NonNull TextView tvPanCard, @NonNull TextView tvAddress, @NonNull ImageView ivLicenseEdit, @NonNull ImageView ivEditBasicDetails, @NonNull ImageView ivDrivingLicense, @NonNull LinearLayout llMerchantDetails, @NonNull LinearLayout llBankDetails, @NonNull AdditionalDetailsItemLayoutBinding incMerchantName, @NonNull AdditionalDetailsItemLayoutBinding incMerchantLicense) {
    this.rootView = rootView;
    this.tvAcHolderName = tvAcHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvBloodGroup = tvBloodGroup;
    this.tvDOJCard = tvDOJCard;
    this.tvEmergency = tvEmergency;
    this.tvHubNameIDCard = tvHubNameIDCard;
    this.tvIfsc = tvIfsc;
    this.tvMobileNumberIDCard = tvMobileNumberIDCard;
    this.tvPanCard = tvPanCard;
    this.tvAddress = tvAddress;
    this.ivLicenseEdit = ivLicenseEdit;
    this.ivEditBasicDetails = ivEditBasicDetails;
    this.ivDrivingLicense = ivDrivingLicense;
    this.llMerchantDetails = llMerchantDetails;
    this.llBankDetails = llBankDetails;
    this.incMerchantName = incMerchantName;
    this.incMerchantLicense = incMerchantLicense;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving it detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_details_driver, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so both inflate paths go through the same
    // checks.
    return bind(root);
  }

  /**
   * rootView must be this layout's NestedScrollView root, because the constructor call casts it
   * and a root of any other type throws ClassCastException.
   */
  @NonNull
  public static FragmentDetailsDriverBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // These ids are taken from the in.garlafen.riderapp.ondemand.generic R class, while the
      // layout id above comes from com.garlafen.dtdc.riderapp.R. Lookups run in field order, so
      // only the first missing view is reported.
      id = in.garlafen.riderapp.ondemand.generic.R.id.tvAcHolderName;
      TextView tvAcHolderName = rootView.findViewById(id);
      if (tvAcHolderName == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvAccountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvBloodGroup;
      TextView tvBloodGroup = rootView.findViewById(id);
      if (tvBloodGroup == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvDOJCard;
      TextView tvDOJCard = rootView.findViewById(id);
      if (tvDOJCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvEmergency;
      TextView tvEmergency = rootView.findViewById(id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvHubNameIDCard;
      TextView tvHubNameIDCard = rootView.findViewById(id);
      if (tvHubNameIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvIfsc;
      TextView tvIfsc = rootView.findViewById(id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvMobileNumberIDCard;
      TextView tvMobileNumberIDCard = rootView.findViewById(id);
      if (tvMobileNumberIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvPanCard;
      TextView tvPanCard = rootView.findViewById(id);
      if (tvPanCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.ivLicenseEdit;
      ImageView ivLicenseEdit = rootView.findViewById(id);
      if (ivLicenseEdit == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.ivEditBasicDetails;
      ImageView ivEditBasicDetails = rootView.findViewById(id);
      if (ivEditBasicDetails == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.ivDrivingLicense;
      ImageView ivDrivingLicense = rootView.findViewById(id);
      if (ivDrivingLicense == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.llMerchantDetails;
      LinearLayout llMerchantDetails = rootView.findViewById(id);
      if (llMerchantDetails == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.llBankDetails;
      LinearLayout llBankDetails = rootView.findViewById(id);
      if (llBankDetails == null) {
        break missingId;
      }

      // The include roots are fetched as plain Views because only their presence is checked here;
      // they become nested bindings in the constructor call below.
      id = in.garlafen.riderapp.ondemand.generic.R.id.incMerchantName;
      View incMerchantName = rootView.findViewById(id);
      if (incMerchantName == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.incMerchantLicense;
      View incMerchantLicense = rootView.findViewById(id);
      if (incMerchantLicense == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view; the two include roots are wrapped by
      // AdditionalDetailsItemLayoutBinding.bind at this point, after every other check has passed.
      return new FragmentDetailsDriverBinding((NestedScrollView) rootView, tvAcHolderName,
          tvAccountNumber, tvBankName, tvBloodGroup, tvDOJCard, tvEmergency, tvHubNameIDCard,
          tvIfsc, tvMobileNumberIDCard, tvPanCard, tvAddress, ivLicenseEdit, ivEditBasicDetails,
          ivDrivingLicense, llMerchantDetails, llBankDetails,
          AdditionalDetailsItemLayoutBinding.bind(incMerchantName),
          AdditionalDetailsItemLayoutBinding.bind(incMerchantLicense));
    }
    // id still holds the value set just before the failed lookup. For example, if tvBankName is
    // absent, the third check breaks out with id equal to its id, and getResourceName turns that
    // into a name of the form package:id/tvBankName.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, so the
    // exception identifies the exact view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
