/*
 * Binds the dialog_profile_id layout, whose root is a ScrollView, to three ImageViews and seven
 * TextViews held in final fields. inflate takes the layout id from the imported R and passes the
 * inflated root to bind. bind looks up all ten child views under that root and builds the binding
 * only when each is found. The first lookup that returns null stops bind, which throws a
 * NullPointerException naming that id. Callers get either a fully filled binding or an exception.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogProfileIdBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final ScrollView rootView;

  /**
   * The ImageView fields accept any ImageView subclass the layout declares under these ids. A view
   * that is not an ImageView throws ClassCastException when bind assigns it.
   */
  public final ImageView ivCloseIdCard;

  public final ImageView ivOrgLogoIDCard;

  public final ImageView ivWorkerImage;

  public final TextView tvBloodGroup;

  public final TextView tvDOJCard;

  public final TextView tvEssentialTag;

  public final TextView tvHubNameIDCard;

  public final TextView tvMobileNumberIDCard;

  public final TextView tvRiderCodeIDCard;

  public final TextView tvRiderNameIDCard;

  /**
   * Private and reached only from bind, after all ten lookups have returned views.
   */
  private DialogProfileIdBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCloseIdCard,
      @NonNull ImageView ivOrgLogoIDCard, @NonNull ImageView ivWorkerImage,
      @NonNull TextView tvBloodGroup, @NonNull TextView tvDOJCard,
      @NonNull TextView tvEssentialTag, @NonNull TextView tvHubNameIDCard,
      @NonNull TextView tvMobileNumberIDCard, @NonNull TextView tvRiderCodeIDCard,
      @NonNull TextView tvRiderNameIDCard) {
    this.rootView = rootView;
    this.ivCloseIdCard = ivCloseIdCard;
    this.ivOrgLogoIDCard = ivOrgLogoIDCard;
    this.ivWorkerImage = ivWorkerImage;
    this.tvBloodGroup = tvBloodGroup;
    this.tvDOJCard = tvDOJCard;
    this.tvEssentialTag = tvEssentialTag;
    this.tvHubNameIDCard = tvHubNameIDCard;
    this.tvMobileNumberIDCard = tvMobileNumberIDCard;
    this.tvRiderCodeIDCard = tvRiderCodeIDCard;
    this.tvRiderNameIDCard = tvRiderNameIDCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is ScrollView, narrower than the View that ViewBinding declares, so callers
    // can use ScrollView methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogProfileIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported R, while bind reads every child id from the other R
    // class.
    View root = inflater.inflate(R.layout.dialog_profile_id, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileIdBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Every id here comes from in.garlafen.riderapp.ondemand.generic.R, not the imported R used
      // for the layout. Each must match an id the inflated layout carries; one that does not makes
      // findViewById return null and bind throw.
      id = in.garlafen.riderapp.ondemand.generic.R.id.ivCloseIdCard;
      // A null result jumps out of the block and later lookups are not tried, so only one missing
      // id is ever reported.
      ImageView ivCloseIdCard = rootView.findViewById(id);
      if (ivCloseIdCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.ivOrgLogoIDCard;
      ImageView ivOrgLogoIDCard = rootView.findViewById(id);
      if (ivOrgLogoIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.ivWorkerImage;
      ImageView ivWorkerImage = rootView.findViewById(id);
      if (ivWorkerImage == null) {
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

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvEssentialTag;
      TextView tvEssentialTag = rootView.findViewById(id);
      if (tvEssentialTag == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvHubNameIDCard;
      TextView tvHubNameIDCard = rootView.findViewById(id);
      if (tvHubNameIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvMobileNumberIDCard;
      TextView tvMobileNumberIDCard = rootView.findViewById(id);
      if (tvMobileNumberIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvRiderCodeIDCard;
      TextView tvRiderCodeIDCard = rootView.findViewById(id);
      if (tvRiderCodeIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvRiderNameIDCard;
      TextView tvRiderNameIDCard = rootView.findViewById(id);
      if (tvRiderNameIDCard == null) {
        break missingId;
      }

      // Casting to ScrollView needs bind's argument to be a ScrollView. Passing an inner view
      // usually fails earlier, because findViewById only searches that view's subtree.
      return new DialogProfileIdBinding((ScrollView) rootView, ivCloseIdCard, ivOrgLogoIDCard,
          ivWorkerImage, tvBloodGroup, tvDOJCard, tvEssentialTag, tvHubNameIDCard,
          tvMobileNumberIDCard, tvRiderCodeIDCard, tvRiderNameIDCard);
    }
    // getResourceName resolves the id through rootView's Resources. An id those Resources do not
    // know throws Resources.NotFoundException here, before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
