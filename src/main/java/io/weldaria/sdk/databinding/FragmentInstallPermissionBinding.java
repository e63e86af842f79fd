/*
 * Binds the fragment_install_permission layout, a ConstraintLayout root, to an allow button, a
 * message, a title, an error dialog container and a nested error dialog binding. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and binds the include once it
 * is found. The first child that is absent aborts binding with a NullPointerException naming its
 * resource.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class FragmentInstallPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowBtn;

  /**
   * Shares its binding type with the install screen, so both fragments expose the same error
   * dialog fields.
   */
  @NonNull
  public final LayoutExpandedErrorDialogBinding errorDialog;

  @NonNull
  public final LinearLayoutCompat errorDialogLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, once every lookup has succeeded, so no argument is null.
   */
  private FragmentInstallPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowBtn, @NonNull LayoutExpandedErrorDialogBinding errorDialog,
      @NonNull LinearLayoutCompat errorDialogLayout, @NonNull TextView message,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.errorDialog = errorDialog;
    this.errorDialogLayout = errorDialogLayout;
    this.message = message;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_install_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallPermissionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.allow_btn;
      TextView allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.error_dialog;
      View errorDialog = ViewBindings.findChildViewById(rootView, id);
      if (errorDialog == null) {
        break missingId;
      }
      // The nested bind runs immediately after its container is found. Any exception it throws
      // passes straight out of this method.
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails at this cast, after all lookups have
      // succeeded.
      return new FragmentInstallPermissionBinding((ConstraintLayout) rootView, allowBtn,
          binding_errorDialog, errorDialogLayout, message, titleTv);
    }
    // id holds the failing resource. For example, if allow_btn is absent, binding stops at the
    // first step and the message names allow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
