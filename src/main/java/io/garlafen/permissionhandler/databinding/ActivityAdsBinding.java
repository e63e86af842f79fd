/*
 * Binds the activity_ads layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up each required child by id and builds the binding only when all six are
 * found. getRoot returns the root view, which bind casts to LinearLayout.
 */
package io.garlafen.permissionhandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.garlafen.riderapp.ondemand.generic.R;

/**
 * View binding of layout activity_ads: the loader, the two messages, the action button and the
 * close button of the advertising-id screen.
 */
public final class ActivityAdsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the given view to LinearLayout after
   * every child is found, so a layout with another root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoaderMsg;

  @NonNull
  public final TextView tvMessagePrimary;

  @NonNull
  public final TextView tvMessageSecondary;

  private ActivityAdsBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrimary,
      @NonNull ImageView closeButton, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoaderMsg, @NonNull TextView tvMessagePrimary,
      @NonNull TextView tvMessageSecondary) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.tvLoaderMsg = tvLoaderMsg;
    this.tvMessagePrimary = tvMessagePrimary;
    this.tvMessageSecondary = tvMessageSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still holding the id that failed, skipping
    // the constructor. Lookups run in a fixed order, so the first missing view in that order is
    // the one reported.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvLoaderMsg;
      TextView tvLoaderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaderMsg == null) {
        break missingId;
      }
      id = R.id.tvMessagePrimary;
      TextView tvMessagePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePrimary == null) {
        break missingId;
      }
      id = R.id.tvMessageSecondary;
      TextView tvMessageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSecondary == null) {
        break missingId;
      }
      return new ActivityAdsBinding((LinearLayout) rootView, btnPrimary, closeButton, progressBar,
          tvLoaderMsg, tvMessagePrimary, tvMessageSecondary);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout lacking
    // only closeButton passes the btnPrimary check and then reports closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
