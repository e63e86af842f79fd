/*
 * Binds the fragment_install layout, a ConstraintLayout root, to text views for a title, a message
 * and two buttons, a card, an error dialog container, and two nested bindings for an error dialog
 * and a state section. Both inflate overloads end in bind. bind finds each required child in a
 * fixed order and binds includes as soon as they are found. The first child that is absent stops
 * binding, and its resource name goes into a NullPointerException.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class FragmentInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView cancelButtonBtn;

  @NonNull
  public final CardView cardView;

  /**
   * Wraps the included error dialog layout. It is a separate object from errorDialogLayout, which
   * is found by its own id.
   */
  @NonNull
  public final LayoutExpandedErrorDialogBinding errorDialog;

  @NonNull
  public final LinearLayoutCompat errorDialogLayout;

  @NonNull
  public final TextView message;

  /**
   * A nested binding for the state include. Its children are resolved during this class's bind.
   */
  @NonNull
  public final LayoutInstallStateBinding stateLayout;

  @NonNull
  public final TextView titleTv;

  private FragmentInstallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView cancelButtonBtn, @NonNull CardView cardView,
      @NonNull LayoutExpandedErrorDialogBinding errorDialog,
      @NonNull LinearLayoutCompat errorDialogLayout, @NonNull TextView message,
      @NonNull LayoutInstallStateBinding stateLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.cancelButtonBtn = cancelButtonBtn;
    this.cardView = cardView;
    this.errorDialog = errorDialog;
    this.errorDialogLayout = errorDialogLayout;
    this.message = message;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is manual, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.cancel_button_btn;
      TextView cancelButtonBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.error_dialog;
      View errorDialog = ViewBindings.findChildViewById(rootView, id);
      if (errorDialog == null) {
        break missingId;
      }
      // Resolves the error dialog's children right after its container is found. Exceptions from
      // this call leave the method directly.
      LayoutExpandedErrorDialogBinding binding_errorDialog = LayoutExpandedErrorDialogBinding.bind(errorDialog);

      id = R.id.error_dialog_layout;
      LinearLayoutCompat errorDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.state_layout;
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      // Same pattern for the state include. Its bind runs only once the view is known to exist.
      LayoutInstallStateBinding binding_stateLayout = LayoutInstallStateBinding.bind(stateLayout);

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every lookup has passed by now, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead.
      return new FragmentInstallBinding((ConstraintLayout) rootView, actionBtn, cancelButtonBtn,
          cardView, binding_errorDialog, errorDialogLayout, message, binding_stateLayout, titleTv);
    }
    // Reached only through a break. For example, if cancel_button_btn is absent, id still holds
    // it, so the message names that button and the card is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
